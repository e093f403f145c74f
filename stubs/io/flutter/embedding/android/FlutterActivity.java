// Stand-in for the Flutter engine (io.flutter): the activity that hosts the engine and its plugins.
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.kybfoibt_2;
import androidx.lifecycle.wgzjnsps_2;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {
    private FlutterEngine flutterEngine;
    private final kybfoibt_2 lifecycle = new kybfoibt_2();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine(this);
        configureFlutterEngine(flutterEngine);
        flutterEngine.getPlugins().attachToActivity(this);
        lifecycle.setCurrentState(wgzjnsps_2.CREATED);
    }

    /** The activity's lifecycle registry, moved along by the activity's callbacks. */
    public kybfoibt_2 getLifecycle() {
        return lifecycle;
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.setCurrentState(wgzjnsps_2.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.setCurrentState(wgzjnsps_2.RESUMED);
    }

    @Override
    protected void onPause() {
        lifecycle.setCurrentState(wgzjnsps_2.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.setCurrentState(wgzjnsps_2.CREATED);
        super.onStop();
    }

    /** Where the app adds its plugins, as a generated registrant would. */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        flutterEngine.getPlugins().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        lifecycle.setCurrentState(wgzjnsps_2.DESTROYED);
        flutterEngine.getPlugins().detachFromActivity();
        flutterEngine.getPlugins().removeAll();
        super.onDestroy();
    }
}
