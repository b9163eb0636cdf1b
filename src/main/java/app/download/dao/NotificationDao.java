/*
 * Room data access for notification_table: a plain insert and an observable list of all
 * notifications.
 */
package app.download.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.torlator.hellomegha.model.NotificationEntity;

import java.util.List;

@Dao
public interface NotificationDao {
    /**
     * No conflict strategy is given, so a constraint conflict aborts the insert and throws.
     */
    @Insert
    void insert(NotificationEntity notification);

    /**
     * Returned as LiveData, so observers get the whole list again whenever the table changes.
     */
    @Query("SELECT * from notification_table")
    LiveData<List<NotificationEntity>> getAllNotifications();
}
