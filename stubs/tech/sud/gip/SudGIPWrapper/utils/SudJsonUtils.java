// Stand-in for the game SDK's wrapper (tech.sud.gip.SudGIPWrapper): JSON of models by their public fields (org.json).
package tech.sud.gip.SudGIPWrapper.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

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
            return fromJsonObject(new JSONObject(json), type);
        } catch (Exception e) {
            return null;
        }
    }

    private static JSONObject toJsonObject(Object model) throws Exception {
        JSONObject json = new JSONObject();
        for (Field f : model.getClass().getFields()) {
            Object v = Modifier.isStatic(f.getModifiers()) ? null : f.get(model);
            if (v != null) {
                boolean plain = v instanceof Number || v instanceof Boolean || v instanceof String;
                json.put(f.getName(), plain ? v : toJsonObject(v));
            }
        }
        return json;
    }

    private static <T> T fromJsonObject(JSONObject json, Class<T> type) throws Exception {
        T model = type.getDeclaredConstructor().newInstance();
        for (Field f : type.getFields()) {
            String name = f.getName();
            if (Modifier.isStatic(f.getModifiers()) || !json.has(name)) continue;
            Class<?> t = f.getType();
            if (t == boolean.class) f.setBoolean(model, json.getBoolean(name));
            else if (t == int.class) f.setInt(model, json.getInt(name));
            else if (t == long.class) f.setLong(model, json.getLong(name));
            else if (t == String.class) f.set(model, json.getString(name));
            else f.set(model, fromJsonObject(json.getJSONObject(name), t));
        }
        return model;
    }
}
