// Stand-in for the attribution SDK (session): the app's unique id for the ad service and its source (the Android id, else a UUID kept in preferences).
package session;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public final class UniqueIdProvider {
    public final String source;
    public final String id;

    private UniqueIdProvider(String source, String id) {
        this.source = source;
        this.id = id;
    }

    public static UniqueIdProvider getUniqueId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            return new UniqueIdProvider("android_id", androidId);
        }
        SharedPreferences prefs = context.getSharedPreferences("convert_unique_id", Context.MODE_PRIVATE);
        String uuid = prefs.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString("uuid", uuid).apply();
        }
        return new UniqueIdProvider("uuid", uuid);
    }
}
