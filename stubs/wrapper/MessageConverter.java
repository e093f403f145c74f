// Stand-in for the chat SDK's Flutter wrapper: a message as the map that Dart reads.
package wrapper;

import com.hyphenate.chat.EMMessage;

import java.util.HashMap;
import java.util.Locale;

import unnamed.MapBuilder;

public final class MessageConverter {
    private MessageConverter() {}

    public static HashMap<String, Object> toMap(EMMessage message) {
        HashMap<String, Object> map = MapBuilder.of("msgId", message.getMsgId(), "conversationId", message.conversationId());
        map.put("from", message.getFrom());
        map.put("to", message.getTo());
        map.put("direction", message.direct() == EMMessage.Direct.SEND ? "send" : "rec");
        map.put("localTime", message.getMsgTime());
        map.put("hasRead", !message.isUnread());
        map.put("hasReadAck", message.isAcked());
        map.put("body", MapBuilder.of("type", message.getType().name().toLowerCase(Locale.ROOT), "content", message.getContent()));
        return map;
    }
}
