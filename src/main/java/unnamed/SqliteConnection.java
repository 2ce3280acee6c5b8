/*
 * A connection to an SQLite database that compiles SQL into statements.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class SqliteConnection {
    public final SQLiteDatabase database;

    public SqliteConnection(SQLiteDatabase database) {
        this.database = database;
    }

    public Resource prepare(String sql) {
        return new SqliteStatementWrapper(this.database.compileStatement(sql));
    }
}
