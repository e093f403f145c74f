/*
 * Carries a target, a boolean and two untyped values, and on run() performs one of four actions
 * chosen by mode. Modes 0 and 1 forward to EMChatManager.runPinConversation or
 * runFilterConversations, mode 2 forwards a visited-history update to WebViewClientImpl, and mode
 * 3 or any unlisted mode sets up a media metrics listener for a player. Each constructor fixes or
 * takes the mode, and the casts in run() depend on it matching the stored types.
 */
package com.hyphenate.chat;

import android.content.Context;
import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;
import android.webkit.WebView;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;

import io.flutter.plugins.webviewflutter.WebViewClientProxyApi;

import java.util.Objects;

import analytics.AnalyticsHub;
import analytics.MetricsListener;
import analytics.PlayerKey;
import analytics.SessionIds;
import checks.StateChecks;
import player.PlayerImpl;
import session.SessionIdHolder;
import util.Logger;

/**
 * Deferred call carrying a boolean flag; the mode selects which call runs.
 */
public final class ToggleTask implements Runnable {
    public final int mode;
    public final Object target;
    public final boolean enabled;
    public final Object filter;
    public final Object callback;

    /**
     * Mode 3: filter holds the player and callback the key whose session holder receives the new
     * playback session id.
     */
    public ToggleTask(final Context target, final boolean enabled, final PlayerImpl filter, final PlayerKey callback) {
        this.mode = 3;
        this.target = target;
        this.enabled = enabled;
        this.filter = filter;
        this.callback = callback;
    }

    /**
     * For modes 0 and 1: filter is a conversation id String in mode 0 and an
     * EMCustomConversationFilter in mode 1, with callback typed to match.
     */
    public ToggleTask(final EMChatManager target, final Object filter, final boolean enabled, final Object callback, final int mode) {
        this.mode = mode;
        this.target = target;
        this.filter = filter;
        this.enabled = enabled;
        this.callback = callback;
    }

    /**
     * Mode 2: filter carries the URL and the boolean is passed unchanged as the last argument of
     * forwardDoUpdateVisitedHistory.
     */
    public ToggleTask(final WebViewClientProxyApi.WebViewClientImpl target, final WebView callback, final String filter, final boolean enabled) {
        this.mode = 2;
        this.target = target;
        this.callback = callback;
        this.filter = filter;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default : {
                final Context context = (Context) this.target;
                final boolean enabled = this.enabled;
                final PlayerImpl player = (PlayerImpl) this.filter;
                final PlayerKey playerKey = (PlayerKey) this.callback;
                // If the media metrics service is not available the lookup gives null; then only a
                // warning is logged and the key's session id is left unchanged.
                final MediaMetricsManager mediaMetricsManager = (MediaMetricsManager) context.getSystemService("media_metrics");
                final MetricsListener metricsListener = (mediaMetricsManager == null) ? null : new MetricsListener(context, mediaMetricsManager.createPlaybackSession());
                if (metricsListener == null) {
                    Logger.warn("ExoPlayerImpl", "MediaMetricsService unavailable.");
                } else {
                    // The listener joins the player's analytics hub only when enabled; the session
                    // id is assigned in both cases.
                    if (enabled) {
                        final AnalyticsHub analyticsHub = player.analyticsHub;
                        Objects.requireNonNull(analyticsHub);
                        analyticsHub.listeners.add(metricsListener);
                    }
                    final LogSessionId sessionId = metricsListener.playbackSession.getSessionId();
                    // The check and the write happen under the key's lock, so another block
                    // synchronized on the same key can't run between them.
                    synchronized (playerKey) {
                        final SessionIdHolder sessionHolder = playerKey.sessionHolder;
                        Objects.requireNonNull(sessionHolder);
                        final LogSessionId currentId = (LogSessionId) sessionHolder.value;
                        final LogSessionId noneId = LogSessionId.LOG_SESSION_ID_NONE;
                        // The session id may only be assigned once.
                        StateChecks.checkState(SessionIds.isNone(currentId));
                        // Stores the id of the playback session created above for this listener.
                        sessionHolder.value = sessionId;
                    }
                }
                return;
            }
            case 2: {
                final WebViewClientProxyApi.WebViewClientImpl webViewClientImpl = (WebViewClientProxyApi.WebViewClientImpl) this.target;
                final WebView webView = (WebView) this.callback;
                final String url = (String) this.filter;
                final boolean flag = this.enabled;
                // Fields are unpacked back to their mode 2 types and passed on in the order
                // client, view, URL, flag.
                WebViewClientProxyApi.WebViewClientImpl.forwardDoUpdateVisitedHistory(webViewClientImpl, webView, url, flag);
                return;
            }
            case 1: {
                EMChatManager.runFilterConversations((EMChatManager)this.target, (EMCustomConversationFilter)this.filter, this.enabled, (EMValueCallBack)this.callback);
                return;
            }
            case 0: {
                EMChatManager.runPinConversation((EMChatManager)this.target, (String)this.filter, this.enabled, (EMCallBack)this.callback);
                return;
            }
        }
    }
}
