// Stand-in for the PAG plugin's download listener (package download): the hook DownloadUtil keeps for downloads.
package download;

public interface DownloadListener {
}
