// Stand-in for a bundled library's file reference (package jsxoon): a file named by its path.
package jsxoon;

public final class FileRef {
    public final String path;

    public FileRef(String path) {
        this.path = path;
    }
}
