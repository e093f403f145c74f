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
     * Untyped on purpose. Most methods cast it to Function1, but tdtapv casts it to
     * InAppPurchaseCallbackApi. An instance only works for the methods whose cast matches what it
     * holds.
     */
    public final Object target;

    public MethodCallHandlerAdapter(Object target) {
        this.target = target;
    }

    public void bcurn(BillingResult call) {
        MethodCallHandlerImpl.zrclp((Function1)this.target, call);
    }

    public void bnrfngf(BillingResult call) {
        MethodCallHandlerImpl.wgkkzvuq((Function1)this.target, call);
    }

    public void kkgfqu(PurchaseHistoryResult call) {
        MethodCallHandlerImpl.amguaa((Function1)this.target, call);
    }

    /**
     * Method names do not match the forwarded names one to one. For example, mrfgodv calls rzzhwqg
     * and rzzhwqg calls mrfgodv, so keep each pairing intact when renaming.
     */
    public void mrfgodv(BillingResult call, BillingConfig result) {
        MethodCallHandlerImpl.rzzhwqg((Function1)this.target, call, result);
    }

    public void rzzhwqg(BillingResult call, List result) {
        MethodCallHandlerImpl.mrfgodv((Function1)this.target, call, result);
    }

    /**
     * This is the only method here that goes to BillingClientFactoryImpl rather than
     * MethodCallHandlerImpl.
     */
    public void tdtapv(UserChoiceDetails callback) {
        BillingClientFactoryImpl.bnrfngf((InAppPurchaseCallbackApi)this.target, callback);
    }

    public void tlvhz(BillingResult call, AlternativeBillingOnlyReportingDetails result) {
        MethodCallHandlerImpl.tlvhz((Function1)this.target, call, result);
    }

    public void wgkkzvuq(BillingResult call, String result) {
        MethodCallHandlerImpl.bcurn((Function1)this.target, call, result);
    }

    public void zrclp(BillingResult call) {
        MethodCallHandlerImpl.bnrfngf((Function1)this.target, call);
    }
}
