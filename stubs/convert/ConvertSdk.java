// Stand-in for the attribution SDK (convert): the SDK's process-wide init state.
package convert;

public final class ConvertSdk {
    public static UserConfig userConfig;
    /** When init ran; -1 before. */
    public static long initTime = -1L;
    public static boolean launchEventSent;

    private ConvertSdk() {}
}
