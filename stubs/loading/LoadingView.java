// Stand-in for the game SDK's loading view (package loading): a plain layout with the tips text and a progress bar.
package loading;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class LoadingView extends LinearLayout {
    public String title;
    public final TextView tipsView;
    public final ProgressBar progressBar;

    public LoadingView(Context context, String title) {
        super(context);
        this.title = title;
        tipsView = new TextView(context);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        addView(tipsView);
        addView(progressBar);
    }

    /** Maps downloaded/total onto the progress range [from, to] (percent). */
    public void updateProgress(long downloaded, long total, int from, int to) {
        if (total > 0) {
            progressBar.setProgress((int) (from + (to - from) * Math.min(downloaded, total) / total));
        }
    }
}
