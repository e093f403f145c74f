// Stand-in for the list library's fast scroller (package recycler): a scrollbar shown and hidden by an alpha animator.
package recycler;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

public class ScrollbarController {
    public static final int STATE_OUT = 0, STATE_FADING_IN = 1, STATE_IN = 2;

    public final ValueAnimator showHideAnimator = ValueAnimator.ofFloat(0f, 1f);
    /** 3 while fading out, as the hide step sets it. */
    public int animationState = STATE_OUT;

    /** The animator drives the scrollbar view's alpha; at its end the bar is in or out. */
    public ScrollbarController(View scrollbar) {
        showHideAnimator.addUpdateListener(a -> scrollbar.setAlpha((Float) a.getAnimatedValue()));
        showHideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animationState = (Float) showHideAnimator.getAnimatedValue() == 0f ? STATE_OUT : STATE_IN;
            }
        });
    }

    /**
     * Restarts the fade-in in any state; the list library's fast scroller shows only when out or
     * fading out, and cancels a fade-out first.
     */
    public void show() {
        animationState = STATE_FADING_IN;
        showHideAnimator.setFloatValues((Float) showHideAnimator.getAnimatedValue(), 1f);
        showHideAnimator.setDuration(500);
        showHideAnimator.start();
    }
}
