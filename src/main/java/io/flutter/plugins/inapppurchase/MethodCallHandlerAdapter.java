package io.flutter.plugins.inapppurchase;

import java.util.List;

import kotlin.jvm.functions.Function1;

import pyynlgzz.amguaa_2;
import pyynlgzz.fycgglwm_2;
import pyynlgzz.phqzq_2;
import pyynlgzz.rzzhwqg_2;
import pyynlgzz.wgkkzvuq;
import pyynlgzz.zrclp_2;

// Hands billing listener callbacks to the matching MethodCallHandlerImpl handler.
public final class MethodCallHandlerAdapter implements fycgglwm_2 {
    /**
     * Untyped on purpose. Most methods cast it to Function1, but tdtapv casts it to
     * InAppPurchaseCallbackApi. An instance only works for the methods whose cast matches what it
     * holds.
     */
    public final Object target;

    public MethodCallHandlerAdapter(Object target) {
        this.target = target;
    }

    public void bcurn(rzzhwqg_2 call) {
        MethodCallHandlerImpl.zrclp((Function1)this.target, call);
    }

    public void bnrfngf(rzzhwqg_2 call) {
        MethodCallHandlerImpl.wgkkzvuq((Function1)this.target, call);
    }

    public void kkgfqu(amguaa_2 call) {
        MethodCallHandlerImpl.amguaa((Function1)this.target, call);
    }

    /**
     * Method names do not match the forwarded names one to one. For example, mrfgodv calls rzzhwqg
     * and rzzhwqg calls mrfgodv, so keep each pairing intact when renaming.
     */
    public void mrfgodv(rzzhwqg_2 call, wgkkzvuq result) {
        MethodCallHandlerImpl.rzzhwqg((Function1)this.target, call, result);
    }

    public void rzzhwqg(rzzhwqg_2 call, List result) {
        MethodCallHandlerImpl.mrfgodv((Function1)this.target, call, result);
    }

    /**
     * This is the only method here that goes to BillingClientFactoryImpl rather than
     * MethodCallHandlerImpl.
     */
    public void tdtapv(phqzq_2 callback) {
        BillingClientFactoryImpl.bnrfngf((InAppPurchaseCallbackApi)this.target, callback);
    }

    public void tlvhz(rzzhwqg_2 call, zrclp_2 result) {
        MethodCallHandlerImpl.tlvhz((Function1)this.target, call, result);
    }

    public void wgkkzvuq(rzzhwqg_2 call, String result) {
        MethodCallHandlerImpl.bcurn((Function1)this.target, call, result);
    }

    public void zrclp(rzzhwqg_2 call) {
        MethodCallHandlerImpl.bnrfngf((Function1)this.target, call);
    }
}
