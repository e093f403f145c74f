// Stand-in for the chat SDK's Flutter wrapper: a callback that answers Dart's call through its result.
package wrappers;

import io.flutter.plugin.common.MethodChannel;

public class ErrorResultCallback {
    public final MethodChannel.Result result;

    public ErrorResultCallback(MethodChannel.Result result) {
        this.result = result;
    }
}
