// Stand-in for the game SDK's package download listener interface (package pkgdownload).
package pkgdownload;

import pkgstats.DownloadStats;
import tech.sud.gip.core.PkgDownloadStatus;

public interface PackageDownloadListener {
    void onDownloadStart();

    void onDownloadProgress(long downloaded, long total);

    void onDownloadStatus(long downloaded, long total, PkgDownloadStatus status);

    void onSuccess(String gamePath, DownloadStats stats);

    void onFailure(int code, String message, DownloadStats stats);
}
