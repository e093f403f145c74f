/*
 * Holds one reusable texture's id, size, in-use flag and the set of views using it; toString needs
 * usingViewSets to be non-null.
 */
package app.chat.util;

import java.util.HashSet;

public final class ReuseItem {
    public int width;
    public HashSet usingViewSets;
    public boolean inUse;
    public int height;
    public long textureId;

    @Override
    public final String toString() {
        return "ReuseItem{" +
                "textureId=" + textureId +
                ", usingViewSetNum =" + usingViewSets.size() +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}
