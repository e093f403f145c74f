// Stand-in for the media library's track output interface (package extractor).
package extractor;

public interface TrackOutput {
}
