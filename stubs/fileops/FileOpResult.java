// Stand-in for the SDKs' file helpers (package fileops): the code (0 for success) and message of a file operation.
package fileops;

public final class FileOpResult {
    public final int code;
    public final String message;

    public FileOpResult(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
