// Stand-in for the game SDK's base-64 tables (package codec): the standard alphabet and its reverse.
package codec;

import java.util.Arrays;

public final class Base64Tables {
    private Base64Tables() {}

    public static final byte[] encodeTable =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes();

    /** For each byte: its 6-bit value, -1 for a character that is skipped, -2 for the padding '='. */
    public static final int[] decodeTable = new int[256];

    static {
        Arrays.fill(decodeTable, -1);
        for (int i = 0; i < encodeTable.length; i++) {
            decodeTable[encodeTable[i]] = i;
        }
        decodeTable['='] = -2;
    }
}
