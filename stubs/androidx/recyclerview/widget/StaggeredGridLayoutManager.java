// Stand-in for androidx.recyclerview's StaggeredGridLayoutManager: spans whose first items should line up at the top of the list.
package androidx.recyclerview.widget;

import java.util.Arrays;

public class StaggeredGridLayoutManager {
    /** The top of each span's first item. */
    public final int[] spanStarts;
    public RecyclerView recyclerView;

    public StaggeredGridLayoutManager(int spanCount) {
        spanStarts = new int[spanCount];
    }

    /** Spans that start unevenly leave gaps: they are lined up at the highest start and laid out again. */
    public void checkForGaps() {
        // The library instead clears its span lookup and lays out again; it never sets span
        // starts.
        int top = spanStarts[0];
        boolean gaps = false;
        for (int start : spanStarts) {
            gaps |= start != top;
            top = Math.min(top, start);
        }
        if (gaps) {
            Arrays.fill(spanStarts, top);
            recyclerView.requestLayout();
        }
    }
}
