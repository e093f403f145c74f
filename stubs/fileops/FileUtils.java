// Stand-in for the SDKs' file helpers (package fileops): deletes a file or a directory tree.
package fileops;

import java.io.File;

public final class FileUtils {
    private FileUtils() {}

    public static boolean delete(String path) {
        return delete(new File(path));
    }

    private static boolean delete(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                delete(c);
            }
        }
        return f.delete();
    }
}
