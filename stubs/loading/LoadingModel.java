// Stand-in for the game SDK's loading model (package loading): the stages of one game's loading, their position, and what they found.
package loading;

import android.content.Context;

import game.GameController;

import java.util.ArrayList;

import tech.sud.gip.core.GameInfo;

public class LoadingModel {
    public static final String TAG = "SudGameLoadingModel";

    public final Context context;
    public final LoadingViewModel viewModel;
    public final GameController controller;
    public final ArrayList<LoadingStage> stages = new ArrayList<>();
    public int stageIndex;
    public GameInfo gameInfo;
    public Object loadConfig;
    public Object loadContext;

    public LoadingModel(Context context, LoadingViewModel viewModel, GameController controller) {
        this.context = context;
        this.viewModel = viewModel;
        this.controller = controller;
    }
}
