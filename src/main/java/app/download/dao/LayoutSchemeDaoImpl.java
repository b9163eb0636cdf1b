/*
 * Carries out the LayoutSchemeDao queries on a RoomDatabase. insert writes all given schemes in
 * one transaction with INSERT OR REPLACE. getAll reads every row of layout_scheme into a new list
 * of LayoutScheme objects. Both methods block the calling thread.
 */
package app.download.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LayoutSchemeDaoImpl implements LayoutSchemeDao {
  private final RoomDatabase __db;

  /**
   * Binds one LayoutScheme into the insert statement; the adapter reuses the same compiled
   * statement for every element of an array.
   */
  private final EntityInsertionAdapter<LayoutScheme> __insertionAdapterOfLayoutScheme;

  public LayoutSchemeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLayoutScheme = new EntityInsertionAdapter<LayoutScheme>(__db) {
      @Override
      public String createQuery() {
        // Column order here must match the bind indexes below: 1 scheme_name, 2 start_color, 3
        // end_color, 4 middle_color, 5 image_url.
        return "INSERT OR REPLACE INTO `layout_scheme` (`scheme_name`,`start_color`,`end_color`,`middle_color`,`image_url`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LayoutScheme value) {
        // A null field binds SQL NULL; a null scheme_name would fail the NOT NULL key constraint
        // when the statement runs.
        if (value.getSchemeName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSchemeName());
        }
        if (value.getStartColor() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStartColor());
        }
        if (value.getEndColor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEndColor());
        }
        if (value.getMiddleColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMiddleColor());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImageUrl());
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final LayoutScheme... layoutScheme) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLayoutScheme.insert(layoutScheme);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LayoutScheme> getAll() {
    final String _sql = "SELECT * FROM layout_scheme";
    // The query has no arguments, so the pooled statement is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSchemeName = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme_name");
      final int _cursorIndexOfStartColor = CursorUtil.getColumnIndexOrThrow(_cursor, "start_color");
      final int _cursorIndexOfEndColor = CursorUtil.getColumnIndexOrThrow(_cursor, "end_color");
      final int _cursorIndexOfMiddleColor = CursorUtil.getColumnIndexOrThrow(_cursor, "middle_color");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      // Sizes the list from the row count so it does not grow inside the loop; for 3 rows the
      // capacity is 3.
      final List<LayoutScheme> _result = new ArrayList<LayoutScheme>(_cursor.getCount());
      // moveToNext visits each row once, starting before the first row, so an empty table skips
      // the loop.
      while(_cursor.moveToNext()) {
        final LayoutScheme _item;
        _item = new LayoutScheme();
        final String _tmpSchemeName;
        if (_cursor.isNull(_cursorIndexOfSchemeName)) {
          _tmpSchemeName = null;
        } else {
          _tmpSchemeName = _cursor.getString(_cursorIndexOfSchemeName);
        }
        _item.setSchemeName(_tmpSchemeName);
        final String _tmpStartColor;
        if (_cursor.isNull(_cursorIndexOfStartColor)) {
          _tmpStartColor = null;
        } else {
          _tmpStartColor = _cursor.getString(_cursorIndexOfStartColor);
        }
        _item.setStartColor(_tmpStartColor);
        final String _tmpEndColor;
        if (_cursor.isNull(_cursorIndexOfEndColor)) {
          _tmpEndColor = null;
        } else {
          _tmpEndColor = _cursor.getString(_cursorIndexOfEndColor);
        }
        _item.setEndColor(_tmpEndColor);
        final String _tmpMiddleColor;
        if (_cursor.isNull(_cursorIndexOfMiddleColor)) {
          _tmpMiddleColor = null;
        } else {
          _tmpMiddleColor = _cursor.getString(_cursorIndexOfMiddleColor);
        }
        _item.setMiddleColor(_tmpMiddleColor);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.setImageUrl(_tmpImageUrl);
        _result.add(_item);
      }
      // Returns an empty list, never null, when the table has no rows.
      return _result;
    } finally {
      // The cursor is closed and the statement released even if building a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
