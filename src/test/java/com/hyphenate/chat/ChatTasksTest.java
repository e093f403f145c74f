package com.hyphenate.chat;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static unnamed.MapBuilder.of;
import static org.robolectric.Shadows.shadowOf;

import ai.sdk.common.AbstractAiRequest;
import analytics.*;
import android.content.*;
import android.os.Looper;
import android.util.Pair;
import app.chat.util.*;
import assets.AssetPathTarget;
import bridge.SdkBridge;
import chat.*;
import com.hyphenate.*;
import com.hyphenate.chat.EMConversation.*;
import com.ishumei.smantifraud.*;
import helpers.ErrorConverter;
import io.flutter.plugin.common.*;
import java.util.*;
import member.*;
import org.json.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import player.PlayerImpl;
import sink.EventSink;
import start.DartSide;
import wrapper.*;
import wrappers.*;

/** The chat SDK's deferred tasks, the chat kinds of DispatchTask and CallbackTask, and the wrapper's events. */
@RunWith(RobolectricTestRunner.class)
public class ChatTasksTest {
    /** Records each answer: "ok", the value's names, or the error code. */
    static final class Rec implements EMCallBack, EMValueCallBack<Object> {
        /**
         * Entries in arrival order; the first test compares their joined string form against one
         * expected list.
         */
        final List<Object> got = new ArrayList<>();
        public void onSuccess() { got.add("ok"); }
        /**
         * Lists and cursor results become names() output so expected strings stay readable; any
         * other value, such as an EMGroup, is kept as is.
         */
        public void onSuccess(Object v) { got.add(v instanceof List || v instanceof EMCursorResult ? names(v) : v); }
        /**
         * Only the code is kept; the error text is dropped.
         */
        public void onError(int code, String error) { got.add(code); }
    }

    /**
     * The same client instance is used by every test; only the conversation map is reset by
     * clear(), while contacts, groups and rooms keep what earlier tests put there.
     */
    final EMClient client = EMClient.getInstance();
    final EMChatManager chat = client.chatManager();

    @Before
    public void clear() { chat.conversations.clear(); }

    /**
     * Files a text message under the conversation for to, creating it on first use; text starting
     * with "b" is from "bob", anything else from "me", and every saved message starts unread.
     */
    EMMessage save(String to, String text) {
        EMMessage m = EMMessage.createTxtSendMessage(text, to);
        m.from = text.startsWith("b") ? "bob" : "me";
        m.unread = true;
        chat.conversations.computeIfAbsent(to, EMConversation::new).messages.add(m);
        return m;
    }

    /**
     * Returns null when no conversation with that id exists.
     */
    EMConversation conv(String id) { return chat.conversations.get(id); }

    /**
     * A cursor result is unwrapped to its data; conversations become their ids, messages their
     * content, and any other element is cast to String.
     */
    static List<String> names(Object value) {
        List<String> out = new ArrayList<>();
        for (Object o : value instanceof EMCursorResult ? ((EMCursorResult<?>) value).getData() : (List<?>) value)
            out.add(o instanceof EMConversation ? ((EMConversation) o).conversationId() : o instanceof EMMessage ? ((EMMessage) o).getContent() : (String) o);
        return out;
    }

    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    @Test
    public void deferredCallsChangeTheStandInAndAnswer() {
        // Bob's conversation holds a1 (from "me") and b1 (from "bob"); ann's holds a2 and b2; all
        // are unread.
        EMMessage a = save("bob", "a1"), b = save("bob", "b1");
        save("ann", "a2");
        save("ann", "b2");
        client.contactManager().contacts.addAll(asList("c1", "c2"));
        EMGroup group = new EMGroup("g1");
        client.groupManager().groups.put("g1", group);
        Rec rec = new Rec();
        // Each run below appends exactly one entry to rec.got, and the final assertion checks all
        // eighteen in order; this toggle answers "ok".
        new ToggleTask(chat, "bob", true, rec, 0).run();
        new ChatTask(chat, "bob", a.getMsgId(), rec, 0).run();
        // Acking a1 by id clears only its unread flag; b1 stays unread until the conversation-wide
        // task below.
        assertTrue(a.acked && !a.unread && b.unread);
        new ConversationTask(chat, "bob", rec, 0).run();
        assertFalse(b.unread);
        // Kind 1 of ChatTask deletes the message by id, leaving only b1 in bob's conversation.
        new ChatTask(chat, "bob", a.getMsgId(), rec, 1).run();
        assertEquals(asList(b), conv("bob").messages);
        // These four queries answer [bob], [bob], [b2] and [b2] once converted by names().
        new ConversationFilterTask(chat, 1, "", rec, 0).run();
        new ConversationFilterTask(5, rec, chat, null).run();
        new ConversationFilterTask(chat, 1, "ann", rec, 2).run();
        new MessageLoadTask(chat, rec, "ann", "", "bob", 5).run();
        // The custom filter keeps conversations that are pinned or whose first message is unread,
        // and the answer is [bob, ann].
        new ToggleTask(chat, (EMCustomConversationFilter) c -> c.pinned || c.messages.get(0).unread, true, rec, 1).run();
        new LogCallbackTask(1, chat, rec).run();
        // The contact call given "c1" answers [c2].
        new MultiDeviceTask(client.contactManager(), 1, "c1", rec, 2).run();
        new MarkTask(chat, asList("bob", "ann"), EMMarkType.MARK_1, rec, 0).run();
        new MarkTask(chat, asList("bob"), EMMarkType.MARK_1, rec, 1).run();
        // "nobody" has no conversation, so this call answers CONVERSATION_INVALID_ID and bob gets
        // no MARK_0; bob ends with no marks and ann keeps MARK_1.
        new MarkTask(chat, asList("bob", "nobody"), EMMarkType.MARK_0, rec, 0).run();
        assertEquals(asList(EnumSet.noneOf(EMMarkType.class), EnumSet.of(EMMarkType.MARK_1)), asList(conv("bob").marks, conv("ann").marks));
        // Kind 2 filters by MARK_1 and answers [ann]; kind 3 sets the group extension and answers
        // the group itself; kind 4 stores the token under "fcm" and answers "ok".
        new DispatchTask(2, chat, "", new EMConversationFilter(EMMarkType.MARK_1, 10), rec).run();
        new DispatchTask(3, client.groupManager(), "g1", rec, "ext").run();
        new DispatchTask(4, client.pushManager(), "fcm", "token", rec).run();
        // An unknown message id answers MESSAGE_INVALID, the last expected entry.
        new ChatTask(chat, "bob", "no-such-id", rec, 1).run();
        assertEquals("[ok, ok, ok, ok, [bob], [bob], [b2], [b2], [bob, ann], [bob, ann], [c2], ok, ok, "
                + EMError.CONVERSATION_INVALID_ID + ", [ann], " + group + ", ok, " + EMError.MESSAGE_INVALID + "]", rec.got.toString());
        assertEquals(asList("ext", "token"), asList(group.extension, client.pushManager().deviceTokens.get("fcm")));
        // Removes ann's conversation and keeps bob's; its answer is not checked.
        new EventTask(chat, false, rec).run();
        assertEquals(Collections.singleton("bob"), chat.conversations.keySet());
        // Kind 1 of ConversationTask deletes bob's conversation, the last one left.
        new ConversationTask(chat, "bob", rec, 1).run();
        assertTrue(chat.conversations.isEmpty());
    }

    @Test
    public void messagePageGoesToTheResultUnderTheMethodName() {
        EMMessage first = save("bob", "m1"), second = save("bob", "m2"), last = save("bob", "m3");
        DartSide.Reply page = new DartSide.Reply(), empty = new DartSide.Reply();
        ConversationHolder holder = new ConversationHolder(conv("bob"));
        // Loading UP from m3 with a count of 1 returns the one message before it, m2, not m3
        // itself.
        new MessageLoadTask(null, holder, last.getMsgId(), 1, EMSearchDirection.UP, page, "load").run();
        // Nothing is older than m1, so the answer is an empty list still keyed under "load".
        new MessageLoadTask(null, holder, first.getMsgId(), 5, EMSearchDirection.UP, empty, "load").run();
        // Both replies arrive through the main looper, so they are empty before this.
        idle();
        List<?> list = (List<?>) ((Map<?, ?>) page.value).get("load");
        assertEquals(asList(MessageConverter.toMap(second)), list);
        assertEquals(of("load", new ArrayList<>()), empty.value);
    }

    @Test
    public void logLineAndMultiDeviceEventsReachTheListeners() {
        List<Object> heard = new ArrayList<>();
        client.logListeners.add(heard::add);
        client.multiDeviceListeners.add(new EMMultiDeviceListener() {
            public void onGroupEvent(int event, String target, List<String> names) { heard.add(event + target + names); }
            public void onConversationEvent(int event, String id, EMConversationType type) { heard.add(event + id + type); }
        });
        new LogCallbackTask(0, new EMClient.ClientLogListener(client), "a line").run();
        // Kind 0 is a conversation event, heard as 60 + "bob" + Chat; kind 1 is a group event,
        // heard as 10 + "g1" + [ann].
        new MultiDeviceTask(new EMClient.MyMultiDeviceListener(client), 60, "bob", EMConversationType.Chat, 0).run();
        new MultiDeviceTask(new EMClient.MyMultiDeviceListener(client), 10, "g1", asList("ann"), 1).run();
        assertEquals(asList("a line", "60bobChat", "10g1[ann]"), heard);
        // The listener lists belong to the shared client, so they are emptied for later tests.
        client.logListeners.clear();
        client.multiDeviceListeners.clear();
    }

    @Test
    public void listenerAndCallbackEventsReachDartWithTheirKeys() {
        DartSide dart = DartSide.start();
        ChatWrapper wrapper = new ChatWrapper(dart.engine.getDartExecutor(), "chat");
        ChatRoomListener room = new ChatRoomListener(wrapper);
        GroupListener group = new GroupListener(wrapper);
        EMMessage msg = EMMessage.createTxtSendMessage("hi", "bob");
        HashMap<String, Object> error = ErrorConverter.errorToMap(500, "bad");
        // Kind 15 produces onMessageError carrying the message map, local id and error, found at
        // index 1.
        new DispatchTask(14, new MessageSendCallback(wrapper), "L1", msg, error).run();
        new DispatchTask(15, new MessageSendCallback(wrapper), "L2", msg, error).run();
        // Kinds 3 to 9 send progress kind*10; below 5 the local id is a string, otherwise the
        // message, whose id becomes localId. These calls fill indexes 2 to 8, so kind 4 is index 3
        // with progress 40 and kind 9 index 8 with progress 90.
        for (int kind = 3; kind <= 9; kind++)
            new CallbackTask(new MessageProgressCallback(wrapper), kind * 10, kind < 5 ? "L" + kind : msg, kind).run();
        // The eight calls from here through the contact sync ones fill indexes 9 to 16, checked as
        // one list.
        new EventTask(1, room, "r1", true).run();
        new FourSlotTask(room, "r1", "room one", "ann", 3, 2).run();
        new EventTask(2, group, new EMGroup("g1"), true).run();
        new EventTask(3, group, "g2", false).run();
        new DispatchTask(16, room, "r1", of("k", "v"), "ann").run();
        new DispatchTask(17, room, "r1", asList("k"), "ann").run();
        // Kind 10 with code 0 sends a null error; code 303 sends errorToMap(303, "down").
        new CallbackTask(new ContactSyncListener(wrapper), 0, null, 10).run();
        new CallbackTask(new ContactSyncListener(wrapper), 303, "down", 10).run();
        // Channel messages reach the Dart side only when it is idled.
        dart.idle();
        List<Object> got = new ArrayList<>();
        for (MethodCall c : dart.calls("chat")) got.add(c.method + c.arguments);
        assertEquals("onMessageError" + of("message", MessageConverter.toMap(msg), "localId", "L2", "error", error), got.get(1));
        assertEquals("onMessageProgressUpdate" + of("progress", 40, "localId", "L4"), got.get(3));
        assertEquals("onMessageProgressUpdate" + of("progress", 90, "localId", msg.getMsgId()), got.get(8));
        assertEquals(asList(
                "onChatRoomChanged" + of("roomId", "r1", "isMuted", true, "type", "onRoomAllMemberMuteStateChanged"),
                "onChatRoomChanged" + of("roomId", "r1", "roomName", "room one", "participant", "ann", "type", "onRoomRemoved", "reason", 3),
                "onGroupChanged" + of("type", "onGroupStateChanged", "groupId", "g1", "isDisabled", true),
                "onGroupChanged" + of("type", "onGroupAllMemberMuteStateChanged", "groupId", "g2", "isMuted", false),
                "onChatRoomChanged" + of("roomId", "r1", "type", "onRoomAttributesDidUpdated", "attributes", of("k", "v"), "fromId", "ann"),
                "onChatRoomChanged" + of("roomId", "r1", "keys", asList("k"), "type", "onRoomAttributesDidRemoved", "fromId", "ann"),
                "onContactChanged" + of("type", "onContactSyncFinish", "error", null),
                "onContactChanged" + of("type", "onContactSyncFinish", "error", ErrorConverter.errorToMap(303, "down"))), got.subList(9, 17));
        DartSide.Reply first = new DartSide.Reply(), second = new DartSide.Reply();
        // Kinds 11 and 12 answer {"error": errorToMap(code, text)}, a null text included; these
        // values are read without idling the looper.
        new CallbackTask(new ErrorResultCallback(first), 1, "failed", 11).run();
        new CallbackTask(new ErrorResultCallback(second), 2, null, 12).run();
        assertEquals(asList(of("error", ErrorConverter.errorToMap(1, "failed")), of("error", ErrorConverter.errorToMap(2, null))),
                asList(first.value, second.value));
    }

    @Test
    public void roomMemberPageOrErrorGoesToTheResultAndKindThreeReachesTheBridge() {
        client.chatroomManager().rooms.put("r1", asList("a", "b", "c"));
        DartSide.Reply ok = new DartSide.Reply(), bad = new DartSide.Reply();
        // A page of 2 from an empty cursor answers list [a, b] with cursor "b", its last member.
        new FourSlotTask(null, "r1", "", 2, ok, "members").run();
        // An unknown room answers an error map whose code is CHATROOM_INVALID_ID.
        new FourSlotTask(null, "no-room", "", 2, bad, "members").run();
        idle();
        assertEquals(of("members", of("cursor", "b", "list", asList("a", "b"))), ok.value);
        assertEquals(EMError.CHATROOM_INVALID_ID, ((Map<?, ?>) ((Map<?, ?>) bad.value).get("error")).get("code"));
        List<Object> got = new ArrayList<>();
        // The host lambda records its five arguments in order, so they can be compared with slots.
        SdkBridge bridge = new SdkBridge(new SdkBridge.Host((code, info, rh, sink, n) -> got.addAll(asList(code, info, rh, sink, n))));
        List<Object> slots = asList(7, new MemberInfo(), new ResponseHandler() { }, new EventSink() { }, 9);
        // Kind 3 splits the pair into code 7 and the MemberInfo, then passes handler, sink and 9
        // through unchanged.
        new FourSlotTask(bridge, Pair.create(7, slots.get(1)), slots.get(2), slots.get(3), 9, 3).run();
        assertEquals(slots, got);
        Object[] args = {new l11l11IIII1l(), new HashSet<>(), new l11l1111lIIl(), new l11l111l11Il(), 4};
        // Kind 0 passes its four objects and 4 on; the newest entry of l111l1111llIl.handed must
        // equal args.
        new FourSlotTask(args[0], args[1], args[2], args[3], 4, 0).run();
        assertArrayEquals(args, l111l1111llIl.handed.get(l111l1111llIl.handed.size() - 1));
    }

    @Test
    public void searchOptionDefaultsSettersAndInvalidValues() {
        EMMessageSearchOption option = new EMMessageSearchOption();
        com.hyphenate.chat.adapter.EMAMessageSearchOption o = option.emaObject;
        // Defaults: empty keyword list, match type 0, start and end time -1, scope 0.
        assertEquals(asList(new ArrayList<>(), 0, -1L, -1L, 0), asList(o.keywordList, o.keywordMatchType, o.startTime, o.endTime, o.searchScope));
        List<String> keywords = new ArrayList<>(asList("a"));
        option.setKeywordList(keywords);
        // The option's list does not gain "b", so setKeywordList keeps its own copy.
        keywords.add("b");
        assertEquals(asList("a"), o.keywordList);
        option.setKeywordList(null);
        option.setKeywordMatchType(EMKeywordListMatchType.AND);
        option.setKeywordMatchType(null);
        option.setSearchScope(null);
        option.setMsgTypes((List) asList(EMMessage.Type.TXT, "x"));
        option.setMsgTypes((List) asList("x", null));
        option.setMsgTypes(null);
        // After the null and mixed calls the keyword list is empty, match type and scope are 0,
        // and msgTypes holds only TXT, so the string and null entries never reach it.
        assertEquals(asList(new ArrayList<>(), 0, 0, asList(EMMessage.Type.TXT)), asList(o.keywordList, o.keywordMatchType, o.searchScope, o.msgTypes));
    }

    @Test
    public void unityStreamingAssetsPathFollowsTheFlag() {
        AssetPathTarget target = new AssetPathTarget();
        // true appends "/StreamingAssets" to the base; false sets the path to the empty string.
        new EventTask(true, target, "/base").run();
        assertEquals("/base/StreamingAssets", target.path);
        new EventTask(false, target, "/base").run();
        assertEquals("", target.path);
    }

    @Test
    public void playbackMetricsSessionIsRegisteredItsIdSetOnceOrAWarning() {
        Context app = RuntimeEnvironment.getApplication();
        PlayerImpl player = new PlayerImpl();
        PlayerKey key = new PlayerKey();
        // Registers a MetricsListener on the player's analytics hub and stores its playback
        // session id in key.sessionHolder.
        new ToggleTask(app, true, player, key).run();
        MetricsListener listener = (MetricsListener) player.analyticsHub.listeners.iterator().next();
        assertEquals(listener.playbackSession.getSessionId(), key.sessionHolder.value);
        // The same key already holds an id, so a second run throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new ToggleTask(app, false, player, key).run());
        // A context that returns no system service makes the task log a warning under
        // "ExoPlayerImpl" instead of failing.
        new ToggleTask(new ContextWrapper(app) {
            @Override public Object getSystemService(String name) { return null; }
        }, true, player, new PlayerKey()).run();
        assertEquals("MediaMetricsService unavailable.", ShadowLog.getLogsForTag("ExoPlayerImpl").get(0).msg);
    }

    @Test
    public void userInfosFetchedByIdsReachTheResultAsJsonKeyedMaps() throws Exception {
        // getUserInfo fills fields from JSON; a non-numeric gender throws JSONException, as the
        // last line checks.
        EMUserInfo info = AbstractAiRequest.getUserInfo(new JSONObject("{\"nickName\":\"Ann\",\"gender\":2,\"mail\":\"m\"}"));
        info.setUserId("u1");
        client.userInfoManager().infos.put("u1", info);
        DartSide.Reply reply = new DartSide.Reply();
        // Only u1 is known, so the answer holds just u1's map; u2 is left out.
        new DispatchTask((ClientMethodHandler) null, reply, "fetch", new String[] {"u1", "u2"}).run();
        idle();
        HashMap<String, Object> map = AbstractAiRequest.userInfoToMap(info);
        assertEquals(of("fetch", of("u1", map)), reply.value);
        // Fields absent from the JSON, such as phone, map to null.
        assertEquals(asList("u1", "Ann", 2, "m", null), asList(map.get("userId"), map.get("nickName"), map.get("gender"), map.get("mail"), map.get("phone")));
        assertThrows(JSONException.class, () -> AbstractAiRequest.getUserInfo(new JSONObject("{\"gender\":\"x\"}")));
    }
}
