/*
 * A compiled SQLite statement or query whose arguments are bound by position (1 for the first
 * argument): writeLong, writeDouble, writeBytes and writeString bind a value, writeInt binds
 * null, flush clears all bindings and close releases the statement.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

public class BaseStatement implements CosOutput, Resource {
    public final SQLiteProgram program;

    public BaseStatement(SQLiteProgram program) {
        this.program = program;
    }

    @Override
    public void writeLong(int word, long value) {
        this.program.bindLong(word, value);
    }

    @Override
    public void flush() {
        this.program.clearBindings();
    }

    @Override
    public void writeDouble(double value, int word) {
        this.program.bindDouble(word, value);
    }

    @Override
    public void writeInt(int value) {
        this.program.bindNull(value);
    }

    @Override
    public void writeBytes(int word, byte[] value) {
        this.program.bindBlob(word, value);
    }

    @Override
    public void writeString(String text, int word) {
        this.program.bindString(word, text);
    }

    @Override
    public void close() {
        this.program.close();
    }
}
