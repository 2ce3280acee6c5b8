/*
 * A compiled SQL statement of a Region's database. Values are bound as parameters.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

public final class SqlStatement {
    public final SQLiteStatement statement;

    public SqlStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public final void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public final void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public final void execute() {
        statement.execute();
    }

    public final void close() {
        statement.close();
    }
}
