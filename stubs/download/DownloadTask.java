// Stand-in for the downloader plugin's task record (package download): one row of the task table.
package download;

public final class DownloadTask {
    public int primaryId;
    public String taskId;
    public DownloadStatus status;
    public int progress;
    public String url;
    public String filename;
    public String savedDir;
    public String headers;
    public String mimeType;
    public boolean resumable;
    public boolean showNotification;
    public boolean openFileFromNotification;
    public long timeCreated;
    public boolean saveInPublicStorage;
    public boolean allowCellular;
}
