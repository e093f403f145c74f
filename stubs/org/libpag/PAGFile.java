// Stand-in for libpag (org.libpag): a PAG file reduced to its size and duration, read from a small header.
package org.libpag;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The stand-in reads "PAG", a version byte, then width and height (int32) and the duration in
 * microseconds (int64), little-endian. Anything else does not load (null), as libpag answers.
 */
public class PAGFile {
    private final int width;
    private final int height;
    private final long duration;

    private PAGFile(int width, int height, long duration) {
        this.width = width;
        this.height = height;
        this.duration = duration;
    }

    public static PAGFile Load(byte[] bytes) {
        if (bytes.length < 20 || bytes[0] != 'P' || bytes[1] != 'A' || bytes[2] != 'G') {
            return null;
        }
        ByteBuffer buffer = ByteBuffer.wrap(bytes, 4, 16).order(ByteOrder.LITTLE_ENDIAN);
        return new PAGFile(buffer.getInt(), buffer.getInt(), buffer.getLong());
    }

    public static PAGFile Load(AssetManager manager, String path) {
        try (InputStream in = manager.open(path)) {
            return Load(in.readAllBytes());
        } catch (IOException e) {
            return null;
        }
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }

    /** Microseconds. */
    public long duration() {
        return duration;
    }
}
