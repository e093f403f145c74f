// Stand-in for the activity-result registry's entry (package results): a key's callback and its contract's result parser.
package results;

import android.content.Intent;

public final class CallbackEntry {
    public interface Callback {
        void onResult(Object value);
    }

    public interface Parser {
        Object parse(int resultCode, Intent data);
    }

    public final Callback callback;
    public final Parser parser;

    public CallbackEntry(Callback callback, Parser parser) {
        this.callback = callback;
        this.parser = parser;
    }
}
