// Stand-in for the game SDK's wrapper (tech.sud.gip.SudGIPWrapper): JSON of models by their public fields (org.json).
package tech.sud.gip.SudGIPWrapper.utils;

import java.lang.reflect.Field;

import org.json.JSONObject;

public final class SudJsonUtils {
    private SudJsonUtils() {}

    public static String toJson(Object model) {
        try {
            return toJsonObject(model).toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** The model built from the JSON, or null when the JSON is malformed. */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            JSONObject o = new JSONObject(json);
            T model = type.getDeclaredConstructor().newInstance();
            for (Field f : type.getFields()) {
                if (!o.has(f.getName())) continue;
                if (f.getType() == boolean.class) f.setBoolean(model, o.getBoolean(f.getName()));
                else f.setInt(model, o.getInt(f.getName()));
            }
            return model;
        } catch (Exception e) {
            return null;
        }
    }

    private static JSONObject toJsonObject(Object model) throws Exception {
        JSONObject json = new JSONObject();
        for (Field f : model.getClass().getFields()) {
            Object v = f.get(model);
            json.put(f.getName(), v instanceof Number || v instanceof Boolean ? v : toJsonObject(v));
        }
        return json;
    }
}
