/*
 * Handles the result of one SDK init for a game. onSuccess sets the owner as the decorator's
 * listener, loads the game with the session's user, room and language, and publishes its view
 * through gameViewData. onFailure logs the error and schedules a fresh SdkLoginTask after
 * RETRY_DELAY_MS on the owner's main handler.
 */
package app.gameview;

import android.app.Activity;

import tech.sud.gip.core.ISudFSTAPP;
import tech.sud.gip.core.ISudListenerInitSDK;
import tech.sud.gip.core.SudGIP;

/**
 * The answer to one SDK init for a game: on success it loads the game and shows its view; on
 * failure it logs in again later, on the main handler.
 */
public final class SdkInitCallback implements ISudListenerInitSDK {
    public static final long RETRY_DELAY_MS = 5000L;

    private final long gameId;
    private final Activity activity;
    private final GameViewModel owner;
    private final String gameCode;

    public SdkInitCallback(long gameId, Activity activity, GameViewModel owner, String gameCode) {
        this.gameId = gameId;
        this.activity = activity;
        this.owner = owner;
        this.gameCode = gameCode;
    }

    @Override
    public void onSuccess() {
        owner.log("initSdk onSuccess");
        // The owner must also be a GameSession, or this cast throws ClassCastException.
        GameSession session = (GameSession) owner;
        // The listener is set before the decorator is passed to loadMG.
        owner.mgDecorator.setSudFSMMGListener(owner);
        ISudFSTAPP app = SudGIP.loadMG(activity, session.userId, session.roomId, gameCode, gameId,
                session.language, owner.mgDecorator);
        // The app decorator takes the loaded game before its view is read and published.
        owner.appDecorator.setISudFSTAPP(app);
        owner.gameView = app.getGameView();
        session.gameViewData.setValue(owner.gameView);
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        owner.log("initSdk onFailure errCode:" + errCode + " errMsg:" + errMsg);
        // The retry starts again from login after 5000 ms rather than calling init again here.
        owner.mainHandler.postDelayed(new SdkLoginTask(gameId, activity, owner, gameCode), RETRY_DELAY_MS);
    }
}
