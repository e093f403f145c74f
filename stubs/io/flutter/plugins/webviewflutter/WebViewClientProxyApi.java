// Stand-in for the webview_flutter Android plugin (io.flutter.plugins.webviewflutter): the WebView
// client's proxy, which passes each client callback to Dart over its method channel.
package io.flutter.plugins.webviewflutter;

import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.chat.util.DispatchTask;

import com.hyphenate.chat.ToggleTask;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

import unnamed.MapBuilder;

public class WebViewClientProxyApi {
    public static final String CHANNEL = "plugins.flutter.io/webview_client";

    public final MethodChannel channel;

    public WebViewClientProxyApi(BinaryMessenger messenger) {
        // Unlike the real plugin, which sends through its generated Pigeon API, every callback
        // here goes over this one plain method channel.
        channel = new MethodChannel(messenger, CHANNEL);
    }

    /** Sends one client callback to Dart; a reply of true reaches onAnswer as true, anything else as false. */
    void send(String method, Map<String, Object> arguments, final Answer onAnswer) {
        channel.invokeMethod(method, arguments, onAnswer == null ? null : new MethodChannel.Result() {
            @Override public void success(Object result) { onAnswer.on(Boolean.TRUE.equals(result)); }

            @Override public void error(String code, String message, Object details) { onAnswer.on(false); }

            @Override public void notImplemented() { onAnswer.on(false); }
        });
    }

    interface Answer {
        void on(boolean yes);
    }

    /** The WebView client that the plugin hands to each WebView; its callbacks reach Dart through the proxy. */
    public static class WebViewClientImpl extends WebViewClient {
        /**
         * Only five client callbacks are overridden here; the real client also forwards page start
         * and finish, url loading, auth and resource callbacks, among others.
         */
        public final WebViewClientProxyApi api;

        public WebViewClientImpl(WebViewClientProxyApi api) {
            this.api = api;
        }

        /** As the plugin does, each callback reaches Dart from a task posted to the main thread. */
        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            new Handler(Looper.getMainLooper()).post(new ToggleTask(this, view, url, isReload));
        }

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            new Handler(Looper.getMainLooper()).post(new DispatchTask(8, this, view, dontResend, resend));
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            new Handler(Looper.getMainLooper()).post(new DispatchTask(9, this, view, handler, error));
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            new Handler(Looper.getMainLooper()).post(new DispatchTask(10, this, view, request, error));
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
            new Handler(Looper.getMainLooper()).post(new DispatchTask(11, this, view, request, response));
        }

        /** doUpdateVisitedHistory: the url and whether it was a reload. */
        public static void forwardDoUpdateVisitedHistory(WebViewClientImpl client, WebView view, String url, boolean isReload) {
            client.api.send("doUpdateVisitedHistory", MapBuilder.of("url", url, "isReload", isReload), null);
        }

        /** onFormResubmission: Dart answers true to resend, otherwise the form is not resent. */
        public static void forwardOnFormResubmission(WebViewClientImpl client, WebView view, final Message dontResend, final Message resend) {
            client.api.send("onFormResubmission", MapBuilder.of("url", view.getUrl()),
                    yes -> (yes ? resend : dontResend).sendToTarget());
        }

        /** onReceivedSslError: Dart answers true to proceed, otherwise the load is cancelled. */
        public static void forwardOnReceivedSslError(WebViewClientImpl client, WebView view, final SslErrorHandler handler, SslError error) {
            client.api.send("onReceivedSslError", MapBuilder.of("url", error.getUrl(), "primaryError", error.getPrimaryError()),
                    yes -> {
                        if (yes) {
                            handler.proceed();
                        } else {
                            handler.cancel();
                        }
                    });
        }

        /** onReceivedError for a request: its url, main-frame flag, error code and description. */
        public static void forwardOnReceivedError(WebViewClientImpl client, WebView view, WebResourceRequest request, WebResourceError error) {
            Map<String, Object> args = MapBuilder.of("url", String.valueOf(request.getUrl()), "isForMainFrame", request.isForMainFrame());
            args.put("errorCode", error.getErrorCode());
            args.put("description", String.valueOf(error.getDescription()));
            client.api.send("onReceivedRequestError", args, null);
        }

        /** onReceivedHttpError: the request's url and the response's status code. */
        public static void forwardOnReceivedHttpError(WebViewClientImpl client, WebView view, WebResourceRequest request, WebResourceResponse response) {
            client.api.send("onReceivedHttpError",
                    MapBuilder.of("url", String.valueOf(request.getUrl()), "statusCode", response.getStatusCode()), null);
        }
    }
}
