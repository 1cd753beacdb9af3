/*
 * Stores price scans in the Room table scansioni and reads them back. It can insert or replace a
 * scan, rewrite a scan by id, delete rows already marked as synced, and load the rows not yet
 * synced. The isSincronizzato column links these operations: it is stored as 1 or 0, the read
 * returns rows with 0, the delete removes rows with 1, and the update can change it. Each write
 * runs inside its own transaction, and the read turns cursor rows back into ScansionePrezzo
 * objects. Every operation is wrapped in a Callable and handed to h_2 together with the caller's
 * Continuation.
 */
package it.norradex.app.data;

import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.h_2;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScansioneDao_Impl implements ScansioneDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ScansionePrezzo> __insertionAdapterOfScansionePrezzo;

  private final EntityDeletionOrUpdateAdapter<ScansionePrezzo> __updateAdapterOfScansionePrezzo;

  private final SharedSQLiteStatement __preparedStmtOfEliminaSincronizzate;

  public ScansioneDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScansionePrezzo = new EntityInsertionAdapter<ScansionePrezzo>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so the table's key supplies the value. If
        // the row clashes with a uniqueness constraint, OR REPLACE deletes the existing row and
        // inserts this one in its place.
        return "INSERT OR REPLACE INTO `scansioni` (`id`,`ean`,`prezzo`,`tipoDato`,`idSurvey`,`idNegozio`,`isSincronizzato`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ScansionePrezzo entity) {
        // Indices 1 to 7 follow the column order in the query.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getEan());
        statement.bindString(3, entity.getPrezzo());
        statement.bindString(4, entity.getTipoDato());
        statement.bindLong(5, entity.getIdSurvey());
        statement.bindLong(6, entity.getIdNegozio());
        // The boolean is stored as 1 or 0. The select and delete queries compare against exactly
        // these values, and the read treats any nonzero value as true.
        final int _tmp = entity.isSincronizzato() ? 1 : 0;
        statement.bindLong(7, _tmp);
      }
    };
    this.__updateAdapterOfScansionePrezzo = new EntityDeletionOrUpdateAdapter<ScansionePrezzo>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // This rewrites every column of the row whose id matches. If no row has that id, nothing
        // changes and no error is raised. If a constraint is violated, OR ABORT fails the
        // statement and throws.
        return "UPDATE OR ABORT `scansioni` SET `id` = ?,`ean` = ?,`prezzo` = ?,`tipoDato` = ?,`idSurvey` = ?,`idNegozio` = ?,`isSincronizzato` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ScansionePrezzo entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getEan());
        statement.bindString(3, entity.getPrezzo());
        statement.bindString(4, entity.getTipoDato());
        statement.bindLong(5, entity.getIdSurvey());
        statement.bindLong(6, entity.getIdNegozio());
        final int _tmp = entity.isSincronizzato() ? 1 : 0;
        statement.bindLong(7, _tmp);
        // Index 8 feeds the WHERE clause with the same id that is bound at index 1, so the row
        // keeps its key.
        statement.bindLong(8, entity.getId());
      }
    };
    // One compiled DELETE is shared across calls. Each use must acquire it and then release it, as
    // eliminaSincronizzate does.
    this.__preparedStmtOfEliminaSincronizzate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM scansioni WHERE isSincronizzato = 1";
        return _query;
      }
    };
  }

  @Override
  public Object inserisciScansione(final ScansionePrezzo scansione, final Continuation<? super Unit> $completion) {
    return h_2.c(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only if the insert returns normally. endTransaction
        // in the finally block then commits, or rolls back if an exception was thrown.
        __db.beginTransaction();
        try {
          __insertionAdapterOfScansionePrezzo.insert(scansione);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object aggiornaStatoSincronizzazione(final ScansionePrezzo scansione,
      final Continuation<? super Unit> $completion) {
    return h_2.c(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows it updated, and that count is dropped here. A scan
          // whose id is not in the table is therefore ignored without any error.
          __updateAdapterOfScansionePrezzo.handle(scansione);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object eliminaSincronizzate(final Continuation<? super Unit> $completion) {
    return h_2.c(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts and released in the outer
        // finally block. It goes back to the shared holder even when the delete or the commit
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfEliminaSincronizzate.acquire();
        try {
          __db.beginTransaction();
          try {
            // This deletes every synced row, and the count of removed rows is discarded. If no row
            // is synced, the call simply succeeds.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfEliminaSincronizzate.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object ottieniDatiInDiretta(final Continuation<? super List<ScansionePrezzo>> $completion) {
    // The query has no ORDER BY, so the order of the rows in the result is not fixed.
    final String _sql = "SELECT * FROM scansioni WHERE isSincronizzato = 0";
    // The second argument is 0 because the query has no bind parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return h_2.b(__db, _cancellationSignal, new Callable<List<ScansionePrezzo>>() {
      @Override
      @NonNull
      public List<ScansionePrezzo> call() throws Exception {
        // false asks DBUtil not to copy the cursor. null means no cancellation signal is passed to
        // the query itself.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up by name once, before the loop. If a column is missing,
          // getColumnIndexOrThrow throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEan = CursorUtil.getColumnIndexOrThrow(_cursor, "ean");
          final int _cursorIndexOfPrezzo = CursorUtil.getColumnIndexOrThrow(_cursor, "prezzo");
          final int _cursorIndexOfTipoDato = CursorUtil.getColumnIndexOrThrow(_cursor, "tipoDato");
          final int _cursorIndexOfIdSurvey = CursorUtil.getColumnIndexOrThrow(_cursor, "idSurvey");
          final int _cursorIndexOfIdNegozio = CursorUtil.getColumnIndexOrThrow(_cursor, "idNegozio");
          final int _cursorIndexOfIsSincronizzato = CursorUtil.getColumnIndexOrThrow(_cursor, "isSincronizzato");
          // The list is sized from the row count. With no unsynced rows the method returns an
          // empty list, not null.
          final List<ScansionePrezzo> _result = new ArrayList<ScansionePrezzo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ScansionePrezzo _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpEan;
            _tmpEan = _cursor.getString(_cursorIndexOfEan);
            final String _tmpPrezzo;
            _tmpPrezzo = _cursor.getString(_cursorIndexOfPrezzo);
            final String _tmpTipoDato;
            _tmpTipoDato = _cursor.getString(_cursorIndexOfTipoDato);
            final int _tmpIdSurvey;
            _tmpIdSurvey = _cursor.getInt(_cursorIndexOfIdSurvey);
            final int _tmpIdNegozio;
            _tmpIdNegozio = _cursor.getInt(_cursorIndexOfIdNegozio);
            final boolean _tmpIsSincronizzato;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSincronizzato);
            _tmpIsSincronizzato = _tmp != 0;
            _item = new ScansionePrezzo(_tmpId,_tmpEan,_tmpPrezzo,_tmpTipoDato,_tmpIdSurvey,_tmpIdNegozio,_tmpIsSincronizzato);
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

  // The entity needs no type converters, so this returns an empty list.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
