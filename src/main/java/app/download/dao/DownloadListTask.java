/*
 * Loads every download record off the main thread and hands the list to a single listener on the
 * main thread. doInBackground gets the shared AppDatabase instance through the application context
 * and calls getAll on its download DAO. onPostExecute then passes the list to the listener, if one
 * is set. Because AsyncTask runs each instance only once, callers create a new task for each load
 * and set the listener before calling execute.
 */
package app.download.dao;

import android.os.AsyncTask;

import com.torlator.hellomegha.Database.AppDatabase;
import com.torlator.hellomegha.Database.DownloadDbScheme;
import com.torlator.hellomegha.MyApplication;

import java.util.List;

public class DownloadListTask extends AsyncTask<Void, Void, List<DownloadDbScheme>> {
    /**
     * Only one listener is held; setting a new one replaces the previous one.
     */
    private DownloadListCallback listener;

    @Override
    protected List<DownloadDbScheme> doInBackground(Void... voids) {
        return AppDatabase.getInstance(MyApplication.getContext()).downloadDao().getAll();
    }

    @Override
    protected void onPostExecute(List<DownloadDbScheme> result) {
        super.onPostExecute(result);
        // With no listener the loaded list is dropped silently.
        if (listener != null) {
            listener.onResult(result);
        }
    }

    public void setListener(DownloadListCallback listener) {
        this.listener = listener;
    }

    public interface DownloadListCallback {
        void onResult(List<DownloadDbScheme> result);
    }
}
