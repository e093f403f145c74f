// Stand-in for the game SDK's package manager (package packages): the packages' folder under the SDK's folder, and their info in the package store.
package packages;

import android.content.Context;

import java.io.File;

import fileutil.FileHelper;
import pkginfo.GamePackageInfo;
import storage.PackageStore;

public final class GamePackageManager {
    public final PackageStore store;

    public GamePackageManager(Context context) {
        if (FileHelper.basePath == null) {
            FileHelper.init(context);
        }
        store = new PackageStore(context.getSharedPreferences("sud_game_packages", Context.MODE_PRIVATE));
    }

    /** The folder of a game's packages. */
    public String packageDir(String dirName) {
        return new File(new File(FileHelper.basePath, "packages"), dirName).getAbsolutePath();
    }

    /** Records the downloaded file as the game's package. */
    public boolean install(GamePackageInfo info, File file) {
        info.fileName = file.getName();
        return store.prefs.edit().putString(String.valueOf(info.gameId), info.toJson()).commit();
    }
}
