/*
 * Implements PendingTaskDao over a RoomDatabase. The constructor builds three reusable statement
 * helpers for the pending_tasks table. Each suspend-style method wraps its work in a Callable and
 * hands it, with the Continuation, to h_2. Each write runs inside an explicit transaction that is
 * committed only if the statement finishes without throwing. Both reads run the same SELECT
 * ordered by createdAt and map each row into a PendingTask.
 */
package it.norradex.app.data;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.h_2;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class PendingTaskDao_Impl implements PendingTaskDao {
  /**
   * One database handle is shared by every adapter and method here; the adapters are built on it
   * in the constructor, so they all act on the same database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PendingTask> __insertionAdapterOfPendingTask;

  private final EntityDeletionOrUpdateAdapter<PendingTask> __deletionAdapterOfPendingTask;

  /**
   * Reused by every clearAll call through acquire and release rather than built anew each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public PendingTaskDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPendingTask = new EntityInsertionAdapter<PendingTask>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a task built with id 0 is not stored under the
        // value 0; OR REPLACE overwrites a row that conflicts instead of failing.
        return "INSERT OR REPLACE INTO `pending_tasks` (`id`,`taskType`,`payloadJson`,`photoPaths`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final PendingTask entity) {
        // Bind positions 1 to 5 must match the column order in the INSERT above; reordering one
        // without the other stores values in the wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getTaskType());
        statement.bindString(3, entity.getPayloadJson());
        statement.bindString(4, entity.getPhotoPaths());
        statement.bindLong(5, entity.getCreatedAt());
      }
    };
    this.__deletionAdapterOfPendingTask = new EntityDeletionOrUpdateAdapter<PendingTask>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `pending_tasks` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final PendingTask entity) {
        // Only the id is bound, so deletion matches on id alone; the other fields of the passed
        // task are ignored, and an id with no matching row deletes nothing.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pending_tasks";
        return _query;
      }
    };
  }

  @Override
  public Object insertTask(final PendingTask task, final Continuation<? super Unit> $completion) {
    return h_2.c(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPendingTask.insert(task);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteTask(final PendingTask task, final Continuation<? super Unit> $completion) {
    return h_2.c(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfPendingTask.handle(task);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    return h_2.c(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction and released in the outer
        // finally, so it is returned even when the delete or the commit fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllPendingTasks(final Continuation<? super List<PendingTask>> $completion) {
    // ORDER BY createdAt ASC returns the oldest task first: rows created at 200 and 100 come back
    // as 100, then 200.
    final String _sql = "SELECT * FROM pending_tasks ORDER BY createdAt ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return h_2.b(__db, _cancellationSignal, new Callable<List<PendingTask>>() {
      @Override
      public List<PendingTask> call() throws Exception {
        // The cursor and _statement are both released in the finally, so a column lookup that
        // throws still frees them; _statement serves this single read only.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop; getColumnIndexOrThrow
          // throws if a named column is missing from the result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "taskType");
          final int _cursorIndexOfPayloadJson = CursorUtil.getColumnIndexOrThrow(_cursor, "payloadJson");
          final int _cursorIndexOfPhotoPaths = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPaths");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          // getCount sizes the list up front; an empty table yields an empty list, not null.
          final List<PendingTask> _result = new ArrayList<PendingTask>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PendingTask _item;
            final int _tmpId;
            // id is read with getInt even though insert binds it with bindLong, which matches the
            // int that the PendingTask constructor takes.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTaskType;
            _tmpTaskType = _cursor.getString(_cursorIndexOfTaskType);
            final String _tmpPayloadJson;
            _tmpPayloadJson = _cursor.getString(_cursorIndexOfPayloadJson);
            final String _tmpPhotoPaths;
            _tmpPhotoPaths = _cursor.getString(_cursorIndexOfPhotoPaths);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item = new PendingTask(_tmpId,_tmpTaskType,_tmpPayloadJson,_tmpPhotoPaths,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<PendingTask>> getAllPendingTasksFlow() {
    final String _sql = "SELECT * FROM pending_tasks ORDER BY createdAt ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlow reruns call() whenever the pending_tasks table is reported as changed, emitting a
    // fresh list each time.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"pending_tasks"}, new Callable<List<PendingTask>>() {
      @Override
      public List<PendingTask> call() throws Exception {
        // Unlike in getAllPendingTasks, _statement is not passed to release() after each read. That
        // happens only in finalize, so the statement stays usable for every run of call().
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "taskType");
          final int _cursorIndexOfPayloadJson = CursorUtil.getColumnIndexOrThrow(_cursor, "payloadJson");
          final int _cursorIndexOfPhotoPaths = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPaths");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final List<PendingTask> _result = new ArrayList<PendingTask>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PendingTask _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTaskType;
            _tmpTaskType = _cursor.getString(_cursorIndexOfTaskType);
            final String _tmpPayloadJson;
            _tmpPayloadJson = _cursor.getString(_cursorIndexOfPayloadJson);
            final String _tmpPhotoPaths;
            _tmpPhotoPaths = _cursor.getString(_cursorIndexOfPhotoPaths);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item = new PendingTask(_tmpId,_tmpTaskType,_tmpPayloadJson,_tmpPhotoPaths,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list, since this DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
