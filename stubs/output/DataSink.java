// Stand-in for the game SDK's data output (package output): where an event's data is written.
package output;

public interface DataSink {
}
