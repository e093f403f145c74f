// Stand-in for the device-risk SDK (com.ishumei.smantifraud): keeps the options it is given and
// reports this device's id as the server id, or an error when no organization is set.
package com.ishumei.smantifraud;

import android.content.Context;
import android.os.Build;

import java.util.Set;
import java.util.UUID;

public final class SmAntiFraud {
    public static final String VERSION = "3.0.0";

    /** The options of the last create, as handed over. */
    public static volatile SmOption option;

    private SmAntiFraud() {}

    public static String getSDKVersion() {
        return VERSION;
    }

    /** This device's id: the same on every call. */
    public static String getDeviceId() {
        String device = Build.MANUFACTURER + "|" + Build.MODEL + "|" + Build.FINGERPRINT;
        return "SM" + UUID.nameUUIDFromBytes(device.getBytes()).toString().replace("-", "");
    }

    /** Takes the options; the server id is reported to the option's callback from another thread. */
    public static boolean create(Context context, final SmOption smOption) {
        option = smOption;
        final boolean valid = smOption.organization != null && !smOption.organization.isEmpty();
        final IServerSmidCallback callback = smOption.serverIdCallback;
        if (callback != null) {
            new Thread(() -> {
                if (valid) {
                    callback.onSuccess(getDeviceId());
                } else {
                    callback.onError(-1);
                }
            }).start();
        }
        return valid;
    }

    public interface IServerSmidCallback {
        void onError(int code);

        void onSuccess(String serverId);
    }

    public static final class SmOption {
        public String organization;
        public String appId;
        public String publicKey;
        public String area;
        public String channel;
        public String url;
        public String confUrl;
        public boolean cloudConf;
        public boolean transport;
        public boolean usingHttps;
        public boolean shortBoxData;
        public Set<String> notCollect;
        public IServerSmidCallback serverIdCallback;

        public void setOrganization(String organization) { this.organization = organization; }

        public void setAppId(String appId) { this.appId = appId; }

        public void setPublicKey(String publicKey) { this.publicKey = publicKey; }

        public void setArea(String area) { this.area = area; }

        public void setChannel(String channel) { this.channel = channel; }

        public void setUrl(String url) { this.url = url; }

        public void setConfUrl(String confUrl) { this.confUrl = confUrl; }

        public void setCloudConf(boolean cloudConf) { this.cloudConf = cloudConf; }

        public void setTransport(boolean transport) { this.transport = transport; }

        public void setUsingHttps(boolean usingHttps) { this.usingHttps = usingHttps; }

        public void usingShortBoxData(boolean shortBoxData) { this.shortBoxData = shortBoxData; }

        public void setNotCollect(Set<String> notCollect) { this.notCollect = notCollect; }

        public void setServerIdCallback(IServerSmidCallback callback) { this.serverIdCallback = callback; }
    }
}
