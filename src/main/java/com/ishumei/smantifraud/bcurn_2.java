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
 * One Runnable for several tasks, chosen by tupbxvnn. The four Object slots and arfco mean
 * different things per kind, and each case casts them to what it expects. A mismatch fails with
 * ClassCastException only when run.
 */
public final class bcurn_2 implements Runnable {
    public final int tupbxvnn;

    public final Object uknwwagn;
    public final Object wgzjnsps;
    public final Object tdnw;
    public final Object ecwfkr;
    public final int arfco;

    /**
     * The argument order differs from the field order: number goes to arfco and kind goes last.
     */
    public bcurn_2(Object first, Object second, Object third, Object fourth, int number, int kind) {
        this.tupbxvnn = kind;
        this.uknwwagn = first;
        this.wgzjnsps = second;
        this.tdnw = third;
        this.ecwfkr = fourth;
        this.arfco = number;
    }

    @Override
    public final void run() {
        // tupbxvnn selects which task this runnable performs
        switch (this.tupbxvnn) {
            case 0:
                // Kind 0 passes all four slots and arfco straight to l111l1111llIl.l1111l111111Il.
                l111l1111llIl.l1111l111111Il((l11l11IIII1l) this.uknwwagn, (HashSet) this.wgzjnsps, (l11l1111lIIl) this.tdnw, (l11l111l11Il) this.ecwfkr, this.arfco);
                return;
            case 1: {
                String roomId = (String) this.uknwwagn;
                String cursor = (String) this.wgzjnsps;
                int pageSize = this.arfco;
                MethodChannel.Result result = (MethodChannel.Result) this.tdnw;
                String methodName = (String) this.ecwfkr;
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
                ChatRoomListener listener = (ChatRoomListener) this.uknwwagn;
                String roomId = (String) this.wgzjnsps;
                String roomName = (String) this.tdnw;
                String participant = (String) this.ecwfkr;
                HashMap map = MapBuilder.of("roomId", roomId, "roomName", roomName);
                map.put("participant", participant);
                map.put("type", "onRoomRemoved");
                // Kind 2 carries the removal reason in arfco.
                map.put("reason", this.arfco);
                ResultSender.post(new ChannelTask(listener, map, 14));
                return;
            }
            default: {
                SdkBridge sdkBridge = (SdkBridge) this.uknwwagn;
                Pair pair = (Pair) this.wgzjnsps;
                ResponseHandler responseHandler = (ResponseHandler) this.tdnw;
                EventSink eventSink = (EventSink) this.ecwfkr;
                // Any other kind expects pair.first to be an Integer and pair.second to be a
                // MemberInfo.
                sdkBridge.host.handler.handle((Integer) pair.first, (MemberInfo) pair.second, responseHandler, eventSink, this.arfco);
                return;
            }
        }
    }

    /**
     * Fixes kind 1 and fills the slots in the layout case 1 reads: room id, cursor, result, method
     * name, with pageSize in arfco.
     */
    public bcurn_2(RoomEventHandler roomEventHandler, String roomId, String cursor, int pageSize, MethodChannel.Result result, String methodName) {
        this.tupbxvnn = 1;
        this.uknwwagn = roomId;
        this.wgzjnsps = cursor;
        this.arfco = pageSize;
        this.tdnw = result;
        this.ecwfkr = methodName;
    }
}
