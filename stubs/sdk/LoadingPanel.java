// Stand-in for the game SDK's loading view (package sdk): a status line, the progress, and the hidden wait-or-reload prompt.
package sdk;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LoadingPanel extends LinearLayout {
    public final TextView statusText;
    public final LinearLayout waitLayout;
    public final TextView waitTipText;
    public final TextView continueWaitText;
    public final TextView reloadText;
    /** Loading progress, 0 to 100. */
    public int progress;
    public boolean released;

    public LoadingPanel(Context context) {
        super(context);
        setOrientation(VERTICAL);
        statusText = new TextView(context);
        waitLayout = new LinearLayout(context);
        waitLayout.setOrientation(VERTICAL);
        waitLayout.setVisibility(View.GONE);
        waitTipText = new TextView(context);
        continueWaitText = new TextView(context);
        reloadText = new TextView(context);
        waitLayout.addView(waitTipText);
        waitLayout.addView(continueWaitText);
        waitLayout.addView(reloadText);
        addView(statusText);
        addView(waitLayout);
    }
}
