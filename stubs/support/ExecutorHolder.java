// Stand-in for the library's receiver owner (package support): the executor a receiver hands its work to.
package support;

import java.util.concurrent.Executor;

public class ExecutorHolder {
    public final Executor executor;

    public ExecutorHolder(Executor executor) {
        this.executor = executor;
    }
}
