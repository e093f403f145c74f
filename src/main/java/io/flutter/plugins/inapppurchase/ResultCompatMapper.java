/*
 * Passes a ResultCompat to one of three static logFailure methods chosen by kind: 0 uses
 * BillingClientFactoryImpl, 1 uses MethodCallHandlerImpl$1, and any other value uses
 * PluginPurchaseListener. The argument must be a ResultCompat, or the cast throws.
 */
package io.flutter.plugins.inapppurchase;

import kotlin.jvm.functions.Function1;

public final class ResultCompatMapper implements Function1 {
    public final int kind;

    public ResultCompatMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object result) {
        int kind = this.kind;
        ResultCompat compat = (ResultCompat)result;
        switch (kind) {
            case 0:
                return BillingClientFactoryImpl.logFailure(compat);
            case 1:
                return MethodCallHandlerImpl$1.logFailure(compat);
            default:
                return PluginPurchaseListener.logFailure(compat);
        }
    }
}
