// Stand-in for the device-risk SDK (com.ishumei.smantifraud): takes the collection steps handed to it, in order.
package com.ishumei.smantifraud;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class l111l1111llIl {
    /** Each hand-over's arguments, in the order given. */
    public static final List<Object[]> handed = new CopyOnWriteArrayList<>();

    private l111l1111llIl() {}

    public static void l1111l111111Il(l11l11IIII1l first, HashSet second, l11l1111lIIl third, l11l111l11Il fourth, int number) {
        handed.add(new Object[] {first, second, third, fourth, number});
    }
}
