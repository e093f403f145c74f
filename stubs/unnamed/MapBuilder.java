// Stand-in for the bundled libraries' small map and string builders (package unnamed).
package unnamed;

import java.util.HashMap;

public final class MapBuilder {
    private MapBuilder() {}

    /** A map of the given key-value pairs, in order. */
    public static HashMap<String, Object> of(Object... keysAndValues) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** The prefix followed by the number. */
    public static String build(int value, String prefix) {
        return prefix + value;
    }
}
