// Stand-in for the image loader's encoder interface (package encoding): writes data into a file.
package encoding;

import java.io.File;

public interface DataEncoder {
    boolean encode(Object data, File file, EncodeOptions options);
}
