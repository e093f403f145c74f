// Stand-in for the payment SDK's local web pay manager (package webpay): its folders and updating flag.
package webpay;

import android.content.Context;

public final class LocalWebPayManager {
    public final Context context;
    /** Where the package zip is downloaded and unpacked. */
    public final String downloadDir;
    /** Where the unpacked package is served from. */
    public final String targetDir;
    public volatile boolean updating;

    public LocalWebPayManager(Context context, String downloadDir, String targetDir) {
        this.context = context;
        this.downloadDir = downloadDir;
        this.targetDir = targetDir;
    }
}
