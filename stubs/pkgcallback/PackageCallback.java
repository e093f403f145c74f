// Stand-in for the game SDK's package callback (package pkgcallback): told whether a package was installed.
package pkgcallback;

public interface PackageCallback {
    void onProcessed(boolean installed);
}
