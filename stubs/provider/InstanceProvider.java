// Stand-in for the image loader's lazy instance provider (package provider).
package provider;

public interface InstanceProvider {
    Object get();
}
