// Stand-in for the media library's event source (package events): the source whose handler takes its events.
package events;

public final class EventSource {
    public final Object handler;

    public EventSource(EventHandler handler) {
        this.handler = handler;
    }
}
