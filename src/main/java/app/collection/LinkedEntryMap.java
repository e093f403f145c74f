/*
 * Looks entries up by a linear scan from head, so a lookup costs time in proportion to size.
 * remove relinks the neighbours or the ends and keeps size in step.
 */
package app.collection;

/** A map kept as a doubly linked list of entries in insertion order; keys compare by identity. */
public final class LinkedEntryMap {
    public LinkedEntry head;
    public LinkedEntry tail;
    public int size;

    public LinkedEntry findEntry(Object key) {
        LinkedEntry e = head;
        // Compares with == rather than equals, so an equal but distinct key is not found. A null
        // key matches an entry whose key is null.
        while (e != null && e.key != key) {
            e = e.next;
        }
        return e;
    }

    /** Unlinks the key's entry and returns it, or null when the key is absent. */
    public LinkedEntry remove(Object key) {
        LinkedEntry e = findEntry(key);
        if (e == null) {
            return null;
        }
        size--;
        // Removing the head or tail moves head or tail to the neighbour. Removing the only entry
        // leaves both null.
        if (e.previous != null) e.previous.next = e.next; else head = e.next;
        if (e.next != null) e.next.previous = e.previous; else tail = e.previous;
        // Clearing the links keeps the returned entry from reaching back into the list.
        e.next = null;
        e.previous = null;
        return e;
    }
}
