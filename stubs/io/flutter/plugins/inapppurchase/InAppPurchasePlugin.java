// Stand-in for the in-app purchase plugin (io.flutter.plugins.inapppurchase): on attach it sets the host API up on
// the engine's messenger, over a billing client.
package io.flutter.plugins.inapppurchase;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

public class InAppPurchasePlugin implements FlutterPlugin {
    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        // Unlike the real plugin, the handler receives no activity or context.
        InAppPurchaseApi.Companion.setUp(binding.getBinaryMessenger(),
                new MethodCallHandlerImpl(new InAppPurchaseCallbackApi(binding.getBinaryMessenger())));
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        InAppPurchaseApi.Companion.setUp(binding.getBinaryMessenger(), null);
    }
}
