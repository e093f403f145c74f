// Declarations of the Kotlin stdlib part class, for kotlinc only (see NOTES): never compiled by javac nor shipped.
package kotlin.collections;

/**
 * Every body is throw null, which throws NullPointerException if reached. p0 is the receiver of
 * the Kotlin extension, and the other parameters follow the order it declares.
 */
public class ArraysKt___ArraysJvmKt {
    protected ArraysKt___ArraysJvmKt() {}

    /**
     * Copies p0 from index p3 up to p4, exclusive, into p1 starting at p2, and returns p1. The
     * primitive overloads below take the same order.
     */
    public static <T> T[] copyInto(T[] p0, T[] p1, int p2, int p3, int p4) { throw null; }
    public static byte[]  copyInto(byte[] p0, byte[] p1, int p2, int p3, int p4) { throw null; }
    public static short[]  copyInto(short[] p0, short[] p1, int p2, int p3, int p4) { throw null; }
    public static int[]  copyInto(int[] p0, int[] p1, int p2, int p3, int p4) { throw null; }
    public static long[]  copyInto(long[] p0, long[] p1, int p2, int p3, int p4) { throw null; }
    /**
     * Writes p1 into p0 from index p2 up to p3, exclusive.
     */
    public static <T> void fill(T[] p0, T p1, int p2, int p3) { throw null; }
    public static void  fill(int[] p0, int p1, int p2, int p3) { throw null; }
}
