// Stand-in for the image loader's pooled cache key (package keys): the model and value it stands for.
package keys;

public class CacheKey {
    public Object model;
    public Object value;
}
