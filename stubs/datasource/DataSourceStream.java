// Stand-in for the media library's data source input stream (package datasource): the bytes a source gives, as an InputStream.
package datasource;

import java.io.FilterInputStream;
import java.io.InputStream;

public final class DataSourceStream extends FilterInputStream {
    public DataSourceStream(InputStream in) {
        super(in);
    }
}
