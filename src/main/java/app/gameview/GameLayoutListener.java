/*
 * One-shot layout callback: on the first global layout it unregisters itself from the view's tree
 * observer, then sends the view's measured width and height to the game through replyViewInfo. A
 * pending view-info request is answered once this way.
 */
package app.gameview;

import android.view.View;
import android.view.ViewTreeObserver;

import tech.sud.gip.core.ISudFSMStateHandle;

public final class GameLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View view;
    public final GameViewModel game;
    public final ISudFSMStateHandle handle;

    public GameLayoutListener(GameViewModel game, View view, ISudFSMStateHandle handle) {
        this.game = game;
        this.view = view;
        this.handle = handle;
    }

    @Override
    public final void onGlobalLayout() {
        View view = this.view;
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int viewWidth = view.getMeasuredWidth();
        int viewHeight = view.getMeasuredHeight();

        game.replyViewInfo(handle, viewWidth, viewHeight);
    }
}
