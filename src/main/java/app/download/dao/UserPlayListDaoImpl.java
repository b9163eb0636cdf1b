/*
 * Carries out the UserPlayListDao queries on a RoomDatabase. insert writes every given playlist
 * entry in one transaction with INSERT OR REPLACE. deleteAll runs a prepared DELETE from a shared
 * statement inside a transaction and returns the number of rows removed. Both methods block the
 * calling thread.
 */
package app.download.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class UserPlayListDaoImpl implements UserPlayListDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserPlayList> __insertionAdapterOfUserPlayList;

  /**
   * Holds the DELETE statement so it is compiled once and reused; callers must acquire it and
   * release it after each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserPlayListDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserPlayList = new EntityInsertionAdapter<UserPlayList>(__db) {
      @Override
      public String createQuery() {
        // Bind order is 1 content_id, 2 catalog_id, 3 title, 4 list_id; a row with an existing
        // content_id is replaced.
        return "INSERT OR REPLACE INTO `user_play_list` (`content_id`,`catalog_id`,`title`,`list_id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserPlayList value) {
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
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getListId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getListId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_play_list";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final UserPlayList... userPlayList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entries share one transaction, so a failure on any entry rolls back the whole batch.
      __insertionAdapterOfUserPlayList.insert(userPlayList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released only after it ends, in the finally
    // block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // For example, with 4 rows in the table this returns 4 and leaves the table empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction lets the next call reuse the compiled statement even if the
      // delete threw.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
