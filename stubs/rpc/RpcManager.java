// Stand-in for the payment SDK's RPC manager (package rpc): the gateway url (first) and the log service (second).
package rpc;

import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;

public final class RpcManager {
    /** The services the SDK talks to. */
    public static volatile RpcManager services = new RpcManager(null, new BugTrackMessageService());

    public final Object first;
    public final Object second;

    public RpcManager(Object gateway, Object logService) {
        this.first = gateway;
        this.second = logService;
    }
}
