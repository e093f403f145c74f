/*
 * Registers four plugins on the Flutter engine by hand after the default configuration: the
 * anti-fraud plugin, the PAG plugin, the common channel plugin bound to this activity, and in-app
 * purchase.
 */
package com.pelbemex.sdxh;

import app.channel.CommonChannelPlugin;
import app.chat.util.PagPlugin;

import com.ishumei.sm_fraud.SmFraudPlugin;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugins.inapppurchase.InAppPurchasePlugin;

/** The start: adds the app's plugins to the engine, as a generated registrant would. */
public class MainActivity extends FlutterActivity {
    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        // super runs first so the default engine setup is finished before these plugins are added.
        super.configureFlutterEngine(flutterEngine);
        flutterEngine.getPlugins().add(new SmFraudPlugin());
        flutterEngine.getPlugins().add(new PagPlugin());
        CommonChannelPlugin common = new CommonChannelPlugin();
        // The activity is given before add, so the plugin already holds it when the engine
        // attaches it.
        common.setActivity(this);
        flutterEngine.getPlugins().add(common);
        flutterEngine.getPlugins().add(new InAppPurchasePlugin());
    }
}
