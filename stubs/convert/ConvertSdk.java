// Stand-in for the attribution SDK (convert): the SDK's process-wide init state.
package convert;

import com.google.android.gms.internal.play_billing.zrclp_2;

public final class ConvertSdk {
    public static zrclp_2 userConfig;
    /** When init ran; -1 before. */
    public static long initTime = -1L;
    public static boolean launchEventSent;

    private ConvertSdk() {}
}
