// Stand-in for a bundled library's sort order (package xezfy): a column and its direction.
package xezfy;

public final class SortOrder {
    public final String column;
    public final boolean ascending;

    public SortOrder(String column, boolean ascending) {
        this.column = column;
        this.ascending = ascending;
    }
}
