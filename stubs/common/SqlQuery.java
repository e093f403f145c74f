// Stand-in for Room's simple SQLite query (package common): SQL text without bind arguments.
package common;

public class SqlQuery {
    public final String sql;

    /** {@code defaults} marks the constructor arguments left at their defaults (2: no bind arguments). */
    public SqlQuery(String sql, int defaults) {
        this.sql = sql;
    }
}
