/*
 * Routes calls on the flutter_pag_plugin channel. initPag reads an asset on the work handler or
 * downloads a url on the download thread; onPagLoaded then builds an offscreen player and hands
 * its setup to GameMediaHandler, and the reply comes once the composition is applied. release
 * removes the player, cancels its animator, keeps the result in releases and hands the freeing to
 * GameMediaHandler. The attached flag, set last on attach and cleared on detach, decides whether
 * late replies are still sent.
 */
package app.chat.util;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import org.libpag.PAGFile;
import org.libpag.PAGSurface;

/**
 * The PAG animation plugin: loads PAG files from the app's assets or from urls into players,
 * answers Dart with each player's id and size, and releases players on request.
 * Files load on the work handler's thread; replies and animator events go out on the main thread.
 */
public final class PagPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    public static final String CHANNEL = "flutter_pag_plugin";

    public MethodChannel channel;
    public Context context;
    /**
     * Built on the main looper when the plugin is constructed, so it is usable before attach.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The work handler. */
    public Handler handler;
    /**
     * Volatile so that a write made on one thread is seen by tasks running on other threads.
     */
    public volatile boolean attached;
    public final List<String> idStrings = new CopyOnWriteArrayList<>();
    /** Players by view id, once Dart has been told of them (main thread only). */
    public final Map<String, PagScaleView> players = new HashMap<>();
    /** Release calls waiting for their player's caches to be freed, by view id. */
    final Map<Integer, MethodChannel.Result> releases = new HashMap<>();
    /**
     * Hands out view ids 0, 1, 2 and so on, across all loads.
     */
    private final AtomicLong nextViewId = new AtomicLong();

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        context = binding.getApplicationContext();
        // Each attach starts its own work thread, whose looper backs handler.
        HandlerThread workThread = new HandlerThread("pag-work");
        workThread.start();
        handler = new Handler(workThread.getLooper());
        channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL);
        channel.setMethodCallHandler(this);
        // Set only after the handler and channel exist, so anything that checks attached finds
        // both ready.
        attached = true;
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        // Work under way finishes on its own; what it would answer is dropped (see LoadPagTask).
        attached = false;
        // Clearing the handler stops new calls from arriving; the channel object itself is kept.
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Any method other than initPag and release is answered with notImplemented.
        if ("initPag".equals(call.method)) {
            load(call, result);
        } else if ("release".equals(call.method)) {
            release(call, result);
        } else {
            result.notImplemented();
        }
    }

    private void load(MethodCall call, MethodChannel.Result result) {
        String asset = call.argument("assetName");
        String url = call.argument("url");
        // assetName wins when both arguments are given. When neither is given, a null url goes
        // down the download path.
        if (asset != null) {
            // Assets are looked up under flutter_assets/; for example, assetName anim/a.pag
            // becomes flutter_assets/anim/a.pag.
            handler.post(new DispatchTask(0, this, "flutter_assets/" + asset, call, result));
        } else {
            BytesCallback callback = new BytesCallback(this, call, result, url);
            // A new Handler wraps the shared download thread's looper for each request, so
            // downloads run one after another on that one thread.
            new Handler(DownloadUtil.INSTANCE.getDownloadThread().getLooper()).post(() -> {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                boolean ok = DownloadUtil.downloadTo(url, out);
                // A failed download and an empty body both hand null to the callback instead of
                // bytes.
                callback.invoke(ok && out.size() > 0 ? out.toByteArray() : null);
            });
        }
    }

    /** Sets up a player for a loaded file; the reply follows once the composition is applied. */
    public void onPagLoaded(PAGFile file, MethodCall call, MethodChannel.Result result) {
        // A null file is answered on the main thread with error code -1100, and no player is made.
        if (file == null) {
            replyError(call, result, "-1100", "load composition is null!");
            return;
        }
        // Arguments arrive as Number because Dart numbers may decode as Integer, Long or Double.
        // intValue and doubleValue accept any of these.
        Number repeatCount = call.argument("repeatCount");
        Number initProgress = call.argument("initProgress");
        Boolean autoPlay = call.argument("autoPlay");
        PagScaleView view = new PagScaleView();
        // The offscreen surface takes the file's own size; for example, a 200×100 file gets a
        // 200×100 surface.
        view.setSurface(PAGSurface.MakeOffscreen(file.width(), file.height()));
        // The same id becomes the players key string and an int passed on. The int cast keeps the
        // low 32 bits, which match the long only while ids stay below 2^31.
        long id = nextViewId.getAndIncrement();
        // Missing arguments default to repeat count 1, initial progress 0 and no autoplay.
        GameMediaHandler.getInstance().execute(new ApplyCompositionTask(this, view, file,
                repeatCount == null ? 1 : repeatCount.intValue(),
                initProgress == null ? 0 : initProgress.doubleValue(), String.valueOf(id), (int) id,
                Boolean.TRUE.equals(autoPlay), result, false, null));
    }

    /** Answers an error on the main thread. */
    public void replyError(MethodCall call, MethodChannel.Result result, String code, String message) {
        // The call argument is not used. The error reaches Dart when the main looper runs the
        // posted task.
        mainHandler.post(new DispatchTask(result, code, message, null));
    }

    private void release(MethodCall call, MethodChannel.Result result) {
        Number id = call.argument("textureId");
        // Requires textureId to name a player still in players, keyed by its decimal string as in
        // onPagLoaded. A missing argument or an unknown id ends in NullPointerException on the
        // next lines.
        PagScaleView view = players.remove(String.valueOf(id.longValue()));
        // The animator is stopped before the player's caches are handed off for freeing.
        view.animator.cancel();
        // The result is stored before the free task is queued, so the later answer finds it. A
        // second release for the same id would replace the earlier result.
        releases.put(id.intValue(), result);
        GameMediaHandler.getInstance().execute(new CallbackTask(this, view, id.intValue()));
    }
}
