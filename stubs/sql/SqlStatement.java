// Stand-in for the SQLite plugin's command (package sql): SQL text and its bind arguments.
package sql;

import java.util.List;

public final class SqlStatement {
    public final String sql;
    public final List<?> arguments;

    public SqlStatement(String sql, List<?> arguments) {
        this.sql = sql;
        this.arguments = arguments;
    }
}
