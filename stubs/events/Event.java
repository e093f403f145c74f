// Stand-in for the media library's posted event (package events): a code and its payload.
package events;

public final class Event {
    public final int code;
    public final Object payload;

    public Event(int code, Object payload) {
        this.code = code;
        this.payload = payload;
    }
}
