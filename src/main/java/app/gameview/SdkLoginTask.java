/*
 * A Runnable that captures a game id, activity, owner and game code, and calls
 * owner.loginAndInitSdk with them when run. That call returns early unless gameId still equals
 * owner.playingGameId.
 */
package app.gameview;

import android.app.Activity;

public final class SdkLoginTask implements Runnable {

    public final Activity activity;

    public final GameViewModel owner;

    public final long gameId;

    public final String gameCode;

    public SdkLoginTask(long gameId, Activity activity, GameViewModel owner, String gameCode) {
        this.owner = owner;
        this.activity = activity;
        this.gameId = gameId;
        this.gameCode = gameCode;
    }

    @Override
    public final void run() {
        owner.loginAndInitSdk(activity, gameId, gameCode);
    }
}
