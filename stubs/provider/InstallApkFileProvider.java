// Stand-in for the file provider library (androidx FileProvider, as provider.InstallApkFileProvider): content URIs for files under the roots its paths XML names.
package provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

import org.xmlpull.v1.XmlPullParser;

public class InstallApkFileProvider extends ContentProvider {
    /** content://authority/name/path for the file, under the deepest root of the provider's paths that holds it. */
    public static Uri getUriForFile(Context context, String authority, File file) {
        PackageManager pm = context.getPackageManager();
        try (XmlResourceParser xml = pm.resolveContentProvider(authority, PackageManager.GET_META_DATA)
                .loadXmlMetaData(pm, "android.support.FILE_PROVIDER_PATHS")) {
            String path = file.getCanonicalPath();
            String bestName = null;
            String bestRoot = "";
            for (int type = xml.next(); type != XmlPullParser.END_DOCUMENT; type = xml.next()) {
                File base = type == XmlPullParser.START_TAG ? rootOf(context, xml.getName()) : null;
                if (base == null) continue;
                String root = new File(base, xml.getAttributeValue(null, "path")).getCanonicalPath();
                if (path.startsWith(root + "/") && root.length() > bestRoot.length()) {
                    bestRoot = root;
                    bestName = xml.getAttributeValue(null, "name");
                }
            }
            // A file under no root gets a path starting with null; androidx FileProvider throws
            // IllegalArgumentException.
            return new Uri.Builder().scheme("content").authority(authority)
                    .encodedPath(Uri.encode(bestName) + '/' + Uri.encode(path.substring(bestRoot.length() + 1), "/")).build();
        } catch (Exception e) {
            throw new IllegalArgumentException("Failed to resolve " + file, e);
        }
    }

    private static File rootOf(Context context, String tag) {
        switch (tag) {
            case "files-path": return context.getFilesDir();
            case "cache-path": return context.getCacheDir();
            case "external-path": return Environment.getExternalStorageDirectory();
            case "external-files-path": return context.getExternalFilesDir(null);
            // external-cache-path roots are ignored, unlike androidx FileProvider.
            default: return null;
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // No type; androidx FileProvider answers by the file's extension.
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // No cursor; androidx FileProvider returns the display name and size.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
