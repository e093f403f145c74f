// Stand-in for libpag (org.libpag): a player that draws its composition's progress into its surface.
package org.libpag;

public class PAGPlayer {
    private PAGFile composition;
    private PAGSurface surface;
    private double progress;

    public void setComposition(PAGFile composition) {
        this.composition = composition;
        this.progress = 0;
    }

    public PAGFile getComposition() {
        return composition;
    }

    public void setSurface(PAGSurface surface) {
        this.surface = surface;
    }

    public PAGSurface getSurface() {
        return surface;
    }

    /** Microseconds of the composition, 0 without one. */
    public long duration() {
        return composition == null ? 0 : composition.duration();
    }

    public void setProgress(double progress) {
        this.progress = Math.max(0, Math.min(progress, 1));
    }

    public double getProgress() {
        return progress;
    }

    /** Draws the current frame, when there is one and somewhere to draw it. */
    public void flush() {
        // Gives no result; libpag's flush returns whether the content changed.
        if (composition != null && surface != null) {
            surface.draw(progress);
        }
    }
}
