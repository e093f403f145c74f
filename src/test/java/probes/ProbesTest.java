/*
 * Calls every public method of six probe classes by reflection and sorts each by behaviour:
 * Date-returning methods, one-argument greeters, methods that fail, and methods that print one of
 * three clock lines. System.out is swapped for a buffer around each call and restored in finally,
 * so the text printed can be checked per method. The lower bounds on failures and clock printers
 * at the end keep the test from passing when few methods fall into those groups.
 */
package probes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.pelbemex.sdxh.generated.misc.FailureProbe;
import com.pelbemex.sdxh.generated.misc.LoopProbe;
import com.pelbemex.sdxh.generated.misc.TimeProbe;
import com.pelbemex.sdxh.generated.timing.TimeProbeA;
import com.pelbemex.sdxh.generated.timing.TimeProbeB;
import com.pelbemex.sdxh.generated.timing.TimeProbeC;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/** Every method of the generated probe classes, as a group. */
public class ProbesTest {
    /**
     * The only texts that a no-argument method which neither fails nor stays silent may print.
     */
    private static final List<String> CLOCK_LINES =
            Arrays.asList("Time travelling, woo hoo!", "Time stood still!", "Ok, time still moving forward");

    @Test
    public void probesGreetTellTheClockFailAndDate() throws Exception {
        Class<?>[] probes = {FailureProbe.class, LoopProbe.class, TimeProbe.class, TimeProbeA.class, TimeProbeB.class, TimeProbeC.class};
        PrintStream out = System.out;
        int failures = 0;
        int clocks = 0;
        try {
            for (Class<?> probe : probes) {
                // Each probe needs a no-argument constructor for this to succeed.
                Object instance = probe.getDeclaredConstructor().newInstance();
                for (Method m : probe.getDeclaredMethods()) {
                    if (!Modifier.isPublic(m.getModifiers())) continue;
                    ByteArrayOutputStream printed = new ByteArrayOutputStream();
                    // Autoflush is on, so the printed text is already in the buffer when it is
                    // read after the call.
                    System.setOut(new PrintStream(printed, true));
                    String name = probe.getSimpleName() + "." + m.getName();
                    if (m.getReturnType() == Date.class) {
                        // Two calls must give different Date instances, so each call builds a new
                        // one; these methods get no further checks.
                        assertNotSame(name, m.invoke(instance), m.invoke(instance));
                        continue;
                    }
                    Throwable thrown = null;
                    try {
                        // One-parameter methods get a single null argument; every other method is
                        // assumed to take none.
                        m.invoke(instance, m.getParameterCount() == 1 ? new Object[] {null} : new Object[0]);
                    } catch (InvocationTargetException e) {
                        // Unwraps the reflection wrapper so that the method's own exception is the
                        // one checked.
                        thrown = e.getCause();
                    }
                    String text = printed.toString().trim();
                    if (m.getParameterCount() == 1) {
                        assertEquals(name, "Hello", text);
                    } else if (thrown != null) {
                        failures++;
                        // A failure must be a RuntimeException wrapping an Exception whose message
                        // is Failed; a RuntimeException built from a cause takes cause.toString()
                        // as its message, which gives the text "java.lang.Exception: Failed".
                        assertEquals(name, RuntimeException.class, thrown.getClass());
                        assertEquals(name, "java.lang.Exception: Failed", thrown.getMessage());
                        assertEquals(name, "Failed", thrown.getCause().getMessage());
                    } else if (!text.isEmpty()) {
                        clocks++;
                        assertTrue(name + " printed " + text, CLOCK_LINES.contains(text));
                    }
                }
            }
        } finally {
            System.setOut(out);
        }
        assertTrue(failures > 50);
        assertTrue(clocks > 20);
    }
}
