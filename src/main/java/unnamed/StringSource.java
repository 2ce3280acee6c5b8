/*
 * An SQLite connection with a cache of its compiled statements by SQL text (at most 25 kept);
 * statement gives the cached statement for some SQL, compiling it on first use, and a statement
 * dropped from the cache is closed.
 */
package unnamed;

public final class StringSource {
    public final SqliteConnection connection;
    public final ErrorSafeStringMapper statements;

    public StringSource(SqliteConnection connection) {
        this.connection = connection;
        this.statements = new ErrorSafeStringMapper(this);
    }

    public Resource statement(String sql) {
        return (Resource) this.statements.get(sql);
    }

    /**
     * Closes every cached statement.
     */
    public void close() {
        this.statements.evictAll();
    }
}
