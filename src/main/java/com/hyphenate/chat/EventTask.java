/*
 * Runs one of five actions chosen by mode, using an untyped target, an argument and a boolean.
 * Modes 1 to 3 build an event map and post it as a ChannelTask through ResultSender.post, mode 0
 * forwards to EMChatManager.runDeleteAllConversations, and every other mode sets a path on an
 * AssetPathTarget. The casts in run() assume the stored values match the mode; a mismatch throws
 * ClassCastException when the task runs, not when it is built.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.HashMap;

import assets.AssetPathTarget;
import unnamed.MapBuilder;
import wrapper.ChannelTask;
import wrapper.ChatRoomListener;
import wrapper.GroupListener;
import wrapper.ResultSender;

/**
 * Deferred event delivery; the mode selects which event is sent.
 */
public final class EventTask implements Runnable {
    public final int mode;
    public final Object target;
    public final Object argument;
    public final boolean flag;

    /**
     * General constructor; for modes 1 to 3 the target must be the listener type and the argument
     * the id or group type that branch casts to.
     */
    public EventTask(final int mode, final Object target, final Object argument, final boolean flag) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
        this.flag = flag;
    }

    /**
     * Mode 0: the boolean reaches runDeleteAllConversations unchanged.
     */
    public EventTask(final EMChatManager target, final boolean flag, final EMCallBack argument) {
        this.mode = 0;
        this.target = target;
        this.flag = flag;
        this.argument = argument;
    }

    /**
     * Mode 4, which is handled by the default branch.
     */
    public EventTask(final boolean flag, final AssetPathTarget target, final String argument) {
        this.mode = 4;
        this.flag = flag;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            // Reached by mode 4 and by any mode not listed below.
            default: {
                final AssetPathTarget pathTarget = (AssetPathTarget) this.target;
                final String str = (String) this.argument;
                // When set, the path is the argument plus /StreamingAssets, e.g. "base" becomes
                // "base/StreamingAssets"; otherwise an empty path is set and the argument is
                // ignored.
                if (this.flag) {
                    final StringBuilder sb = new StringBuilder();
                    sb.append(str);
                    sb.append("/StreamingAssets");
                    pathTarget.setPath(sb.toString(), true, false);
                } else {
                    pathTarget.setPath("", false, false);
                }
                return;
            }
            case 3: {
                final GroupListener groupListener = (GroupListener) this.target;
                // Here the argument is the group id; the map holds type, groupId and isMuted, and
                // 7 is passed to ChannelTask.
                final HashMap<String, Object> map = MapBuilder.of("type", "onGroupAllMemberMuteStateChanged", "groupId", (String) this.argument);
                map.put("isMuted", this.flag);
                final ChannelTask groupEventTask = new ChannelTask(groupListener, map, 7);
                ResultSender.post(groupEventTask);
                return;
            }
            case 2: {
                final GroupListener groupListener2 = (GroupListener) this.target;
                // Unlike mode 3, the argument is an EMGroup and only its id goes into the map,
                // next to isDisabled.
                final EMGroup group = (EMGroup) this.argument;
                final String s = "type";
                final String s2 = "onGroupStateChanged";
                final HashMap<String, Object> map2 = MapBuilder.of(s, s2);
                map2.put("groupId", group.getGroupId());
                map2.put("isDisabled", this.flag);
                final ChannelTask groupEventTask2 = new ChannelTask(groupListener2, map2, 19);
                ResultSender.post(groupEventTask2);
                return;
            }
            case 1: {
                final ChatRoomListener roomListener = (ChatRoomListener) this.target;
                final String s3 = "roomId";
                final String s4 = (String) this.argument;
                // The room id seeds the map and type is added last; a HashMap keeps no key order,
                // so the entries are the same as if type came first.
                final HashMap<String, Object> map3 = MapBuilder.of(s3, s4);
                map3.put("isMuted", this.flag);
                map3.put("type", "onRoomAllMemberMuteStateChanged");
                final ChannelTask roomEventTask = new ChannelTask(roomListener, map3, 12);
                ResultSender.post(roomEventTask);
                return;
            }
            case 0: {
                EMChatManager.runDeleteAllConversations((EMChatManager)this.target, this.flag, (EMCallBack)this.argument);
                return;
            }
        }
    }
}
