// Stand-in for the attribution SDK (store): the Android id once read.
package store;

public final class AndroidIdStore {
    public static String androidId;

    private AndroidIdStore() {}
}
