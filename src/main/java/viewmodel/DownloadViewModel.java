/*
 * Lets a screen wipe all stored download records: clearAll gets the database through
 * AppDatabase.getInstance and hands the delete to a background pool.
 */
package viewmodel;

import android.app.Application;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.torlator.hellomegha.Database.AppDatabase;

public class DownloadViewModel extends AndroidViewModel {

    public DownloadViewModel(@NonNull Application application) {
        super(application);
    }

    /** Empties Room's download_table, off the main thread. */
    public void clearAll() {
        AppDatabase database = AppDatabase.getInstance(getApplication());
        // The delete is queued and not awaited, so the table may still hold rows when clearAll
        // returns.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> database.downloadDao().deleteAll());
    }
}
