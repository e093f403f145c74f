// Stand-in for Google Play services' API manager (package api): what queues requests on client connections.
package api;

public final class ConnectionManager {
}
