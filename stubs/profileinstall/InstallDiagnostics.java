// Stand-in for the profile installer's diagnostics callback (package profileinstall).
package profileinstall;

public interface InstallDiagnostics {
    void onResult(int code, Object data);

    void onDiagnostic();
}
