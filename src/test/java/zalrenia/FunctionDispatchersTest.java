/*
 * Tests FunctionDispatcher, whose integer selector chooses what is applied to the single argument.
 * Results include strings, booleans, wrappers, the argument itself, null and an empty list. It
 * also tests FunctionRefAdapter: selectors 0 and 2 log their argument under tag "Logger" and
 * return Unit. Selector 1, built with a receiver, class, name and signature, hands the throwable
 * to that receiver's method.
 */
package zalrenia;

import static org.junit.Assert.*;

import android.util.Log;
import java.io.File;
import java.util.*;
import jsxoon.FileRef;
import kkip.CacheEntry;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import udicuvy.ParamKey;
import uvptsjpq.EventReporterHolder;
import wixoqjy.*;
import xezfy.SortOrder;

@RunWith(RobolectricTestRunner.class)
public class FunctionDispatchersTest {
    private static Object call(int selector, Object arg) {
        // A fresh dispatcher is made for each call, so no state carries over between selectors.
        return new FunctionDispatcher(selector).invoke(arg);
    }

    @Test
    public void dispatcherSelectorsGiveWhatTheCommentsSay() throws Exception {
        assertEquals("?", call(2, null));
        assertEquals("media_type = 3", call(3, 3));
        File file = new File("a/../b.txt");
        // The result holds the canonical path, with "a/.." resolved, not the path as given.
        assertEquals(file.getCanonicalPath(), ((FileRef) call(4, file)).path);
        Object value = new Object();
        assertSame(value, ((EventReporterHolder) call(5, new CacheEntry(value))).source);
        // With selector 6, '7' gives true and null gives false.
        assertEquals(Arrays.asList(true, false), Arrays.asList(call(6, '7'), call(6, null)));
        TxContextElement tx = new TxContextElement();
        assertSame(tx, call(14, tx));
        // Selector 14 returns the same object, while 15 gives null for it.
        assertNull(call(15, tx));
        // A SortOrder renders with a lower-case direction, while the map form below gives "name
        // DESC" in upper case.
        assertEquals("id asc", call(16, new SortOrder("id", true)));
        assertEquals(Arrays.asList(false, true), Arrays.asList(call(18, 1), call(19, 1)));
        // -1 yields an empty list rather than throwing.
        assertEquals(Collections.emptyList(), call(-1, null));
        // The expected text has a two-space indent and " = ", and the bytes are rendered like
        // Arrays.toString.
        assertEquals("  k = [1, 2]", call(13, new AbstractMap.SimpleEntry<>(new ParamKey("k"), new byte[] {1, 2})));
        Map<String, Object> order = new HashMap<>();
        order.put("column", "name");
        order.put("isAsc", false);
        assertEquals("name DESC", call(17, order));
    }

    @Test
    public void refAdapterLogsAndHandsThrowablesToTheBoundHandler() {
        // Both selectors return Unit.INSTANCE. The log assertion below shows 0 logs at INFO and 2
        // at ERROR.
        assertSame(Unit.INSTANCE, new FunctionRefAdapter(0).invoke("hello"));
        assertSame(Unit.INSTANCE, new FunctionRefAdapter(2).invoke("bad"));
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Logger")) logged.add(item.type + item.msg);
        assertEquals(Arrays.asList(Log.INFO + "hello", Log.ERROR + "bad"), logged);
        ErrorHandler handler = new ErrorHandler();
        Throwable boom = new IllegalStateException();
        new FunctionRefAdapter(1, handler, ErrorHandler.class, "handle", "handle(Ljava/lang/Throwable;)V", 0).invoke(boom);
        // The handler must have received exactly the thrown object, once.
        assertEquals(Arrays.asList(boom), handler.handled);
    }
}
