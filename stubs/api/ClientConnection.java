// Stand-in for Google Play services' API manager (package api): one API client's connection.
package api;

public final class ClientConnection {
    public final Client client;

    public ClientConnection(Client client) {
        this.client = client;
    }

    public void onClientConnected() {
        client.connected = true;
    }

    /** The API client the connection serves. */
    public static final class Client {
        public boolean connected;
        public String disconnectReason;

        public void disconnect(String reason) {
            connected = false;
            disconnectReason = reason;
        }
    }
}
