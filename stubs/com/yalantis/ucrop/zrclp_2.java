// Stand-in for an obfuscated lambda class (com.yalantis.ucrop): kind 5 replaces a state with the value it carries.
package com.yalantis.ucrop;

import java.util.function.Function;

public final class zrclp_2 implements Function<Object, Object> {
    public final int value;
    public final int kind;

    public zrclp_2(int value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object apply(Object state) {
        return kind == 5 ? (Object) value : state;
    }
}
