// Stand-in for the game SDK's network layer (package requestid): makes a request id from a random UUID.
package requestid;

public final class RequestIdFactory {
    private RequestIdFactory() {}

    public static String create(String uuid) {
        return uuid.replace("-", "");
    }
}
