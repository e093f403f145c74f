/*
 * One animator listener class serves three kinds of target, chosen by the kind given at
 * construction. Kind 0 forwards cancel, repeat and qualifying end events by name to a PagScaleView
 * and posts a task to the main looper at start. Kind 1 tells an AnimationEndTarget the animation
 * finished and detaches itself. Kind 2 clears the action bar layout's top animator and fling flag
 * on cancel or end. The target's runtime type must match the kind, or the casts throw.
 */
package app.chat.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.lifecycle.PostedTask;

import anim.AnimationEndTarget;

public final class TaggedAnimatorListener extends AnimatorListenerAdapter {
    // Selects which target type and behaviour this listener serves.
    public final int kind;
    /**
     * Cast in each callback to the type that kind selects.
     */
    public final Object target;

    public TaggedAnimatorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 0:
                super.onAnimationCancel(animator);
                PagScaleView scaleView = (PagScaleView)this.target;
                scaleView.dispatchEvent("onAnimationCancel");
                break;
            case 1:
            default:
                super.onAnimationCancel(animator);
                break;
            case 2:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout)this.target;
                actionBarOverlayLayout.mCurrentActionBarTopAnimator = null;
                actionBarOverlayLayout.mAnimatingForFling = false;
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                PagScaleView scaleView = (PagScaleView)this.target;
                super.onAnimationEnd(animator);
                int repeatCount = ((ValueAnimator)animator).getRepeatCount();
                // Integer division of the total play time by one cycle's duration counts the
                // finished cycles; with duration 1000 and repeatCount 2, playTime 3000 gives 3 > 2
                // and fires, while 2999 gives 2 and does not. An infinite repeat count is
                // negative, so it never fires, and a zero duration is skipped before it can
                // divide.
                if (repeatCount >= 0 && animator.getDuration() > 0L && scaleView.playTime / animator.getDuration() > repeatCount) {
                    scaleView.dispatchEvent("onAnimationEnd");
                    break;
                }
                break;
            case 1:
                ((AnimationEndTarget)this.target).onAnimationFinished();
                // Removing this listener stops later ends of the same animator from notifying the
                // target again.
                animator.removeListener(this);
                break;
            default:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout)this.target;
                actionBarOverlayLayout.mCurrentActionBarTopAnimator = null;
                actionBarOverlayLayout.mAnimatingForFling = false;
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            case 0:
                super.onAnimationRepeat(animator);
                PagScaleView scaleView = (PagScaleView)this.target;
                scaleView.dispatchEvent("onAnimationRepeat");
                break;
            default:
                super.onAnimationRepeat(animator);
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                super.onAnimationStart(animator);
                Handler handler = new Handler(Looper.getMainLooper());
                // The start work is posted rather than run inline, so it runs on the main thread
                // after this callback returns.
                PostedTask startTask = new PostedTask(2, this);
                handler.post(startTask);
                break;
            case 1:
            default:
                super.onAnimationStart(animator);
        }
    }
}
