// Stand-in for the network-state monitor (package connectivity): its handler keeps the airplane mode and active network it is sent.
package connectivity;

import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class ConnectivityTarget {
    public volatile boolean airplaneMode;
    public volatile NetworkInfo activeNetwork;

    /** Message 10: airplane mode in arg1 (1 on); message 9: the active network info in obj. */
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 10) {
            airplaneMode = msg.arg1 == 1;
        } else if (msg.what == 9) {
            activeNetwork = (NetworkInfo) msg.obj;
        } else {
            return false;
        }
        return true;
    });
}
