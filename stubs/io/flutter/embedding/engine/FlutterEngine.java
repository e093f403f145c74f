// Stand-in for the Flutter engine (io.flutter): routes channel messages between the platform side
// and the Dart side by channel name, holds the platform-view registry and attaches plugins.
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.plugin.platform.PlatformViewRegistry;

public class FlutterEngine {
    /** Sees every message that the platform side sends to Dart. */
    public interface DartListener {
        void onMessage(String channel, Object message);
    }

    private final Context context;
    private final Side platform = new Side();
    private final Side dart = new Side();
    private final PlatformViewRegistry platformViewRegistry = new PlatformViewRegistry();
    private final Plugins plugins = new Plugins();
    private final FlutterPlugin.FlutterPluginBinding pluginBinding;
    private DartListener dartListener;

    public FlutterEngine(Context context) {
        this.context = context.getApplicationContext();
        platform.other = dart;
        dart.other = platform;
        pluginBinding = new FlutterPlugin.FlutterPluginBinding(this.context, platform, platformViewRegistry);
    }

    /** The platform side's messenger: plugins send to Dart and listen for Dart here. */
    public BinaryMessenger getDartExecutor() {
        return platform;
    }

    /** The Dart side's messenger: what Dart code would use. */
    public BinaryMessenger getDartMessenger() {
        return dart;
    }

    public void setDartListener(DartListener listener) {
        dartListener = listener;
    }

    public PlatformViewRegistry getPlatformViewRegistry() {
        return platformViewRegistry;
    }

    public Plugins getPlugins() {
        return plugins;
    }

    private final class Side implements BinaryMessenger {
        final Map<String, BinaryMessageHandler> handlers = new HashMap<>();
        Side other;

        @Override
        public void send(String channel, Object message, BinaryReply callback) {
            if (this == platform && dartListener != null) {
                dartListener.onMessage(channel, message);
            }
            BinaryMessageHandler handler = other.handlers.get(channel);
            BinaryReply reply = callback != null ? callback : r -> { };
            if (handler == null) {
                reply.reply(null);
            } else {
                // The handler runs at once on the caller's thread, so the reply can arrive before
                // send returns; Flutter's engine delivers messages and replies asynchronously.
                handler.onMessage(message, reply);
            }
        }

        @Override
        public void setMessageHandler(String channel, BinaryMessageHandler handler) {
            if (handler == null) {
                handlers.remove(channel);
            } else {
                handlers.put(channel, handler);
            }
        }
    }

    /** The engine's plugins, attached to the engine when added and to the activity while there is one. */
    public final class Plugins {
        private final Map<Class<?>, FlutterPlugin> added = new LinkedHashMap<>();
        private ActivityBinding activityBinding;

        public void add(FlutterPlugin plugin) {
            if (added.containsKey(plugin.getClass())) {
                return;
            }
            added.put(plugin.getClass(), plugin);
            plugin.onAttachedToEngine(pluginBinding);
            if (activityBinding != null && plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
            }
        }

        public FlutterPlugin get(Class<? extends FlutterPlugin> type) {
            return added.get(type);
        }

        public void attachToActivity(Activity activity) {
            activityBinding = new ActivityBinding(activity);
            for (FlutterPlugin plugin : added.values()) {
                if (plugin instanceof ActivityAware) {
                    ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
                }
            }
        }

        public void detachFromActivity() {
            for (FlutterPlugin plugin : added.values()) {
                if (plugin instanceof ActivityAware) {
                    ((ActivityAware) plugin).onDetachedFromActivity();
                }
            }
            activityBinding = null;
        }

        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            boolean handled = false;
            if (activityBinding != null) {
                for (PluginRegistry.ActivityResultListener l : new ArrayList<>(activityBinding.resultListeners)) {
                    handled |= l.onActivityResult(requestCode, resultCode, data);
                }
            }
            return handled;
        }

        public void removeAll() {
            for (FlutterPlugin plugin : added.values()) {
                plugin.onDetachedFromEngine(pluginBinding);
            }
            added.clear();
        }
    }

    private static final class ActivityBinding implements ActivityPluginBinding {
        final Activity activity;
        final List<PluginRegistry.ActivityResultListener> resultListeners = new ArrayList<>();

        ActivityBinding(Activity activity) {
            this.activity = activity;
        }

        @Override
        public Activity getActivity() {
            return activity;
        }

        @Override
        public void addActivityResultListener(PluginRegistry.ActivityResultListener listener) {
            resultListeners.add(listener);
        }

        @Override
        public void removeActivityResultListener(PluginRegistry.ActivityResultListener listener) {
            resultListeners.remove(listener);
        }
    }
}
