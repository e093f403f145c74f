// Stand-in for the game SDK's package loading stage (package loading): what the download listener reads.
package loading;

import android.content.Context;

import androidx.lifecycle.lvtwgq_2;

import tech.sud.gip.core.GameInfo;

public final class LoadPackageStage {
    public static final String TAG = "SudGameLoadingStageLoadPackage";

    public final Context context;
    public final StageCallback callback;
    public final lvtwgq_2 lifecycleOwner;
    public GameInfo gameInfo;
    public Object reportExtra;
    public boolean destroyed;

    public LoadPackageStage(Context context, StageCallback callback, lvtwgq_2 lifecycleOwner, GameInfo gameInfo) {
        this.context = context;
        this.callback = callback;
        this.lifecycleOwner = lifecycleOwner;
        this.gameInfo = gameInfo;
    }
}
