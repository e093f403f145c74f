// Stand-in for the game SDK's report upload (package report): the report server is not rebuilt; posted reports are kept.
package report;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ReportTask implements Runnable {
    /** Every report that ran, in order. */
    public static final List<ReportTask> sent = Collections.synchronizedList(new ArrayList<>());

    public final String content;
    public final int code;

    public ReportTask(String content, int code, String eventName, boolean immediate) {
        this.content = content;
        this.code = code;
    }

    @Override
    public void run() {
        sent.add(this);
    }
}
