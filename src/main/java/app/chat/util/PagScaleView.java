/*
 * Ties a libpag player to a linear 0-to-1 ValueAnimator whose update and lifecycle listeners, both
 * tagged 0, are given this view. applyProgress seeks that animator, and dispatchEvent forwards
 * named events to Dart with viewId. channel and viewId must be set before events can reach Dart.
 */
package app.chat.util;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

import org.libpag.PAGPlayer;

/**
 * The player behind one PAG view: a libpag player whose progress a ValueAnimator drives, and
 * which reports the animator's events to Dart on the plugin's channel.
 */
public class PagScaleView extends PAGPlayer {
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    public MethodChannel channel;
    public long viewId;
    public double initialProgress;
    public double progress;
    /** Milliseconds played since the start, over every play. */
    public long playTime;

    public PagScaleView() {
        // Linear timing keeps the animated fraction proportional to elapsed time, so progress and
        // play time map one to one.
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new TaggedAnimatorUpdater(0, this));
        animator.addListener(new TaggedAnimatorListener(0, this));
    }

    /** Moves the animation to a progress in 0..1; the animator's update draws it. */
    public void applyProgress(double value) {
        progress = value;
        // Seeks by time and truncates to whole milliseconds. For example, progress 0.25 on a 2000
        // ms duration sets play time 500.
        animator.setCurrentPlayTime((long) (progress * animator.getDuration()));
    }

    /** Sends an animation event to Dart, with this view's id. */
    public void dispatchEvent(String event) {
        // With no channel set, events are dropped silently.
        if (channel == null) {
            return;
        }
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("textureId", viewId);
        arguments.put("PAGEvent", event);
        channel.invokeMethod("PAGCallback", arguments);
    }
}
