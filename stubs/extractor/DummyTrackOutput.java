// Stand-in for the media library's dummy track output (package extractor): discards what it is given.
package extractor;

public final class DummyTrackOutput implements TrackOutput {
}
