/*
 * Dispatches messages arriving on a Flutter BasicMessageChannel to static entry points on
 * InAppPurchaseApi.Companion. One handler instance serves one route. The integer given at
 * construction picks the entry point, and every message is forwarded together with the stored api
 * object and the channel's reply, so the chosen method can decode the message, call api and
 * answer. The handler keeps no state beyond its two final fields, so one instance can take every
 * message on its channel.
 */
package io.flutter.plugins.inapppurchase;

import io.flutter.plugin.common.BasicMessageChannel;

// Routes each channel message to the InAppPurchaseApi handler selected by routeId.
public final class ApiMessageHandler implements BasicMessageChannel.MessageHandler {
    /**
     * Read on every message to pick the Companion method. Values 0 to 12 each name one method, and
     * any other value falls to the default branch.
     */
    public final int routeId;

    /**
     * Never called here; it is passed as the first argument to whichever Companion method routeId
     * selects.
     */
    public final InAppPurchaseApi api;

    public ApiMessageHandler(InAppPurchaseApi api, int routeId) {
        this.routeId = routeId;
        this.api = api;
    }

    @Override
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // Each branch only forwards. Decoding the message and sending a result through reply
        // happen inside the Companion method, so this switch never replies itself.
        switch (routeId) {
            case 0:
                InAppPurchaseApi.Companion.isReady(
                    this.api,
                    message,
                    reply
                );
                break;
            case 1:
                InAppPurchaseApi.Companion.startConnection(
                    this.api,
                    message,
                    reply
                );
                break;
            case 2:
                InAppPurchaseApi.Companion.endConnection(
                    this.api,
                    message,
                    reply
                );
                break;
            case 3:
                InAppPurchaseApi.Companion.getBillingConfigAsync(
                    this.api,
                    message,
                    reply
                );
                break;
            case 4:
                InAppPurchaseApi.Companion.launchBillingFlow(
                    this.api,
                    message,
                    reply
                );
                break;
            case 5:
                InAppPurchaseApi.Companion.acknowledgePurchase(
                    this.api,
                    message,
                    reply
                );
                break;
            case 6:
                InAppPurchaseApi.Companion.consumeAsync(
                    this.api,
                    message,
                    reply
                );
                break;
            case 7:
                InAppPurchaseApi.Companion.queryPurchasesAsync(
                    this.api,
                    message,
                    reply
                );
                break;
            case 8:
                InAppPurchaseApi.Companion.queryPurchaseHistoryAsync(
                    this.api,
                    message,
                    reply
                );
                break;
            case 9:
                InAppPurchaseApi.Companion.queryProductDetailsAsync(
                    this.api,
                    message,
                    reply
                );
                break;
            case 10:
                InAppPurchaseApi.Companion.isFeatureSupported(
                    this.api,
                    message,
                    reply
                );
                break;
            case 11:
                InAppPurchaseApi.Companion.isAlternativeBillingOnlyAvailableAsync(
                    this.api,
                    message,
                    reply
                );
                break;
            case 12:
                InAppPurchaseApi.Companion.showAlternativeBillingOnlyInformationDialog(
                    this.api,
                    message,
                    reply
                );
                break;
            // Catches every routeId outside 0 to 12, not just 13: for example, -1 or 20 also
            // reaches createAlternativeBillingOnlyReportingDetailsAsync instead of being rejected.
            default:
                InAppPurchaseApi.Companion.createAlternativeBillingOnlyReportingDetailsAsync(
                    this.api,
                    message,
                    reply
                );
                break;
        }
    }
}
