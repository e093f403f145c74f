// Stand-in for the chat SDK's Flutter wrapper: a text message as the map that Dart reads.
package wrapper;

import com.hyphenate.chat.EMMessage;

import java.util.HashMap;

import unnamed.MapBuilder;

public final class MessageConverter {
    private MessageConverter() {}

    public static HashMap<String, Object> toMap(EMMessage message) {
        return MapBuilder.of("msgId", message.getMsgId(), "from", message.getFrom(), "to", message.getTo(),
                "hasRead", !message.isUnread(), "hasReadAck", message.isAcked(),
                "body", MapBuilder.of("type", "txt", "content", message.getContent()));
    }
}
