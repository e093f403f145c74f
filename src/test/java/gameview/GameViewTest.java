/*
 * Drives the game platform view through a Robolectric-hosted Flutter engine. Each test creates
 * view 1 for user u1, sends method-channel calls on CH, and then checks three things: the
 * factory's current session, the loaded game's replies and received messages, and the log lines
 * under one tag. start() must run before call() or loadGame(), because those helpers read
 * factory.session. Loading a game takes two steps: a switchGame call, then a success reported
 * straight to SdkInitCallback, because the real init fails under Robolectric.
 */
package gameview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.ObserverWrapper;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.gameview.GameSession;
import app.gameview.GameViewFactory;
import app.gameview.SdkInitCallback;
import io.flutter.plugin.common.MethodCall;
import start.DartSide;
import tech.sud.gip.core.SudGame;

@RunWith(RobolectricTestRunner.class)
public class GameViewTest {
    /**
     * Channel name used in both directions: call() sends Dart-to-view requests on it, and
     * dart.calls(CH) lists the game events the view sent back to Dart.
     */
    private static final String CH = "com.kopo.chat/sud_channel";
    private DartSide dart;
    private GameViewFactory factory;
    private FrameLayout root;

    @Before
    public void start() {
        // Creating view 1 is what installs factory.session, which every test reads; the returned
        // view is the root FrameLayout that a loaded game view is attached under.
        dart = DartSide.start();
        factory = (GameViewFactory) dart.engine.getPlatformViewRegistry().getFactory("sudGameView");
        Map<String, Object> args = new HashMap<>();
        args.put("userId", "u1");
        root = (FrameLayout) dart.createView("sudGameView", 1, args).getView();
    }

    /**
     * Pairs alternating key/value arguments into one map, so call("m", "a", 1) sends {a: 1}; an
     * odd count would read past the end of kv. Returns the reply value as Dart would see it.
     */
    private Object call(String method, Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return dart.call(CH, method, m).value;
    }

    /**
     * Only the QuickStartGameViewModel tag is searched, and a message matches if it contains text
     * anywhere, so checks pass on a substring.
     */
    private boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("QuickStartGameViewModel")) {
            if (item.msg.contains(text)) return true;
        }
        return false;
    }

    /** The game loaded from behind the SDK's credential check. */
    private SudGame loadGame(long gameId) {
        call("switchGame", "roomId", "r1", "gameId", String.valueOf(gameId), "gameCode", "c");
        GameSession s = factory.session;
        // Reports a successful init directly with the same gameId and code that switchGame just
        // used, because the real init only fails here.
        new SdkInitCallback(gameId, dart.activity, s, "c").onSuccess();
        // Runs queued main-looper work so the game is built and attached before the app decorator
        // is read.
        dart.idle();
        return (SudGame) s.appDecorator.iSudFSTAPP;
    }

    @Test
    public void createMakesTheViewAndPreparesTheSession() {
        assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, root.getLayoutParams().width);
        GameSession s = factory.session;
        Resources sys = Resources.getSystem();
        float d = sys.getDisplayMetrics().density;
        int status = sys.getDimensionPixelSize(sys.getIdentifier("status_bar_height", "dimen", "android"));
        int nav = sys.getDimensionPixelSize(sys.getIdentifier("navigation_bar_height", "dimen", "android"));
        // The game rect's top is 120 dp rounded to pixels plus the status bar height, and its
        // bottom is 167 dp plus the navigation bar height; at density 2 the top is (int)(240.5) =
        // 240 plus the status bar.
        assertEquals((int) (120 * d + 0.5f) + status, s.viewRect.top);
        assertEquals((int) (167 * d + 0.5f) + nav, s.viewRect.bottom);
        assertTrue(s.gameConfig.ui.ping.hide && s.gameConfig.ui.join_btn.custom);
        // Exactly one active observer on gameViewData shows the session is already watching its
        // data right after creation.
        assertEquals(1, s.gameViewData.mObservers.size);
        assertTrue(((ObserverWrapper) s.gameViewData.mObservers.head.value).mActive);
        // With the session cleared, creating view 2 with null args still builds a FrameLayout but
        // no new session.
        factory.session = null;
        assertTrue(dart.createView("sudGameView", 2, null).getView() instanceof FrameLayout);
        assertNull(factory.session);
    }

    @Test
    public void switchGameIsRefusedByTheSdkAndRetriedUntilStale() {
        // switchGame replies with an empty string even though init then fails, and the session
        // already records 7 as the playing game.
        assertEquals("", call("switchGame", "roomId", "r1", "gameId", "7", "gameCode", "c"));
        assertEquals(7L, factory.session.playingGameId);
        assertTrue(logged("initSdk onFailure"));
        ShadowLog.clear();
        // Advancing the main looper by one retry delay makes the failed init try again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SdkInitCallback.RETRY_DELAY_MS));
        assertTrue(logged("call initSdk"));
        // Switching to game 0 makes the pending retry stale: after the next delay it logs the
        // gameId mismatch and skips initSdk.
        call("switchGame", "roomId", "r1", "gameId", "0", "gameCode", "c");
        ShadowLog.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SdkInitCallback.RETRY_DELAY_MS));
        assertTrue(logged("by gameId diff") && !logged("call initSdk"));
    }

    @Test
    public void loadedGameShowsItsViewAndGetsConfigAndViewInfo() throws Exception {
        SudGame game = loadGame(5);
        assertSame(root, game.view.getParent());
        assertTrue(new JSONObject(game.replies.get("config")).getJSONObject("ui").getJSONObject("ping").getBoolean("hide"));
        // view_info is not sent when the game loads; it waits for a global layout.
        assertFalse(game.replies.containsKey("view_info"));
        root.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 300, 600);
        // After a 300 x 600 layout, two global-layout dispatches still leave one view_info entry,
        // since replies is keyed by state name; it carries width 300 and the session rect's top.
        game.view.getViewTreeObserver().dispatchOnGlobalLayout();
        game.view.getViewTreeObserver().dispatchOnGlobalLayout();
        JSONObject info = new JSONObject(game.replies.get("view_info"));
        assertEquals(0, info.getInt("ret_code"));
        assertEquals(300, info.getJSONObject("view_size").getInt("width"));
        assertEquals(factory.session.viewRect.top, info.getJSONObject("view_game_rect").getInt("top"));
    }

    @Test
    public void switchGameEdgeBranches() {
        // An empty roomId is refused with a toast.
        call("switchGame", "roomId", "", "gameId", "3", "gameCode", "c");
        assertEquals("gameRoomId can not be empty", ShadowToast.getTextOfLatestToast());
        SudGame game = loadGame(3);
        // Asking again for the game already loaded logs Repeated loading and leaves that game
        // alive.
        call("switchGame", "roomId", "r1", "gameId", "3", "gameCode", "c");
        assertTrue(logged("Repeated loading") && !game.destroyed);
        // Switching to game 0 destroys the current game and removes its view from root.
        call("switchGame", "roomId", "r1", "gameId", "0", "gameCode", "c");
        assertTrue(game.destroyed);
        assertEquals(0, root.getChildCount());
    }

    @Test
    public void gameEventsReachDartAndTheSettleButtonsLeaveOrRejoinTheGame() throws Exception {
        SudGame game = loadGame(9);
        // Each report reaches Dart as one method call on CH, in order, with the JSON fields
        // flattened into arguments along with the userId.
        game.reportPlayerState("u2", "mg_common_player_in", "{\"isIn\":true}");
        game.reportPlayerState("u2", "mg_common_player_playing", "{\"isPlaying\":true}");
        game.reportState("mg_common_self_click_join_btn", "{\"seatIndex\":2}");
        MethodCall in = dart.calls(CH).get(0);
        assertEquals("onPlayerMGCommonPlayerIn", in.method);
        assertEquals(true, in.argument("isIn"));
        assertEquals("u2", in.argument("userId"));
        assertEquals(true, dart.calls(CH).get(1).argument("isPlaying"));
        assertEquals(2, (int) dart.calls(CH).get(2).argument("seatIndex"));
        // The settle close and again buttons send nothing to Dart; instead the game itself gets
        // two messages: one leaving with isIn false, one rejoining on a random seat (seatIndex -1)
        // in team 1.
        game.reportState("mg_common_self_click_game_settle_close_btn", "{}");
        game.reportState("mg_common_self_click_game_settle_again_btn", "{}");
        assertEquals(2, game.received.size());
        JSONObject close = new JSONObject(game.received.get(0)[1]), again = new JSONObject(game.received.get(1)[1]);
        assertFalse(close.getBoolean("isIn"));
        assertTrue(again.getBoolean("isIn") && again.getInt("seatIndex") == -1 && again.getBoolean("isSeatRandom") && again.getInt("teamId") == 1);
        // Clearing the handler's weak target makes later events go nowhere, so this join click
        // adds no fourth Dart call.
        factory.session.handler.target = new java.lang.ref.WeakReference<>(null);
        game.reportState("mg_common_self_click_join_btn", "{\"seatIndex\":1}");
        assertEquals(3, dart.calls(CH).size());
    }

    @Test
    public void aSecondViewReleasesTheEarlierSession() {
        SudGame game = loadGame(6);
        GameSession old = factory.session;
        // Creating a second view destroys the earlier game, removes the old session's observer and
        // replaces factory.session.
        dart.createView("sudGameView", 2, Map.of("userId", "u2"));
        assertTrue(game.destroyed && old.gameViewData.mObservers.size == 0 && factory.session != old);
    }

    @Test
    public void notifySelfInSendsTheSeat() throws Exception {
        SudGame game = loadGame(4);
        // notifyAPPCommonSelfInV2 sends app_common_self_in to the game with isIn true and the seat
        // given.
        call("notifyAPPCommonSelfInV2", "seatIndex", 3);
        JSONObject self = new JSONObject(game.received.get(0)[1]);
        assertEquals("app_common_self_in", game.received.get(0)[0]);
        assertTrue(self.getBoolean("isIn") && self.getInt("seatIndex") == 3);
    }

    @Test
    public void playingGameIdAndEndGame() {
        // getPlayingGameId answers 0 before any game but -1 after endGame, so the two values mark
        // different states.
        assertEquals(0L, call("getPlayingGameId"));
        SudGame game = loadGame(8);
        assertEquals(8L, call("getPlayingGameId"));
        GameSession s = factory.session;
        // endGame destroys the game, empties root and drops the observer; a second endGame with no
        // game still replies with an empty string.
        assertEquals("", call("endGame"));
        assertTrue(game.destroyed);
        assertEquals(0, root.getChildCount());
        assertEquals(0, s.gameViewData.mObservers.size);
        assertEquals(-1L, call("getPlayingGameId"));
        assertEquals("", call("endGame"));
    }

    @Test
    public void logLineCarriesTheUtcOffset() {
        // The default zone is swapped for one with a half-hour offset and restored in finally, so
        // other tests keep theirs; the log line carries the offset as UTC+5:30.
        TimeZone saved = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
            factory.session.log("hello");
            assertTrue(logged("UTC+5:30 hello"));
        } finally {
            TimeZone.setDefault(saved);
        }
        // Session log lines are written at DEBUG level.
        assertEquals(Log.DEBUG, ShadowLog.getLogsForTag("QuickStartGameViewModel").get(0).type);
    }
}
