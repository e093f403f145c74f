// Stand-in for the Flutter engine (io.flutter): a messenger that carries channel messages by channel name.
package io.flutter.plugin.common;

/** Messages travel as objects: the stand-in engine applies no binary codec. */
public interface BinaryMessenger {
    interface BinaryMessageHandler {
        void onMessage(Object message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(Object reply);
    }

    /** Sends a message to the other side's handler for the channel; a channel with none replies null. */
    void send(String channel, Object message, BinaryReply callback);

    void setMessageHandler(String channel, BinaryMessageHandler handler);
}
