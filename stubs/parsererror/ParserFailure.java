// Stand-in for the media library's parser exception (package parsererror): a manifest that could not be parsed.
package parsererror;

import java.io.IOException;

public class ParserFailure extends IOException {
    public final boolean malformed;

    public ParserFailure(String message, Throwable cause, boolean malformed) {
        super(message, cause);
        this.malformed = malformed;
    }

    public static ParserFailure malformed(String message, Throwable cause) {
        return new ParserFailure(message, cause, true);
    }
}
