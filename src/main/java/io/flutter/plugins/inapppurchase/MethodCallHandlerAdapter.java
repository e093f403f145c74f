/*
 * Bridges billing listener callbacks to static handlers. Each BillingResponseListener method
 * forwards its arguments, together with the stored target, to a static method of the same name.
 * Eight of these go to MethodCallHandlerImpl, and userSelectedAlternativeBilling goes to
 * BillingClientFactoryImpl. No method changes its arguments or keeps state, so all result handling
 * lives in those static methods.
 */
package io.flutter.plugins.inapppurchase;

import java.util.List;

import kotlin.jvm.functions.Function1;

import billing.PurchaseHistoryResult;
import billing.BillingResponseListener;
import billing.UserChoiceDetails;
import billing.BillingResult;
import billing.BillingConfig;
import billing.AlternativeBillingOnlyReportingDetails;

// Hands billing listener callbacks to the matching MethodCallHandlerImpl handler.
public final class MethodCallHandlerAdapter implements BillingResponseListener {
    /**
     * Untyped on purpose. Most methods cast it to Function1, but userSelectedAlternativeBilling casts it to
     * InAppPurchaseCallbackApi. An instance only works for the methods whose cast matches what it
     * holds.
     */
    public final Object target;

    /**
     * Accepts any object without checking it. A target of the wrong type only fails, with
     * ClassCastException, when a callback whose cast does not match it is invoked.
     */
    public MethodCallHandlerAdapter(Object target) {
        this.target = target;
    }

    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        MethodCallHandlerImpl.onAcknowledgePurchaseResponse((Function1)this.target, billingResult);
    }

    public void onAlternativeBillingOnlyAvailabilityResponse(BillingResult billingResult) {
        MethodCallHandlerImpl.onAlternativeBillingOnlyAvailabilityResponse((Function1)this.target, billingResult);
    }

    public void onPurchaseHistoryResponse(PurchaseHistoryResult history) {
        MethodCallHandlerImpl.onPurchaseHistoryResponse((Function1)this.target, history);
    }

    public void onBillingConfigResponse(BillingResult billingResult, BillingConfig config) {
        MethodCallHandlerImpl.onBillingConfigResponse((Function1)this.target, billingResult, config);
    }

    /**
     * The raw List is forwarded as it is, and its element type is left to MethodCallHandlerImpl.
     */
    public void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        MethodCallHandlerImpl.onQueryPurchasesResponse((Function1)this.target, billingResult, purchases);
    }

    /**
     * Routed to BillingClientFactoryImpl rather than MethodCallHandlerImpl, so user-choice details
     * reach the callback API object held as target.
     */
    public void userSelectedAlternativeBilling(UserChoiceDetails details) {
        BillingClientFactoryImpl.userSelectedAlternativeBilling((InAppPurchaseCallbackApi)this.target, details);
    }

    public void onAlternativeBillingOnlyTokenResponse(BillingResult billingResult, AlternativeBillingOnlyReportingDetails details) {
        MethodCallHandlerImpl.onAlternativeBillingOnlyTokenResponse((Function1)this.target, billingResult, details);
    }

    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        MethodCallHandlerImpl.onConsumeResponse((Function1)this.target, billingResult, purchaseToken);
    }

    public void onAlternativeBillingOnlyInformationDialogResponse(BillingResult billingResult) {
        MethodCallHandlerImpl.onAlternativeBillingOnlyInformationDialogResponse((Function1)this.target, billingResult);
    }
}
