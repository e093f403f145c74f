/*
 * Creates the Flutter platform view that hosts the game and handles the calls Flutter sends on the
 * sud channel. Each create with arguments replaces the single GameSession, sets its view rect and
 * UI config, binds an observer of the session's game-view LiveData to the activity lifecycle, and
 * hands the session the channel for outgoing events. onMethodCall then acts on that session:
 * switchGame loads or ends a game, endGame tears the session down, notifyAPPCommonSelfInV2 joins a
 * seat, and getPlayingGameId reports the current id. Each branch that completes answers the result
 * once.
 */
package app.gameview;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleBoundObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ObserverWrapper;
import androidx.lifecycle.lvtwgq_2;

import app.collection.LinkedEntry;
import app.collection.LinkedEntryMap;
import app.loader.TypeTaggedHandler;
import common.Logger;

import com.pelbemex.sdxh.MainActivity;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.lang.ref.WeakReference;
import java.util.Map;

import tech.sud.gip.SudGIPWrapper.model.GameConfigModel;
import tech.sud.gip.SudGIPWrapper.model.GameViewInfoModel;

public final class GameViewFactory extends PlatformViewFactory implements MethodChannel.MethodCallHandler {
    /**
     * Held weakly, so the factory does not keep the activity alive; once it is cleared, create
     * skips observer and handler setup and switchGame passes a null activity.
     */
    public final WeakReference<MainActivity> activityRef;
    /**
     * The same channel receives Flutter's calls, because this factory is its handler, and it is
     * also handed to each session for outgoing events.
     */
    public final MethodChannel channel;

    /**
     * Null until a create with arguments, and null again after endGame.
     */
    public GameSession session;

    /**
     * The observer currently registered on session.gameViewData; it is removed when the session is
     * replaced or ended.
     */
    public lvtwgq_2 lifecycleObserver;

    public GameViewFactory(MainActivity activity, BinaryMessenger messenger) {
        // The standard codec decodes the creation arguments, which create then casts to a map of
        // strings.
        super(StandardMessageCodec.INSTANCE);
        activityRef = new WeakReference<>(activity);
        channel = new MethodChannel(messenger,
                "com.kopo.chat/sud_channel");
        channel.setMethodCallHandler(this);
        Logger.log("SudGamePlugin constructor");
    }

    @Override
    public final PlatformView create(Context context, int viewId, Object args) {
        // Logs true when no session exists yet.
        Logger.log("SudGamePlugin create, " + (session == null));
        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // With null args the call returns a plain empty layout and leaves the session as it was.
        if (args != null) {
            @SuppressWarnings("unchecked") Map<String, String> params =
                    (Map<String, String>) args;
            // userId is null if the key is absent; it later becomes the SDK userId in
            // loginAndInitSdk.
            String userId = params.get("userId");
            Logger.log("SudGameView create userId: " + userId);
            // Each create with arguments builds a new session and replaces the field. The replaced
            // one's game and observer are released first, as endGame does.
            if (session != null) {
                session.destroyGame();
                session.gameViewData.removeObserver(lifecycleObserver);
            }
            session = new GameSession(userId);
            // Left and right stay 0, while top and bottom are pixel insets. For example, at
            // density 2.75 the top is (int)(120*2.75+0.5)=330 plus the status bar height.
            GameViewInfoModel.GameViewRectModel viewRect = new GameViewInfoModel.GameViewRectModel();
            viewRect.left = 0;
            float topDp = 120;
            int statusbarHeightId = Resources.getSystem()
                    .getIdentifier("status_bar_height", "dimen", "android");
            float density = Resources.getSystem().getDisplayMetrics().density;
            int marginTop = (int) (topDp * density + 0.5f) + Resources.getSystem()
                    .getDimensionPixelSize(statusbarHeightId);
            viewRect.top = marginTop;
            float bottomDp = 167;
            int navigationbarHeightId = Resources.getSystem()
                    .getIdentifier("navigation_bar_height", "dimen", "android");
            int bottomMargin = 0;
            density = Resources.getSystem().getDisplayMetrics().density;
            // With no navigation-bar dimen the id is 0, and only the dp part is used. For example,
            // (int)(167*2.75+0.5)=459.
            if (navigationbarHeightId != 0) {
                bottomMargin = Resources.getSystem()
                        .getDimensionPixelSize(navigationbarHeightId);
            }
            bottomMargin += (int) (bottomDp * density + 0.5f);
            viewRect.bottom = bottomMargin;
            viewRect.right = 0;
            session.viewRect = viewRect;
            // These flags are set before the game fetches its config, because onGetGameCfg
            // serializes the whole gameConfig.
            GameConfigModel.GameUi ui = session.gameConfig.ui;
            ui.ping.hide = true;
            ui.lobby_players.custom = true;
            ui.join_btn.custom = true;
            ui.game_settle_again_btn.custom = true;
            ui.game_settle_close_btn.custom = true;
            // If the activity has been collected or is not a FlutterActivity, the observer and
            // handler setup below is skipped.
            Context current = activityRef.get();
            FlutterActivity flutterActivity;
            if (current instanceof FlutterActivity) {
                flutterActivity = (FlutterActivity) current;
            } else {
                flutterActivity = null;
            }
            if (flutterActivity != null) {
                // The observer keeps only a weak reference to root, so it does not keep the layout
                // alive.
                lvtwgq_2 observer = new lvtwgq_2();
                observer.rootRef = new WeakReference<>(root);
                lifecycleObserver = observer;
                // register the observer on the live data, bound to the activity's lifecycle
                LiveData<?> liveData = session.gameViewData;
                // This throws unless called on the main thread.
                LiveData.assertMainThread("observe");
                // A destroyed lifecycle gets no registration, but the handler below is still set.
                if (((LifecycleRegistry) flutterActivity.getLifecycle()).mState != Lifecycle.State.DESTROYED) {
                    LifecycleBoundObserver wrapper = new LifecycleBoundObserver(liveData, flutterActivity, observer);
                    LinkedEntryMap observers = liveData.mObservers;
                    // An existing entry keeps its wrapper; otherwise a new entry holding the
                    // wrapper is appended at the tail of the linked map, and the size is
                    // increased.
                    LinkedEntry existing = observers.findEntry(observer);
                    Object previous = null;
                    if (existing != null) {
                        previous = existing.value;
                    } else {
                        LinkedEntry added = new LinkedEntry(observer, wrapper);
                        observers.size++;
                        LinkedEntry tail = observers.tail;
                        // An empty map makes the new entry both head and tail.
                        if (tail == null) {
                            observers.head = added;
                            observers.tail = added;
                        } else {
                            tail.next = added;
                            added.previous = tail;
                            observers.tail = added;
                        }
                    }
                    ObserverWrapper previousWrapper = (ObserverWrapper) previous;
                    // The same observer may not be bound to two different lifecycles.
                    if (previousWrapper != null && !previousWrapper.isAttachedTo(flutterActivity)) {
                        throw new IllegalArgumentException("Cannot add the same observer with different lifecycles");
                    }
                    // Only a newly added wrapper subscribes to the lifecycle, so a repeat
                    // registration does not subscribe twice.
                    if (previousWrapper == null) {
                        flutterActivity.getLifecycle().addObserver(wrapper);
                    }
                }
                // GameSession reads this handler's target as a WeakReference to the channel.
                session.handler = new TypeTaggedHandler(channel);
            }
        }
        // Each create returns a new platform view that wraps this root.
        return new GamePlatformView(root);
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case "switchGame":
                Object arguments = call.arguments;
                if (arguments != null && session != null) {
                    Map<?, ?> args = (Map<?, ?>) arguments;
                    String roomId = (String) args.get("roomId");
                    // gameId arrives as a string; a non-numeric value throws NumberFormatException
                    // before result is answered.
                    long gameId = Long.parseLong((String) args.get("gameId"));
                    String gameCode = (String) args.get("gameCode");
                    FlutterActivity activity = (FlutterActivity) activityRef.get();
                    session.log("call switchGame gameRoomId:" + roomId + " gameId:" + gameId);
                    // An empty room id shows a toast and changes no state.
                    if (TextUtils.isEmpty(roomId)) {
                        session.log("switchGame gameRoomId can not be empty");
                        Toast.makeText(activity, "gameRoomId can not be empty", Toast.LENGTH_LONG).show();
                    } else if (session.playingGameId == gameId && roomId.equals(session.roomId)) {
                        session.log("switchGame Repeated loading gameId:" + gameId + " gameRoomId:" + roomId);
                    } else {
                        // destroyGame clears roomId and playingGameId, so the new values must be
                        // stored after it runs.
                        session.destroyGame();
                        session.roomId = roomId;
                        session.playingGameId = gameId;
                        // A gameId of 0 or below acts as an end request: the old game is destroyed
                        // and playingGameId keeps that value, for example "0" gives 0.
                        if (gameId <= 0L) {
                            session.log("switchGame end gameId:" + gameId);
                        } else {
                            // playingGameId now equals gameId, so the stale-id check in
                            // loginAndInitSdk passes.
                            session.loginAndInitSdk(activity, gameId, gameCode);
                        }
                    }
                }
                // Answers "" even when the arguments or the session are missing.
                result.success("");
                break;
            case "endGame":
                if (session != null) {
                    // destroyGame runs before removeObserver, so a null game view is set while the
                    // observer is still registered.
                    session.destroyGame();
                    session.handler = null;
                    session.gameViewData.removeObserver(lifecycleObserver);
                    lifecycleObserver = null;
                    session = null;
                }
                result.success("");
                break;
            case "notifyAPPCommonSelfInV2":
                arguments = call.arguments;
                if (arguments != null && session != null) {
                    // seatIndex must arrive as an Integer; null or another numeric type throws
                    // while casting or unboxing.
                    int seat = (int) ((Map<?, ?>) arguments).get("seatIndex");
                    Logger.log("game app quick notifyAPPCommonSelfInV2");
                    session.appDecorator.notifyAPPCommonSelfInV2(true, seat, true, 1);
                }
                result.success("");
                break;
            case "getPlayingGameId":
                if (session != null) {
                    // Returns 0 after destroyGame, and -1 below when there is no session.
                    result.success(session.playingGameId);
                } else {
                    result.success(-1L);
                }
                break;
            default:
                // Unknown methods are answered with an empty string.
                result.success("");
                break;
        }
    }
}
