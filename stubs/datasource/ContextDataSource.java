// Stand-in for the media library's default data source (package datasource): its context and upstream source.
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
