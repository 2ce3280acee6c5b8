/*
 * A SQLiteOpenHelper whose creation and upgrade steps come from a Callback, with the database it
 * opened kept in a DatabaseReference.
 */
package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class SqliteHelper(
    context: Context,
    name: String?,
    private val reference: DatabaseReference,
    private val callback: Callback
) : SQLiteOpenHelper(context, name, null, callback.version) {

    interface Callback {
        val version: Int

        fun onCreate(db: SQLiteDatabase)

        fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int)
    }

    /**
     * The database an open helper last opened, or null.
     */
    class DatabaseReference {
        @JvmField
        var value: SQLiteDatabase? = null
    }

    override fun onCreate(db: SQLiteDatabase) {
        callback.onCreate(db)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        callback.onUpgrade(db, oldVersion, newVersion)
    }

    override fun onOpen(db: SQLiteDatabase) {
        super.onOpen(db)
        reference.value = db
    }
}
