// Stand-in for the view library's list auto-scroll helper (package scroll): scrolls a list vertically at a ramped velocity while animating.
package scroll;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

public class AutoScroller {
    /** Ramps the scroll value up to 0.5 over 500 ms at the start and on to 1 after a stop. */
    public static class Scroller {
        public long startTime = Long.MIN_VALUE;
        public long stopTime = -1;
        public long deltaTime;
        public float stopValue;
        public long effectiveRampDown;
        /** Pixels per millisecond at full speed; the sign gives the direction. */
        public float velocityY;

        public void requestStop() {
            long now = AnimationUtils.currentAnimationTimeMillis();
            // The ramp-down is capped at a fixed 500 ms; the view library takes the cap from a
            // settable ramp-down duration.
            effectiveRampDown = Math.max(0, Math.min(now - startTime, 500));
            stopValue = getValueAt(now);
            stopTime = now;
        }

        public float getValueAt(long currentTime) {
            if (currentTime < startTime) {
                return 0f;
            }
            if (stopTime < 0 || currentTime < stopTime) {
                return 0.5f * Math.max(0f, Math.min(1f, (currentTime - startTime) / 500f));
            }
            float sinceStop = effectiveRampDown == 0 ? 1f : (currentTime - stopTime) / (float) effectiveRampDown;
            return (1 - stopValue) + stopValue * Math.max(0f, Math.min(1f, sinceStop));
        }
    }

    public final View target;
    public final ListView listView;
    public final Scroller scroller = new Scroller();
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public AutoScroller(ListView listView) {
        this.target = listView;
        this.listView = listView;
    }

    /** Starts scrolling at the velocity; the first frame resets the scroller and cancels the touch gesture. */
    public void start(float velocityY) {
        // Only sets fields; the view library's helper also runs or posts its scroll step, which
        // resets the scroller.
        scroller.velocityY = velocityY;
        animating = true;
        needsReset = true;
        needsCancel = true;
    }

    /** True while the list can still scroll the way the velocity points. */
    public boolean shouldAnimate() {
        int direction = (int) Math.signum(scroller.velocityY);
        return direction != 0 && listView.canScrollList(direction);
    }
}
