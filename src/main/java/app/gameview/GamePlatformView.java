package app.gameview;

import android.view.View;
import android.widget.FrameLayout;

import common.Logger;

import io.flutter.plugin.platform.PlatformView;

public final class GamePlatformView implements PlatformView {

    /**
     * Held strongly, so getView returns the layout for as long as Flutter holds this view.
     */
    public final FrameLayout layout;

    public GamePlatformView(FrameLayout view) {
        layout = view;
    }

    @Override
    public final View getView() {
        Logger.log("SudPlatformView getView");
        return layout;
    }

    @Override
    public final void dispose() {
        Logger.log("SudPlatformView dispose");
        FrameLayout root = layout;
        // dispose only empties the layout.
        if (root != null) {
            root.removeAllViews();
        }
    }
}
