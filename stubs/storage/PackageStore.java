// Stand-in for the game SDK's package store (package storage): installed packages' info by game id.
package storage;

import android.content.SharedPreferences;

public final class PackageStore {
    public final SharedPreferences prefs;

    public PackageStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
