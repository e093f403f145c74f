// Stand-in for the in-app purchase plugin (io.flutter.plugins.inapppurchase): on attach it sets the host API up on
// the engine's messenger, over a billing client; the activity it runs in is handed to the API for purchase flows.
package io.flutter.plugins.inapppurchase;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

public class InAppPurchasePlugin implements FlutterPlugin, ActivityAware {
    private MethodCallHandlerImpl methodCallHandler;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        methodCallHandler = new MethodCallHandlerImpl(null, binding.getApplicationContext(),
                new InAppPurchaseCallbackApi(binding.getBinaryMessenger()), new BillingClientFactoryImpl());
        InAppPurchaseApi.Companion.setUp(binding.getBinaryMessenger(), methodCallHandler);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        InAppPurchaseApi.Companion.setUp(binding.getBinaryMessenger(), null);
        methodCallHandler = null;
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        methodCallHandler.setActivity(binding.getActivity());
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        onDetachedFromActivity();
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        onAttachedToActivity(binding);
    }

    @Override
    public void onDetachedFromActivity() {
        methodCallHandler.setActivity(null);
        methodCallHandler.endConnection();
    }
}
