// Stand-in for the image loader's engine resource (package resource): a loaded value.
package resource;

public final class Resource {
    public final Object value;

    public Resource(Object value) {
        this.value = value;
    }
}
