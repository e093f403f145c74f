// Stand-in for the game SDK's package download statistics (package pkgstats): sizes and time, carried in the report.
package pkgstats;

public final class DownloadStats {
    public long downloadedBytes;
    public long costMillis;

    @Override
    public String toString() {
        return "{\"downloaded\":" + downloadedBytes + ",\"cost\":" + costMillis + "}";
    }
}
