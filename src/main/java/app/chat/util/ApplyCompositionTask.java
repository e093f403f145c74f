/*
 * Configures a PagScaleView for a newly loaded PAGFile and then hands off to the main thread.
 * run() installs the file and copies the channel, numeric view id and starting progress onto the
 * view. It sizes the animator from the view's duration and the repeat count, applies the progress
 * and resets the drawing surface, and only then posts CompositionReadyTask with the same
 * arguments. When GameMediaHandler.useExecutor is set, the composition swap and the surface reset
 * lock on the view.
 */
package app.chat.util;

import android.animation.ValueAnimator;

import io.flutter.plugin.common.MethodChannel;

import org.libpag.PAGFile;
import org.libpag.PAGSurface;

// Applies a loaded composition to the view, sets up playback and posts the follow-up task.
public final class ApplyCompositionTask implements Runnable {
    public final PagPlugin plugin;
    public final PagScaleView pagView;
    public final PAGFile file;
    public final int repeatCount;
    public final double initialProgress;
    public final String viewId;
    public final int callbackId;
    public final boolean autoPlay;
    public final MethodChannel.Result result;
    public final boolean keepAlive;
    public final String tag;

    public ApplyCompositionTask(PagPlugin plugin, PagScaleView pagView, PAGFile file, int repeatCount, double initialProgress, String viewId, int callbackId, boolean autoPlay, MethodChannel.Result result, boolean keepAlive, String tag) {
        this.plugin = plugin;
        this.pagView = pagView;
        this.file = file;
        this.repeatCount = repeatCount;
        this.initialProgress = initialProgress;
        this.viewId = viewId;
        this.callbackId = callbackId;
        this.autoPlay = autoPlay;
        this.result = result;
        this.keepAlive = keepAlive;
        this.tag = tag;
    }

    @Override
    public final void run() {
        PagScaleView view = this.pagView;
        final PAGFile file = this.file;
        final int repeatCount = this.repeatCount;
        double progress = this.initialProgress;
        final MethodChannel channel = this.plugin.channel;
        // Parsed before the view is touched, so a non-numeric viewId throws NumberFormatException
        // while the view is still unchanged.
        final long long1 = Long.parseLong(this.viewId);
        if (GameMediaHandler.useExecutor) {
            synchronized (view) {
                view.setComposition(file);
            }
        }
        else {
            view.setComposition(file);
        }
        view.channel = channel;
        view.viewId = long1;
        view.initialProgress = progress;
        view.progress = progress;
        // ValueAnimator.setDuration takes milliseconds, so the view's duration is divided by 1000,
        // e.g. 2500000 becomes 2500.
        view.animator.setDuration(this.pagView.duration() / 1000L);
        view = this.pagView;
        ValueAnimator animator = view.animator;
        int n;
        if (repeatCount < 0) {
            n = 0;
        }
        else {
            n = repeatCount;
        }
        // ValueAnimator counts repeats after the first play: repeatCount 3 gives 2, three plays in
        // all, while 0 or any negative value gives -1, which is ValueAnimator.INFINITE.
        animator.setRepeatCount(n - 1);
        view = this.pagView;
        progress = this.initialProgress;
        view.applyProgress(progress);
        if (GameMediaHandler.useExecutor) {
            synchronized (view) {
                final PAGSurface surface = view.getSurface();
                if (surface != null) {
                    surface.updateSize();
                    surface.clearAll();
                }
            }
        }
        else {
            final PAGSurface surface = view.getSurface();
            if (surface != null) {
                surface.updateSize();
                surface.clearAll();
            }
        }
        // Posted last, so the ready task runs on the main thread against a view whose composition,
        // progress and surface are already set.
        plugin.mainHandler.post(new CompositionReadyTask(plugin, viewId, callbackId, autoPlay,pagView, file, result, keepAlive,tag));
    }

}
