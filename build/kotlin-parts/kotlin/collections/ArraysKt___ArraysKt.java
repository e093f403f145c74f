// Declarations of the Kotlin stdlib part class, for kotlinc only (see NOTES): never compiled by javac nor shipped.
package kotlin.collections;

public class ArraysKt___ArraysKt {
    protected ArraysKt___ArraysKt() {}

    public static <T> int indexOf(T[] p0, T p1) { throw null; }
    public static int  indexOf(byte[] p0, byte p1) { throw null; }
    public static int  indexOf(short[] p0, short p1) { throw null; }
    public static int  indexOf(int[] p0, int p1) { throw null; }
    public static int  indexOf(long[] p0, long p1) { throw null; }
    public static int  indexOf(float[] p0, float p1) { throw null; }
    public static int  indexOf(double[] p0, double p1) { throw null; }
    public static int  indexOf(boolean[] p0, boolean p1) { throw null; }
    public static int  indexOf(char[] p0, char p1) { throw null; }
    public static <T> java.util.List<T> drop(T[] p0, int p1) { throw null; }
    public static java.util.List<java.lang.Byte>  drop(byte[] p0, int p1) { throw null; }
    public static java.util.List<java.lang.Short>  drop(short[] p0, int p1) { throw null; }
    public static java.util.List<java.lang.Integer>  drop(int[] p0, int p1) { throw null; }
    public static java.util.List<java.lang.Long>  drop(long[] p0, int p1) { throw null; }
    public static java.util.List<java.lang.Float>  drop(float[] p0, int p1) { throw null; }
    public static java.util.List<java.lang.Double>  drop(double[] p0, int p1) { throw null; }
    public static java.util.List<java.lang.Boolean>  drop(boolean[] p0, int p1) { throw null; }
    public static java.util.List<java.lang.Character>  drop(char[] p0, int p1) { throw null; }
    public static java.lang.Appendable joinTo(java.lang.Object[] p0, java.lang.Appendable p1, java.lang.CharSequence p2, java.lang.CharSequence p3, java.lang.CharSequence p4, int p5, java.lang.CharSequence p6, kotlin.jvm.functions.Function1 p7) { throw null; }
    public static java.lang.Appendable joinTo(byte[] p0, java.lang.Appendable p1, java.lang.CharSequence p2, java.lang.CharSequence p3, java.lang.CharSequence p4, int p5, java.lang.CharSequence p6, kotlin.jvm.functions.Function1 p7) { throw null; }
    public static java.lang.Appendable joinTo(short[] p0, java.lang.Appendable p1, java.lang.CharSequence p2, java.lang.CharSequence p3, java.lang.CharSequence p4, int p5, java.lang.CharSequence p6, kotlin.jvm.functions.Function1 p7) { throw null; }
    public static java.lang.Appendable joinTo(int[] p0, java.lang.Appendable p1, java.lang.CharSequence p2, java.lang.CharSequence p3, java.lang.CharSequence p4, int p5, java.lang.CharSequence p6, kotlin.jvm.functions.Function1 p7) { throw null; }
    public static java.lang.Appendable joinTo(long[] p0, java.lang.Appendable p1, java.lang.CharSequence p2, java.lang.CharSequence p3, java.lang.CharSequence p4, int p5, java.lang.CharSequence p6, kotlin.jvm.functions.Function1 p7) { throw null; }
    public static java.lang.Appendable joinTo(float[] p0, java.lang.Appendable p1, java.lang.CharSequence p2, java.lang.CharSequence p3, java.lang.CharSequence p4, int p5, java.lang.CharSequence p6, kotlin.jvm.functions.Function1 p7) { throw null; }
    public static java.lang.Appendable joinTo(double[] p0, java.lang.Appendable p1, java.lang.CharSequence p2, java.lang.CharSequence p3, java.lang.CharSequence p4, int p5, java.lang.CharSequence p6, kotlin.jvm.functions.Function1 p7) { throw null; }
    public static java.lang.Appendable joinTo(boolean[] p0, java.lang.Appendable p1, java.lang.CharSequence p2, java.lang.CharSequence p3, java.lang.CharSequence p4, int p5, java.lang.CharSequence p6, kotlin.jvm.functions.Function1 p7) { throw null; }
    public static java.lang.Appendable joinTo(char[] p0, java.lang.Appendable p1, java.lang.CharSequence p2, java.lang.CharSequence p3, java.lang.CharSequence p4, int p5, java.lang.CharSequence p6, kotlin.jvm.functions.Function1 p7) { throw null; }
    public static <T> java.lang.String joinToString(T[] p0, java.lang.CharSequence p1, java.lang.CharSequence p2, java.lang.CharSequence p3, int p4, java.lang.CharSequence p5, kotlin.jvm.functions.Function1<? super T, ? extends java.lang.CharSequence> p6) { throw null; }
    public static java.lang.String  joinToString(byte[] p0, java.lang.CharSequence p1, java.lang.CharSequence p2, java.lang.CharSequence p3, int p4, java.lang.CharSequence p5, kotlin.jvm.functions.Function1<? super java.lang.Byte, ? extends java.lang.CharSequence> p6) { throw null; }
    public static java.lang.String  joinToString(short[] p0, java.lang.CharSequence p1, java.lang.CharSequence p2, java.lang.CharSequence p3, int p4, java.lang.CharSequence p5, kotlin.jvm.functions.Function1<? super java.lang.Short, ? extends java.lang.CharSequence> p6) { throw null; }
    public static java.lang.String  joinToString(int[] p0, java.lang.CharSequence p1, java.lang.CharSequence p2, java.lang.CharSequence p3, int p4, java.lang.CharSequence p5, kotlin.jvm.functions.Function1<? super java.lang.Integer, ? extends java.lang.CharSequence> p6) { throw null; }
    public static java.lang.String  joinToString(long[] p0, java.lang.CharSequence p1, java.lang.CharSequence p2, java.lang.CharSequence p3, int p4, java.lang.CharSequence p5, kotlin.jvm.functions.Function1<? super java.lang.Long, ? extends java.lang.CharSequence> p6) { throw null; }
    public static java.lang.String  joinToString(float[] p0, java.lang.CharSequence p1, java.lang.CharSequence p2, java.lang.CharSequence p3, int p4, java.lang.CharSequence p5, kotlin.jvm.functions.Function1<? super java.lang.Float, ? extends java.lang.CharSequence> p6) { throw null; }
    public static java.lang.String  joinToString(double[] p0, java.lang.CharSequence p1, java.lang.CharSequence p2, java.lang.CharSequence p3, int p4, java.lang.CharSequence p5, kotlin.jvm.functions.Function1<? super java.lang.Double, ? extends java.lang.CharSequence> p6) { throw null; }
    public static java.lang.String  joinToString(boolean[] p0, java.lang.CharSequence p1, java.lang.CharSequence p2, java.lang.CharSequence p3, int p4, java.lang.CharSequence p5, kotlin.jvm.functions.Function1<? super java.lang.Boolean, ? extends java.lang.CharSequence> p6) { throw null; }
    public static java.lang.String  joinToString(char[] p0, java.lang.CharSequence p1, java.lang.CharSequence p2, java.lang.CharSequence p3, int p4, java.lang.CharSequence p5, kotlin.jvm.functions.Function1<? super java.lang.Character, ? extends java.lang.CharSequence> p6) { throw null; }
}
