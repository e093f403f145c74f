// Stand-in for the game SDK's AI config holder (kept in the billing library's package): holds the
// server config that the AI requests read their URLs from.
package com.google.android.gms.internal.play_billing;

public class AiConfigHolder {
    /** The server config (a config.ServerConfig). */
    public Object serverConfig;
}
