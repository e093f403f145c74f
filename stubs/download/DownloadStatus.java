// Stand-in for the downloader plugin's task status (package download): stored in the task table by ordinal.
package download;

public enum DownloadStatus {
    UNDEFINED, ENQUEUED, RUNNING, COMPLETE, FAILED, CANCELED, PAUSED
}
