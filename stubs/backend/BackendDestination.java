// Stand-in for the data transport's backend destinations (package backend): the vendor's log backend by name.
package backend;

public final class BackendDestination {
    public static final BackendDestination DEFAULT = new BackendDestination("cct");

    public final String name;

    public BackendDestination(String name) {
        this.name = name;
    }
}
