// Minified names of Room's generated-code helpers (room-runtime 2.6.1, androidx.room.util) joined to the real API.
package O3

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteQuery

/** CursorUtil: a = getColumnIndexOrThrow. */
object d7 {
    @JvmStatic
    fun a(cursor: Cursor, name: String): Int = getColumnIndexOrThrow(cursor, name)
}

/** DBUtil: b = query(db, query, maybeCopy = false, signal = null). */
object e7 {
    @JvmStatic
    fun b(db: RoomDatabase, query: SupportSQLiteQuery): Cursor = query(db, query, false, null)
}
