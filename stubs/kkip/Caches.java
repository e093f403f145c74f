// Stand-in for a bundled library's cache registry (package kkip): the shared cache entries.
package kkip;

import java.util.concurrent.ConcurrentHashMap;

public final class Caches {
    /** The shared entries, by key. */
    public static final ConcurrentHashMap<Object, CacheEntry> schemaRef = new ConcurrentHashMap<>();

    private Caches() {}
}
