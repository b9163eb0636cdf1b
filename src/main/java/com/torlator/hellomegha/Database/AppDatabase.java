/*
 * Room database for seven entity tables at schema version 1, stored in one file named
 * hellomegha.db. getInstance uses double-checked locking on a volatile field, so concurrent first
 * calls build only one database. It builds from the application context, so no Activity is kept
 * alive by the instance. Each abstract DAO getter is implemented in AppDatabase_Impl.
 */
package com.torlator.hellomegha.Database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.torlator.hellomegha.model.NotificationEntity;

import app.download.dao.DownloadAnalytics;
import app.download.dao.DownloadDao;
import app.download.dao.DownloadUpdate;
import app.download.dao.DownloadUpdateDao;
import app.download.dao.LayoutScheme;
import app.download.dao.LayoutSchemeDao;
import app.download.dao.NotificationDao;
import app.download.dao.RecentSearch;
import app.download.dao.RecentSearchDao;
import app.download.dao.UserPlayList;
import app.download.dao.UserPlayListDao;

@Database(entities = {DownloadDbScheme.class, DownloadUpdate.class, LayoutScheme.class, NotificationEntity.class,
        UserPlayList.class, RecentSearch.class, DownloadAnalytics.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static final String DB_NAME = "hellomegha.db";
    // volatile lets threads that skip the lock see only a fully built instance.
    private static volatile AppDatabase instance;

    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DB_NAME).build();
                }
            }
        }
        return instance;
    }

    public abstract DownloadDao downloadDao();

    public abstract DownloadUpdateDao downloadUpdateDao();

    public abstract LayoutSchemeDao layoutSchemeDao();

    public abstract NotificationDao notificationDao();

    public abstract UserPlayListDao userPlayListDao();

    public abstract RecentSearchDao recentSearchDao();
}
