// Stand-in for the app's device utility (common): the app context, the Android id, the stored unique device id, hex digits.
package common;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

public final class DeviceInfo {
    public static final char[] hexChars = "0123456789ABCDEF".toCharArray();
    public static volatile String udid;

    private DeviceInfo() {}

    /** Where the unique device id is kept. */
    public static final class Storage {
        public final SharedPreferences preferences;

        Storage(SharedPreferences preferences) {
            this.preferences = preferences;
        }
    }

    /** The application, as the process knows it. */
    public static Context context() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
    }

    public static Storage storage() {
        return new Storage(context().getSharedPreferences("device_info", Context.MODE_PRIVATE));
    }

    /** The device's Android id, "" when it has none. */
    public static String androidIdValue() {
        String id = Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** Makes the unique id (prefix, then a UUID from the id, or a random one when the id is empty), stores it and returns it. */
    public static String createUdid(String prefix, String id) {
        UUID uuid = isEmpty(id) ? UUID.randomUUID() : UUID.nameUUIDFromBytes(id.getBytes());
        String made = prefix + uuid.toString().replace("-", "");
        storage().preferences.edit().putString("KEY_UDID", made).apply();
        udid = made;
        return made;
    }
}
