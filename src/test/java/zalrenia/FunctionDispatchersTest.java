package zalrenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.io.File;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import jsxoon.FileRef;
import kkip.CacheEntry;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import udicuvy.ParamKey;
import uvptsjpq.EventReporterHolder;
import wixoqjy.ErrorHandler;
import wixoqjy.TxContextElement;
import xezfy.SortOrder;

@RunWith(RobolectricTestRunner.class)
public class FunctionDispatchersTest {
    private static Object call(int selector, Object arg) {
        return new FunctionDispatcher(selector).invoke(arg);
    }

    @Test
    public void dispatcherSelectorsGiveWhatTheCommentsSay() throws Exception {
        assertEquals("?", call(2, null));
        assertEquals("media_type = 3", call(3, 3));
        File file = new File("a/../b.txt");
        assertEquals(file.getCanonicalPath(), ((FileRef) call(4, file)).path);
        Object value = new Object();
        assertSame(value, ((EventReporterHolder) call(5, new CacheEntry(value))).source);
        assertEquals(true, call(6, '7'));
        assertEquals(false, call(6, null));
        TxContextElement tx = new TxContextElement();
        assertSame(tx, call(14, tx));
        assertNull(call(15, tx));
        assertEquals("id asc", call(16, new SortOrder("id", true)));
        assertEquals(false, call(18, null));
        assertEquals(true, call(19, null));
        assertEquals(Collections.emptyList(), call(20, null));
        assertEquals(Collections.emptyList(), call(-1, null));
    }

    @Test
    public void entryFormattingJoinsBytesAndMapOrderReadsTheFlag() {
        Map.Entry<ParamKey, Object> bytes = new AbstractMap.SimpleEntry<>(new ParamKey("k"), new byte[] {1, 2});
        assertEquals("  k = [1, 2]", call(13, bytes));
        assertEquals("  k = null", call(13, new AbstractMap.SimpleEntry<>(new ParamKey("k"), null)));
        Map<String, Object> order = new HashMap<>();
        order.put("column", "name");
        order.put("isAsc", false);
        assertEquals("name DESC", call(17, order));
    }

    @Test
    public void refAdapterLogsAndHandsThrowablesToTheBoundHandler() {
        ShadowLog.clear();
        assertSame(Unit.INSTANCE, new FunctionRefAdapter(0).invoke("hello"));
        assertSame(Unit.INSTANCE, new FunctionRefAdapter(2).invoke("bad"));
        int info = 0, error = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Logger")) {
            if (item.type == Log.INFO && "hello".equals(item.msg)) info++;
            if (item.type == Log.ERROR && "bad".equals(item.msg)) error++;
        }
        assertEquals(1, info);
        assertEquals(1, error);
        ErrorHandler handler = new ErrorHandler();
        IllegalStateException boom = new IllegalStateException("boom");
        Object r = new FunctionRefAdapter(1, handler, ErrorHandler.class, "handle", "handle(Ljava/lang/Throwable;)V", 0)
                .invoke(boom);
        assertSame(Unit.INSTANCE, r);
        assertTrue(handler.handled.contains(boom));
        assertEquals("info", new FunctionRefAdapter(0).getName());
        assertEquals("error", new FunctionRefAdapter(3).getName());
    }
}
