// Stand-in for libpag (org.libpag): an offscreen surface that counts the frames drawn into it.
package org.libpag;

public class PAGSurface {
    private int cachedFrames;
    private double lastProgress = -1;

    public static PAGSurface MakeOffscreen(int width, int height) {
        // Ignores width and height; libpag makes the offscreen surface that size.
        return new PAGSurface();
    }

    /** Progress of the last frame drawn, -1 when the surface is clear. */
    public double lastProgress() {
        return lastProgress;
    }

    /** Frames the surface keeps cached. */
    public int cachedFrames() {
        return cachedFrames;
    }

    void draw(double progress) {
        lastProgress = progress;
        cachedFrames++;
    }

    public void updateSize() {
        // An offscreen surface keeps its size; nothing to re-read.
    }

    public void clearAll() {
        lastProgress = -1;
    }

    public void freeCache() {
        cachedFrames = 0;
    }
}
