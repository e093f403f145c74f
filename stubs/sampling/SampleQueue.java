// Stand-in for the media library's sample queue (package sampling): the track output of one track.
package sampling;

import extractor.TrackOutput;

/**
 * Buffers nothing, unlike the media library's sample queue.
 */
public final class SampleQueue implements TrackOutput {
}
