// Stand-in for the bundled library's search key (package search): a key ordered by its number.
package search;

public final class SearchKey implements Comparable<SearchKey> {
    public final long key;

    public SearchKey(long key) {
        this.key = key;
    }

    @Override
    public int compareTo(SearchKey other) {
        return Long.compare(key, other.key);
    }
}
