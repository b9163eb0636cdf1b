/*
 * Room DAO for download_table, which holds one row per content_id. Inserting an object whose
 * content_id already exists replaces the old row. updateStatus rewrites progress and five state
 * flags in one statement, and updateFailed sets the failure flag on its own. getLiveByCategory
 * returns LiveData that Room re-queries whenever download_table changes.
 */
package app.download.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.torlator.hellomegha.Database.DownloadDbScheme;

import java.util.List;

@Dao
public interface DownloadDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DownloadDbScheme downloadDbScheme);

    @Update
    void update(DownloadDbScheme downloadDbScheme);

    /**
     * Returns the number of rows removed: 0 when no row has this id, and at most 1 because
     * content_id is the primary key.
     */
    @Query("DELETE from download_table where content_id=:contentId")
    int deleteByContentId(String contentId);

    /**
     * Room binds each value by its :name, so the parameter order may differ from the column order
     * in the SQL. Every flag is overwritten, so the caller must pass the full current state.
     */
    @Query("UPDATE download_table SET is_in_que=:isInQue,  is_download_paused=:isDownloadPaused, progress=:progress, is_download_finished=:isDownloadFinished, is_downloading =:isDownloading, is_started =:isStarted where content_id=:contentId")
    void updateStatus(boolean isInQue, int progress, String contentId, boolean isDownloadFinished,
            boolean isDownloadPaused, boolean isDownloading, boolean isStarted);

    @Query("UPDATE download_table SET is_failed=:isFailed WHERE content_id=:contentId")
    void updateFailed(boolean isFailed, String contentId);

    @Query("DELETE FROM download_table")
    void deleteAll();

    /**
     * Returns null when no row has this content_id.
     */
    @Query("SELECT * from download_table where content_id = :contentId")
    DownloadDbScheme getByContentId(String contentId);

    @Query("SELECT * from download_table")
    List<DownloadDbScheme> getAll();

    @Query("SELECT * from download_table where category=:category")
    LiveData<List<DownloadDbScheme>> getLiveByCategory(String category);
}
