/*
 * What an SqliteHelper is built from: the context, the database name (null for an in-memory
 * database), its creation callback and whether write-ahead logging is on.
 */
package unnamed

import android.content.Context

class DatabaseConfig(
    @JvmField val context: Context,
    @JvmField val name: String?,
    @JvmField val callback: SqliteHelper.Callback,
    @JvmField val useWriteAheadLogging: Boolean
)
