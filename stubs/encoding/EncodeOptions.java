// Stand-in for the image loader's options (package encoding): the options an encode is given.
package encoding;

public class EncodeOptions {
}
