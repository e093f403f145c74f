/*
 * Forwards channel replies for callback messages, and product-details billing results, to static
 * handlers. Instances built with a String type serve reply, which picks an
 * InAppPurchaseCallbackApi handler by kind and passes it the callback, the type and the message.
 * Instances built with a MethodCallHandlerImpl serve dispatch, which sends the billing result and
 * product details to MethodCallHandlerImpl.onProductDetailsResponse.
 */
package io.flutter.plugins.inapppurchase;

import io.flutter.plugin.common.BasicMessageChannel;

import kotlin.jvm.functions.Function1;

import billing.QueryProductDetailsResult;
import billing.BillingResult;

// Passes a channel reply, or a billing callback, on to the handler selected by kind.
public final class CallbackReply implements BasicMessageChannel.Reply {
    public final int kind;

    public final Object target;

    public final Function1 callback;

    /**
     * Fixes kind at 3. The handler stored as target is what dispatch casts to
     * MethodCallHandlerImpl, so dispatch needs an instance from this constructor.
     */
    public CallbackReply(MethodCallHandlerImpl handler, Function1 callback) {
        this.kind = 3;
        this.target = handler;
        this.callback = callback;
    }

    @Override
    public void reply(Object message) {
        switch (this.kind) {
            case 0: {
                String type = (String)this.target;
                InAppPurchaseCallbackApi.onBillingServiceDisconnectedReply(this.callback, type, message);
                break;
            }
            case 1: {
                String type = (String)this.target;
                InAppPurchaseCallbackApi.onPurchasesUpdatedReply(this.callback, type, message);
                break;
            }
            default: {
                String type = (String)this.target;
                InAppPurchaseCallbackApi.userSelectedalternativeBillingReply(this.callback, type, message);
                break;
            }
        }
    }

    public void dispatch(BillingResult billingResult, QueryProductDetailsResult productDetails) {
        MethodCallHandlerImpl.onProductDetailsResponse(
            (MethodCallHandlerImpl)this.target,
            this.callback,
            billingResult,
            productDetails
        );
    }

    /**
     * Builds an instance for reply, where target must be the String type because every reply
     * branch casts it to String.
     */
    public CallbackReply(String type, int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.target = type;
    }
}
