/*
 * Concrete VirtusDatabase that builds the SQLite open helper for the two entity tables and hands
 * out lazily created DAO instances. createOpenHelper wires a RoomOpenHelper delegate with three
 * jobs. On first creation it runs the CREATE statements. On each open it stores the database
 * handle and starts invalidation tracking. It also checks that each table's live columns match the
 * expected ones. The two hash strings passed with the delegate let the helper compare the stored
 * schema identity against this one. clearAllTables empties both tables in one transaction, then
 * checkpoints and vacuums the file.
 */
package it.norradex.app.data

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

public class VirtusDatabase_Impl : VirtusDatabase() {
  /**
   * Each DAO is built on first request and then reused, so repeated scansioneDao() calls return
   * the same object.
   */
  private val _scansioneDao: Lazy<ScansioneDao> = lazy {
    ScansioneDao_Impl(this)
  }

  /**
   * Same once-only lazy construction as the scan DAO.
   */
  private val _pendingTaskDao: Lazy<PendingTaskDao> = lazy {
    PendingTaskDao_Impl(this)
  }

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The 2 given to the delegate is the schema version it reports and must match version = 2
    // declared on VirtusDatabase.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(2) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // Column types and NOT NULL flags here must agree with onValidateSchema below, or
        // validation fails on open; Boolean and Long fields are stored as INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `pending_tasks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `taskType` TEXT NOT NULL, `payloadJson` TEXT NOT NULL, `photoPaths` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `scansioni` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ean` TEXT NOT NULL, `prezzo` TEXT NOT NULL, `tipoDato` TEXT NOT NULL, `idSurvey` INTEGER NOT NULL, `idNegozio` INTEGER NOT NULL, `isSincronizzato` INTEGER NOT NULL)")
        // The master table holds the schema identity hash so later opens can compare it with the
        // one passed to RoomOpenHelper; INSERT OR REPLACE keeps a single row.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd81c2b9c6319feecdc269c1b52884c6d')")
      }

      // Drops both entity tables, then tells registered callbacks a destructive migration
      // happened.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `pending_tasks`")
        db.execSQL("DROP TABLE IF EXISTS `scansioni`")
        // The callback list may be null when none were registered, so each loop is guarded.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      // Only forwards creation to registered callbacks; the tables themselves are made in
      // createAllTables.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The handle is stored before tracker setup and callbacks so that code they run can reach
        // the open database.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Clears full-text-search sync triggers ahead of any migration step.
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Compares each table's structure as read from SQLite with the expected column set; the
      // first mismatch returns false with an Expected/Found message naming the table and entity
      // class.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsPendingTasks: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        // Arguments are name, SQL type, not-null flag, position in the primary key (1 for id, 0
        // otherwise) and no default value.
        _columnsPendingTasks.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingTasks.put("taskType", TableInfo.Column("taskType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingTasks.put("payloadJson", TableInfo.Column("payloadJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingTasks.put("photoPaths", TableInfo.Column("photoPaths", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingTasks.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Neither table declares foreign keys or indices, so an index added to the live schema
        // alone would make the comparison fail.
        val _foreignKeysPendingTasks: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesPendingTasks: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPendingTasks: TableInfo = TableInfo("pending_tasks", _columnsPendingTasks, _foreignKeysPendingTasks,
            _indicesPendingTasks)
        val _existingPendingTasks: TableInfo = read(db, "pending_tasks")
        if (!_infoPendingTasks.equals(_existingPendingTasks)) {
          return RoomOpenHelper.ValidationResult(false, ("""
              |pending_tasks(it.norradex.app.data.PendingTask).
              | Expected:
              |""".trimMargin() + _infoPendingTasks) + """
              |
              | Found:
              |""".trimMargin() + _existingPendingTasks)
        }
        // scansioni is checked only after pending_tasks has passed.
        val _columnsScansioni: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
        _columnsScansioni.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScansioni.put("ean", TableInfo.Column("ean", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScansioni.put("prezzo", TableInfo.Column("prezzo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScansioni.put("tipoDato", TableInfo.Column("tipoDato", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScansioni.put("idSurvey", TableInfo.Column("idSurvey", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScansioni.put("idNegozio", TableInfo.Column("idNegozio", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsScansioni.put("isSincronizzato", TableInfo.Column("isSincronizzato", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysScansioni: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesScansioni: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoScansioni: TableInfo = TableInfo("scansioni", _columnsScansioni, _foreignKeysScansioni,
            _indicesScansioni)
        val _existingScansioni: TableInfo = read(db, "scansioni")
        if (!_infoScansioni.equals(_existingScansioni)) {
          return RoomOpenHelper.ValidationResult(false, ("""
              |scansioni(it.norradex.app.data.ScansionePrezzo).
              | Expected:
              |""".trimMargin() + _infoScansioni) + """
              |
              | Found:
              |""".trimMargin() + _existingScansioni)
        }
        // Reached only when both tables match.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "d81c2b9c6319feecdc269c1b52884c6d", "efe5cff4eeebf3ca37d9f436c0e2ff21")
    // Uses the configured context and file name, no no-backup directory and no data loss on
    // recovery.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false,
        false)
    // The factory comes from the configuration, so a builder-supplied factory replaces the default
    // SQLite helper.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Both tables are tracked with no shadow tables or views, so a write to either notifies
   * observers of that table name.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, HashMap<String, String>(0),
      HashMap<String, Set<String>>(0), "pending_tasks", "scansioni")

  /**
   * Refuses to run on the main thread.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // Both deletes share one transaction, so a failure leaves neither table emptied.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `pending_tasks`")
      _db.execSQL("DELETE FROM `scansioni`")
      super.setTransactionSuccessful()
    } finally {
      // Runs even if a delete throws; without setTransactionSuccessful the deletes roll back.
      super.endTransaction()
      // A full WAL checkpoint moves logged pages into the main file so VACUUM can shrink it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation asks for, so the database
   * can check they were supplied.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val __typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap<Class<*>,
        List<Class<*>>>()
    __typeConvertersMap.put(PendingTaskDao::class.java, PendingTaskDao_Impl.getRequiredConverters())
    __typeConvertersMap.put(ScansioneDao::class.java, ScansioneDao_Impl.getRequiredConverters())
    return __typeConvertersMap
  }

  /**
   * No auto-migration specs are declared, so this and getAutoMigrations return empty collections.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val __autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet<Class<out
        AutoMigrationSpec>>()
    return __autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val __migrations: MutableList<Migration> = mutableListOf<Migration>()
    return __migrations
  }

  /**
   * Both DAO getters return the lazily built instances above.
   */
  public override fun scansioneDao(): ScansioneDao = _scansioneDao.value

  public override fun pendingTaskDao(): PendingTaskDao = _pendingTaskDao.value
}
