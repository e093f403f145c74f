// Stand-in for the data transport's context (package transport): where a factory's events go.
package transport;

public final class TransportContext {
}
