// Stand-in for the image loader's util (package util): the hex digits keys are written with.
package util;

public final class CharUtil {
    private CharUtil() {}

    public static final char[] charTable = "0123456789abcdef".toCharArray();
}
