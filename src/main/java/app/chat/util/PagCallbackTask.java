/*
 * Answers a release in two hops. The work thread runs kind 0, which re-posts itself as kind 1 on
 * the main handler. Kind 1 then removes and answers the waiting result on the main thread, where
 * releases is used.
 */
package app.chat.util;

import io.flutter.plugin.common.MethodChannel;

/**
 * Reports a finished release: kind 0, on the work thread, hands over to the main thread, where
 * kind 1 answers the release call of the view id in code.
 */
public final class PagCallbackTask implements Runnable {
    public final int code;
    public final int kind;
    public final PagPlugin plugin;

    public PagCallbackTask(int code, int kind, PagPlugin plugin) {
        this.code = code;
        this.kind = kind;
        this.plugin = plugin;
    }

    @Override
    public void run() {
        if (kind == 0) {
            plugin.mainHandler.post(new PagCallbackTask(code, 1, plugin));
            return;
        }
        // Removing the entry means the result is answered once. A later task with the same code
        // finds null and does nothing.
        MethodChannel.Result result = plugin.releases.remove(code);
        if (result != null) {
            result.success(null);
        }
    }
}
