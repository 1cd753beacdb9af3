package it.norradex.app.data

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [PendingTask::class, ScansionePrezzo::class], version = 2, exportSchema = false)
abstract class VirtusDatabase : RoomDatabase() {
    abstract fun scansioneDao(): ScansioneDao
    abstract fun pendingTaskDao(): PendingTaskDao

    companion object {
        @Volatile
        private var INSTANCE: VirtusDatabase? = null

        /**
         * Double-checked locking: the volatile read skips the lock once set, the read under the lock
         * keeps a second caller from building another instance, and
         * applicationContext keeps no Activity alive.
         */
        fun getDatabase(context: android.content.Context): VirtusDatabase {
            return INSTANCE ?: synchronized(this) {
                INSTANCE?.let { return it }
                val instance = androidx.room.Room.databaseBuilder(
                    context.applicationContext,
                    VirtusDatabase::class.java,
                    "virtus_plus_database"
                ).build()
                INSTANCE = instance
                instance
            }
        }
    }
}
