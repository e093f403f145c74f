// Stand-in for the media library's data source interface (package datasource).
package datasource;

public interface DataSource {
}
