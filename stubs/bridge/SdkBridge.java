// Stand-in for the bridge SDK (package bridge): its host, whose handler takes each member info.
package bridge;

import member.MemberInfo;
import member.ResponseHandler;
import sink.EventSink;

public class SdkBridge {
    public final Host host;

    public SdkBridge(Host host) {
        this.host = host;
    }

    public static class Host {
        public final Handler handler;

        public Host(Handler handler) {
            this.handler = handler;
        }
    }

    public interface Handler {
        void handle(int code, MemberInfo info, ResponseHandler responseHandler, EventSink sink, int number);
    }
}
