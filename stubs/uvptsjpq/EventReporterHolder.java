// Stand-in for a bundled library's event reporter holder (package uvptsjpq): the reporter made for a value.
package uvptsjpq;

public final class EventReporterHolder {
    public final Object source;

    private EventReporterHolder(Object source) {
        this.source = source;
    }

    public static EventReporterHolder from(Object value) {
        return new EventReporterHolder(value);
    }
}
