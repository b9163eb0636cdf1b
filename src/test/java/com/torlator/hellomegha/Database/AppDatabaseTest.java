/*
 * Exercises the AppDatabase DAOs through its singleton, running every write and blocking read on
 * one worker thread, because Room refuses queries on the main thread by default. LiveData queries
 * are observed forever into AtomicReferences, and await turns the main looper through Waits until
 * the expected value arrives. The tests cover a full field round-trip for downloads, status
 * updates, listing and deletes. They also check that later inserts with the same key replace
 * earlier ones, and that notifications and recent searches reach observers.
 */
package com.torlator.hellomegha.Database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import com.torlator.hellomegha.Waits;
import com.torlator.hellomegha.model.NotificationEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import app.download.dao.DownloadDao;
import app.download.dao.DownloadListTask;
import app.download.dao.DownloadUpdate;
import app.download.dao.LayoutScheme;
import app.download.dao.RecentSearch;
import app.download.dao.RecentSearchDao;
import app.download.dao.UserPlayList;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    /**
     * One thread, so work submitted from a test runs in submission order.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    private AppDatabase db() {
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    private <T> T onWorker(Callable<T> work) throws Exception {
        // get() blocks until the work is done and rethrows its failure wrapped in an
        // ExecutionException.
        return worker.submit(work).get();
    }

    /**
     * The condition never sees null, because the non-null check runs first.
     */
    private static <T> T await(AtomicReference<T> value, Predicate<T> condition) throws InterruptedException {
        Waits.until(() -> value.get() != null && condition.test(value.get()));
        return value.get();
    }

    private static <T> AtomicReference<T> observe(LiveData<T> live) {
        AtomicReference<T> value = new AtomicReference<>();
        // Each value the LiveData emits overwrites the previous one, so a reader sees only the
        // latest list.
        live.observeForever(value::set);
        return value;
    }

    @Test
    public void downloadsAreStoredUpdatedObservedAndListed() throws Exception {
        DownloadDao dao = db().downloadDao();
        DownloadDbScheme movie = new DownloadDbScheme();
        List<Method> getters = new ArrayList<>();
        int n = 0;
        // Fills every public setter by reflection: a String gets the setter's own name, a boolean
        // true, an int the running count n, and anything else a Long n * 1,000,000,000; for
        // example, a long setter reached third gets 3,000,000,000, above the int range, so a
        // column stored too narrowly fails the comparison below.
        for (Method setter : DownloadDbScheme.class.getMethods()) {
            if (!setter.getName().startsWith("set")) {
                continue;
            }
            Class<?> type = setter.getParameterTypes()[0];
            n++;
            setter.invoke(movie, type == String.class ? setter.getName() : type == boolean.class ? (Object) true
                    : type == int.class ? (Object) n : (Object) (n * 1_000_000_000L));
            String name = setter.getName().substring(3);
            // The matching getter is "is" plus the name for booleans and "get" otherwise;
            // getMethod throws if a setter has no such getter.
            getters.add(DownloadDbScheme.class.getMethod((type == boolean.class ? "is" : "get") + name));
        }
        // These overwrite the reflected values because the lookups below go by content ID and
        // category.
        movie.setContentId("m1");
        movie.setCategory("movies");
        // Observed before the insert, so the first emission may be an empty list and await waits
        // for the one with the row.
        AtomicReference<List<DownloadDbScheme>> movies = observe(dao.getLiveByCategory("movies"));
        onWorker(() -> { dao.insert(movie); return null; });

        DownloadDbScheme read = onWorker(() -> dao.getByContentId("m1"));
        // 43 setters are expected, so adding or removing a field of DownloadDbScheme changes this
        // count.
        assertEquals(43, getters.size());
        for (Method getter : getters) {
            assertEquals(getter.getName(), getter.invoke(movie), getter.invoke(read));
        }
        assertEquals(1, await(movies, list -> list.size() == 1).size());

        read.setTitle("renamed");
        // The asserts below fix what these calls must leave: progress 55, paused and started true,
        // and queued, finished, downloading and failed false.
        onWorker(() -> { dao.update(read); dao.updateStatus(false, 55, "m1", false, true, false, true);
            dao.updateFailed(false, "m1"); return null; });
        DownloadDbScheme updated = onWorker(() -> dao.getByContentId("m1"));
        assertEquals("renamed", updated.getTitle());
        assertEquals(55, updated.getProgress());
        assertTrue(updated.isDownloadPaused() && updated.isStarted());
        assertFalse(updated.isInQue() || updated.isDownloadFinished() || updated.isDownloading() || updated.isFailed());

        DownloadDbScheme show = new DownloadDbScheme();
        show.setContentId("s1");
        show.setCategory("shows");
        onWorker(() -> { dao.insert(show); return null; });
        AtomicReference<List<DownloadDbScheme>> listed = new AtomicReference<>();
        DownloadListTask task = new DownloadListTask();
        task.setListener(listed::set);
        // The result arrives through the listener, and await turns the main looper until it is
        // set.
        task.execute();
        // Two rows: the movie and the show.
        assertEquals(2, await(listed, list -> true).size());

        // The return value is the number of deleted rows, 1 for the show.
        assertEquals(1, (int) onWorker(() -> dao.deleteByContentId("s1")));
        onWorker(() -> { dao.deleteAll(); return null; });
        assertTrue(onWorker(dao::getAll).isEmpty());
        // The LiveData observed at the start now emits an empty list after deleteAll.
        assertTrue(await(movies, List::isEmpty).isEmpty());
    }

    @Test
    public void lastPlayedPositionIsReplacedPerContent() throws Exception {
        DownloadUpdate first = new DownloadUpdate();
        first.setContentId("c1");
        first.setCatalogId("cat");
        first.setLastPlayedPosition("1000");
        DownloadUpdate later = new DownloadUpdate();
        later.setContentId("c1");
        later.setCatalogId("cat");
        later.setLastPlayedPosition("5000");
        // Two rows share content ID c1; the read below expects the later position to have replaced
        // the earlier.
        onWorker(() -> { db().downloadUpdateDao().insert(first); db().downloadUpdateDao().insert(later); return null; });

        assertEquals("5000", onWorker(() -> db().downloadUpdateDao().findByContentId("c1")).getLastPlayedPosition());
        // An unknown content ID yields null, not an exception.
        assertNull(onWorker(() -> db().downloadUpdateDao().findByContentId("other")));
    }

    @Test
    public void layoutSchemesAreReplacedByName() throws Exception {
        LayoutScheme old = new LayoutScheme();
        old.setSchemeName("premium");
        old.setStartColor("ffffff");
        LayoutScheme fresh = new LayoutScheme();
        fresh.setSchemeName("premium");
        fresh.setStartColor("000000");
        fresh.setImageUrl("http://img/premium.png");
        onWorker(() -> { db().layoutSchemeDao().insert(old); db().layoutSchemeDao().insert(fresh); return null; });

        // Filtered by name because the shared database may hold other schemes.
        List<LayoutScheme> premium = new ArrayList<>();
        for (LayoutScheme scheme : onWorker(() -> db().layoutSchemeDao().getAll())) {
            if (scheme.getSchemeName().equals("premium")) {
                premium.add(scheme);
            }
        }
        assertEquals(1, premium.size());
        assertEquals("000000", premium.get(0).getStartColor());
        assertEquals("http://img/premium.png", premium.get(0).getImageUrl());
    }

    @Test
    public void notificationsAreObserved() throws Exception {
        AtomicReference<List<NotificationEntity>> seen = observe(db().notificationDao().getAllNotifications());
        NotificationEntity notification = new NotificationEntity();
        notification.setTitle("New episode");
        notification.setShareUrl("hellomegha://show/1");
        notification.setTimestamp(42L);
        onWorker(() -> { db().notificationDao().insert(notification); return null; });

        List<NotificationEntity> list = await(seen, l -> l.size() == 1);
        assertEquals("New episode", list.get(0).getTitle());
        assertEquals("hellomegha://show/1", list.get(0).getShareUrl());
        assertEquals(42L, list.get(0).getTimestamp());
    }

    @Test
    public void playListIsStoredAndCleared() throws Exception {
        // Three rows, two with content ID c1 in list l1; deleteAll returning 2 means the repeat
        // did not become a third row.
        onWorker(() -> { db().userPlayListDao().insert(new UserPlayList("c1", "cat", "One", "l1"),
                new UserPlayList("c2", "cat", "Two", "l1"), new UserPlayList("c1", "cat", "One again", "l1")); return null; });

        assertEquals(2, (int) onWorker(() -> db().userPlayListDao().deleteAll()));
        // A second delete on the empty table returns 0.
        assertEquals(0, (int) onWorker(() -> db().userPlayListDao().deleteAll()));
    }

    @Test
    public void recentSearchesAreObservedAndCleared() throws Exception {
        RecentSearchDao dao = db().recentSearchDao();
        AtomicReference<List<RecentSearch>> seen = observe(dao.getAll());
        // drama is inserted twice but counted once below, with news making 2.
        onWorker(() -> { dao.insert(new RecentSearch("drama")); dao.insert(new RecentSearch("drama"));
            dao.insert(new RecentSearch("news")); return null; });

        assertEquals(2, await(seen, l -> l.size() == 2).size());
        assertEquals(2, (int) onWorker(dao::deleteAll));
        assertTrue(await(seen, List::isEmpty).isEmpty());
    }
}
