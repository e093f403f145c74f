// Stand-in for the media library's data source factory (package datasource).
package datasource;

public interface DataSourceFactory {
    DataSource createDataSource();
}
