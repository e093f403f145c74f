/*
 * Drives a target from each animator frame, chosen by kind. Kind 0 copies the value and play time
 * into a PagScaleView and redraws it. Kind 1 passes the integer value as the second argument of an
 * offset. Other kinds turn a float into an alpha for two layers and invalidate the view.
 */
package app.chat.util;

import android.animation.ValueAnimator;

public final class TaggedAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    // Selects which target type this listener updates.
    public final int kind;
    public final Object target;

    public TaggedAnimatorUpdater(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (this.kind) {
            case 0:
                PagScaleView view = (PagScaleView)this.target;
                Object timeInterpolatedRatio = animator.getAnimatedValue();
                view.progress = ((Float)timeInterpolatedRatio).floatValue();
                // The play time counts every play so far, as the end check on the listener needs.
                view.playTime = animator.getCurrentPlayTime();
                // With the executor flag on, setting progress and flushing run under the view's
                // lock, so they cannot interleave with other code synchronized on the same view.
                if (GameMediaHandler.useExecutor) {
                    synchronized(view) {
                        view.setProgress(view.progress);
                        view.flush();
                    }
                } else {
                    view.setProgress(view.progress);
                    view.flush();
                }
                break;
            case 1:
                Object offsetValue =  animator.getAnimatedValue();
                int intValue = ((Integer)offsetValue).intValue();
                layout.OffsetTarget offsetTarget = (layout.OffsetTarget)this.target;
                offsetTarget.applyOffset(0, intValue, true, true);
                break;
            default:
                Object alphaValue = animator.getAnimatedValue();
                // The float is scaled and truncated, so 0.5 gives 127 and 1.0 gives 255.
                int alpha = (int)((Float)alphaValue * 255.0F);
                widget.FadeOverlay overlay = (widget.FadeOverlay)this.target;
                overlay.firstLayer.setAlpha(alpha);
                overlay.secondLayer.setAlpha(alpha);
                overlay.view.invalidate();
        }

    }
}
