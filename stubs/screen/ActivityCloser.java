// Stand-in for the UI library's activity closer (package screen): the activity its posted step finishes.
package screen;

import android.app.Activity;

public class ActivityCloser {
    public final Activity activity;

    public ActivityCloser(Activity activity) {
        this.activity = activity;
    }
}
