// Stand-in for the billing client's event transformer (package transform): the transport keeps events as given.
package transform;

public final class LogEventTransformer {
}
