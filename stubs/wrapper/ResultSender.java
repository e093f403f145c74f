// Stand-in for the chat SDK's Flutter wrapper: answers Dart's calls and posts events on the main thread.
package wrapper;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.exceptions.HyphenateException;

import helpers.ErrorConverter;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

import unnamed.MapBuilder;

public final class ResultSender {
    private ResultSender() {}

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** The value reaches the result in a map under the method's name (an empty map for null). */
    public static void success(final String method, final Object value, final MethodChannel.Result result) {
        post(() -> {
            Map<String, Object> data = new HashMap<>();
            if (value != null) {
                data.put(method, value);
            }
            result.success(data);
        });
    }

    /** As the wrapper's errors go: through success, as an "error" map with the code and description. */
    public static void error(final MethodChannel.Result result, final HyphenateException e) {
        post(() -> result.success(MapBuilder.of("error", ErrorConverter.errorToMap(e.getErrorCode(), e.getDescription()))));
    }
}
