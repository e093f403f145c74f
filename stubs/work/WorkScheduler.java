// Stand-in for WorkManager's scheduler interface (package work): runs work specs and cancels them.
package work;

public interface WorkScheduler {
    void schedule(String... workSpecIds);

    void cancel(String workSpecId);
}
