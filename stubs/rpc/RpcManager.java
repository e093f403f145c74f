// Stand-in for the payment SDK's RPC manager (package rpc): the log service (second).
package rpc;

import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;

public final class RpcManager {
    /** The services the SDK talks to. */
    public static volatile RpcManager services = new RpcManager(new BugTrackMessageService());

    public final Object second;

    public RpcManager(Object logService) {
        this.second = logService;
    }
}
