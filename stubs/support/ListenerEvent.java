// Stand-in for the media library's listener-set event (package support): what to call on one listener.
package support;

public interface ListenerEvent {
    void invoke(Object listener);
}
