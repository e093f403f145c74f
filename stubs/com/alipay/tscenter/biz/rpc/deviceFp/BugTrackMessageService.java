// Stand-in for the payment vendor's log collection service (com.alipay.tscenter.biz.rpc.deviceFp): keeps each upload and answers success.
package com.alipay.tscenter.biz.rpc.deviceFp;

import java.util.ArrayList;
import java.util.List;

public class BugTrackMessageService {
    /** Every payload received, in order. */
    public final List<String> received = new ArrayList<>();

    /** Takes an encoded log payload; answers the JSON the SDK reads ({"success":...}). */
    public String logCollect(String payload) {
        received.add(payload);
        return "{\"success\":true}";
    }
}
