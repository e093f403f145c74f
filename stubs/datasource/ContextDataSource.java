// Stand-in for the media library's default data source (package datasource): local schemes through the context, the rest upstream.
package datasource;

import android.content.Context;

public final class ContextDataSource implements DataSource {
    public final Context context;
    public final DataSource upstream;

    public ContextDataSource(Context context, DataSource upstream) {
        this.context = context;
        this.upstream = upstream;
    }
}
