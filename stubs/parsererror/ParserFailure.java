// Stand-in for the media library's parser exception (package parsererror): a manifest that could not be parsed.
package parsererror;

import java.io.IOException;

public class ParserFailure extends IOException {
    private ParserFailure(String message, Throwable cause) {
        super(message, cause);
    }

    public static ParserFailure malformed(String message, Throwable cause) {
        return new ParserFailure(message, cause);
    }
}
