/*
 * Stores and reads download records in the SQLite table download_table through Room, turning each
 * DownloadDbScheme into 43 columns and back. The constructor builds one insertion adapter, one
 * update adapter and several shared SQL statements over the RoomDatabase it is given. Each write
 * method binds its arguments, runs one statement inside its own transaction and hands the
 * statement back for reuse. Each read method walks a cursor and copies every column into a fresh
 * DownloadDbScheme. getLiveByCategory wraps that same mapping in a LiveData that re-runs the query
 * whenever download_table is written.
 */
package app.download.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torlator.hellomegha.Database.DownloadDbScheme;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the DownloadDao contract against one RoomDatabase. All column names and bind
 * positions below must stay in step with the download_table schema: reads look columns up by name,
 * while writes bind values by position.
 */
public final class DownloadDaoImpl implements DownloadDao {
    /**
     * The database every statement is compiled against and every transaction runs on. It is shared
     * by all adapters and prepared statements built in the constructor, and by the invalidation
     * tracker used for the live query.
     */
    private final RoomDatabase __db;
    /**
     * Compiles the INSERT OR REPLACE statement once and binds all 43 columns of a DownloadDbScheme
     * into it for each insert call.
     */
    private final EntityInsertionAdapter<DownloadDbScheme> __insertionAdapterOfDownloadDbScheme;
    /**
     * Binds a full row plus the content_id key, then runs UPDATE OR ABORT so that one record's
     * columns are overwritten in place.
     */
    private final EntityDeletionOrUpdateAdapter<DownloadDbScheme> __updateAdapterOfDownloadDbScheme;
    /**
     * Reusable DELETE keyed on content_id, used only by deleteByContentId.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByContentId;
    /**
     * Reusable UPDATE that rewrites six state columns of one row; its placeholder order differs
     * from the parameter order of updateStatus.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;
    /**
     * Reusable UPDATE that sets only the is_failed flag of one row.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateFailed;
    /**
     * Reusable DELETE with no WHERE clause, which empties download_table in a single statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    private final SharedSQLiteStatement __preparedStmtOfUpdateFlags;

    /**
     * Builds every adapter and shared statement up front so that each DAO call only binds values
     * and executes. The statements are compiled lazily by Room on first acquire, so the
     * constructor does not touch the database itself.
     */
    public DownloadDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // The anonymous adapter pairs one SQL text with one bind routine. The position of each
        // bind call below is tied to the position of the same column in the INSERT column list.
        this.__insertionAdapterOfDownloadDbScheme = new EntityInsertionAdapter<DownloadDbScheme>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means that when the new row clashes with an existing row on a
                // uniqueness or primary-key constraint, SQLite deletes the old row and inserts
                // this one instead of failing. Re-inserting a record with the same key therefore
                // overwrites it.
                return "INSERT OR REPLACE INTO `download_table` (`content_id`,`catalog_id`,`title`,`selected_quality_url`,`license_url`,`plan_category_type`,`category`,`thumb_nail_url`,`srt_file_path`,`caption`,`progress`,`is_download_finished`,`is_failed`,`is_downloading`,`is_started`,`is_download_paused`,`is_in_que`,`content_length`,`download_file_path`,`is_content_show`,`show_name`,`adaptive_url`,`language`,`user_id`,`catalog_id_for_continue_watching`,`thumb_nail_url_for_Notification`,`theme`,`show_id`,`friendly_id`,`plain_type`,`valid_till_date`,`content_price`,`thumbnail_url_for_age_rating`,`genre`,`creator_id`,`creator_name`,`studio_name`,`subtitles`,`quality`,`content_value`,`series_name`,`series_id`,`is_episode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DownloadDbScheme value) {
                // Nullable string getters follow one pattern: a null value binds SQL NULL,
                // anything else binds the text. For example, a record whose title is null stores
                // NULL in column 3 rather than an empty string.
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
                if (value.getSelectedQualityUrl() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSelectedQualityUrl());
                }
                if (value.getLicenseUrl() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLicenseUrl());
                }
                if (value.getPlanCategoryType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPlanCategoryType());
                }
                if (value.getCategory() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCategory());
                }
                if (value.getThumbNailUrl() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getThumbNailUrl());
                }
                if (value.getSrtFilePath() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getSrtFilePath());
                }
                if (value.getCaption() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getCaption());
                }
                // Progress is an int widened to the long that bindLong expects; it lands in column
                // 11, right after the ten leading string columns.
                stmt.bindLong(11, value.getProgress());
                final int _tmp;
                // SQLite has no boolean type, so every flag is stored as 1 for true and 0 for
                // false. The read methods turn any non-zero value back into true.
                _tmp = value.isDownloadFinished() ? 1 : 0;
                stmt.bindLong(12, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isFailed() ? 1 : 0;
                stmt.bindLong(13, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.isDownloading() ? 1 : 0;
                stmt.bindLong(14, _tmp_2);
                final int _tmp_3;
                _tmp_3 = value.isStarted() ? 1 : 0;
                stmt.bindLong(15, _tmp_3);
                final int _tmp_4;
                _tmp_4 = value.isDownloadPaused() ? 1 : 0;
                stmt.bindLong(16, _tmp_4);
                final int _tmp_5;
                _tmp_5 = value.isInQue() ? 1 : 0;
                stmt.bindLong(17, _tmp_5);
                // content_length is column 18, sitting between the six state flags and the
                // download path. Moving it would shift every later index.
                stmt.bindLong(18, value.getContentLength());
                if (value.getDownloadFilePath() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getDownloadFilePath());
                }
                final int _tmp_6;
                // is_content_show is the only flag placed in the middle of the string columns
                // (position 20), between download_file_path and show_name.
                _tmp_6 = value.isContentShow() ? 1 : 0;
                stmt.bindLong(20, _tmp_6);
                if (value.getShowName() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getShowName());
                }
                if (value.getAdaptiveUrl() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getAdaptiveUrl());
                }
                if (value.getLanguage() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getLanguage());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getUserId());
                }
                if (value.getCatalogIdForContinueWatching() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getCatalogIdForContinueWatching());
                }
                if (value.getThumbNailUrlForNotification() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getThumbNailUrlForNotification());
                }
                if (value.getTheme() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getTheme());
                }
                if (value.getShowId() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getShowId());
                }
                if (value.getFriendlyId() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getFriendlyId());
                }
                if (value.getPlainType() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getPlainType());
                }
                // valid_till_date is bound as a long at position 31 and read back with getLong, so
                // its full 64-bit range is kept.
                stmt.bindLong(31, value.getValidTillDate());
                if (value.getContentPrice() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getContentPrice());
                }
                if (value.getThumbnailUrlForAgeRating() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.getThumbnailUrlForAgeRating());
                }
                if (value.getGenre() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.getGenre());
                }
                if (value.getCreatorId() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getCreatorId());
                }
                if (value.getCreatorName() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.getCreatorName());
                }
                if (value.getStudioName() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.getStudioName());
                }
                if (value.getSubtitles() == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, value.getSubtitles());
                }
                if (value.getQuality() == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindString(39, value.getQuality());
                }
                if (value.getContentValue() == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindString(40, value.getContentValue());
                }
                if (value.getSeriesName() == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindString(41, value.getSeriesName());
                }
                if (value.getSeriesId() == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindString(42, value.getSeriesId());
                }
                final int _tmp_7;
                // is_episode is the 43rd and last placeholder. Adding a column means extending
                // both the INSERT text and this bind list, or SQLite reports a mismatch between
                // values and placeholders.
                _tmp_7 = value.isEpisode() ? 1 : 0;
                stmt.bindLong(43, _tmp_7);
            }
        };
        // The update adapter reuses the insert's 43 bindings and adds a 44th for the row key. Its
        // handle method runs the statement for one entity.
        this.__updateAdapterOfDownloadDbScheme = new EntityDeletionOrUpdateAdapter<DownloadDbScheme>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes SQLite undo just this statement and raise an error on a
                // constraint clash, rather than replacing rows. A content_id that matches no row
                // changes nothing and raises no error.
                return "UPDATE OR ABORT `download_table` SET `content_id` = ?,`catalog_id` = ?,`title` = ?,`selected_quality_url` = ?,`license_url` = ?,`plan_category_type` = ?,`category` = ?,`thumb_nail_url` = ?,`srt_file_path` = ?,`caption` = ?,`progress` = ?,`is_download_finished` = ?,`is_failed` = ?,`is_downloading` = ?,`is_started` = ?,`is_download_paused` = ?,`is_in_que` = ?,`content_length` = ?,`download_file_path` = ?,`is_content_show` = ?,`show_name` = ?,`adaptive_url` = ?,`language` = ?,`user_id` = ?,`catalog_id_for_continue_watching` = ?,`thumb_nail_url_for_Notification` = ?,`theme` = ?,`show_id` = ?,`friendly_id` = ?,`plain_type` = ?,`valid_till_date` = ?,`content_price` = ?,`thumbnail_url_for_age_rating` = ?,`genre` = ?,`creator_id` = ?,`creator_name` = ?,`studio_name` = ?,`subtitles` = ?,`quality` = ?,`content_value` = ?,`series_name` = ?,`series_id` = ?,`is_episode` = ? WHERE `content_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DownloadDbScheme value) {
                // Position 1 writes content_id back into the row, so the key column is set to the
                // same value it is matched on at position 44.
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
                if (value.getSelectedQualityUrl() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSelectedQualityUrl());
                }
                if (value.getLicenseUrl() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLicenseUrl());
                }
                if (value.getPlanCategoryType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPlanCategoryType());
                }
                if (value.getCategory() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCategory());
                }
                if (value.getThumbNailUrl() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getThumbNailUrl());
                }
                if (value.getSrtFilePath() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getSrtFilePath());
                }
                if (value.getCaption() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getCaption());
                }
                // Positions 11 through 43 mirror the insert binding exactly, so both adapters
                // write identical values for the same entity.
                stmt.bindLong(11, value.getProgress());
                final int _tmp;
                _tmp = value.isDownloadFinished() ? 1 : 0;
                stmt.bindLong(12, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isFailed() ? 1 : 0;
                stmt.bindLong(13, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.isDownloading() ? 1 : 0;
                stmt.bindLong(14, _tmp_2);
                final int _tmp_3;
                _tmp_3 = value.isStarted() ? 1 : 0;
                stmt.bindLong(15, _tmp_3);
                final int _tmp_4;
                _tmp_4 = value.isDownloadPaused() ? 1 : 0;
                stmt.bindLong(16, _tmp_4);
                final int _tmp_5;
                _tmp_5 = value.isInQue() ? 1 : 0;
                stmt.bindLong(17, _tmp_5);
                stmt.bindLong(18, value.getContentLength());
                if (value.getDownloadFilePath() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getDownloadFilePath());
                }
                final int _tmp_6;
                _tmp_6 = value.isContentShow() ? 1 : 0;
                stmt.bindLong(20, _tmp_6);
                if (value.getShowName() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getShowName());
                }
                if (value.getAdaptiveUrl() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getAdaptiveUrl());
                }
                if (value.getLanguage() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getLanguage());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getUserId());
                }
                if (value.getCatalogIdForContinueWatching() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getCatalogIdForContinueWatching());
                }
                if (value.getThumbNailUrlForNotification() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getThumbNailUrlForNotification());
                }
                if (value.getTheme() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getTheme());
                }
                if (value.getShowId() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getShowId());
                }
                if (value.getFriendlyId() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getFriendlyId());
                }
                if (value.getPlainType() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getPlainType());
                }
                stmt.bindLong(31, value.getValidTillDate());
                if (value.getContentPrice() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getContentPrice());
                }
                if (value.getThumbnailUrlForAgeRating() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.getThumbnailUrlForAgeRating());
                }
                if (value.getGenre() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.getGenre());
                }
                if (value.getCreatorId() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getCreatorId());
                }
                if (value.getCreatorName() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.getCreatorName());
                }
                if (value.getStudioName() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.getStudioName());
                }
                if (value.getSubtitles() == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, value.getSubtitles());
                }
                if (value.getQuality() == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindString(39, value.getQuality());
                }
                if (value.getContentValue() == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindString(40, value.getContentValue());
                }
                if (value.getSeriesName() == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindString(41, value.getSeriesName());
                }
                if (value.getSeriesId() == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindString(42, value.getSeriesId());
                }
                final int _tmp_7;
                _tmp_7 = value.isEpisode() ? 1 : 0;
                // After position 43 the next free placeholder is 44, the WHERE key.
                stmt.bindLong(43, _tmp_7);
                // Key for the WHERE clause
                if (value.getContentId() == null) {
                    // With a null key, SQLite evaluates content_id = NULL as unknown, so no row is
                    // updated.
                    stmt.bindNull(44);
                } else {
                    stmt.bindString(44, value.getContentId());
                }
            }
        };
        // Shared statements are compiled once and reused. acquire hands back the cached instance
        // when it is free, and the caller must release it afterwards.
        this.__preparedStmtOfDeleteByContentId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE from download_table where content_id=?";
                return _query;
            }
        };
        // Touches only queue, pause, progress, finished, downloading and started. Columns such as
        // is_failed and the file path keep their stored values.
        this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder order here is is_in_que, is_download_paused, progress,
                // is_download_finished, is_downloading, is_started, content_id. updateStatus binds
                // by this order, not by its own parameter order.
                final String _query = "UPDATE download_table SET is_in_que=?,  is_download_paused=?, progress=?, is_download_finished=?, is_downloading =?, is_started =? where content_id=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateFailed = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Two placeholders: the flag value first, then the row key.
                final String _query = "UPDATE download_table SET is_failed=? WHERE content_id=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With no placeholders, deleteAll can execute the acquired statement without
                // binding anything.
                final String _query = "DELETE FROM download_table";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateFlags = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE download_table SET is_in_que=?, is_download_finished=?, is_download_paused=?, is_failed=?,is_started=?,progress=?,is_downloading=? WHERE content_id=?";
                return _query;
            }
        };
    }

    /**
     * Writes one record through the insertion adapter inside a transaction. Because download_table
     * is written, any LiveData from getLiveByCategory is told to re-run its query.
     */
    @Override
    public void insert(final DownloadDbScheme downloadDbScheme) {
        // Throws if the current thread is inside a suspending transaction. This blocking call must
        // not run there, and each write method in this class makes the same check.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter acquires its shared statement, binds the 43 values, runs the insert and
            // releases the statement itself.
            __insertionAdapterOfDownloadDbScheme.insert(downloadDbScheme);
            // Marking success before endTransaction is what commits the change. If the insert
            // throws, this line is skipped and endTransaction rolls back.
            __db.setTransactionSuccessful();
        } finally {
            // Runs on both the success path and the exception path, so the transaction opened
            // above is always closed on this thread.
            __db.endTransaction();
        }
    }

    /**
     * Overwrites every column of the row whose content_id equals the entity's content id. Nothing
     * is inserted when no row matches.
     */
    @Override
    public void update(final DownloadDbScheme downloadDbScheme) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of rows changed, but update discards it, so callers cannot
            // tell a missed key from a real update.
            __updateAdapterOfDownloadDbScheme.handle(downloadDbScheme);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the number of rows removed: 1 when the id exists, 0 when it does not, and 0 for a
     * null id, because NULL never compares equal in SQL.
     */
    @Override
    public int deleteByContentId(final String contentId) {
        __db.assertNotSuspendingTransaction();
        // The acquired statement belongs to this call until release in the finally block. A second
        // concurrent caller is given a separate statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByContentId.acquire();
        int _argIndex = 1;
        // The id is bound before the transaction begins, since binding only fills the statement
        // and does not touch the database.
        if (contentId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, contentId);
        }
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns SQLite's changed-row count for this DELETE, and that
            // count is passed straight back to the caller.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // The release comes after endTransaction so the statement is returned only once the
            // transaction is closed; skipping it would stop the cached statement from being
            // reused.
            __preparedStmtOfDeleteByContentId.release(_stmt);
        }
    }

    /**
     * Sets the six state columns of one row in a single statement. Example: (true, 40, "c1",
     * false, false, true, true) binds is_in_que=1, paused=0, progress=40, finished=0,
     * downloading=1, started=1, and WHERE content_id="c1".
     */
    @Override
    public void updateStatus(final boolean isInQue, final int progress, final String contentId,
            final boolean isDownloadFinished, final boolean isDownloadPaused,
            final boolean isDownloading, final boolean isStarted) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
        int _argIndex = 1;
        final int _tmp;
        // Placeholder 1 is is_in_que, the first parameter.
        _tmp = isInQue ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        final int _tmp_1;
        // Placeholder 2 is the pause flag, even though isDownloadPaused is the fifth parameter.
        // Positions follow the SQL text, not the method signature.
        _tmp_1 = isDownloadPaused ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 3;
        // Progress is written unchecked; any int, including negative values, is stored as given.
        _stmt.bindLong(_argIndex, progress);
        _argIndex = 4;
        final int _tmp_2;
        _tmp_2 = isDownloadFinished ? 1 : 0;
        // Placeholder 4 is is_download_finished, the fourth column in the SET list.
        _stmt.bindLong(_argIndex, _tmp_2);
        _argIndex = 5;
        final int _tmp_3;
        _tmp_3 = isDownloading ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_3);
        _argIndex = 6;
        final int _tmp_4;
        _tmp_4 = isStarted ? 1 : 0;
        // Placeholder 6 is is_started, the last flag before the key.
        _stmt.bindLong(_argIndex, _tmp_4);
        _argIndex = 7;
        // The key goes last at position 7. A null key matches no row, so the update becomes a
        // silent no-op.
        if (contentId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, contentId);
        }
        __db.beginTransaction();
        try {
            // The changed-row count is ignored, so an unknown contentId produces no error and no
            // visible effect.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateStatus.release(_stmt);
        }
    }

    /**
     * Sets only is_failed for one row, for example (true, "c1") binds 1 then "c1". It leaves
     * progress and the other flags alone, so a row can be both failed and still marked as
     * downloading.
     */
    @Override
    public void updateFailed(final boolean isFailed, final String contentId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFailed.acquire();
        int _argIndex = 1;
        final int _tmp;
        _tmp = isFailed ? 1 : 0;
        // The flag is converted to 1 or 0 before binding, matching how the adapters store every
        // boolean.
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (contentId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, contentId);
        }
        // A one-statement transaction still matters, because the commit in endTransaction is what
        // notifies observers of download_table.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateFailed.release(_stmt);
        }
    }

    /**
     * Removes every row of download_table in one transaction, and every LiveData returned by
     * getLiveByCategory then re-queries and reports an empty list.
     */
    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // Without a WHERE clause the whole table is cleared. On an already empty table this
            // does nothing and raises no error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Returns the first row whose content_id equals the argument as a new DownloadDbScheme, or
     * null when none matches. A null argument always yields null, because content_id = NULL is
     * never true.
     */
    @Override
    public DownloadDbScheme getByContentId(final String contentId) {
        final String _sql = "SELECT * from download_table where content_id = ?";
        // RoomSQLiteQuery objects come from a shared pool sized by argument count, here one slot.
        // The matching release in the finally block returns it to that pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (contentId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, contentId);
        }
        // The check is made just before querying, after binding, and it throws on the same
        // suspending-transaction condition as the write methods.
        __db.assertNotSuspendingTransaction();
        // false asks for the live cursor rather than a copied one, and null means the query cannot
        // be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are resolved by column name once, before any row is read.
            // getColumnIndexOrThrow throws if the table lacks a column, so a schema missing even
            // one of the 43 columns fails the whole read.
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
            final int _cursorIndexOfCatalogId = CursorUtil.getColumnIndexOrThrow(_cursor, "catalog_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSelectedQualityUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_quality_url");
            final int _cursorIndexOfLicenseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "license_url");
            final int _cursorIndexOfPlanCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_category_type");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfThumbNailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_nail_url");
            final int _cursorIndexOfSrtFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "srt_file_path");
            final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfDownloadFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "is_download_finished");
            final int _cursorIndexOfIsFailed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_failed");
            final int _cursorIndexOfDownloading = CursorUtil.getColumnIndexOrThrow(_cursor, "is_downloading");
            final int _cursorIndexOfStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_started");
            final int _cursorIndexOfDownloadPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "is_download_paused");
            final int _cursorIndexOfInQue = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_que");
            final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "content_length");
            final int _cursorIndexOfDownloadFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "download_file_path");
            final int _cursorIndexOfIsContentShow = CursorUtil.getColumnIndexOrThrow(_cursor, "is_content_show");
            final int _cursorIndexOfShowName = CursorUtil.getColumnIndexOrThrow(_cursor, "show_name");
            final int _cursorIndexOfAdaptiveUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "adaptive_url");
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCatalogIdForContinueWatching = CursorUtil.getColumnIndexOrThrow(_cursor, "catalog_id_for_continue_watching");
            final int _cursorIndexOfThumbNailUrlForNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_nail_url_for_Notification");
            final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
            final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "show_id");
            final int _cursorIndexOfFriendlyId = CursorUtil.getColumnIndexOrThrow(_cursor, "friendly_id");
            final int _cursorIndexOfPlainType = CursorUtil.getColumnIndexOrThrow(_cursor, "plain_type");
            final int _cursorIndexOfValidTillDate = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_till_date");
            final int _cursorIndexOfContentPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "content_price");
            final int _cursorIndexOfThumbnailUrlForAgeRating = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url_for_age_rating");
            final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
            final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_id");
            final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_name");
            final int _cursorIndexOfStudioName = CursorUtil.getColumnIndexOrThrow(_cursor, "studio_name");
            final int _cursorIndexOfSubtitles = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitles");
            final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
            final int _cursorIndexOfContentValue = CursorUtil.getColumnIndexOrThrow(_cursor, "content_value");
            final int _cursorIndexOfSeriesName = CursorUtil.getColumnIndexOrThrow(_cursor, "series_name");
            final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
            final int _cursorIndexOfIsEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "is_episode");
            final DownloadDbScheme _result;
            // moveToFirst is false on an empty result. Only the first row is ever copied, so
            // duplicate content_id rows after it are ignored.
            if (_cursor.moveToFirst()) {
                _result = new DownloadDbScheme();
                final String _tmpContentId;
                // Every string column checks isNull first, so NULL in the table becomes a null
                // field rather than a value from getString.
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
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _result.setTitle(_tmpTitle);
                final String _tmpSelectedQualityUrl;
                if (_cursor.isNull(_cursorIndexOfSelectedQualityUrl)) {
                    _tmpSelectedQualityUrl = null;
                } else {
                    _tmpSelectedQualityUrl = _cursor.getString(_cursorIndexOfSelectedQualityUrl);
                }
                _result.setSelectedQualityUrl(_tmpSelectedQualityUrl);
                final String _tmpLicenseUrl;
                if (_cursor.isNull(_cursorIndexOfLicenseUrl)) {
                    _tmpLicenseUrl = null;
                } else {
                    _tmpLicenseUrl = _cursor.getString(_cursorIndexOfLicenseUrl);
                }
                _result.setLicenseUrl(_tmpLicenseUrl);
                final String _tmpPlanCategoryType;
                if (_cursor.isNull(_cursorIndexOfPlanCategoryType)) {
                    _tmpPlanCategoryType = null;
                } else {
                    _tmpPlanCategoryType = _cursor.getString(_cursorIndexOfPlanCategoryType);
                }
                _result.setPlanCategoryType(_tmpPlanCategoryType);
                final String _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                }
                _result.setCategory(_tmpCategory);
                final String _tmpThumbNailUrl;
                if (_cursor.isNull(_cursorIndexOfThumbNailUrl)) {
                    _tmpThumbNailUrl = null;
                } else {
                    _tmpThumbNailUrl = _cursor.getString(_cursorIndexOfThumbNailUrl);
                }
                _result.setThumbNailUrl(_tmpThumbNailUrl);
                final String _tmpSrtFilePath;
                if (_cursor.isNull(_cursorIndexOfSrtFilePath)) {
                    _tmpSrtFilePath = null;
                } else {
                    _tmpSrtFilePath = _cursor.getString(_cursorIndexOfSrtFilePath);
                }
                _result.setSrtFilePath(_tmpSrtFilePath);
                final String _tmpCaption;
                if (_cursor.isNull(_cursorIndexOfCaption)) {
                    _tmpCaption = null;
                } else {
                    _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
                }
                _result.setCaption(_tmpCaption);
                final int _tmpProgress;
                // progress is read as an int without a range check; whatever updateStatus stored
                // comes back unchanged.
                _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                _result.setProgress(_tmpProgress);
                final boolean _tmpIsDownloadFinished;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfDownloadFinished);
                // Any non-zero integer becomes true, so a stored 1 (and also a stored 2) reads as
                // finished, and only 0 reads as false.
                _tmpIsDownloadFinished = _tmp != 0;
                _result.setDownloadFinished(_tmpIsDownloadFinished);
                final boolean _tmpIsFailed;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsFailed);
                _tmpIsFailed = _tmp_1 != 0;
                _result.setFailed(_tmpIsFailed);
                final boolean _tmpDownloading;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfDownloading);
                _tmpDownloading = _tmp_2 != 0;
                _result.setDownloading(_tmpDownloading);
                final boolean _tmpStarted;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfStarted);
                _tmpStarted = _tmp_3 != 0;
                _result.setStarted(_tmpStarted);
                final boolean _tmpDownloadPaused;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfDownloadPaused);
                _tmpDownloadPaused = _tmp_4 != 0;
                _result.setDownloadPaused(_tmpDownloadPaused);
                final boolean _tmpIsInQue;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfInQue);
                _tmpIsInQue = _tmp_5 != 0;
                _result.setInQue(_tmpIsInQue);
                final int _tmpContentLength;
                _tmpContentLength = _cursor.getInt(_cursorIndexOfContentLength);
                _result.setContentLength(_tmpContentLength);
                final String _tmpDownloadFilePath;
                if (_cursor.isNull(_cursorIndexOfDownloadFilePath)) {
                    _tmpDownloadFilePath = null;
                } else {
                    _tmpDownloadFilePath = _cursor.getString(_cursorIndexOfDownloadFilePath);
                }
                _result.setDownloadFilePath(_tmpDownloadFilePath);
                final boolean _tmpIsContentShow;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsContentShow);
                _tmpIsContentShow = _tmp_6 != 0;
                _result.setContentShow(_tmpIsContentShow);
                final String _tmpShowName;
                if (_cursor.isNull(_cursorIndexOfShowName)) {
                    _tmpShowName = null;
                } else {
                    _tmpShowName = _cursor.getString(_cursorIndexOfShowName);
                }
                _result.setShowName(_tmpShowName);
                final String _tmpAdaptiveUrl;
                if (_cursor.isNull(_cursorIndexOfAdaptiveUrl)) {
                    _tmpAdaptiveUrl = null;
                } else {
                    _tmpAdaptiveUrl = _cursor.getString(_cursorIndexOfAdaptiveUrl);
                }
                _result.setAdaptiveUrl(_tmpAdaptiveUrl);
                final String _tmpLanguage;
                if (_cursor.isNull(_cursorIndexOfLanguage)) {
                    _tmpLanguage = null;
                } else {
                    _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                }
                _result.setLanguage(_tmpLanguage);
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                _result.setUserId(_tmpUserId);
                final String _tmpCatalogIdForContinueWatching;
                if (_cursor.isNull(_cursorIndexOfCatalogIdForContinueWatching)) {
                    _tmpCatalogIdForContinueWatching = null;
                } else {
                    _tmpCatalogIdForContinueWatching = _cursor.getString(_cursorIndexOfCatalogIdForContinueWatching);
                }
                _result.setCatalogIdForContinueWatching(_tmpCatalogIdForContinueWatching);
                final String _tmpThumbNailUrlForNotification;
                if (_cursor.isNull(_cursorIndexOfThumbNailUrlForNotification)) {
                    _tmpThumbNailUrlForNotification = null;
                } else {
                    _tmpThumbNailUrlForNotification = _cursor.getString(_cursorIndexOfThumbNailUrlForNotification);
                }
                _result.setThumbNailUrlForNotification(_tmpThumbNailUrlForNotification);
                final String _tmpTheme;
                if (_cursor.isNull(_cursorIndexOfTheme)) {
                    _tmpTheme = null;
                } else {
                    _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
                }
                _result.setTheme(_tmpTheme);
                final String _tmpShowId;
                if (_cursor.isNull(_cursorIndexOfShowId)) {
                    _tmpShowId = null;
                } else {
                    _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
                }
                _result.setShowId(_tmpShowId);
                final String _tmpFriendlyId;
                if (_cursor.isNull(_cursorIndexOfFriendlyId)) {
                    _tmpFriendlyId = null;
                } else {
                    _tmpFriendlyId = _cursor.getString(_cursorIndexOfFriendlyId);
                }
                _result.setFriendlyId(_tmpFriendlyId);
                final String _tmpPlainType;
                if (_cursor.isNull(_cursorIndexOfPlainType)) {
                    _tmpPlainType = null;
                } else {
                    _tmpPlainType = _cursor.getString(_cursorIndexOfPlainType);
                }
                _result.setPlainType(_tmpPlainType);
                final long _tmpValidTillDate;
                // valid_till_date is read with getLong, keeping the long written by the adapters.
                _tmpValidTillDate = _cursor.getLong(_cursorIndexOfValidTillDate);
                _result.setValidTillDate(_tmpValidTillDate);
                final String _tmpContentPrice;
                if (_cursor.isNull(_cursorIndexOfContentPrice)) {
                    _tmpContentPrice = null;
                } else {
                    _tmpContentPrice = _cursor.getString(_cursorIndexOfContentPrice);
                }
                _result.setContentPrice(_tmpContentPrice);
                final String _tmpThumbnailUrlForAgeRating;
                if (_cursor.isNull(_cursorIndexOfThumbnailUrlForAgeRating)) {
                    _tmpThumbnailUrlForAgeRating = null;
                } else {
                    _tmpThumbnailUrlForAgeRating = _cursor.getString(_cursorIndexOfThumbnailUrlForAgeRating);
                }
                _result.setThumbnailUrlForAgeRating(_tmpThumbnailUrlForAgeRating);
                final String _tmpGenre;
                if (_cursor.isNull(_cursorIndexOfGenre)) {
                    _tmpGenre = null;
                } else {
                    _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
                }
                _result.setGenre(_tmpGenre);
                final String _tmpCreatorId;
                if (_cursor.isNull(_cursorIndexOfCreatorId)) {
                    _tmpCreatorId = null;
                } else {
                    _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
                }
                _result.setCreatorId(_tmpCreatorId);
                final String _tmpCreatorName;
                if (_cursor.isNull(_cursorIndexOfCreatorName)) {
                    _tmpCreatorName = null;
                } else {
                    _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
                }
                _result.setCreatorName(_tmpCreatorName);
                final String _tmpStudioName;
                if (_cursor.isNull(_cursorIndexOfStudioName)) {
                    _tmpStudioName = null;
                } else {
                    _tmpStudioName = _cursor.getString(_cursorIndexOfStudioName);
                }
                _result.setStudioName(_tmpStudioName);
                final String _tmpSubtitles;
                if (_cursor.isNull(_cursorIndexOfSubtitles)) {
                    _tmpSubtitles = null;
                } else {
                    _tmpSubtitles = _cursor.getString(_cursorIndexOfSubtitles);
                }
                _result.setSubtitles(_tmpSubtitles);
                final String _tmpQuality;
                if (_cursor.isNull(_cursorIndexOfQuality)) {
                    _tmpQuality = null;
                } else {
                    _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
                }
                _result.setQuality(_tmpQuality);
                final String _tmpContentValue;
                if (_cursor.isNull(_cursorIndexOfContentValue)) {
                    _tmpContentValue = null;
                } else {
                    _tmpContentValue = _cursor.getString(_cursorIndexOfContentValue);
                }
                _result.setContentValue(_tmpContentValue);
                final String _tmpSeriesName;
                if (_cursor.isNull(_cursorIndexOfSeriesName)) {
                    _tmpSeriesName = null;
                } else {
                    _tmpSeriesName = _cursor.getString(_cursorIndexOfSeriesName);
                }
                _result.setSeriesName(_tmpSeriesName);
                final String _tmpSeriesId;
                if (_cursor.isNull(_cursorIndexOfSeriesId)) {
                    _tmpSeriesId = null;
                } else {
                    _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
                }
                _result.setSeriesId(_tmpSeriesId);
                final boolean _tmpIsEpisode;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsEpisode);
                _tmpIsEpisode = _tmp_7 != 0;
                _result.setEpisode(_tmpIsEpisode);
            } else {
                // Reaching this branch means no row matched, and callers must handle a null
                // result.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the pooled query is released, and both run even if
            // mapping a column throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row of download_table as a list, in the order SQLite hands them back; the
     * SELECT has no ORDER BY, so that order is not guaranteed.
     */
    @Override
    public List<DownloadDbScheme> getAll() {
        final String _sql = "SELECT * from download_table";
        // The pooled query is taken with zero argument slots, since this SELECT binds nothing.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The query runs immediately and blocks the calling thread until the cursor is produced.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
            final int _cursorIndexOfCatalogId = CursorUtil.getColumnIndexOrThrow(_cursor, "catalog_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSelectedQualityUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_quality_url");
            final int _cursorIndexOfLicenseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "license_url");
            final int _cursorIndexOfPlanCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_category_type");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfThumbNailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_nail_url");
            final int _cursorIndexOfSrtFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "srt_file_path");
            final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfDownloadFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "is_download_finished");
            final int _cursorIndexOfIsFailed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_failed");
            final int _cursorIndexOfDownloading = CursorUtil.getColumnIndexOrThrow(_cursor, "is_downloading");
            final int _cursorIndexOfStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_started");
            final int _cursorIndexOfDownloadPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "is_download_paused");
            final int _cursorIndexOfInQue = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_que");
            final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "content_length");
            final int _cursorIndexOfDownloadFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "download_file_path");
            final int _cursorIndexOfIsContentShow = CursorUtil.getColumnIndexOrThrow(_cursor, "is_content_show");
            final int _cursorIndexOfShowName = CursorUtil.getColumnIndexOrThrow(_cursor, "show_name");
            final int _cursorIndexOfAdaptiveUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "adaptive_url");
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCatalogIdForContinueWatching = CursorUtil.getColumnIndexOrThrow(_cursor, "catalog_id_for_continue_watching");
            final int _cursorIndexOfThumbNailUrlForNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_nail_url_for_Notification");
            final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
            final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "show_id");
            final int _cursorIndexOfFriendlyId = CursorUtil.getColumnIndexOrThrow(_cursor, "friendly_id");
            final int _cursorIndexOfPlainType = CursorUtil.getColumnIndexOrThrow(_cursor, "plain_type");
            final int _cursorIndexOfValidTillDate = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_till_date");
            final int _cursorIndexOfContentPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "content_price");
            final int _cursorIndexOfThumbnailUrlForAgeRating = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url_for_age_rating");
            final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
            final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_id");
            final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_name");
            final int _cursorIndexOfStudioName = CursorUtil.getColumnIndexOrThrow(_cursor, "studio_name");
            final int _cursorIndexOfSubtitles = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitles");
            final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
            final int _cursorIndexOfContentValue = CursorUtil.getColumnIndexOrThrow(_cursor, "content_value");
            final int _cursorIndexOfSeriesName = CursorUtil.getColumnIndexOrThrow(_cursor, "series_name");
            final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
            final int _cursorIndexOfIsEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "is_episode");
            // The list is sized from getCount so that adding rows does not have to grow it. An
            // empty table yields an empty list, not null.
            final List<DownloadDbScheme> _result = new ArrayList<DownloadDbScheme>(_cursor.getCount());
            // moveToNext starts from before the first row, so the first call lands on row one and
            // the loop ends once the last row has been read.
            while (_cursor.moveToNext()) {
                final DownloadDbScheme _item;
                // Every row gets its own DownloadDbScheme, so changing one item in the returned
                // list never affects another.
                _item = new DownloadDbScheme();
                final String _tmpContentId;
                if (_cursor.isNull(_cursorIndexOfContentId)) {
                    _tmpContentId = null;
                } else {
                    _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
                }
                _item.setContentId(_tmpContentId);
                final String _tmpCatalogId;
                if (_cursor.isNull(_cursorIndexOfCatalogId)) {
                    _tmpCatalogId = null;
                } else {
                    _tmpCatalogId = _cursor.getString(_cursorIndexOfCatalogId);
                }
                _item.setCatalogId(_tmpCatalogId);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _item.setTitle(_tmpTitle);
                final String _tmpSelectedQualityUrl;
                if (_cursor.isNull(_cursorIndexOfSelectedQualityUrl)) {
                    _tmpSelectedQualityUrl = null;
                } else {
                    _tmpSelectedQualityUrl = _cursor.getString(_cursorIndexOfSelectedQualityUrl);
                }
                _item.setSelectedQualityUrl(_tmpSelectedQualityUrl);
                final String _tmpLicenseUrl;
                if (_cursor.isNull(_cursorIndexOfLicenseUrl)) {
                    _tmpLicenseUrl = null;
                } else {
                    _tmpLicenseUrl = _cursor.getString(_cursorIndexOfLicenseUrl);
                }
                _item.setLicenseUrl(_tmpLicenseUrl);
                final String _tmpPlanCategoryType;
                if (_cursor.isNull(_cursorIndexOfPlanCategoryType)) {
                    _tmpPlanCategoryType = null;
                } else {
                    _tmpPlanCategoryType = _cursor.getString(_cursorIndexOfPlanCategoryType);
                }
                _item.setPlanCategoryType(_tmpPlanCategoryType);
                final String _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                }
                _item.setCategory(_tmpCategory);
                final String _tmpThumbNailUrl;
                if (_cursor.isNull(_cursorIndexOfThumbNailUrl)) {
                    _tmpThumbNailUrl = null;
                } else {
                    _tmpThumbNailUrl = _cursor.getString(_cursorIndexOfThumbNailUrl);
                }
                _item.setThumbNailUrl(_tmpThumbNailUrl);
                final String _tmpSrtFilePath;
                if (_cursor.isNull(_cursorIndexOfSrtFilePath)) {
                    _tmpSrtFilePath = null;
                } else {
                    _tmpSrtFilePath = _cursor.getString(_cursorIndexOfSrtFilePath);
                }
                _item.setSrtFilePath(_tmpSrtFilePath);
                final String _tmpCaption;
                if (_cursor.isNull(_cursorIndexOfCaption)) {
                    _tmpCaption = null;
                } else {
                    _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
                }
                _item.setCaption(_tmpCaption);
                final int _tmpProgress;
                _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                _item.setProgress(_tmpProgress);
                final boolean _tmpIsDownloadFinished;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfDownloadFinished);
                _tmpIsDownloadFinished = _tmp != 0;
                _item.setDownloadFinished(_tmpIsDownloadFinished);
                final boolean _tmpIsFailed;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsFailed);
                _tmpIsFailed = _tmp_1 != 0;
                _item.setFailed(_tmpIsFailed);
                final boolean _tmpDownloading;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfDownloading);
                _tmpDownloading = _tmp_2 != 0;
                _item.setDownloading(_tmpDownloading);
                final boolean _tmpStarted;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfStarted);
                _tmpStarted = _tmp_3 != 0;
                _item.setStarted(_tmpStarted);
                final boolean _tmpDownloadPaused;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfDownloadPaused);
                _tmpDownloadPaused = _tmp_4 != 0;
                _item.setDownloadPaused(_tmpDownloadPaused);
                final boolean _tmpIsInQue;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfInQue);
                _tmpIsInQue = _tmp_5 != 0;
                _item.setInQue(_tmpIsInQue);
                final int _tmpContentLength;
                // content_length is read back with getInt, unlike valid_till_date, which uses
                // getLong.
                _tmpContentLength = _cursor.getInt(_cursorIndexOfContentLength);
                _item.setContentLength(_tmpContentLength);
                final String _tmpDownloadFilePath;
                if (_cursor.isNull(_cursorIndexOfDownloadFilePath)) {
                    _tmpDownloadFilePath = null;
                } else {
                    _tmpDownloadFilePath = _cursor.getString(_cursorIndexOfDownloadFilePath);
                }
                _item.setDownloadFilePath(_tmpDownloadFilePath);
                final boolean _tmpIsContentShow;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsContentShow);
                _tmpIsContentShow = _tmp_6 != 0;
                _item.setContentShow(_tmpIsContentShow);
                final String _tmpShowName;
                if (_cursor.isNull(_cursorIndexOfShowName)) {
                    _tmpShowName = null;
                } else {
                    _tmpShowName = _cursor.getString(_cursorIndexOfShowName);
                }
                _item.setShowName(_tmpShowName);
                final String _tmpAdaptiveUrl;
                if (_cursor.isNull(_cursorIndexOfAdaptiveUrl)) {
                    _tmpAdaptiveUrl = null;
                } else {
                    _tmpAdaptiveUrl = _cursor.getString(_cursorIndexOfAdaptiveUrl);
                }
                _item.setAdaptiveUrl(_tmpAdaptiveUrl);
                final String _tmpLanguage;
                if (_cursor.isNull(_cursorIndexOfLanguage)) {
                    _tmpLanguage = null;
                } else {
                    _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                }
                _item.setLanguage(_tmpLanguage);
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                _item.setUserId(_tmpUserId);
                final String _tmpCatalogIdForContinueWatching;
                if (_cursor.isNull(_cursorIndexOfCatalogIdForContinueWatching)) {
                    _tmpCatalogIdForContinueWatching = null;
                } else {
                    _tmpCatalogIdForContinueWatching = _cursor.getString(_cursorIndexOfCatalogIdForContinueWatching);
                }
                _item.setCatalogIdForContinueWatching(_tmpCatalogIdForContinueWatching);
                final String _tmpThumbNailUrlForNotification;
                if (_cursor.isNull(_cursorIndexOfThumbNailUrlForNotification)) {
                    _tmpThumbNailUrlForNotification = null;
                } else {
                    _tmpThumbNailUrlForNotification = _cursor.getString(_cursorIndexOfThumbNailUrlForNotification);
                }
                _item.setThumbNailUrlForNotification(_tmpThumbNailUrlForNotification);
                final String _tmpTheme;
                if (_cursor.isNull(_cursorIndexOfTheme)) {
                    _tmpTheme = null;
                } else {
                    _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
                }
                _item.setTheme(_tmpTheme);
                final String _tmpShowId;
                if (_cursor.isNull(_cursorIndexOfShowId)) {
                    _tmpShowId = null;
                } else {
                    _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
                }
                _item.setShowId(_tmpShowId);
                final String _tmpFriendlyId;
                if (_cursor.isNull(_cursorIndexOfFriendlyId)) {
                    _tmpFriendlyId = null;
                } else {
                    _tmpFriendlyId = _cursor.getString(_cursorIndexOfFriendlyId);
                }
                _item.setFriendlyId(_tmpFriendlyId);
                final String _tmpPlainType;
                if (_cursor.isNull(_cursorIndexOfPlainType)) {
                    _tmpPlainType = null;
                } else {
                    _tmpPlainType = _cursor.getString(_cursorIndexOfPlainType);
                }
                _item.setPlainType(_tmpPlainType);
                final long _tmpValidTillDate;
                _tmpValidTillDate = _cursor.getLong(_cursorIndexOfValidTillDate);
                _item.setValidTillDate(_tmpValidTillDate);
                final String _tmpContentPrice;
                if (_cursor.isNull(_cursorIndexOfContentPrice)) {
                    _tmpContentPrice = null;
                } else {
                    _tmpContentPrice = _cursor.getString(_cursorIndexOfContentPrice);
                }
                _item.setContentPrice(_tmpContentPrice);
                final String _tmpThumbnailUrlForAgeRating;
                if (_cursor.isNull(_cursorIndexOfThumbnailUrlForAgeRating)) {
                    _tmpThumbnailUrlForAgeRating = null;
                } else {
                    _tmpThumbnailUrlForAgeRating = _cursor.getString(_cursorIndexOfThumbnailUrlForAgeRating);
                }
                _item.setThumbnailUrlForAgeRating(_tmpThumbnailUrlForAgeRating);
                final String _tmpGenre;
                if (_cursor.isNull(_cursorIndexOfGenre)) {
                    _tmpGenre = null;
                } else {
                    _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
                }
                _item.setGenre(_tmpGenre);
                final String _tmpCreatorId;
                if (_cursor.isNull(_cursorIndexOfCreatorId)) {
                    _tmpCreatorId = null;
                } else {
                    _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
                }
                _item.setCreatorId(_tmpCreatorId);
                final String _tmpCreatorName;
                if (_cursor.isNull(_cursorIndexOfCreatorName)) {
                    _tmpCreatorName = null;
                } else {
                    _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
                }
                _item.setCreatorName(_tmpCreatorName);
                final String _tmpStudioName;
                if (_cursor.isNull(_cursorIndexOfStudioName)) {
                    _tmpStudioName = null;
                } else {
                    _tmpStudioName = _cursor.getString(_cursorIndexOfStudioName);
                }
                _item.setStudioName(_tmpStudioName);
                final String _tmpSubtitles;
                if (_cursor.isNull(_cursorIndexOfSubtitles)) {
                    _tmpSubtitles = null;
                } else {
                    _tmpSubtitles = _cursor.getString(_cursorIndexOfSubtitles);
                }
                _item.setSubtitles(_tmpSubtitles);
                final String _tmpQuality;
                if (_cursor.isNull(_cursorIndexOfQuality)) {
                    _tmpQuality = null;
                } else {
                    _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
                }
                _item.setQuality(_tmpQuality);
                final String _tmpContentValue;
                if (_cursor.isNull(_cursorIndexOfContentValue)) {
                    _tmpContentValue = null;
                } else {
                    _tmpContentValue = _cursor.getString(_cursorIndexOfContentValue);
                }
                _item.setContentValue(_tmpContentValue);
                final String _tmpSeriesName;
                if (_cursor.isNull(_cursorIndexOfSeriesName)) {
                    _tmpSeriesName = null;
                } else {
                    _tmpSeriesName = _cursor.getString(_cursorIndexOfSeriesName);
                }
                _item.setSeriesName(_tmpSeriesName);
                final String _tmpSeriesId;
                if (_cursor.isNull(_cursorIndexOfSeriesId)) {
                    _tmpSeriesId = null;
                } else {
                    _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
                }
                _item.setSeriesId(_tmpSeriesId);
                final boolean _tmpIsEpisode;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsEpisode);
                _tmpIsEpisode = _tmp_7 != 0;
                _item.setEpisode(_tmpIsEpisode);
                // The item is added only after all 43 columns are copied, so a failure partway
                // through a row leaves the list without that row and ends the read.
                _result.add(_item);
            }
            // The cursor still belongs to this method; the finally block closes it and releases
            // the query whether the list is returned or an exception escapes.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns a LiveData of every row whose category equals the argument. Nothing is queried here;
     * the query first runs when the LiveData gains an active observer, and again after each
     * committed write to download_table.
     */
    @Override
    public LiveData<List<DownloadDbScheme>> getLiveByCategory(final String category) {
        final String _sql = "SELECT * from download_table where category=?";
        // The query object is acquired once and kept for the life of the returned LiveData,
        // because the callable below re-runs it on every refresh.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null category binds NULL, and category=NULL never matches, so the LiveData then emits
        // an empty list even if some rows have a null category.
        if (category == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, category);
        }
        // download_table is the only table watched, so writes to other tables do not refresh this
        // result. false means the callable does not run inside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"download_table"}, false, new Callable<List<DownloadDbScheme>>() {
            @Override
            public List<DownloadDbScheme> call() {
                // Each refresh executes the same bound statement again. Unlike the blocking reads,
                // no suspending-transaction check is made here, because Room runs the callable on
                // its own background executor.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are looked up again on every refresh, because each run
                    // produces a new cursor.
                    final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
                    final int _cursorIndexOfCatalogId = CursorUtil.getColumnIndexOrThrow(_cursor, "catalog_id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfSelectedQualityUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_quality_url");
                    final int _cursorIndexOfLicenseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "license_url");
                    final int _cursorIndexOfPlanCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "plan_category_type");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfThumbNailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_nail_url");
                    final int _cursorIndexOfSrtFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "srt_file_path");
                    final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
                    final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                    final int _cursorIndexOfDownloadFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "is_download_finished");
                    final int _cursorIndexOfIsFailed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_failed");
                    final int _cursorIndexOfDownloading = CursorUtil.getColumnIndexOrThrow(_cursor, "is_downloading");
                    final int _cursorIndexOfStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_started");
                    final int _cursorIndexOfDownloadPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "is_download_paused");
                    final int _cursorIndexOfInQue = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_que");
                    final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "content_length");
                    final int _cursorIndexOfDownloadFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "download_file_path");
                    final int _cursorIndexOfIsContentShow = CursorUtil.getColumnIndexOrThrow(_cursor, "is_content_show");
                    final int _cursorIndexOfShowName = CursorUtil.getColumnIndexOrThrow(_cursor, "show_name");
                    final int _cursorIndexOfAdaptiveUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "adaptive_url");
                    final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfCatalogIdForContinueWatching = CursorUtil.getColumnIndexOrThrow(_cursor, "catalog_id_for_continue_watching");
                    final int _cursorIndexOfThumbNailUrlForNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_nail_url_for_Notification");
                    final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
                    final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "show_id");
                    final int _cursorIndexOfFriendlyId = CursorUtil.getColumnIndexOrThrow(_cursor, "friendly_id");
                    final int _cursorIndexOfPlainType = CursorUtil.getColumnIndexOrThrow(_cursor, "plain_type");
                    final int _cursorIndexOfValidTillDate = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_till_date");
                    final int _cursorIndexOfContentPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "content_price");
                    final int _cursorIndexOfThumbnailUrlForAgeRating = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url_for_age_rating");
                    final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
                    final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_id");
                    final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_name");
                    final int _cursorIndexOfStudioName = CursorUtil.getColumnIndexOrThrow(_cursor, "studio_name");
                    final int _cursorIndexOfSubtitles = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitles");
                    final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
                    final int _cursorIndexOfContentValue = CursorUtil.getColumnIndexOrThrow(_cursor, "content_value");
                    final int _cursorIndexOfSeriesName = CursorUtil.getColumnIndexOrThrow(_cursor, "series_name");
                    final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
                    final int _cursorIndexOfIsEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "is_episode");
                    // Each refresh builds a new list, so observers receive a new object every time
                    // instead of a modified earlier one.
                    final List<DownloadDbScheme> _result = new ArrayList<DownloadDbScheme>(_cursor.getCount());
                    // This loop copies the same 43 columns as getAll, so a change to the column
                    // mapping has to be made in all three read methods.
                    while (_cursor.moveToNext()) {
                        final DownloadDbScheme _item;
                        _item = new DownloadDbScheme();
                        final String _tmpContentId;
                        if (_cursor.isNull(_cursorIndexOfContentId)) {
                            _tmpContentId = null;
                        } else {
                            _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
                        }
                        _item.setContentId(_tmpContentId);
                        final String _tmpCatalogId;
                        if (_cursor.isNull(_cursorIndexOfCatalogId)) {
                            _tmpCatalogId = null;
                        } else {
                            _tmpCatalogId = _cursor.getString(_cursorIndexOfCatalogId);
                        }
                        _item.setCatalogId(_tmpCatalogId);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        _item.setTitle(_tmpTitle);
                        final String _tmpSelectedQualityUrl;
                        if (_cursor.isNull(_cursorIndexOfSelectedQualityUrl)) {
                            _tmpSelectedQualityUrl = null;
                        } else {
                            _tmpSelectedQualityUrl = _cursor.getString(_cursorIndexOfSelectedQualityUrl);
                        }
                        _item.setSelectedQualityUrl(_tmpSelectedQualityUrl);
                        final String _tmpLicenseUrl;
                        if (_cursor.isNull(_cursorIndexOfLicenseUrl)) {
                            _tmpLicenseUrl = null;
                        } else {
                            _tmpLicenseUrl = _cursor.getString(_cursorIndexOfLicenseUrl);
                        }
                        _item.setLicenseUrl(_tmpLicenseUrl);
                        final String _tmpPlanCategoryType;
                        if (_cursor.isNull(_cursorIndexOfPlanCategoryType)) {
                            _tmpPlanCategoryType = null;
                        } else {
                            _tmpPlanCategoryType = _cursor.getString(_cursorIndexOfPlanCategoryType);
                        }
                        _item.setPlanCategoryType(_tmpPlanCategoryType);
                        final String _tmpCategory;
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                            _tmpCategory = null;
                        } else {
                            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        }
                        _item.setCategory(_tmpCategory);
                        final String _tmpThumbNailUrl;
                        if (_cursor.isNull(_cursorIndexOfThumbNailUrl)) {
                            _tmpThumbNailUrl = null;
                        } else {
                            _tmpThumbNailUrl = _cursor.getString(_cursorIndexOfThumbNailUrl);
                        }
                        _item.setThumbNailUrl(_tmpThumbNailUrl);
                        final String _tmpSrtFilePath;
                        if (_cursor.isNull(_cursorIndexOfSrtFilePath)) {
                            _tmpSrtFilePath = null;
                        } else {
                            _tmpSrtFilePath = _cursor.getString(_cursorIndexOfSrtFilePath);
                        }
                        _item.setSrtFilePath(_tmpSrtFilePath);
                        final String _tmpCaption;
                        if (_cursor.isNull(_cursorIndexOfCaption)) {
                            _tmpCaption = null;
                        } else {
                            _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
                        }
                        _item.setCaption(_tmpCaption);
                        final int _tmpProgress;
                        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                        _item.setProgress(_tmpProgress);
                        final boolean _tmpIsDownloadFinished;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfDownloadFinished);
                        _tmpIsDownloadFinished = _tmp != 0;
                        _item.setDownloadFinished(_tmpIsDownloadFinished);
                        final boolean _tmpIsFailed;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFailed);
                        _tmpIsFailed = _tmp_1 != 0;
                        _item.setFailed(_tmpIsFailed);
                        final boolean _tmpDownloading;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfDownloading);
                        _tmpDownloading = _tmp_2 != 0;
                        _item.setDownloading(_tmpDownloading);
                        final boolean _tmpStarted;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfStarted);
                        _tmpStarted = _tmp_3 != 0;
                        _item.setStarted(_tmpStarted);
                        final boolean _tmpDownloadPaused;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfDownloadPaused);
                        _tmpDownloadPaused = _tmp_4 != 0;
                        _item.setDownloadPaused(_tmpDownloadPaused);
                        final boolean _tmpIsInQue;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfInQue);
                        _tmpIsInQue = _tmp_5 != 0;
                        _item.setInQue(_tmpIsInQue);
                        final int _tmpContentLength;
                        _tmpContentLength = _cursor.getInt(_cursorIndexOfContentLength);
                        _item.setContentLength(_tmpContentLength);
                        final String _tmpDownloadFilePath;
                        if (_cursor.isNull(_cursorIndexOfDownloadFilePath)) {
                            _tmpDownloadFilePath = null;
                        } else {
                            _tmpDownloadFilePath = _cursor.getString(_cursorIndexOfDownloadFilePath);
                        }
                        _item.setDownloadFilePath(_tmpDownloadFilePath);
                        final boolean _tmpIsContentShow;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsContentShow);
                        _tmpIsContentShow = _tmp_6 != 0;
                        _item.setContentShow(_tmpIsContentShow);
                        final String _tmpShowName;
                        if (_cursor.isNull(_cursorIndexOfShowName)) {
                            _tmpShowName = null;
                        } else {
                            _tmpShowName = _cursor.getString(_cursorIndexOfShowName);
                        }
                        _item.setShowName(_tmpShowName);
                        final String _tmpAdaptiveUrl;
                        if (_cursor.isNull(_cursorIndexOfAdaptiveUrl)) {
                            _tmpAdaptiveUrl = null;
                        } else {
                            _tmpAdaptiveUrl = _cursor.getString(_cursorIndexOfAdaptiveUrl);
                        }
                        _item.setAdaptiveUrl(_tmpAdaptiveUrl);
                        final String _tmpLanguage;
                        if (_cursor.isNull(_cursorIndexOfLanguage)) {
                            _tmpLanguage = null;
                        } else {
                            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                        }
                        _item.setLanguage(_tmpLanguage);
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        _item.setUserId(_tmpUserId);
                        final String _tmpCatalogIdForContinueWatching;
                        if (_cursor.isNull(_cursorIndexOfCatalogIdForContinueWatching)) {
                            _tmpCatalogIdForContinueWatching = null;
                        } else {
                            _tmpCatalogIdForContinueWatching = _cursor.getString(_cursorIndexOfCatalogIdForContinueWatching);
                        }
                        _item.setCatalogIdForContinueWatching(_tmpCatalogIdForContinueWatching);
                        final String _tmpThumbNailUrlForNotification;
                        if (_cursor.isNull(_cursorIndexOfThumbNailUrlForNotification)) {
                            _tmpThumbNailUrlForNotification = null;
                        } else {
                            _tmpThumbNailUrlForNotification = _cursor.getString(_cursorIndexOfThumbNailUrlForNotification);
                        }
                        _item.setThumbNailUrlForNotification(_tmpThumbNailUrlForNotification);
                        final String _tmpTheme;
                        if (_cursor.isNull(_cursorIndexOfTheme)) {
                            _tmpTheme = null;
                        } else {
                            _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
                        }
                        _item.setTheme(_tmpTheme);
                        final String _tmpShowId;
                        if (_cursor.isNull(_cursorIndexOfShowId)) {
                            _tmpShowId = null;
                        } else {
                            _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
                        }
                        _item.setShowId(_tmpShowId);
                        final String _tmpFriendlyId;
                        if (_cursor.isNull(_cursorIndexOfFriendlyId)) {
                            _tmpFriendlyId = null;
                        } else {
                            _tmpFriendlyId = _cursor.getString(_cursorIndexOfFriendlyId);
                        }
                        _item.setFriendlyId(_tmpFriendlyId);
                        final String _tmpPlainType;
                        if (_cursor.isNull(_cursorIndexOfPlainType)) {
                            _tmpPlainType = null;
                        } else {
                            _tmpPlainType = _cursor.getString(_cursorIndexOfPlainType);
                        }
                        _item.setPlainType(_tmpPlainType);
                        final long _tmpValidTillDate;
                        _tmpValidTillDate = _cursor.getLong(_cursorIndexOfValidTillDate);
                        _item.setValidTillDate(_tmpValidTillDate);
                        final String _tmpContentPrice;
                        if (_cursor.isNull(_cursorIndexOfContentPrice)) {
                            _tmpContentPrice = null;
                        } else {
                            _tmpContentPrice = _cursor.getString(_cursorIndexOfContentPrice);
                        }
                        _item.setContentPrice(_tmpContentPrice);
                        final String _tmpThumbnailUrlForAgeRating;
                        if (_cursor.isNull(_cursorIndexOfThumbnailUrlForAgeRating)) {
                            _tmpThumbnailUrlForAgeRating = null;
                        } else {
                            _tmpThumbnailUrlForAgeRating = _cursor.getString(_cursorIndexOfThumbnailUrlForAgeRating);
                        }
                        _item.setThumbnailUrlForAgeRating(_tmpThumbnailUrlForAgeRating);
                        final String _tmpGenre;
                        if (_cursor.isNull(_cursorIndexOfGenre)) {
                            _tmpGenre = null;
                        } else {
                            _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
                        }
                        _item.setGenre(_tmpGenre);
                        final String _tmpCreatorId;
                        if (_cursor.isNull(_cursorIndexOfCreatorId)) {
                            _tmpCreatorId = null;
                        } else {
                            _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
                        }
                        _item.setCreatorId(_tmpCreatorId);
                        final String _tmpCreatorName;
                        if (_cursor.isNull(_cursorIndexOfCreatorName)) {
                            _tmpCreatorName = null;
                        } else {
                            _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
                        }
                        _item.setCreatorName(_tmpCreatorName);
                        final String _tmpStudioName;
                        if (_cursor.isNull(_cursorIndexOfStudioName)) {
                            _tmpStudioName = null;
                        } else {
                            _tmpStudioName = _cursor.getString(_cursorIndexOfStudioName);
                        }
                        _item.setStudioName(_tmpStudioName);
                        final String _tmpSubtitles;
                        if (_cursor.isNull(_cursorIndexOfSubtitles)) {
                            _tmpSubtitles = null;
                        } else {
                            _tmpSubtitles = _cursor.getString(_cursorIndexOfSubtitles);
                        }
                        _item.setSubtitles(_tmpSubtitles);
                        final String _tmpQuality;
                        if (_cursor.isNull(_cursorIndexOfQuality)) {
                            _tmpQuality = null;
                        } else {
                            _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
                        }
                        _item.setQuality(_tmpQuality);
                        final String _tmpContentValue;
                        if (_cursor.isNull(_cursorIndexOfContentValue)) {
                            _tmpContentValue = null;
                        } else {
                            _tmpContentValue = _cursor.getString(_cursorIndexOfContentValue);
                        }
                        _item.setContentValue(_tmpContentValue);
                        final String _tmpSeriesName;
                        if (_cursor.isNull(_cursorIndexOfSeriesName)) {
                            _tmpSeriesName = null;
                        } else {
                            _tmpSeriesName = _cursor.getString(_cursorIndexOfSeriesName);
                        }
                        _item.setSeriesName(_tmpSeriesName);
                        final String _tmpSeriesId;
                        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
                            _tmpSeriesId = null;
                        } else {
                            _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
                        }
                        _item.setSeriesId(_tmpSeriesId);
                        final boolean _tmpIsEpisode;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfIsEpisode);
                        _tmpIsEpisode = _tmp_7 != 0;
                        _item.setEpisode(_tmpIsEpisode);
                        _result.add(_item);
                    }
                    // The returned list is what the LiveData posts to its observers.
                    return _result;
                } finally {
                    // Only the cursor is closed here; the bound statement has to survive for the
                    // next refresh.
                    _cursor.close();
                }
            }

            // The query lives as long as the LiveData's callable
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Room asks for this list to find type converters the DAO depends on. It is empty because
     * every column maps to a String, int, long or boolean handled directly above.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
