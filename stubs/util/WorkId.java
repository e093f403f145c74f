// Stand-in for WorkManager's work generation id (package util): the id of a work spec.
package util;

public final class WorkId {
    /**
     * WorkManager's WorkGenerationalId also carries a generation; this stub has only the id.
     */
    public final String workSpecId;

    public WorkId(String workSpecId) {
        this.workSpecId = workSpecId;
    }
}
