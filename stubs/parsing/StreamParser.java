// Stand-in for the media library's loadable parser interface (package parsing): parses what a stream from a uri holds.
package parsing;

import android.net.Uri;

import java.io.IOException;

import datasource.DataSourceStream;

public interface StreamParser {
    Object parse(Uri uri, DataSourceStream stream) throws IOException;
}
