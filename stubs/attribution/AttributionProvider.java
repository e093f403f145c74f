// Stand-in for the attribution SDK (attribution): the ad click the install is attributed to; without the ad service there is none, so every value is null.
package attribution;

import android.content.Context;

import clickid.ClickIdSource;

public final class AttributionProvider {
    public String clickId;
    public ClickIdSource clickIdSource;
    public String clickIdNature;
    public String channel;

    public static AttributionProvider getAttributionInfo(Context context) {
        return new AttributionProvider();
    }
}
