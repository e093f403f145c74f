// Stand-in for the image loader's resource key (package resource): equal by id.
package resource;

public final class ResourceKey {
    public final String id;

    public ResourceKey(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceKey && id.equals(((ResourceKey) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
