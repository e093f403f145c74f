/*
 * Runs one of several background jobs through a single Runnable. Kind 0 forwards its slots to
 * l111l1111llIl.l1111l111111Il; kind 1 fetches a page of chat room members and answers a Flutter
 * result; kind 2 posts an onRoomRemoved event for a room listener; any other kind passes a pair to
 * the bridge host's handler. The general constructor fills slots by position, and the second
 * constructor fixes kind 1 in its layout. All fields are final, so each task carries one fixed
 * job.
 */
package com.ishumei.smantifraud;

import android.util.Pair;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

import convert.MemberListConverter;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.HashSet;

import sink.EventSink;

import wrapper.ResultSender;
import wrapper.ChannelTask;
import chatroom.RoomEventHandler;
import wrapper.ChatRoomListener;

import member.MemberInfo;
import member.ResponseHandler;

import bridge.SdkBridge;

import unnamed.MapBuilder;

/**
 * One Runnable for several tasks, chosen by kind. The four Object slots and number mean
 * different things per kind, and each case casts them to what it expects. A mismatch fails with
 * ClassCastException only when run.
 */
public final class FourSlotTask implements Runnable {
    /**
     * Values 0, 1 and 2 select their own cases; every other value, negative ones included, takes
     * the default case.
     */
    public final int kind;

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Holds the page size for kind 1 and the removal reason for kind 2, and is passed through
     * unchanged for kind 0 and the default case.
     */
    public final int number;

    /**
     * The argument order differs from the field order: kind goes last.
     */
    public FourSlotTask(Object first, Object second, Object third, Object fourth, int number, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.number = number;
    }

    @Override
    public final void run() {
        // kind selects which task this runnable performs
        switch (this.kind) {
            case 0:
                // Kind 0 passes all four slots and number straight to l111l1111llIl.l1111l111111Il.
                l111l1111llIl.l1111l111111Il((l11l11IIII1l) this.first, (HashSet) this.second, (l11l1111lIIl) this.third, (l11l111l11Il) this.fourth, this.number);
                return;
            case 1: {
                // Kind 1 reads the room id from first, the cursor from second, the result from
                // third and the method name from fourth.
                String roomId = (String) this.first;
                String cursor = (String) this.second;
                int pageSize = this.number;
                MethodChannel.Result result = (MethodChannel.Result) this.third;
                String methodName = (String) this.fourth;
                // fetchChatRoomMembers is a blocking call that reports failure by throwing
                // HyphenateException.
                try {
                    // Kind 1 fetches one page of room members. Result is answered exactly once,
                    // either with the converted list or with the error.
                    ResultSender.success(methodName, MemberListConverter.convert(EMClient.getInstance().chatroomManager().fetchChatRoomMembers(roomId, cursor, pageSize)), result);
                    return;
                } catch (HyphenateException e) {
                    ResultSender.error(result, e);
                    return;
                }
            }
            case 2: {
                ChatRoomListener listener = (ChatRoomListener) this.first;
                String roomId = (String) this.second;
                String roomName = (String) this.third;
                String participant = (String) this.fourth;
                // MapBuilder.of supplies the first two keys and the rest are added after. For
                // example, room r1 removed with reason 2 sends roomId r1, roomName, participant,
                // type onRoomRemoved and reason 2.
                HashMap map = MapBuilder.of("roomId", roomId, "roomName", roomName);
                map.put("participant", participant);
                map.put("type", "onRoomRemoved");
                // Kind 2 carries the removal reason in number.
                map.put("reason", this.number);
                // The event reaches the listener through ResultSender.post, not by a direct call.
                ResultSender.post(new ChannelTask(listener, map, 14));
                return;
            }
            default: {
                // The default case reads first as SdkBridge, second as a Pair, third as
                // ResponseHandler and fourth as EventSink. It passes number as the last argument.
                SdkBridge sdkBridge = (SdkBridge) this.first;
                Pair pair = (Pair) this.second;
                ResponseHandler responseHandler = (ResponseHandler) this.third;
                EventSink eventSink = (EventSink) this.fourth;
                // Any other kind expects pair.first to be an Integer and pair.second to be a
                // MemberInfo.
                sdkBridge.host.handler.handle((Integer) pair.first, (MemberInfo) pair.second, responseHandler, eventSink, this.number);
                return;
            }
        }
    }

    /**
     * Fixes kind 1 and fills the slots in the layout case 1 reads: room id, cursor, result, method
     * name, with pageSize in number.
     */
    public FourSlotTask(RoomEventHandler roomEventHandler, String roomId, String cursor, int pageSize, MethodChannel.Result result, String methodName) {
        // The assignment order differs from the slot order, but each final field is set exactly
        // once, as Java requires.
        this.kind = 1;
        this.first = roomId;
        this.second = cursor;
        this.number = pageSize;
        this.third = result;
        this.fourth = methodName;
    }
}
