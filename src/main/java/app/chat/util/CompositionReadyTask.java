/*
 * Completes an initPag call on the main thread once its composition is applied. It registers the
 * player under its view id, starts the animator when autoPlay was asked, and answers the waiting
 * Dart result with the texture id and the file's size.
 */
package app.chat.util;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

import org.libpag.PAGFile;

/** Runs on the main thread once a composition is applied: starts it when asked and answers Dart. */
public final class CompositionReadyTask implements Runnable {
    public final PagPlugin plugin;
    public final String viewId;
    public final boolean autoPlay;
    public final PagScaleView pagView;
    public final PAGFile file;
    public final MethodChannel.Result result;

    /** callbackId, keepAlive and tag name the texture reuse, which the plugin does not serve. */
    public CompositionReadyTask(PagPlugin plugin, String viewId, int callbackId, boolean autoPlay, PagScaleView pagView,
                                PAGFile file, MethodChannel.Result result, boolean keepAlive, String tag) {
        this.plugin = plugin;
        this.viewId = viewId;
        this.autoPlay = autoPlay;
        this.pagView = pagView;
        this.file = file;
        this.result = result;
    }

    @Override
    public void run() {
        // After the plugin detaches, the player is never registered and the result is never
        // answered.
        if (!plugin.attached) {
            return;
        }
        // From here on, release can find this player by its view id string.
        plugin.players.put(viewId, pagView);
        if (autoPlay) {
            pagView.animator.start();
        }
        Map<String, Object> reply = new HashMap<>();
        // textureId is the view's numeric viewId. Dart sends this number back to release, which
        // looks the player up by its decimal form.
        reply.put("textureId", pagView.viewId);
        // Sizes go out as doubles; for example, a file 300 pixels wide replies with width 300.0.
        reply.put("width", (double) file.width());
        reply.put("height", (double) file.height());
        result.success(reply);
    }
}
