// Stand-in for the game SDK's package download statistics (package pkgstats), carried in the report.
package pkgstats;

public final class DownloadStats {
}
