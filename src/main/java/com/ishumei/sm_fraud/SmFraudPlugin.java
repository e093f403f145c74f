/*
 * A Flutter method channel named "sm_fraud" is bridged to the SmAntiFraud SDK on Android, so Dart
 * code can initialise the SDK and read its device id and version. Attaching to the engine stores
 * the application context, registers the channel handler and creates a main-thread Handler. A
 * "create" call turns the Dart argument map into an SmOption and starts the SDK. Server id results
 * come back asynchronously and are pushed to Dart as "onSuccess" or "onError" calls on the same
 * channel.
 */
package com.ishumei.sm_fraud;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.ishumei.smantifraud.SmAntiFraud;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.MapBuilder;

public class SmFraudPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {

    private static final String TAG = "SmFltLog";

    /**
     * Shared by the request path and the SDK callbacks, which use it to call back into Dart.
     */
    private MethodChannel channel;
    /**
     * Set only in onAttachedToEngine; every SDK create call receives it.
     */
    private android.content.Context mCtx;

    private static final String Method_ID_SmAntiFraud_getDeviceId = "getDeviceId";
    private static final String Method_ID_SmAntiFraud_create      = "create";
    private static final String Method_ID_SmAntiFraud_getSDKVersion = "getSDKVersion";

    private static final String OPTION_ORG            = "organization";
    private static final String OPTION_APPID          = "appId";
    private static final String OPTION_AINFO_KEY      = "aInfoKeyAndroid";
    private static final String OPTION_AREA           = "area";
    private static final String OPTION_CHANNEL        = "channel";
    private static final String OPTION_URL            = "url";
    private static final String OPTION_PUBLICKEY      = "publicKeyAndroid";
    private static final String OPTION_CONFURL        = "confUrl";
    private static final String OPTION_CLOUDCONF      = "cloudConf";
    private static final String OPTION_TRANSPORT      = "transport";
    private static final String OPTION_USE_HTTPS      = "useHttps";
    private static final String OPTION_SHORTBOXDATA   = "shortboxdata";
    private static final String OPTION_NOTCOLLECT     = "notCollect";
    private static final String OPTION_ENCRYPTVER     = "encryptVer";
    private static final String OPTION_AINFOKEY       = "ainfoKey";

    /**
     * SDK callbacks may arrive on any thread, but Flutter channel calls must run on the platform
     * main thread, so each callback posts its channel call through this handler.
     */
    private Handler mainHandler;

    @Override
    public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        mCtx = flutterPluginBinding.getApplicationContext();
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "sm_fraud");
        channel.setMethodCallHandler(this);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onMethodCall(MethodCall call, final MethodChannel.Result result) {

        // Only logs; the call still proceeds, so a create call at this point would pass a null
        // context to the SDK.
        if (mCtx == null) {
            String MethodeId = call.method;
            Log.e(TAG, "MethodeId: " + MethodeId + ", ctx is null.");
        }
        switch (call.method) {
            case Method_ID_SmAntiFraud_getDeviceId:
                // A null or empty id is logged but still returned to Dart unchanged.
                final String deviceId = SmAntiFraud.getDeviceId();
                if (TextUtils.isEmpty(deviceId)) {
                    Log.e(TAG, "Method_ID_SmAntiFraud_getDeviceId: " + "deviceId is null.");
                }
                result.success(deviceId);
                break;

            case Method_ID_SmAntiFraud_create: {
                try {
                    // The arguments must be a map with string keys. A cast failure here or inside
                    // initSmSDK is caught below, logged and answered with false.
                    Map<String, Object> arguments = (Map<String, Object>) call.arguments;
                    boolean ret = initSmSDK(arguments);
                    result.success(ret);
                } catch (Exception e) {
                    Log.e(TAG, "Method_ID_SmAntiFraud_create: ", e);
                    result.success(false);
                }
            }
            break;

            case "getPlatformVersion":
                result.success("Android " + android.os.Build.VERSION.RELEASE);
                break;

            case Method_ID_SmAntiFraud_getSDKVersion:
                result.success(SmAntiFraud.getSDKVersion());
                break;

            default:
                // Any method name not matched above, including names that differ only in letter
                // case, is answered as not implemented.
                result.notImplemented();
                break;
        }
    }

    /**
     * Registers the server id callback before creating the SDK, so Dart receives the id or error
     * code once the SDK reports it. Returns whether the SDK reports a successful create.
     */
    private boolean initSmSDK(Map<String, Object> arguments) {
        SmAntiFraud.SmOption smOption = new SmAntiFraud.SmOption();
        smOption.setServerIdCallback(new SmAntiFraud.IServerSmidCallback() {
            @Override
            public void onError(final int code) {
                final HashMap<String, Object> retToFlt = new HashMap<>();
                retToFlt.put("errorCode", code);
                // Posted rather than called directly so the channel is used only on the main
                // thread.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        channel.invokeMethod("onError", retToFlt);
                    }
                });
            }

            @Override
            public void onSuccess(String s) {
                // Dart receives the id under the key "serverId"; errors use the key "errorCode".
                final HashMap<String, Object> retToFlt = MapBuilder.of("serverId", s);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        channel.invokeMethod("onSuccess", retToFlt);
                    }
                });
            }
        });

        // String options are set only for non-empty String values; a missing key, an empty string
        // or a value of another type is skipped silently, unlike the Boolean options below, whose
        // wrong types throw.
        if (isNotEmptyStr(arguments, OPTION_ORG)) {
            String org = (String)arguments.get(OPTION_ORG);
            smOption.setOrganization(org);
        }

        if (isNotEmptyStr(arguments, OPTION_APPID)) {
            smOption.setAppId((String)arguments.get(OPTION_APPID));
        }

        if (isNotEmptyStr(arguments, OPTION_PUBLICKEY)) {
            smOption.setPublicKey((String)arguments.get(OPTION_PUBLICKEY));
        }

        if (isNotEmptyStr(arguments, OPTION_AREA)) {
            smOption.setArea((String)arguments.get(OPTION_AREA));
        }

        if (isNotEmptyStr(arguments, OPTION_CHANNEL)) {
            smOption.setChannel((String) arguments.get(OPTION_CHANNEL));
        }

        if (isNotEmptyStr(arguments, OPTION_URL)) {
            String url = (String)arguments.get(OPTION_URL);
            smOption.setUrl(url);
        }

        if (isNotEmptyStr(arguments, OPTION_CONFURL)) {
            String confUrl = (String)arguments.get(OPTION_CONFURL);
            smOption.setConfUrl(confUrl);
        }

        // Boolean options only check for the key. A value that is not a Boolean throws
        // ClassCastException, which onMethodCall catches, logs and answers with false.
        if (arguments.containsKey(OPTION_CLOUDCONF)) {
            smOption.setCloudConf((Boolean)arguments.get(OPTION_CLOUDCONF));
        }

        if (arguments.containsKey(OPTION_TRANSPORT)) {
            smOption.setTransport((Boolean)arguments.get(OPTION_TRANSPORT));
        }

        if (arguments.containsKey(OPTION_USE_HTTPS)) {
            smOption.setUsingHttps((Boolean)arguments.get(OPTION_USE_HTTPS));
        }

        if (arguments.containsKey(OPTION_SHORTBOXDATA)) {
            smOption.usingShortBoxData((Boolean)arguments.get(OPTION_SHORTBOXDATA));
        }

        if (arguments.containsKey(OPTION_NOTCOLLECT)) {
            // The element type is not checked at runtime, so a list of non-strings passes this
            // cast.
            List<String> notCollects = (List<String>) arguments.get(OPTION_NOTCOLLECT);
            if (notCollects != null && !notCollects.isEmpty()) {
                // Duplicates in the list collapse into one entry; a null or empty list leaves the
                // option unset.
                Set<String> notCollSet = new HashSet<String>(notCollects);
                smOption.setNotCollect(notCollSet);
            }
        }

        String SDKVersion = SmAntiFraud.getSDKVersion();
        // For a version starting with "2", such as "2.9.0", the result of create is ignored and
        // true is always reported; for "3.0.0" the boolean from create is returned. A null version
        // throws here, and onMethodCall catches it and answers false.
        if (SDKVersion.startsWith("2")) {
            SmAntiFraud.create(mCtx, smOption);
            return true;
        } else {
            return SmAntiFraud.create(mCtx, smOption);
        }
    }

    /**
     * Returns true only for a non-empty String. A missing key or null gives false, "" gives false,
     * the Integer 5 gives false, and "abc" gives true.
     */
    private boolean isNotEmptyStr(Map<String, Object> arguments, String argument) {
        Object orgObj = arguments.get(argument);
        if (orgObj == null)
            return false;
        if (orgObj instanceof String && !((String) orgObj).isEmpty())
            return true;
        return false;
    }
}
