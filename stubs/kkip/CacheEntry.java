// Stand-in for a bundled library's cache entry (package kkip): the value kept under a key.
package kkip;

public final class CacheEntry {
    public final Object value;

    public CacheEntry(Object value) {
        this.value = value;
    }
}
