// Stand-in for the game SDK's loading view model (package loading): shows the stage text on a TextView and keeps the finished stages and the failure it is told.
package loading;

import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LoadingViewModel {
    public static final String TAG = "SudGameLoadingNormalViewModel";

    public final TextView stageText;
    public String stageMessage;
    public final List<Integer> finishedStages = new ArrayList<>();
    public int failedStage;
    public int failedCode;
    public String failedMessage;

    public LoadingViewModel(Context context) {
        stageText = new TextView(context);
    }

    public void onStageFinished(int stage, Object extra) {
        finishedStages.add(stage);
    }

    public void setLoadingPicture(String url) {
    }

    public void onLoadFailed(int stage, int code, String message) {
        failedStage = stage;
        failedCode = code;
        failedMessage = message;
        stageText.setText(message);
    }
}
