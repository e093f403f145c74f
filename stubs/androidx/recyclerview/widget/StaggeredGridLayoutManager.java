// Stand-in for androidx.recyclerview's StaggeredGridLayoutManager: spans whose first items should line up at the top of the list.
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager {
    public static final int GAP_HANDLING_NONE = 0;
    public static final int GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS = 2;

    public int gapStrategy = GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS;
    /** The top of each span's first item. */
    public final int[] spanStarts;
    public RecyclerView recyclerView;

    public StaggeredGridLayoutManager(int spanCount) {
        spanStarts = new int[spanCount];
    }

    /** Spans that start unevenly leave gaps: they are lined up at the highest start and laid out again. */
    public boolean checkForGaps() {
        if (recyclerView == null || gapStrategy == GAP_HANDLING_NONE || !recyclerView.isAttachedToWindow()) {
            return false;
        }
        int top = spanStarts[0];
        boolean gaps = false;
        for (int start : spanStarts) {
            gaps |= start != top;
            top = Math.min(top, start);
        }
        if (gaps) {
            java.util.Arrays.fill(spanStarts, top);
            recyclerView.requestLayout();
        }
        return gaps;
    }
}
