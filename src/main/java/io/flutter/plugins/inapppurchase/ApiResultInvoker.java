/*
 * Acts as a Function1 that receives a kotlin.Result and turns it into an answer on a channel
 * reply. On invoke, the stored kind picks one static answer method on InAppPurchaseApi.Companion,
 * which gets the stored target as the reply along with the result. Any other kind hands the result
 * to ResultCompat.Companion.invokeWrapped, with the target treated as a Function1.
 */
package io.flutter.plugins.inapppurchase;

import io.flutter.plugin.common.BasicMessageChannel;

import kotlin.Result;
import kotlin.jvm.functions.Function1;

// Forwards a Result to the reply handler selected by kind.
public final class ApiResultInvoker implements Function1 {
    /**
     * Values 0 to 9 require target to be a BasicMessageChannel.Reply. Any other value, such as 10
     * or -1, requires a Function1, or invoke throws ClassCastException.
     */
    public final int kind;

    public final Object target;

    public ApiResultInvoker(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Every branch casts the argument to kotlin.Result and returns whatever the chosen static
     * method returns.
     */
    @Override
    public final Object invoke(Object result) {
        switch (kind) {
            case 0:
                return InAppPurchaseApi.Companion.answerStartConnection((BasicMessageChannel.Reply)this.target, (Result)result);
            case 1:
                return InAppPurchaseApi.Companion.answerGetBillingConfigAsync((BasicMessageChannel.Reply)this.target, (Result)result);
            case 2:
                return InAppPurchaseApi.Companion.answerAcknowledgePurchase((BasicMessageChannel.Reply)this.target, (Result)result);
            case 3:
                return InAppPurchaseApi.Companion.answerConsumeAsync((BasicMessageChannel.Reply)this.target, (Result)result);
            case 4:
                return InAppPurchaseApi.Companion.answerQueryPurchasesAsync((BasicMessageChannel.Reply)this.target, (Result)result);
            case 5:
                return InAppPurchaseApi.Companion.answerQueryPurchaseHistoryAsync((BasicMessageChannel.Reply)this.target, (Result)result);
            case 6:
                return InAppPurchaseApi.Companion.answerQueryProductDetailsAsync((BasicMessageChannel.Reply)this.target, (Result)result);
            case 7:
                return InAppPurchaseApi.Companion.answerIsAlternativeBillingOnlyAvailableAsync((BasicMessageChannel.Reply)this.target, (Result)result);
            case 8:
                return InAppPurchaseApi.Companion.answerShowAlternativeBillingOnlyInformationDialog((BasicMessageChannel.Reply)this.target, (Result)result);
            case 9:
                return InAppPurchaseApi.Companion.answerCreateAlternativeBillingOnlyReportingDetailsAsync((BasicMessageChannel.Reply)this.target, (Result)result);
            default:
                // The wrapped function's return value becomes this invoke's return value.
                return ResultCompat.Companion.invokeWrapped((Function1)this.target, (Result)result);
        }
    }
}
