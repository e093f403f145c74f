// Stand-in for an obfuscated lambda class (com.yalantis.ucrop): kind 5, the one used, replaces a state with the value it carries.
package com.yalantis.ucrop;

import java.util.function.Function;

public final class StateReplacer implements Function<Object, Object> {
    private final int value;

    public StateReplacer(int value, int kind) {
        this.value = value;
    }

    @Override
    public Object apply(Object state) {
        return value;
    }
}
