/*
 * Supplies a channel codec on demand: kind 0 returns InAppPurchaseApi.Companion.createCodec(), and
 * any other kind, such as 1, returns InAppPurchaseCallbackApi.createCodec().
 */
package io.flutter.plugins.inapppurchase;

import kotlin.jvm.functions.Function0;

public final class DefaultValueSupplier implements Function0 {
    public final int kind;

    public DefaultValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return InAppPurchaseApi.Companion.createCodec();
            default:
                return InAppPurchaseCallbackApi.createCodec();
        }
    }
}
