// Stand-in for the data transport's backend destinations (package backend): the vendor's log backend.
package backend;

public final class BackendDestination {
    public static final BackendDestination DEFAULT = new BackendDestination();
}
