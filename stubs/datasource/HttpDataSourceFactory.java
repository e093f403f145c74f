// Stand-in for the media library's HTTP data source factory (package datasource): a new HTTP source per call.
package datasource;

public final class HttpDataSourceFactory implements DataSourceFactory {
    /** An HTTP source: the network part of the media library, not rebuilt. */
    public static final class HttpDataSource implements DataSource {
    }

    @Override
    public DataSource createDataSource() {
        return new HttpDataSource();
    }
}
