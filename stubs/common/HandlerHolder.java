// Stand-in for the media library's handler wrapper (package common): the handler of one thread.
package common;

import android.os.Handler;

public final class HandlerHolder {
    public final Handler handler;

    public HandlerHolder(Handler handler) {
        this.handler = handler;
    }
}
