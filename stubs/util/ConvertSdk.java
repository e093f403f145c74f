// Stand-in for the game SDK's error-code helper (package util): the SDK's code for a network failure.
package util;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

public final class ConvertSdk {
    private ConvertSdk() {}

    /** -1001 unknown host, -1002 timeout, -1003 refused connection, -1004 SSL, -1 anything else. */
    public static int toErrorCode(Throwable t) {
        if (t instanceof UnknownHostException) return -1001;
        if (t instanceof SocketTimeoutException) return -1002;
        if (t instanceof ConnectException) return -1003;
        if (t instanceof SSLException) return -1004;
        return -1;
    }
}
