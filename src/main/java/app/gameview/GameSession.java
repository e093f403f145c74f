/*
 * Concrete game-session listener that forwards three game events to Flutter as method-channel
 * calls carrying small maps: player joined, player playing, and the join-button seat. It answers
 * the settlement close and again clicks by telling the game, through appDecorator, whether this
 * user is in. It holds the user id, the view rect that replyViewInfo sends, and the LiveData that
 * carries the game view. The factory must set handler before these callbacks fire, since each one
 * reads handler.target as a weak channel reference and drops the event once that reference is
 * cleared. log writes a timestamp and UTC offset ahead of each Logcat message.
 */
package app.gameview;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.loader.TypeTaggedHandler;
import common.Logger;

import io.flutter.plugin.common.MethodChannel;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

import tech.sud.gip.SudGIPWrapper.model.GameViewInfoModel;
import tech.sud.gip.SudGIPWrapper.state.SudGIPMGState;
import tech.sud.gip.core.ISudFSMStateHandle;

public final class GameSession extends GameViewModel {

    /**
     * The factory builds this with its channel; each callback casts target to a WeakReference and
     * its referent to MethodChannel.
     */
    public TypeTaggedHandler handler;

    /**
     * Pixel insets set by the factory in create; replyViewInfo attaches them only when this is
     * non-null.
     */
    public GameViewInfoModel.GameViewRectModel viewRect;

    /**
     * The factory registers its observer on this; destroyGame sets the value to null.
     */
    public final MutableLiveData<View> gameViewData = new MutableLiveData<>();

    public final String language = "zh-CN";
    public final String userId;

    public GameSession(String userId) {
        super();
        this.userId = userId;
    }

    // notice of game start
    @Override
    public final void onGameStarted() {
        Logger.log("onGameStarted");
    }
    // the status reported by the game is: whether the player has joined the game
    @Override
    public final void onPlayerMGCommonPlayerIn(ISudFSMStateHandle handle, String userId, SudGIPMGState.MGCommonPlayerIn model) {
        super.onPlayerMGCommonPlayerIn(handle, userId, model);
        Logger.log("onPlayerMGCommonPlayerIn game userId:" + userId);
        // The payload has keys isIn and userId, and it is sent only while the channel is still
        // reachable.
        HashMap<String, Object> map = new HashMap<>();
        map.put("isIn", model.isIn);
        map.put("userId", userId);
        MethodChannel channel = (MethodChannel) ((WeakReference<?>) handler.target).get();
        if (channel != null) {
            channel.invokeMethod("onPlayerMGCommonPlayerIn", map);
        }
    }
    // the status of the game report is: whether the player has started the game
    @Override
    public final void onPlayerMGCommonPlayerPlaying(ISudFSMStateHandle handle, String userId, SudGIPMGState.MGCommonPlayerPlaying model) {
        super.onPlayerMGCommonPlayerPlaying(handle, userId, model);
        Logger.log("onPlayerMGCommonPlayerPlaying " + " game userId:" + userId + "  isPlaying:" + model.isPlaying);
        HashMap<String, Object> map = new HashMap<>();
        map.put("isPlaying", model.isPlaying);
        map.put("userId", userId);
        MethodChannel channel = (MethodChannel) ((WeakReference<?>) handler.target).get();
        if (channel != null) {
            channel.invokeMethod("onPlayerMGCommonPlayerPlaying", map);
        }
    }

    // game status reported by the game
    @Override
    public final void onGameMGCommonGameState(ISudFSMStateHandle handle, SudGIPMGState.MGCommonGameState model) {
        super.onGameMGCommonGameState(handle, model);
        Logger.log("onGameMGCommonGameState");
    }

    @Override
    public final void onGameMGCommonSelfClickGameSettleCloseBtn(ISudFSMStateHandle handle, SudGIPMGState.MGCommonSelfClickGameSettleCloseBtn model) {
        super.onGameMGCommonSelfClickGameSettleCloseBtn(handle, model);
        Logger.log("game app quick notifyAPPCommonSelfInV2");
        // Sends isIn false with seat -1. The again button below sends isIn true to rejoin.
        appDecorator.notifyAPPCommonSelfInV2(false, -1, true, 1);
    }

    @Override
    public final void onGameMGCommonSelfClickGameSettleAgainBtn(ISudFSMStateHandle handle, SudGIPMGState.MGCommonSelfClickGameSettleAgainBtn model) {
        super.onGameMGCommonSelfClickGameSettleAgainBtn(handle, model);
        Logger.log("game app quick notifyAPPCommonSelfInV2");
        appDecorator.notifyAPPCommonSelfInV2(true, -1, true, 1);
    }

    // when the player clicks the join button
    @Override
    public final void onGameMGCommonSelfClickJoinBtn(ISudFSMStateHandle handle, SudGIPMGState.MGCommonSelfClickJoinBtn model) {
        super.onGameMGCommonSelfClickJoinBtn(handle, model);
        Logger.log("onGameMGCommonSelfClickJoinBtn  current userId:" + userId + "  seatIndex:" + model.seatIndex);
        HashMap<String, Object> map = new HashMap<>();
        // Only the seat index is sent; Flutter can answer with notifyAPPCommonSelfInV2 carrying a
        // seatIndex, which the factory passes on to the game.
        map.put("seatIndex", model.seatIndex);
        MethodChannel channel = (MethodChannel) ((WeakReference<?>) handler.target).get();
        if (channel != null) {
            channel.invokeMethod("onGameMGCommonSelfClickJoinBtn", map);
        }
    }

    @Override
    public final void log(String msg) {
        // The shared pattern ends in a space, so the offset text follows directly.
        String timeStrFM = LogFormats.dateFormat.format(new Date());

        String tz = null;
        TimeZone tzVal = TimeZone.getDefault();
        if (tzVal != null) {
            // The raw offset leaves out daylight saving. For example, 19800000 ms gives 5 hours,
            // and |330 % 60| gives 30 minutes, so the text is "UTC+5:30 ".
            int offsetMillis = tzVal.getRawOffset();
            int offsetHours = offsetMillis / 3600000;
            int offsetMinutes = Math.abs(offsetMillis / 60000 % 60);
            String prefix = offsetHours >= 0 ? "+" : "-";
            tz = "UTC" + prefix + Math.abs(offsetHours) + ":" + (offsetMinutes < 10 ? "0" : "") + offsetMinutes + " ";
        }
        timeStrFM += tz;
        // The fixed tag groups all session logs together in Logcat.
        Log.d("QuickStartGameViewModel", timeStrFM + msg);
    }
}
