package start;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.platform.PlatformView;

/** Runs the steps that Start was given inside Robolectric, printing each reply and each message to Dart. */
@RunWith(RobolectricTestRunner.class)
public class StartRun {
    @Test
    public void run() throws Exception {
        String joined = System.getProperty("start.args", "");
        List<String> args = joined.isEmpty() ? new ArrayList<>() : Arrays.asList(joined.split("\u0001", -1));
        DartSide dart = DartSide.start();
        dart.engine.setDartListener((channel, message) -> System.out.println("to Dart on " + channel + ": " + message));
        List<String> step = new ArrayList<>();
        for (int i = 0; i <= args.size(); i++) {
            if (i < args.size() && !args.get(i).equals("--")) {
                step.add(args.get(i));
                continue;
            }
            if (!step.isEmpty()) {
                send(dart, step);
            }
            step.clear();
        }
        for (int i = 0; i < 20 && (i < 5 || !PENDING.isEmpty()); i++) {
            Thread.sleep(100);
            dart.idle();
            printDone();
        }
        for (Map.Entry<String, DartSide.Reply> late : PENDING) {
            System.out.println(late.getKey() + ": " + late.getValue());
        }
    }

    /** Replies that had not come when their step was sent, with their labels: one entry a step. */
    private static final List<Map.Entry<String, DartSide.Reply>> PENDING = new ArrayList<>();

    private static void printDone() {
        for (Iterator<Map.Entry<String, DartSide.Reply>> it = PENDING.iterator(); it.hasNext(); ) {
            Map.Entry<String, DartSide.Reply> entry = it.next();
            if (entry.getValue().done) {
                System.out.println(entry.getKey() + ": " + entry.getValue());
                it.remove();
            }
        }
    }

    private static void send(DartSide dart, List<String> step) throws Exception {
        if (step.get(0).equals("view")) {
            Object arguments = step.size() > 2 ? json(step.get(2)) : null;
            PlatformView view = dart.createView(step.get(1), 0, arguments);
            System.out.println("view " + step.get(1) + ": " + (view == null ? "no such view type" : view.getView()));
        } else if (step.get(0).equals("message")) {
            System.out.println("reply on " + step.get(1) + ": " + dart.message(step.get(1), json(step.get(2))));
        } else {
            Object arguments = step.size() > 2 ? json(step.get(2)) : null;
            PENDING.add(new AbstractMap.SimpleEntry<>("reply to " + step.get(0) + " " + step.get(1), dart.call(step.get(0), step.get(1), arguments)));
            printDone();
        }
    }

    /** JSON as Dart's standard codec delivers it: maps, lists, strings, numbers, booleans and null. */
    private static Object json(String text) throws Exception {
        return plain(new JSONTokener(text).nextValue());
    }

    private static Object plain(Object value) throws Exception {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, plain(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(plain(array.get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
