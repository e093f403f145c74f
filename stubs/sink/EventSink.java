// Stand-in for the bridge SDK's event sink (package sink), handed on as it is.
package sink;

public interface EventSink {
}
