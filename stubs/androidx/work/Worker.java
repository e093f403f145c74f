// Stand-in for androidx.work's Worker: its doWork result (or failure) goes into mFuture.
package androidx.work;

import androidx.work.impl.utils.futures.SettableFuture;

public abstract class Worker {
    /** A worker's outcome. */
    public enum Result { SUCCESS }

    public final SettableFuture<Result> mFuture = new SettableFuture<>();

    public abstract Result doWork();
}
