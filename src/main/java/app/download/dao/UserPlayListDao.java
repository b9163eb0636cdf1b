/*
 * Room data access for user_play_list: a bulk upsert keyed by content id and a full clear.
 */
package app.download.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@Dao
public interface UserPlayListDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(UserPlayList... userPlayList);

    /**
     * Returns how many rows were deleted.
     */
    @Query("DELETE FROM user_play_list")
    int deleteAll();
}
