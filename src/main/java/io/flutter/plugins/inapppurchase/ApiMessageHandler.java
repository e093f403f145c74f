package io.flutter.plugins.inapppurchase;

import io.flutter.plugin.common.BasicMessageChannel;

// Routes each channel message to the InAppPurchaseApi handler selected by routeId.
public final class ApiMessageHandler implements BasicMessageChannel.MessageHandler {
    /**
     * Fixed at construction, so each instance always sends its messages to the same handler.
     */
    public final int routeId;

    public final InAppPurchaseApi api;

    /**
     * The api is stored as given, with no null check, and passed unchanged to every handler.
     */
    public ApiMessageHandler(InAppPurchaseApi api, int routeId) {
        this.routeId = routeId;
        this.api = api;
    }

    /**
     * The message and reply pass through untouched. Decoding the message and answering the reply
     * are left to the chosen handler.
     */
    @Override
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // Only 0 to 12 have their own case. Any other routeId, including a negative one, falls to
        // the default handler instead of failing. A new route needs its own case placed before
        // default.
        switch (routeId) {
            case 0:
                InAppPurchaseApi.Companion.tdnw(
                    this.api,
                    message,
                    reply
                );
                break;
            case 1:
                InAppPurchaseApi.Companion.vwiwb(
                    this.api,
                    message,
                    reply
                );
                break;
            case 2:
                InAppPurchaseApi.Companion.arfco(
                    this.api,
                    message,
                    reply
                );
                break;
            case 3:
                InAppPurchaseApi.Companion.ecwfkr(
                    this.api,
                    message,
                    reply
                );
                break;
            case 4:
                InAppPurchaseApi.Companion.zrclp(
                    this.api,
                    message,
                    reply
                );
                break;
            case 5:
                InAppPurchaseApi.Companion.mrfgodv(
                    this.api,
                    message,
                    reply
                );
                break;
            case 6:
                InAppPurchaseApi.Companion.tdtapv(
                    this.api,
                    message,
                    reply
                );
                break;
            case 7:
                InAppPurchaseApi.Companion.ozqzdfm(
                    this.api,
                    message,
                    reply
                );
                break;
            case 8:
                InAppPurchaseApi.Companion.iavya(
                    this.api,
                    message,
                    reply
                );
                break;
            case 9:
                InAppPurchaseApi.Companion.fycgglwm(
                    this.api,
                    message,
                    reply
                );
                break;
            case 10:
                InAppPurchaseApi.Companion.wgkkzvuq(
                    this.api,
                    message,
                    reply
                );
                break;
            case 11:
                InAppPurchaseApi.Companion.hcrgf(
                    this.api,
                    message,
                    reply
                );
                break;
            case 12:
                InAppPurchaseApi.Companion.rzzhwqg(
                    this.api,
                    message,
                    reply
                );
                break;
            // Any routeId not matched above ends up here.
            default:
                InAppPurchaseApi.Companion.yewfylls(
                    this.api,
                    message,
                    reply
                );
                break;
        }
    }
}
