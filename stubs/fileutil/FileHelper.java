// Stand-in for the game SDK's file helper (package fileutil): the SDK's base folder.
package fileutil;

import android.content.Context;

import java.io.File;

public final class FileHelper {
    /** The SDK's base folder, set by init. */
    public static String basePath;

    private FileHelper() {}

    public static void init(Context context) {
        basePath = new File(context.getFilesDir(), "sud").getAbsolutePath();
    }
}
