/*
 * Robolectric tests of small Android helpers. TaggedAnimatorListener and TaggedAnimatorUpdater
 * pick their behaviour from an integer tag and the target passed in. TaskRunnable needs its
 * provider. UIHelperKt converts maps, dimensions, alignment codes and resource names. Api31Impl
 * wraps API 31 builder setters and the rounded-corner getters of WindowInsets. Each test builds
 * its own objects on the shared application context, so the tests share no state.
 */
package ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Notification;
import android.app.PictureInPictureParams;
import android.app.job.JobInfo;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.RoundedCorner;
import android.view.View;
import android.view.WindowInsets;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import app.chat.util.TaggedAnimatorListener;
import app.chat.util.TaggedAnimatorUpdater;
import app.chat.util.TaskRunnable;

import com.geetest.gt_onelogin_flutter_plugin.OLRect;
import com.geetest.gt_onelogin_flutter_plugin.UIHelperKt;
import com.ishumei.smantifraud.Api31Impl;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import layout.OffsetTarget;
import widget.FadeOverlay;
import widget.UniqueIdProvider;

@RunWith(RobolectricTestRunner.class)
public class AnimatorAndHelperPartsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void endListenerTellsTargetOnce() {
        int[] finished = {0};
        ValueAnimator animator = ValueAnimator.ofInt(0, 1);
        // The animator is started twice with an idle after each start, yet the target must be
        // called exactly once.
        animator.addListener(new TaggedAnimatorListener(1, (anim.AnimationEndTarget) () -> finished[0]++));
        animator.start();
        shadowOf(Looper.getMainLooper()).idle();
        animator.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, finished[0]);
    }

    @Test
    public void overlayListenerClearsAnimatorStateOnEndAndCancel() {
        ActionBarOverlayLayout layout = new ActionBarOverlayLayout(context);
        // With tag 2 the target is the layout. Both cancel and end must reset its animator field
        // to null and its fling flag to false.
        TaggedAnimatorListener listener = new TaggedAnimatorListener(2, layout);
        ValueAnimator animator = ValueAnimator.ofInt(0, 1);
        // animate() returns a non-null animator, so a null afterwards proves the listener cleared
        // it.
        layout.mCurrentActionBarTopAnimator = layout.animate();
        layout.mAnimatingForFling = true;
        listener.onAnimationCancel(animator);
        assertNull(layout.mCurrentActionBarTopAnimator);
        assertFalse(layout.mAnimatingForFling);
        // The state is set again before the end call, so end is tested on its own rather than on
        // what cancel left behind.
        layout.mCurrentActionBarTopAnimator = layout.animate();
        layout.mAnimatingForFling = true;
        listener.onAnimationEnd(animator);
        assertNull(layout.mCurrentActionBarTopAnimator);
        assertFalse(layout.mAnimatingForFling);
    }

    @Test
    public void updatersApplyOffsetAndFade() {
        View view = new View(context);
        ValueAnimator offset = ValueAnimator.ofInt(0, 40);
        offset.addUpdateListener(new TaggedAnimatorUpdater(1, new OffsetTarget(view)));
        // The default AccelerateDecelerateInterpolator maps fraction 0.5 to 0.5, so the 0–40
        // animator yields 20, and translationY must become 20. setCurrentFraction on an unstarted
        // animator still notifies update listeners.
        offset.setCurrentFraction(0.5f);
        assertEquals(20f, view.getTranslationY(), 0);

        GradientDrawable first = new GradientDrawable();
        GradientDrawable second = new GradientDrawable();
        ValueAnimator fade = ValueAnimator.ofFloat(0f, 1f);
        fade.addUpdateListener(new TaggedAnimatorUpdater(2, new FadeOverlay(view, first, second)));
        // The flag is cleared so that a later wasInvalidated() can only come from the fade update.
        shadowOf(view).clearWasInvalidated();
        fade.setCurrentFraction(0.5f);
        // At fraction 0.5 the float animator gives 0.5, and 0.5 × 255 = 127.5 is expected as 127
        // on both drawables. So both share the same alpha rather than one taking the complement.
        assertEquals(127, first.getAlpha());
        assertEquals(127, second.getAlpha());
        assertTrue(shadowOf(view).wasInvalidated());
    }

    @Test
    public void activityResultTaskNeedsItsProvider() {
        // With a provider, tag 0 returns normally. Tag 1 with a null provider must throw
        // NullPointerException when run.
        new TaskRunnable(0, new UniqueIdProvider(), "tag").run();
        assertThrows(NullPointerException.class, () -> new TaskRunnable(1, (UniqueIdProvider) null, "tag").run());
    }

    @Test
    @Config(qualifiers = "420dpi")
    public void oneLoginHelpers() {
        // The four trailing numbers act as defaults for width, height, x and y, as the expected
        // result bears out. The map replaces width with 12.9, cut to 12, and y with 3.0, giving
        // {12, 2, 5, 3}.
        OLRect rect = UIHelperKt.convertMapToRect(Map.of(
                "com.geetest.one_login_plugin/methodParameters/rectWidth", 12.9,
                "com.geetest.one_login_plugin/methodParameters/rectY", 3.0), 1, 2, 5, 6);
        assertArrayEquals(new int[] {12, 2, 5, 3}, new int[] {rect.width, rect.height, rect.x, rect.y});
        // This overload takes three trailing values, and with an empty map every field is expected
        // to be 0. So none of those values becomes a default.
        OLRect partial = UIHelperKt.convertMapToRect(Map.of(), 1, 2, 5);
        assertArrayEquals(new int[] {0, 0, 0, 0}, new int[] {partial.width, partial.height, partial.x, partial.y});
        assertEquals(26, UIHelperKt.dip2px(context, 10));
        assertEquals(Gravity.CENTER, UIHelperKt.convertTextAlignment(3));
        assertEquals(Gravity.NO_GRAVITY, UIHelperKt.convertTextAlignment(4));
        assertEquals(Gravity.START | Gravity.CENTER_VERTICAL, UIHelperKt.convertTextAlignment(9));
        assertEquals(Color.BLACK, UIHelperKt.findColorFormRes(context, android.R.color.black));
        // A value that is not a resource id comes back unchanged, so the argument works either as
        // a color resource id (as on the line above) or as a literal ARGB color.
        assertEquals(0xFF00FF00, UIHelperKt.findColorFormRes(context, 0xFF00FF00));
        // Names with no matching resource give 0 rather than throwing.
        assertEquals(0, UIHelperKt.getDrawableId("no_such_drawable", context));
        assertEquals(0, UIHelperKt.getColorId("no_such_color", context));
    }

    @Test
    public void api31HelpersSetAndReadWhatTheyName() {
        // These builders and RoundedCorner exist only from API 31, so this test needs
        // Robolectric's SDK at 31 or above.
        Notification.Builder notification = new Notification.Builder(context, "c");
        Api31Impl.setForegroundServiceBehavior(notification);
        assertTrue(notification.build().shouldShowForegroundImmediately());
        JobInfo.Builder job = new JobInfo.Builder(1, new ComponentName(context, "x.Job"));
        Api31Impl.setExpedited(job);
        assertTrue(job.build().isExpedited());
        PictureInPictureParams.Builder pip = new PictureInPictureParams.Builder();
        Api31Impl.setAutoEnterEnabled(pip, true);
        Api31Impl.setSeamlessResizeEnabled(pip, true);
        assertTrue(pip.build().isAutoEnterEnabled());
        assertTrue(pip.build().isSeamlessResizeEnabled());
        // disableAutoEnter returns the builder for chaining, and it turns off auto-enter after it
        // was switched on above.
        assertFalse(Api31Impl.disableAutoEnter(pip).build().isAutoEnterEnabled());
        RoundedCorner topLeft = new RoundedCorner(RoundedCorner.POSITION_TOP_LEFT, 8, 8, 8);
        RoundedCorner bottomRight = new RoundedCorner(RoundedCorner.POSITION_BOTTOM_RIGHT, 9, 90, 90);
        WindowInsets insets = new WindowInsets.Builder()
                .setRoundedCorner(RoundedCorner.POSITION_TOP_LEFT, topLeft)
                .setRoundedCorner(RoundedCorner.POSITION_BOTTOM_RIGHT, bottomRight).build();
        assertEquals(topLeft, Api31Impl.getTopLeftCorner(insets));
        assertEquals(bottomRight, Api31Impl.getBottomRightCorner(insets));
        // A corner that was never set on the insets gives null.
        assertNull(Api31Impl.getBottomLeftCorner(insets));
    }
}
