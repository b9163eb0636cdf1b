/*
 * Carries out the DownloadUpdateDao queries on a RoomDatabase. insert binds the three entity
 * fields into an INSERT OR REPLACE statement inside a transaction. findByContentId runs a
 * one-argument SELECT and turns the first row into a DownloadUpdate, or returns null. Both methods
 * block the calling thread, so callers run them off the main thread unless the database allows
 * main-thread queries.
 */
package app.download.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class DownloadUpdateDaoImpl implements DownloadUpdateDao {
  /**
   * The database that every statement and transaction in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the insert statement and binds one DownloadUpdate into it for each insert call.
   */
  private final EntityInsertionAdapter<DownloadUpdate> __insertionAdapterOfDownloadUpdate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByUserId;

  public DownloadUpdateDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadUpdate = new EntityInsertionAdapter<DownloadUpdate>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any existing row with the same content_id and writes the new one, so
        // an insert also works as an update.
        return "INSERT OR REPLACE INTO `download_update_table` (`content_id`,`catalog_id`,`last_played_position`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadUpdate value) {
        // Each field is bound by position (1 content_id, 2 catalog_id, 3 last_played_position); a
        // null field becomes SQL NULL instead of throwing.
        if (value.getContentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getContentId());
        }
        if (value.getCatalogId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCatalogId());
        }
        if (value.getLastPlayedPosition() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastPlayedPosition());
        }
      }
    };
    this.__preparedStmtOfDeleteByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from download_update_table where content_id=?";
        return _query;
      }
    };
  }

  /**
   * This entity has only string columns, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final DownloadUpdate data) {
    // Fails fast if called on a thread that is inside a coroutine-based transaction, where a
    // blocking call could deadlock.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the insert does not throw; endTransaction in
    // finally then commits, or rolls back on failure.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadUpdate.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }



  @Override
  public DownloadUpdate findByContentId(final String contentId) {
    final String _sql = "SELECT * from download_update_table where content_id = ?";
    // Takes a pooled query object sized for one bound argument; it must be released, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and content_id = NULL never matches, so the method returns null.
    if (contentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contentId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Resolves each column index once before reading; a missing column throws at this point.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfCatalogId = CursorUtil.getColumnIndexOrThrow(_cursor, "catalog_id");
      final int _cursorIndexOfLastPlayedPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "last_played_position");
      final DownloadUpdate _result;
      // Only the first row is read; the primary key allows at most one match, and an empty result
      // gives null.
      if(_cursor.moveToFirst()) {
        _result = new DownloadUpdate();
        final String _tmpContentId;
        if (_cursor.isNull(_cursorIndexOfContentId)) {
          _tmpContentId = null;
        } else {
          _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
        }
        _result.setContentId(_tmpContentId);
        final String _tmpCatalogId;
        if (_cursor.isNull(_cursorIndexOfCatalogId)) {
          _tmpCatalogId = null;
        } else {
          _tmpCatalogId = _cursor.getString(_cursorIndexOfCatalogId);
        }
        _result.setCatalogId(_tmpCatalogId);
        final String _tmpLastPlayedPosition;
        if (_cursor.isNull(_cursorIndexOfLastPlayedPosition)) {
          _tmpLastPlayedPosition = null;
        } else {
          _tmpLastPlayedPosition = _cursor.getString(_cursorIndexOfLastPlayedPosition);
        }
        _result.setLastPlayedPosition(_tmpLastPlayedPosition);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor, then returns the statement to the pool, on success or failure alike.
      _cursor.close();
      _statement.release();
    }
  }
}
