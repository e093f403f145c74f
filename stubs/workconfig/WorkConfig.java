// Stand-in for WorkManager's configuration (package workconfig): how many specs the schedulers take at once.
package workconfig;

public final class WorkConfig {
    public final int maxSchedulerLimit;

    public WorkConfig(int maxSchedulerLimit) {
        this.maxSchedulerLimit = maxSchedulerLimit;
    }
}
