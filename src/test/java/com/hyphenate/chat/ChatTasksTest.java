package com.hyphenate.chat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import analytics.*;
import android.content.*;
import android.media.metrics.LogSessionId;
import android.os.Looper;
import android.util.Pair;
import android.webkit.WebView;
import assets.AssetPathTarget;
import bridge.SdkBridge;
import chatroom.RoomEventHandler;
import com.hyphenate.*;
import com.hyphenate.chat.EMConversation.*;
import com.ishumei.smantifraud.*;
import io.flutter.plugin.common.*;
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;
import java.util.*;
import member.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import player.PlayerImpl;
import sink.EventSink;
import start.DartSide;
import unnamed.MapBuilder;
import wrapper.*;

/** The chat SDK's deferred tasks and the wrapper's events, each from its public call. */
@RunWith(RobolectricTestRunner.class)
public class ChatTasksTest {
    /** Records each answer: "ok", the value's names, or the error code. */
    static final class Rec implements EMCallBack, EMValueCallBack<Object> {
        final List<Object> got = new ArrayList<>();
        public void onSuccess() { got.add("ok"); }
        public void onSuccess(Object v) { got.add(v instanceof List || v instanceof EMCursorResult ? names(v) : v); }
        public void onError(int code, String error) { got.add(code); }
    }

    final EMClient client = EMClient.getInstance();
    final EMChatManager chat = client.chatManager();

    @Before
    public void clear() { chat.conversations.clear(); }

    EMMessage save(String to, String text) {
        EMMessage m = EMMessage.createTxtSendMessage(text, to);
        m.setFrom(text.startsWith("b") ? "bob" : "me");
        m.setUnread(true);
        chat.saveMessage(m);
        return m;
    }

    static List<String> names(Object value) {
        List<String> out = new ArrayList<>();
        for (Object o : value instanceof EMCursorResult ? ((EMCursorResult<?>) value).getData() : (List<?>) value)
            out.add(o instanceof EMConversation ? ((EMConversation) o).conversationId() : o instanceof EMMessage ? ((EMMessage) o).getContent() : (String) o);
        return out;
    }

    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    @Test
    public void deferredCallsChangeTheStandInAndAnswer() throws Exception {
        EMMessage a = save("bob", "a1"), b = save("bob", "b1");
        save("ann", "a2");
        save("ann", "b2");
        client.contactManager().addContact("c1", null);
        client.contactManager().addContact("c2", null);
        Rec rec = new Rec();
        new ToggleTask(chat, "bob", true, rec, 0).run();
        new ChatTask(chat, "bob", a.getMsgId(), rec, 0).run();
        assertTrue(a.isAcked() && !a.isUnread() && b.isUnread());
        new ConversationTask(chat, "bob", rec, 0).run();
        assertEquals(0, chat.getConversation("bob").getUnreadMsgCount());
        new ChatTask(chat, "bob", a.getMsgId(), rec, 1).run();
        assertEquals(Arrays.asList(b), chat.getConversation("bob").getAllMessages());
        new ConversationFilterTask(chat, 1, "", rec, 0).run();
        new ConversationFilterTask(5, rec, chat, null).run();
        new ConversationFilterTask(chat, 1, "ann", rec, 2).run();
        new MessageLoadTask(chat, rec, "ann", "", "bob", 5).run();
        new ToggleTask(chat, (EMCustomConversationFilter) c -> c.getUnreadMsgCount() > 0 || c.isPinned(), true, rec, 1).run();
        new LogCallbackTask(1, chat, rec).run();
        new MultiDeviceTask(client.contactManager(), 1, "c1", rec, 2).run();
        assertEquals("[ok, ok, ok, ok, [bob], [bob], [b2], [b2], [bob, ann], [bob, ann], [c2]]", rec.got.toString());
        new EventTask(chat, false, rec).run();
        assertEquals(Collections.singleton("bob"), chat.conversations.keySet());
        new ConversationTask(chat, "bob", rec, 1).run();
        assertTrue(chat.conversations.isEmpty());
    }

    @Test
    public void idsNotHeldAnswerOnErrorAndChangeNothing() {
        save("bob", "hi");
        Rec rec = new Rec();
        new ToggleTask(chat, "nobody", true, rec, 0).run();
        new ChatTask(chat, "bob", "no-such-id", rec, 1).run();
        new MarkTask(chat, Arrays.asList("bob", "nobody"), EMMarkType.MARK_1, rec, 0).run();
        new ConversationFilterTask(chat, 5, "nobody", rec, 0).run();
        new MessageLoadTask(chat, rec, "bob", "no-such-id", null, 5).run();
        assertEquals(Arrays.asList(EMError.CONVERSATION_INVALID_ID, EMError.MESSAGE_INVALID, EMError.CONVERSATION_INVALID_ID,
                EMError.INVALID_PARAM, EMError.MESSAGE_INVALID), rec.got);
        assertTrue(chat.getConversation("bob").marks().isEmpty());
        assertEquals(1, chat.getConversation("bob").getAllMessages().size());
    }

    @Test
    public void markTaskMarksAndUnmarks() {
        save("bob", "x");
        save("ann", "y");
        Rec rec = new Rec();
        new MarkTask(chat, Arrays.asList("bob", "ann"), EMMarkType.MARK_2, rec, 0).run();
        new MarkTask(chat, Arrays.asList("bob"), EMMarkType.MARK_2, rec, 1).run();
        assertEquals(Arrays.asList("ok", "ok"), rec.got);
        assertEquals(Arrays.asList(EnumSet.noneOf(EMMarkType.class), EnumSet.of(EMMarkType.MARK_2)),
                Arrays.asList(chat.getConversation("bob").marks(), chat.getConversation("ann").marks()));
    }

    @Test
    public void messagePageGoesToTheResultUnderTheMethodName() {
        EMMessage first = save("bob", "m1");
        save("bob", "m2");
        EMMessage last = save("bob", "m3");
        DartSide.Reply page = new DartSide.Reply(), empty = new DartSide.Reply();
        ConversationHolder holder = new ConversationHolder("bob", EMConversationType.Chat);
        new MessageLoadTask(null, holder, last.getMsgId(), 1, EMSearchDirection.UP, page, "load").run();
        new MessageLoadTask(null, holder, first.getMsgId(), 5, EMSearchDirection.UP, empty, "load").run();
        idle();
        List<?> list = (List<?>) ((Map<?, ?>) page.value).get("load");
        assertEquals(Arrays.asList(MessageConverter.toMap(chat.getConversation("bob").getAllMessages().get(1))), list);
        assertEquals(MapBuilder.of("load", new ArrayList<>()), empty.value);
    }

    @Test
    public void logLineAndMultiDeviceEventsReachTheListeners() {
        List<Object> heard = new ArrayList<>();
        client.addLogListener(heard::add);
        client.addMultiDeviceListener(new EMMultiDeviceListener() {
            public void onGroupEvent(int event, String target, List<String> names) { heard.add(event + target + names); }
            public void onConversationEvent(int event, String id, EMConversationType type) { heard.add(event + id + type); }
        });
        new LogCallbackTask(0, new EMClient.ClientLogListener(client), "a line").run();
        new MultiDeviceTask(new EMClient.MyMultiDeviceListener(client), 60, "bob", EMConversationType.Chat, 0).run();
        new MultiDeviceTask(new EMClient.MyMultiDeviceListener(client), 10, "g1", Arrays.asList("ann"), 1).run();
        assertEquals(Arrays.asList("a line", "60bobChat", "10g1[ann]"), heard);
        client.logListeners.clear();
        client.multiDeviceListeners.clear();
    }

    @Test
    public void listenerEventsReachDartWithTheirKeys() {
        DartSide dart = DartSide.start();
        BinaryMessenger m = dart.engine.getDartExecutor();
        ChatRoomListener room = new ChatRoomListener(new RoomEventHandler(m));
        GroupListener group = new GroupListener(new ChatWrapper(m, ChatMethods.GROUP_CHANNEL));
        EMGroup g = client.groupManager().createGroup("g");
        new EventTask(1, room, "r1", true).run();
        new bcurn_2(room, "r1", "room one", "ann", 3, 2).run();
        new EventTask(2, group, g, true).run();
        new EventTask(3, group, "g2", false).run();
        dart.idle();
        List<Object> got = new ArrayList<>();
        for (MethodCall c : dart.calls(ChatMethods.ROOM_CHANNEL)) got.add(c.method + c.arguments);
        for (MethodCall c : dart.calls(ChatMethods.GROUP_CHANNEL)) got.add(c.method + c.arguments);
        assertEquals(Arrays.asList(
                "onChatRoomChanged" + MapBuilder.of("roomId", "r1", "isMuted", true, "type", "onRoomAllMemberMuteStateChanged"),
                "onChatRoomChanged" + MapBuilder.of("roomId", "r1", "roomName", "room one", "participant", "ann", "type", "onRoomRemoved", "reason", 3),
                "onGroupChanged" + MapBuilder.of("type", "onGroupStateChanged", "groupId", g.getGroupId(), "isDisabled", true),
                "onGroupChanged" + MapBuilder.of("type", "onGroupAllMemberMuteStateChanged", "groupId", "g2", "isMuted", false)), got);
    }

    @Test
    public void roomMemberPageOrErrorGoesToTheResultAndKindThreeReachesTheBridge() {
        String roomId = client.chatroomManager().createChatRoom("s", Arrays.asList("a", "b", "c"));
        DartSide.Reply ok = new DartSide.Reply(), bad = new DartSide.Reply();
        new bcurn_2(null, roomId, "", 2, ok, "members").run();
        new bcurn_2(null, "no-room", "", 2, bad, "members").run();
        idle();
        assertEquals(MapBuilder.of("members", MapBuilder.of("cursor", "b", "list", Arrays.asList("a", "b"))), ok.value);
        assertEquals(EMError.CHATROOM_INVALID_ID, ((Map<?, ?>) ((Map<?, ?>) bad.value).get("error")).get("code"));
        List<Object> got = new ArrayList<>();
        SdkBridge bridge = new SdkBridge(new SdkBridge.Host((code, info, rh, sink, n) -> got.addAll(Arrays.asList(code, info, rh, sink, n))));
        List<Object> slots = Arrays.asList(7, new MemberInfo(), new ResponseHandler() { }, new EventSink() { }, 9);
        new bcurn_2(bridge, Pair.create(7, slots.get(1)), slots.get(2), slots.get(3), 9, 3).run();
        assertEquals(slots, got);
        Object[] args = {new l11l11IIII1l(), new HashSet<>(), new l11l1111lIIl(), new l11l111l11Il(), 4};
        new bcurn_2(args[0], args[1], args[2], args[3], 4, 0).run();
        assertArrayEquals(args, l111l1111llIl.handed.get(l111l1111llIl.handed.size() - 1));
    }

    @Test
    public void searchOptionDefaultsSettersAndInvalidValues() {
        EMMessageSearchOption option = new EMMessageSearchOption();
        com.hyphenate.chat.adapter.EMAMessageSearchOption o = option.emaObject;
        assertEquals(Arrays.asList(new ArrayList<>(), 0, -1L, -1L, 0), Arrays.asList(o.keywordList, o.keywordMatchType, o.startTime, o.endTime, o.searchScope));
        List<String> keywords = new ArrayList<>(Arrays.asList("a"));
        option.setKeywordList(keywords);
        keywords.add("b");
        assertEquals(Arrays.asList("a"), o.keywordList);
        option.setKeywordList(null);
        option.setKeywordMatchType(EMKeywordListMatchType.AND);
        option.setKeywordMatchType(null);
        option.setSearchScope(null);
        option.setMsgTypes(new ArrayList<>(Arrays.asList(EMMessage.Type.TXT)));
        option.setMsgTypes((List) Arrays.asList("x", null));
        option.setMsgTypes(null);
        assertEquals(Arrays.asList(new ArrayList<>(), 0, 0, Arrays.asList(EMMessage.Type.TXT)), Arrays.asList(o.keywordList, o.keywordMatchType, o.searchScope, o.msgTypes));
        option.setMsgTypes((List) Arrays.asList(EMMessage.Type.IMAGE, "x"));
        assertEquals(Arrays.asList(EMMessage.Type.IMAGE), o.msgTypes);
    }

    @Test
    public void unityStreamingAssetsPathFollowsTheFlag() {
        AssetPathTarget target = new AssetPathTarget();
        new EventTask(true, target, "/base").run();
        assertEquals("/base/StreamingAssets", target.path);
        new EventTask(false, target, "/base").run();
        assertEquals("", target.path);
    }

    @Test
    public void visitedHistoryReachesDartThroughTheWebViewClient() {
        DartSide dart = DartSide.start();
        WebViewClientProxyApi api = new WebViewClientProxyApi(dart.engine.getDartExecutor());
        new WebViewClientProxyApi.WebViewClientImpl(api).doUpdateVisitedHistory(new WebView(dart.activity), "https://a.test/", true);
        dart.idle();
        MethodCall call = dart.calls(WebViewClientProxyApi.CHANNEL).get(0);
        assertEquals("doUpdateVisitedHistory" + MapBuilder.of("url", "https://a.test/", "isReload", true), call.method + call.arguments);
    }

    @Test
    public void playbackMetricsSessionIsRegisteredItsIdSetOnceOrAWarning() {
        Context app = RuntimeEnvironment.getApplication();
        PlayerImpl player = new PlayerImpl();
        PlayerKey key = new PlayerKey(), none = new PlayerKey();
        new ToggleTask(app, true, player, key).run();
        MetricsListener listener = (MetricsListener) player.analyticsHub.listeners.iterator().next();
        assertEquals(listener.playbackSession.getSessionId(), key.sessionHolder.value);
        assertThrows(IllegalStateException.class, () -> new ToggleTask(app, false, player, key).run());
        new ToggleTask(new ContextWrapper(app) {
            @Override public Object getSystemService(String name) { return null; }
        }, true, player, none).run();
        assertEquals(LogSessionId.LOG_SESSION_ID_NONE, none.sessionHolder.value);
        assertEquals(1, player.analyticsHub.listeners.size());
        assertEquals("MediaMetricsService unavailable.", ShadowLog.getLogsForTag("ExoPlayerImpl").get(0).msg);
    }
}
