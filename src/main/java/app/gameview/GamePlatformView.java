package app.gameview;

import android.view.View;
import android.widget.FrameLayout;

import common.Logger;

import io.flutter.plugin.platform.PlatformView;

import java.lang.ref.WeakReference;

public final class GamePlatformView implements PlatformView {

    /**
     * Held weakly, so getView returns null once the layout has been collected.
     */
    public final WeakReference<FrameLayout> viewRef;

    public GamePlatformView(FrameLayout view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public final View getView() {
        Logger.log("SudPlatformView getView");
        return viewRef.get();
    }

    @Override
    public final void dispose() {
        Logger.log("SudPlatformView dispose");
        FrameLayout root = viewRef.get();
        // dispose only empties the layout and does nothing if it is already gone.
        if (root != null) {
            root.removeAllViews();
        }
    }
}
