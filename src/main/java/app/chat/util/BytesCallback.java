/*
 * Receives loaded bytes as a Kotlin one-argument callback and posts them, with the stored call,
 * result and key, to the host's handler as a LoadPagTask.
 */
package app.chat.util;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import kotlin.jvm.functions.Function1;

public final class BytesCallback implements Function1 {
	public final PagPlugin host;
	public final MethodCall call;
	public final MethodChannel.Result result;
	public final String key;

	public BytesCallback(PagPlugin host, MethodCall call, MethodChannel.Result result, String key) {
		this.host = host;
		this.call = call;
		this.result = result;
		this.key = key;
	}

	@Override
	public Object invoke(Object data) {
		// The argument must be a byte array, or this cast throws ClassCastException.
		byte[] bytes = (byte[]) data;
		host.handler.post(new LoadPagTask(this, bytes));
		return null;
	}
}
