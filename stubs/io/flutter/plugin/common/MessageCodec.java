// Stand-in for the Flutter engine (io.flutter): a message codec (the stand-in engine carries objects as they are).
package io.flutter.plugin.common;

/**
 * No methods here; Flutter's MessageCodec encodes to and decodes from ByteBuffers.
 */
public interface MessageCodec<T> {
}
