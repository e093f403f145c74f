// Stand-in for the bundled library's value supplier (package unnamed): gives the next value of a sequence, null at the end.
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class SequenceValueSupplier implements Function0<Object> {
    private final Iterator<?> values;

    public SequenceValueSupplier(Iterator<?> values) {
        this.values = values;
    }

    @Override
    public Object invoke() {
        return values.hasNext() ? values.next() : null;
    }
}
