/*
 * Holds one fixed key and value, with next and previous links that LinkedEntryMap rewires.
 */
package app.collection;

/** One key and value in a LinkedEntryMap, linked to its neighbours. */
public final class LinkedEntry {
    public final Object key;
    public final Object value;
    public LinkedEntry next;
    public LinkedEntry previous;

    public LinkedEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
