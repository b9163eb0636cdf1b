/*
 * Provides the concrete AppDatabase: it creates the seven tables from literal SQL, relays Room's
 * open, create and migration callbacks, and lazily builds one implementation of each DAO. The
 * TABLES array is shared by dropAllTables, clearAllTables and the invalidation tracker, so a new
 * table must be added there as well as in createAllTables. The identity hash written to
 * room_master_table and passed to RoomOpenHelper is the fixed string hellomegha-schema-1. Room
 * therefore matches the database file against that string, not against the entity classes.
 */
package com.torlator.hellomegha.Database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

import app.download.dao.DownloadDao;
import app.download.dao.DownloadDaoImpl;
import app.download.dao.DownloadUpdateDao;
import app.download.dao.DownloadUpdateDaoImpl;
import app.download.dao.LayoutSchemeDao;
import app.download.dao.LayoutSchemeDaoImpl;
import app.download.dao.NotificationDao;
import app.download.dao.NotificationDaoImpl;
import app.download.dao.RecentSearchDao;
import app.download.dao.RecentSearchDaoImpl;
import app.download.dao.UserPlayListDao;
import app.download.dao.UserPlayListDaoImpl;

/** Written by hand the way room-compiler writes it: Room looks this class up by reflection. */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Tables are dropped, cleared and registered with the tracker in this order. Each name must
   * match its CREATE statement exactly, including the mixed case of recentSearch.
   */
  private static final String[] TABLES = {"download_table", "download_update_table", "layout_scheme",
      "notification_table", "user_play_list", "recentSearch", "download_analytics_table"};

  /**
   * Each DAO field is volatile so that the unlocked null check in its getter sees a fully
   * constructed instance.
   */
  private volatile DownloadDao _downloadDao;

  private volatile DownloadUpdateDao _downloadUpdateDao;

  private volatile LayoutSchemeDao _layoutSchemeDao;

  private volatile NotificationDao _notificationDao;

  private volatile UserPlayListDao _userPlayListDao;

  private volatile RecentSearchDao _recentSearchDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version given to the delegate must equal the @Database version. When the stored file has
    // another version, RoomOpenHelper takes its migration path.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Booleans become INTEGER NOT NULL and Strings become nullable TEXT. The column names must
        // match DownloadDbScheme's @ColumnInfo names one for one, because this statement, not the
        // annotations, builds the table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `download_table` (`content_id` TEXT NOT NULL, `catalog_id` TEXT, `title` TEXT, `selected_quality_url` TEXT, `license_url` TEXT, `plan_category_type` TEXT, `category` TEXT, `thumb_nail_url` TEXT, `srt_file_path` TEXT, `caption` TEXT, `progress` INTEGER NOT NULL, `is_download_finished` INTEGER NOT NULL, `is_failed` INTEGER NOT NULL, `is_downloading` INTEGER NOT NULL, `is_started` INTEGER NOT NULL, `is_download_paused` INTEGER NOT NULL, `is_in_que` INTEGER NOT NULL, `content_length` INTEGER NOT NULL, `download_file_path` TEXT, `is_content_show` INTEGER NOT NULL, `show_name` TEXT, `adaptive_url` TEXT, `language` TEXT, `user_id` TEXT, `catalog_id_for_continue_watching` TEXT, `thumb_nail_url_for_Notification` TEXT, `theme` TEXT, `show_id` TEXT, `friendly_id` TEXT, `plain_type` TEXT, `valid_till_date` INTEGER NOT NULL, `content_price` TEXT, `thumbnail_url_for_age_rating` TEXT, `genre` TEXT, `creator_id` TEXT, `creator_name` TEXT, `studio_name` TEXT, `subtitles` TEXT, `quality` TEXT, `content_value` TEXT, `series_name` TEXT, `series_id` TEXT, `is_episode` INTEGER NOT NULL, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `download_update_table` (`content_id` TEXT NOT NULL, `catalog_id` TEXT, `last_played_position` TEXT, PRIMARY KEY(`content_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `layout_scheme` (`scheme_name` TEXT NOT NULL, `start_color` TEXT, `end_color` TEXT, `middle_color` TEXT, `image_url` TEXT, PRIMARY KEY(`scheme_name`))");
        // timestamp is the primary key, so two notifications with the same timestamp cannot be
        // stored as separate rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notification_table` (`title` TEXT, `body` TEXT, `imageUrl` TEXT, `timestamp` INTEGER NOT NULL, `URL` TEXT, PRIMARY KEY(`timestamp`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_play_list` (`content_id` TEXT NOT NULL, `catalog_id` TEXT, `title` TEXT, `list_id` TEXT, PRIMARY KEY(`content_id`))");
        // Because query is the key, the INSERT OR REPLACE in RecentSearchDaoImpl collapses
        // repeated searches into one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recentSearch` (`query` TEXT NOT NULL, PRIMARY KEY(`query`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `download_analytics_table` (`m_item_id` TEXT NOT NULL, `cur_playlist` TEXT, `is_finished` INTEGER NOT NULL, `play_count` INTEGER NOT NULL, `pause_count` INTEGER NOT NULL, `last_position` TEXT, `ma_mt` TEXT, `ma_id` TEXT, `ma_ti` TEXT, `ma_re` TEXT, `ma_st` TEXT, `ma_ps` TEXT, `ma_pn` TEXT, `ma_le` TEXT, `ma_w` TEXT, `ma_h` TEXT, `ma_fs` TEXT, `mediaGenre` TEXT, `mediaCategory` TEXT, `url` TEXT, `stateuser` TEXT, `language` TEXT, `play_type` TEXT, `bitrate` TEXT, `userage` TEXT, `userId` TEXT, `gender` TEXT, `userperiod` TEXT, `userCustomPlan` TEXT, `userPlanType` TEXT, `mediaContentType` TEXT, PRIMARY KEY(`m_item_id`))");
        // Creates room_master_table and records the identity hash. On later opens RoomOpenHelper
        // compares the stored hash with hellomegha-schema-1 to decide whether the file belongs to
        // this schema.
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        _db.execSQL(RoomMasterTable.createInsertQuery("hellomegha-schema-1"));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when Room falls back to destructive migration: every table in TABLES is dropped,
        // and createAllTables then rebuilds them empty.
        for (String _table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
        // mCallbacks holds the callbacks added on the database builder and may be null when none
        // were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables on a brand-new file, so builder callbacks can seed the first
        // data.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection and starts invalidation tracking on it before any builder
        // onOpen callback runs. Writes made from those callbacks are therefore already seen by
        // observers.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Reports the schema as valid without inspecting the existing tables.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "hellomegha-schema-1", "hellomegha-schema-1");
    // The file name from the builder configuration and this callback go to the helper factory,
    // which opens the file when a database is first requested.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views; every name in
    // TABLES is tracked directly.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because clearing every table blocks.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All the deletes commit together or not at all.
      super.beginTransaction();
      for (String _table : TABLES) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs after the transaction ends. A full WAL checkpoint writes the emptied pages into
      // the main file, then VACUUM shrinks the file. SQLite refuses VACUUM inside a transaction,
      // so the inTransaction check skips it while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DownloadDao downloadDao() {
    // Double-checked lazy creation, repeated in every DAO getter below. Once the DAO exists the
    // fast path skips the lock; inside the lock the second check stops two threads from each
    // building one.
    if (_downloadDao != null) {
      return _downloadDao;
    } else {
      synchronized(this) {
        if(_downloadDao == null) {
          _downloadDao = new DownloadDaoImpl(this);
        }
        return _downloadDao;
      }
    }
  }

  @Override
  public DownloadUpdateDao downloadUpdateDao() {
    if (_downloadUpdateDao != null) {
      return _downloadUpdateDao;
    } else {
      synchronized(this) {
        if(_downloadUpdateDao == null) {
          _downloadUpdateDao = new DownloadUpdateDaoImpl(this);
        }
        return _downloadUpdateDao;
      }
    }
  }

  @Override
  public LayoutSchemeDao layoutSchemeDao() {
    if (_layoutSchemeDao != null) {
      return _layoutSchemeDao;
    } else {
      synchronized(this) {
        if(_layoutSchemeDao == null) {
          _layoutSchemeDao = new LayoutSchemeDaoImpl(this);
        }
        return _layoutSchemeDao;
      }
    }
  }

  @Override
  public NotificationDao notificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDaoImpl(this);
        }
        return _notificationDao;
      }
    }
  }

  @Override
  public UserPlayListDao userPlayListDao() {
    if (_userPlayListDao != null) {
      return _userPlayListDao;
    } else {
      synchronized(this) {
        if(_userPlayListDao == null) {
          _userPlayListDao = new UserPlayListDaoImpl(this);
        }
        return _userPlayListDao;
      }
    }
  }

  @Override
  public RecentSearchDao recentSearchDao() {
    if (_recentSearchDao != null) {
      return _recentSearchDao;
    } else {
      synchronized(this) {
        if(_recentSearchDao == null) {
          // RecentSearchDaoImpl prepares its insert and delete statements in its constructor, so
          // building it only once keeps those statements shared by every caller.
          _recentSearchDao = new RecentSearchDaoImpl(this);
        }
        return _recentSearchDao;
      }
    }
  }
}
