package io.flutter.plugins.inapppurchase;

import io.flutter.plugin.common.BasicMessageChannel;

import kotlin.Result;
import kotlin.jvm.functions.Function1;

// Forwards a Result to the reply handler selected by kind.
public final class ApiResultInvoker implements Function1 {
    /**
     * Kinds 0 to 9 read target as a BasicMessageChannel.Reply, and every other kind reads it as a
     * Function1. A mismatch surfaces as a ClassCastException on invoke, not at construction.
     */
    public final int kind;

    public final Object target;

    public ApiResultInvoker(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The result is always cast to kotlin.Result, and whatever the chosen handler returns is
     * passed back to the caller.
     */
    @Override
    public final Object invoke(Object result) {
        switch (kind) {
            case 0:
                return InAppPurchaseApi.Companion.kybfoibt((BasicMessageChannel.Reply)this.target, (Result)result);
            case 1:
                return InAppPurchaseApi.Companion.ednpwzm((BasicMessageChannel.Reply)this.target, (Result)result);
            case 2:
                return InAppPurchaseApi.Companion.bcurn((BasicMessageChannel.Reply)this.target, (Result)result);
            case 3:
                return InAppPurchaseApi.Companion.tupbxvnn((BasicMessageChannel.Reply)this.target, (Result)result);
            case 4:
                return InAppPurchaseApi.Companion.kkgfqu((BasicMessageChannel.Reply)this.target, (Result)result);
            case 5:
                return InAppPurchaseApi.Companion.bnrfngf((BasicMessageChannel.Reply)this.target, (Result)result);
            case 6:
                return InAppPurchaseApi.Companion.amguaa((BasicMessageChannel.Reply)this.target, (Result)result);
            case 7:
                return InAppPurchaseApi.Companion.wgzjnsps((BasicMessageChannel.Reply)this.target, (Result)result);
            case 8:
                return InAppPurchaseApi.Companion.owsmx((BasicMessageChannel.Reply)this.target, (Result)result);
            case 9:
                return InAppPurchaseApi.Companion.tlvhz((BasicMessageChannel.Reply)this.target, (Result)result);
            default:
                return ((ResultCompat.Companion)null).zrclp((Function1)this.target, (Result)result);
        }
    }
}
