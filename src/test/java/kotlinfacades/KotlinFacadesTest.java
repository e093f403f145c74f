/*
 * Checks the project's Kotlin stdlib facade functions from Java, one group per test: joining,
 * copying, filling, dropping, searching, zipping and sorting, changing collections in place,
 * generating sequences, and string work. Several functions take an int mask in which a set bit
 * makes a parameter fall back to its default. The tests pin which bit covers which parameter by
 * comparing outputs. Two stdlib calls sit beside the facades to show both can be used together.
 */
package kotlinfacades;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import elements.FillElement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;
import kotlin.text.RegexMatch;

import org.junit.Test;

import search.SearchKey;
import sorting.ElementComparator;
import unnamed.SequenceValueSupplier;

/** The project's stdlib facades called from Java, beside the stdlib's own functions. */
public class KotlinFacadesTest {
    /**
     * Returns a mutable ArrayList copy, so tests can change it without writing through to the
     * varargs array.
     */
    private static List<Object> list(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    @Test
    public void joining() throws Exception {
        // Mask 8|16|32 leaves bits 1, 2 and 4 clear, so the given separator, prefix and postfix
        // are used; 63 sets those bits too and falls back to ", " with no brackets.
        assertEquals("<a;b>", CollectionsKt.joinToStringDefault(list("a", "b"), ";", "<", ">", null, 8 | 16 | 32));
        assertEquals("a, b", CollectionsKt.joinToStringDefault(list("a", "b"), ";", "<", ">", null, 63));
        StringBuilder sb = new StringBuilder("x");
        // joinToBuffer appends to the builder it is given, keeps the existing text, and returns
        // that same builder.
        assertSame(sb, CollectionsKt.joinToBuffer(list(1, 2), sb, "-"));
        assertEquals("x1-2", sb.toString());
        // Despite the empty string passed, mask 1|8|16 yields the bracketed default form [1, 2].
        assertEquals("[1, 2]", ArraysKt.joinBytesDefault(0, "", 1 | 8 | 16, new byte[] {1, 2}));
        StringBuilder angle = new StringBuilder();
        ArraysKt.joinToAngleBrackets(new Object[] {"p", "q"}, angle, null);
        assertEquals("<p, q>", angle.toString());
        // Mask 31 defaults the separator, so ";" is ignored.
        assertEquals("a, b", ArraysKt.joinToStringDefault(31, ";", new Object[] {"a", "b"}));
        // The sequence draws from a single iterator, so it can be walked only once (see
        // generatingSequences).
        Sequence<Object> seq = SequencesKt.generateFromSupplier(new SequenceValueSupplier(Arrays.asList(1, 2, 3).iterator()));
        assertEquals("1/2/3", SequencesKt.joinWithSeparator(seq, "/"));
        // The stdlib's own functions still work beside the project's facade.
        assertEquals(Arrays.asList(1, 2), CollectionsKt.listOf(1, 2));
        assertEquals("ab", StringsKt.trim(" ab ").toString());
    }

    @Test
    public void copying() {
        int[] ints = new int[5];
        // Arguments run source, destination, destination offset, start, end: source indexes 2 to 5
        // exclusive (3, 4, 5) land at destination index 0.
        ArraysKt.copyIntsInto(new int[] {1, 2, 3, 4, 5}, ints, 0, 2, 5);
        assertArrayEquals(new int[] {3, 4, 5, 0, 0}, ints);
        int[] prefix = new int[3];
        // Copies only the first 2 elements and leaves the rest of prefix at 0.
        ArraysKt.copyIntsPrefix(new int[] {7, 8, 9}, prefix, 2);
        assertArrayEquals(new int[] {7, 8, 0}, prefix);
        Object[] all = new Object[3];
        // With these two ints the whole source lands at index 0.
        ArraysKt.copyIntoDefault(new Object[] {"a", "b", "c"}, all, 1, 8);
        assertArrayEquals(new Object[] {"a", "b", "c"}, all);
        long[] longs = new long[2];
        ArraysKt.copyLongsInto(new long[] {5, 6}, longs, 1, 0, 1);
        assertArrayEquals(new long[] {0, 5}, longs);
        byte[] bytes = new byte[2];
        // Copies source indexes 1 to 3 exclusive to the start of bytes.
        ArraysKt.copyBytesRange(new byte[] {1, 2, 3}, 1, 3, bytes);
        assertArrayEquals(new byte[] {2, 3}, bytes);
        // An end of 3 on a length-2 source throws IndexOutOfBoundsException.
        assertThrows(IndexOutOfBoundsException.class, () -> ArraysKt.copyIntsInto(new int[2], new int[2], 0, 0, 3));
    }

    @Test
    public void filling() {
        int[] ints = new int[3];
        // fillInts takes the value first, then the array.
        ArraysKt.fillInts(4, ints);
        assertArrayEquals(new int[] {4, 4, 4}, ints);
        Object[] slots = new Object[2];
        FillElement element = new FillElement("v");
        // Every slot receives the same element instance.
        ArraysKt.fillElements(slots, element);
        assertSame(element, slots[0]);
        assertSame(element, slots[1]);
    }

    @Test
    public void droppingAndRemoving() {
        // Returns the elements after the first two, as a list.
        assertEquals(Arrays.asList("c"), ArraysKt.dropFirstTwo(new Object[] {"a", "b", "c"}));
        List<Object> source = list(1, 2, 3);
        // withoutLast returns a new list and leaves the source at three items.
        assertEquals(Arrays.asList(1, 2), CollectionsKt.withoutLast(source));
        assertEquals(3, source.size());
        ArrayList<Object> shrinking = new ArrayList<>(list(1));
        // The second call hits an empty list and does nothing rather than throw.
        CollectionsKt.removeLastIfAny(shrinking);
        CollectionsKt.removeLastIfAny(shrinking);
        assertTrue(shrinking.isEmpty());
        assertEquals(1, CollectionsKt.singleElement(list(1)));
        // singleElement throws IllegalArgumentException when the list holds more than one item.
        assertThrows(IllegalArgumentException.class, () -> CollectionsKt.singleElement(list(1, 2)));
    }

    @Test
    public void searching() {
        List<Object> keys = list(new SearchKey(1), new SearchKey(5), new SearchKey(9));
        // Searches the whole sorted list; a missing key gives a negative result.
        assertEquals(1, CollectionsKt.binarySearchWhole(keys, new SearchKey(5)));
        assertTrue(CollectionsKt.binarySearchWhole(keys, new SearchKey(6)) < 0);
        assertEquals(1, ArraysKt.indexOfString("b", new Object[] {"a", "b"}));
        assertEquals(-1, ArraysKt.indexOfString("z", new Object[] {"a"}));
        // The second argument is the start index and the third the mask: with mask 0 the search
        // starts at 2 and finds "bc" at 4, while mask 2 defaults the start to 0 and finds index 1.
        assertEquals(4, StringsKt.indexOfDefault("abcabc", 2, 0, "bc"));
        assertEquals(1, StringsKt.indexOfDefault("abcabc", 2, 2, "bc"));
        // Mask 2 defaults start 3 to 0, so 'b' is found at 2; with mask 0 the search starts at 3
        // and misses.
        assertEquals(2, StringsKt.indexOfCharDefault("a.b.c", 'b', 3, 2));
        assertEquals(-1, StringsKt.indexOfCharDefault("a.b.c", 'b', 3, 0));
        // A backward search from index 2 finds '.' at 1; mask 2 defaults the start to the last
        // index, which finds 3.
        assertEquals(1, StringsKt.lastIndexOfCharDefault("a.b.c", '.', 2, 0));
        assertEquals(3, StringsKt.lastIndexOfCharDefault("a.b.c", '.', 0, 2));
        assertEquals(3, StringsKt.lastIndexOfText("a.b.c", "."));
    }

    @Test
    public void zipSortAndMin() {
        ArrayList<Object> other = new ArrayList<>(list("x", "y", "z"));
        // zipPairs stops at the shorter list, so "z" is dropped.
        List<Pair<Object, Object>> pairs = CollectionsKt.zipPairs(list(1, 2), other);
        assertEquals(Arrays.asList(new Pair<>(1, "x"), new Pair<>(2, "y")), pairs);
        ArrayList<Object> unsorted = new ArrayList<>(list(3, null, 1));
        // ElementComparator puts null first, and sortedCopy leaves the input in its original
        // order.
        assertEquals(Arrays.asList(null, 1, 3), CollectionsKt.sortedCopy(unsorted, new ElementComparator()));
        assertEquals(Arrays.asList(3, null, 1), unsorted);
        ArrayList<Comparable<Object>> comparables = new ArrayList<>();
        // An empty list gives null rather than throwing.
        assertNull(CollectionsKt.minimumOrNull(comparables));
        @SuppressWarnings("unchecked") Comparable<Object> b = (Comparable<Object>) (Object) "b";
        @SuppressWarnings("unchecked") Comparable<Object> a = (Comparable<Object>) (Object) "a";
        comparables.add(b);
        comparables.add(a);
        assertEquals("a", CollectionsKt.minimumOrNull(comparables));
        // The hint is the size for a collection and 10 for an iterable that is not one.
        assertEquals(2, CollectionsKt.capacityHint(list(1, 2)));
        assertEquals(10, CollectionsKt.capacityHint(() -> list(1).iterator()));
    }

    @Test
    public void changingCollectionsInPlace() {
        List<Object> base = list(1);
        IOException problem = new IOException();
        // withElement returns a new list with the item appended, while base keeps one element.
        assertEquals(Arrays.asList(1, problem), CollectionsKt.withElement(base, problem));
        assertEquals(1, base.size());
        HashSet<Object> set = new HashSet<>(list(1));
        // The set ignores the duplicate 1, so it ends with 1 to 4 once each.
        CollectionsKt.addAllIterable(set, list(1, 2));
        CollectionsKt.addAllArray(set, new Object[] {3});
        CollectionsKt.addAllSequence(set, SequencesKt.generateFromSupplier(new SequenceValueSupplier(Arrays.asList(4).iterator())));
        assertEquals(new HashSet<>(list(1, 2, 3, 4)), set);
        // Only items the predicate accepts, the even ones, remain.
        CollectionsKt.retainMatching(set, x -> (Integer) x % 2 == 0);
        assertEquals(new HashSet<>(list(2, 4)), set);
    }

    @Test
    public void generatingSequences() {
        // Starts at Integer and applies the step until it returns null, giving Integer then
        // Number.
        Sequence<java.lang.reflect.Type> types = SequencesKt.generateTypes(Integer.class, t -> t == Integer.class ? Number.class : null);
        assertEquals("class java.lang.Integer, class java.lang.Number", SequencesKt.joinWithSeparator((Sequence) types, ", "));
        Matcher m = Pattern.compile("\\d").matcher("a1b2");
        assertTrue(m.find());
        // The matcher has already found "1" when the sequence starts from it; next moves on to "2"
        // and then ends the sequence.
        Sequence<RegexMatch> matches = SequencesKt.generateMatches(new RegexMatch(m, "a1b2"), RegexMatch::next);
        StringBuilder values = new StringBuilder();
        for (java.util.Iterator<RegexMatch> it = matches.iterator(); it.hasNext(); ) values.append(it.next().value);
        assertEquals("12", values.toString());
        Sequence<Object> once = SequencesKt.generateFromSupplier(new SequenceValueSupplier(Arrays.asList(1).iterator()));
        // The first iterator() call uses up the one-shot sequence, so a second one throws
        // IllegalStateException.
        once.iterator();
        assertThrows(IllegalStateException.class, once::iterator);
    }

    @Test
    public void stringTests() {
        // The char comes before the string here; an empty string gives false.
        assertTrue(StringsKt.startsWithChar('a', "ab"));
        assertFalse(StringsKt.startsWithChar('a', ""));
        assertTrue(StringsKt.endsWithChar('b', "ab"));
        // Compares 5 chars of "xHeLLo" from index 1 with "hello", ignoring case.
        assertTrue(StringsKt.regionMatchesIgnoreCase("xHeLLo", 1, 5, "hello"));
        assertTrue(StringsKt.endsWithSuffix("file.txt", ".txt"));
        assertTrue(StringsKt.isClassFileName("Foo.CLASS"));
        assertTrue(StringsKt.startsWithIgnoreCase("Hello", "he"));
        assertTrue(StringsKt.startsWithAtIgnoreCase(1, "xHello", "he"));
        // startsWithAt is case-sensitive, so "He" at index 1 does not match "he".
        assertFalse(StringsKt.startsWithAt(1, "xHello", "he"));
        assertTrue(StringsKt.startsWithPrefix("Hello", "He"));
        assertTrue(StringsKt.containsText("Hello", "ell"));
        // From index 2 only "c" remains, too short to match 2 chars of "cd"; from index 1, "bc"
        // matches.
        assertFalse(StringsKt.regionMatchesExact("abc", 2, 0, "cd", 2));
        assertTrue(StringsKt.regionMatchesExact("abc", 1, 0, "bc", 2));
        assertTrue(StringsKt.containsChar("abc", 'c'));
        assertTrue(StringsKt.equalsIgnoreCase("ABC", "abc"));
    }

    @Test
    public void cuttingStrings() {
        // An empty string gives an empty string rather than throwing.
        assertEquals("bc", StringsKt.dropFirstChar("abc"));
        assertEquals("", StringsKt.dropFirstChar(""));
        // When the delimiter is missing, the whole string is returned.
        assertEquals("b=c", StringsKt.substringAfterFirst("a=b=c", "="));
        assertEquals("abc", StringsKt.substringAfterFirst("abc", "="));
        assertEquals("x", StringsKt.removeQuotes("\"x\""));
        // A lone quote is kept, because it cannot be both the opening and the closing quote.
        assertEquals("\"", StringsKt.removeQuotes("\""));
        assertEquals("a.b", StringsKt.substringBeforeLastDot("a.b.c"));
        assertEquals("Api", StringsKt.removeClientSuffix("ApiClient"));
        assertEquals("rest", StringsKt.withoutPrefix("prerest", "pre"));
        assertEquals("B$C", StringsKt.substringAfterDollar("A$B$C"));
        assertEquals("c", StringsKt.substringAfterLastDot("a.b.c"));
        // Without a dot the result is empty, unlike substringAfterFirst, which returns the whole
        // string.
        assertEquals("", StringsKt.substringAfterLastDot("abc"));
        // Blank first and last lines are dropped, along with everything up to each |.
        assertEquals("a\nb", StringsKt.trimPipeMargin("\n   |a\n   |b\n"));
        // Starting at 3 gives "defgh", chars 3 to 7, so 8 is an exclusive end.
        assertEquals("defgh", StringsKt.concatUntilEight("abcdefghij".toCharArray(), 3));
    }

    @Test
    public void replaceSplitRepeat() {
        assertEquals("a-b-c", StringsKt.replaceChar("a.b.c", '.', '-'));
        assertEquals("xx", StringsKt.replaceText("abab", "ab", "x"));
        // Adjacent delimiters leave an empty string between them.
        assertEquals(Arrays.asList("a", "", "b"), StringsKt.splitOnStrings("a,,b", new String[] {","}));
        // The string is split on any of the given chars.
        assertEquals(Arrays.asList("a", "b", "c"), StringsKt.splitOnChars("a;b,c", new char[] {';', ','}));
        assertEquals("abab", StringsKt.repeatText(2, "ab"));
        assertEquals("", StringsKt.repeatText(0, "ab"));
        // The count comes first; 0 gives an empty string and a negative count throws.
        assertThrows(IllegalArgumentException.class, () -> StringsKt.repeatText(-1, "ab"));
    }
}
