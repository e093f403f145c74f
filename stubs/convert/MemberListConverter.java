// Stand-in for the chat SDK's Flutter wrapper: a page of member names as the map that Dart reads.
package convert;

import com.hyphenate.chat.EMCursorResult;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.MapBuilder;

public final class MemberListConverter {
    private MemberListConverter() {}

    public static HashMap<String, Object> convert(EMCursorResult<String> page) {
        return MapBuilder.of("cursor", page.getCursor(), "list", new ArrayList<>(page.getData()));
    }
}
