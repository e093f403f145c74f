/*
 * Finishes a byte download for a PAG view. If the host is attached, the bytes are parsed into a
 * PAGFile and passed to onPagLoaded. Null bytes instead get error code -1100 with a message ending
 * in the callback's key.
 */
package app.chat.util;

import org.libpag.PAGFile;

// Loads a PAG file from downloaded bytes, or reports a load error when there are none.
public final class LoadPagTask implements Runnable {

    public final BytesCallback callback;
    public final byte[] data;

    public LoadPagTask(BytesCallback bytesCallback, byte[] data) {
        this.callback = bytesCallback;
        this.data = data;
    }

    @Override
    public final void run() {
        final BytesCallback callback = this.callback;
        // A detached host gets neither a file nor an error reply.
        if (!callback.host.attached) {
            return;
        }
        final byte[] data = this.data;
        if (data == null) {
            callback.host.replyError(callback.call, callback.result, "-1100",
                    "url资源加载错误: ".concat(callback.key));
        }
        else {
            callback.host.onPagLoaded(PAGFile.Load(data), callback.call, callback.result);
        }
    }
}
