// Stand-in for the app's logging utility (common): logs to logcat and, when saving is on, appends each line to a dated file in the log folder.
package common;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class Logger {
    public static final String fileSeparator = File.separator;
    public static final Config config = new Config();

    private Logger() {}

    public static final class Config {
        public String tag = "";
        /** True when tag is blank: lines are logged under "Logger". */
        public boolean flag = true;
        public boolean openSaveFile;
        public boolean openSaveLogFile;
        public boolean openSaveMultiLogFile;
        public boolean openSaveMultiLogCache;
        /** The log folder, ending in fileSeparator; null for defaultDirPath. */
        public String dirPath;

        /** The app's external files folder (its files folder without external storage). */
        public String getDefaultDirPath() {
            File dir = DeviceInfo.context().getExternalFilesDir(null);
            return (dir != null ? dir : DeviceInfo.context().getFilesDir()).getPath();
        }
    }

    public static void log(String msg) {
        String tag = config.flag ? "Logger" : config.tag;
        Log.d(tag, String.valueOf(msg));
        if (config.openSaveFile && config.openSaveLogFile) {
            save(tag, String.valueOf(msg));
        }
    }

    private static synchronized void save(String tag, String msg) {
        Date now = new Date();
        String dir = config.dirPath != null ? config.dirPath : config.getDefaultDirPath() + fileSeparator;
        File file = new File(dir, "log_" + new SimpleDateFormat("yyyy_MM_dd", Locale.US).format(now) + ".txt");
        file.getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(file, true)) {
            out.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now) + " D/" + tag + ": " + msg + "\n");
        } catch (IOException e) {
            Log.e("Logger", "log file not written: " + e);
        }
    }
}
