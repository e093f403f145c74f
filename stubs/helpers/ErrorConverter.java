// Stand-in for the chat SDK's Flutter wrapper: an SDK error as the map that Dart reads.
package helpers;

import java.util.HashMap;

import unnamed.MapBuilder;

public final class ErrorConverter {
    private ErrorConverter() {}

    public static HashMap<String, Object> errorToMap(int code, String description) {
        return MapBuilder.of("code", code, "description", description);
    }
}
