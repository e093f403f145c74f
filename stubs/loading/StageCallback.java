// Stand-in for the game SDK's loading stage callback (package loading): keeps the tips and the failure it is told.
package loading;

public final class StageCallback {
    /** Whoever shows the loading (a LoadingController). */
    public final Object listener;
    public String tips;
    public int failedStage;
    public int failedCode;
    public String failedMessage;

    public StageCallback(Object listener) {
        this.listener = listener;
    }

    public void onStageTips(String tips) {
        this.tips = tips;
    }

    public void onStageFailed(int stage, int code, String message) {
        failedStage = stage;
        failedCode = code;
        failedMessage = message;
    }
}
