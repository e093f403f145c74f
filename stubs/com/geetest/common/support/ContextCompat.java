// Stand-in for the OneLogin SDK's support helpers (com.geetest.common.support): a colour resource read through the context.
package com.geetest.common.support;

import android.content.Context;

public final class ContextCompat {
    /** The colour of a resource id; throws Resources.NotFoundException for an id that is none. */
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
