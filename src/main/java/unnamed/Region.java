/*
 * A database the app's stores live in; compile prepares a statement on it.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class Region {
    public final SQLiteDatabase database;

    public Region(SQLiteDatabase database) {
        this.database = database;
    }

    public final SqlStatement compile(String sql) {
        return new SqlStatement(database.compileStatement(sql));
    }
}
