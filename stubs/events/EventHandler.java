// Stand-in for the media library's event handler interface (package events): takes an event's code and payload.
package events;

public interface EventHandler {
    void handleEvent(int code, Object payload);
}
