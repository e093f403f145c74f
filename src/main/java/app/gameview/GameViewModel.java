/*
 * Base listener for the game SDK: holds the current game id, room id, game view and the two
 * decorators, and drives login, SDK init and teardown. loginAndInitSdk checks the activity and
 * that gameId still matches playingGameId before it starts SDK init, so callers set playingGameId
 * first. When the game asks for config or view info, it replies through the state handle with JSON
 * built from gameConfig or from the measured view size plus the session rect. If the view has not
 * been measured yet, it waits for a layout pass through GameLayoutListener.
 */
package app.gameview;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import common.Logger;

import tech.sud.gip.SudGIPWrapper.decorator.SudFSMMGDecorator;
import tech.sud.gip.SudGIPWrapper.decorator.SudFSMMGListener;
import tech.sud.gip.SudGIPWrapper.decorator.SudFSTAPPDecorator;
import tech.sud.gip.SudGIPWrapper.model.GameConfigModel;
import tech.sud.gip.SudGIPWrapper.model.GameViewInfoModel;
import tech.sud.gip.SudGIPWrapper.utils.SudJsonUtils;
import tech.sud.gip.core.ISudFSMStateHandle;
import tech.sud.gip.core.SudGIP;
import tech.sud.gip.core.SudInitSDKParamModel;

public abstract class GameViewModel implements SudFSMMGListener {

    /**
     * 0 means no game; a value above 0 lets destroyGame run, and switchGame sets it before login.
     */
    public long playingGameId;

    public String roomId;

    /**
     * Read by onGetGameViewInfo; destroyGame sets it to null.
     */
    public View gameView;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    // implemented the report interface for communicating game status
    public final SudFSTAPPDecorator appDecorator = new SudFSTAPPDecorator();
    // implemented the interface of reporting the interactive information of the game, used to communicate the status of the game
    public final SudFSMMGDecorator mgDecorator = new SudFSMMGDecorator();

    /**
     * The whole object is serialized on each onGetGameCfg call, so later changes show up in the
     * next reply.
     */
    public final GameConfigModel gameConfig = new GameConfigModel();

    public GameViewModel() {
    }

    public final void loginAndInitSdk(Activity activity, long gameId, String gameCode) {
        log("call login");
        // Returns before any SDK work if the activity is destroyed or the id is not positive.
        if (activity.isDestroyed() || gameId <= 0) {
            log("call login fail activity.isDestroyed:" + activity.isDestroyed() + " gameId:" + gameId);
            return;
        }
        log("call getCode");
        log("call getCode onSuccess");

        // Drops stale requests. For example, a retry for game 5 after a switch to game 7 returns
        // here, because 5 != 7.
        if (gameId != playingGameId) {
            log("call getCode onSuccess by gameId diff gameId：" + gameId + " playingGameId:" + playingGameId);
            return;
        }
        log("call initSdk");
        SudInitSDKParamModel param = new SudInitSDKParamModel();
        param.context = activity;
        param.appId = "";
        param.appKey = "";
        param.isTestEnv = false;
        // The cast requires this object to be a GameSession.
        param.userId = ((GameSession) this).userId;
        SudGIP.initSDK(param, new SdkInitCallback(gameId, activity, this, gameCode));
    }
    // the game obtains the necessary information, such as game configuration, for the game screen display
    @Override
    public final void onGetGameCfg(ISudFSMStateHandle handle, String model) {
        String json = SudJsonUtils.toJson(gameConfig);
        handle.success(json);
    }
    // the game retrieves the game control container information
    @Override
    public final void onGetGameViewInfo(ISudFSMStateHandle handle, String model) {
        // gameView must be non-null here.
        View view = gameView;
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        // A view measured at a positive size is answered at once; a 0 width or height, as before
        // layout, defers the reply to GameLayoutListener.
        if (width > 0 && height > 0) {
            replyViewInfo(handle, width, height);
            return;
        }
        ViewTreeObserver observer = view.getViewTreeObserver();
        ViewTreeObserver.OnGlobalLayoutListener listener = new GameLayoutListener(this, view, handle);
        observer.addOnGlobalLayoutListener(listener);
    }
    // called when the login code has expired
    @Override
    public final void onExpireCode(ISudFSMStateHandle handle, String model) {
        log("call processOnExpireCode");
        Logger.log("getCode viewmodel");
    }
    // the game prompts the app to destroy the game-related objects
    @Override
    public final void onGameDestroyed() {
    }

    public final void destroyGame() {
        // Does nothing when no game is playing, so repeated calls are harmless.
        if (playingGameId > 0) {
            log("call destroyMG playingGameId:" + playingGameId);
            appDecorator.destroyMG();
            mgDecorator.destroyMG();
            roomId = null;
            playingGameId = 0;
            gameView = null;
            GameSession session = (GameSession) this;
            Logger.log("onRemoveGameView");
            // LiveData.setValue must be called on the main thread.
            session.gameViewData.setValue(null);
        }
    }

    public abstract void log(String msg);
    // reply to parameters such as view size and rect for the game screen
    public final void replyViewInfo(ISudFSMStateHandle handle, int width, int height) {
        GameViewInfoModel viewInfo = new GameViewInfoModel();
        // ret_code 0 reports success to the game.
        viewInfo.ret_code = 0;
        GameViewInfoModel.GameViewSizeModel viewSize = viewInfo.view_size;
        viewSize.width = width;
        viewSize.height = height;
        GameViewInfoModel.GameViewRectModel viewRect = ((GameSession) this).viewRect;
        // Without a session rect, the model's default view_game_rect is sent.
        if (null != viewRect) {
            viewInfo.view_game_rect = viewRect;
        }
        handle.success(SudJsonUtils.toJson(viewInfo));
    }
}
