// Stand-in for the image loader's active resources (package runtime): resources in use by key.
package runtime;

import java.util.HashMap;
import java.util.Map;

import resource.Resource;
import resource.ResourceKey;

public final class ResourceRegistry {
    public final Map<ResourceKey, Resource> resources = new HashMap<>();
}
