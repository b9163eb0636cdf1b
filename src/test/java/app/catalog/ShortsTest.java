/*
 * Drives MainActivity under Robolectric, opening the Shorts tab signed in, signed out or from a
 * notification. Each test then checks three things: the page's button text, the ShortsFragment's
 * state, and the server's lists read back through a separate ApiService. Analytics is checked
 * through lines logged under the AnalyticsManager tag, which ShadowLog captures. openShorts resets
 * preferences before each start, so no test depends on another's session. Button actions are
 * asynchronous, so each click is followed by a wait on the button text before anything is
 * asserted.
 */
package app.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlator.hellomegha.BackendRule;
import com.torlator.hellomegha.MainActivity;
import com.torlator.hellomegha.MyApplication;
import com.torlator.hellomegha.R;
import com.torlator.hellomegha.Utils.PreferenceHandler;
import com.torlator.hellomegha.Waits;
import com.torlator.hellomegha.rest.ApiService;
import com.torlator.hellomegha.rest.RestClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The Shorts tab's actions, each through the server and the app's handler for its answer. */
@RunWith(RobolectricTestRunner.class)
public class ShortsTest {

    /**
     * The session id for signed-in runs. The same value is the user key passed to the API
     * read-backs.
     */
    private static final String RINA = "s-rina-7f3c";

    @Rule
    public final BackendRule backend = new BackendRule();

    private final MyApplication app = MyApplication.getAppContext();
    /**
     * A client of the test's own, so server state can be read without going through the UI.
     */
    private final ApiService api = new RestClient(app).getApiService();
    private MainActivity main;

    @Test
    public void theTabShowsTheFirstPageAndASignedInStartIsTracked() throws Exception {
        View page = openShorts(RINA, null);
        // The first page of the list holds 10 shorts.
        assertEquals(10, ((RecyclerView) main.findViewById(R.id.shorts_list)).getAdapter().getItemCount());
        assertEquals("Morning at Umiam", ((TextView) page.findViewById(R.id.short_title)).getText().toString());
        // Each pattern includes the opening brace, so it matches the event name at the start of
        // the logged map. The video_start check also pins the country and city set in openShorts.
        assertTrue(tracked("shorts_page_start {event_name=shorts_page_start"));
        assertTrue(tracked("video_start {event_name=video_start, country=India, city=Shillong"));
        // This start carries no notification extra, so no notification_open line may appear.
        assertFalse(tracked("notification_open"));
    }

    @Test
    public void aSignedOutStartIsNotTracked() throws Exception {
        // With no session, openShorts never sets the signed-in flag, and clearAll has removed any
        // earlier one.
        openShorts(null, null);
        assertFalse(tracked("shorts_page_start"));
        assertFalse(tracked("video_start"));
    }

    @Test
    public void likeThenUnlikeGoThroughTheServer() throws Exception {
        openShorts(RINA, null).findViewById(R.id.like).performClick();
        // The like goes through the server first, so the label changes only after its answer
        // arrives.
        Waits.until(() -> "Liked".equals(text(R.id.like)));
        ShortsFragment shorts = shorts();
        // The fragment keeps a map from short id to the like-list entry id the server returned.
        assertTrue(shorts.getLikeListIds().get("morning-at-umiam").startsWith("li-"));
        assertTrue(tracked("like_button {event_name=like_button"));
        assertEquals(1, api.getPlayListDataForLike(RINA).toBlocking().first().getData().getCatalogListItems().size());

        // The page is fetched again after a layout pass because the view bound earlier may have
        // been replaced.
        page().findViewById(R.id.like).performClick();
        Waits.until(() -> "Like".equals(text(R.id.like)));
        // Unliking removes the entry from the map as well as from the server list read back below.
        assertTrue(shorts.getLikeListIds().isEmpty());
        assertTrue(api.getPlayListDataForLike(RINA).toBlocking().first().getData().getCatalogListItems().isEmpty());
    }

    @Test
    public void watchLaterAddsTheShortToTheWatchLaterListAndRemoveTakesItOut() throws Exception {
        openShorts(RINA, null).findViewById(R.id.watch_later).performClick();
        Waits.until(() -> "In watch later".equals(text(R.id.watch_later)));
        // The short just added is read back as the first item of the session's watch-later list.
        assertEquals("Morning at Umiam", api.watchLaterTabs(RINA).toBlocking().first().getData().getCatalogListItems().get(0).getTitle());
        assertTrue(tracked("watch_later {event_name=watch_later"));

        page().findViewById(R.id.watch_later).performClick();
        Waits.until(() -> "Watch later".equals(text(R.id.watch_later)));
        assertTrue(api.watchLaterTabs(RINA).toBlocking().first().getData().getCatalogListItems().isEmpty());
    }

    @Test
    public void shareSendsTheShareTextAndTracksTheCurrentShort() throws Exception {
        View page = openShorts(RINA, null);
        page.findViewById(R.id.share).performClick();
        // Share starts a chooser, and the chooser carries the actual send intent in EXTRA_INTENT.
        // Its text starts with the title followed by a space.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Morning at Umiam "));
        assertTrue(tracked("share {event_name=share, country=India"));
        // The content name is checked as a separate substring, so its position among the logged
        // keys does not matter.
        assertTrue(tracked("content_name=Morning at Umiam"));
    }

    @Test
    public void openingFromANotificationTracksIt() throws Exception {
        openShorts(RINA, "notification");
        // The notification start selects the Shorts tab by itself; this branch never calls
        // setSelectedItemId.
        assertEquals(R.id.navigation_shorts, main.navigation.getSelectedItemId());
        assertTrue(tracked("notification_open {event_name=notification_open, content_name=Morning at Umiam"));
    }

    /** Starts the app signed in with the session (or signed out), opens the Shorts tab and waits for the first page. */
    private View openShorts(String session, String fromNotification) throws Exception {
        // Cleared first so that a session or flag left by an earlier test cannot change this
        // start.
        PreferenceHandler.clearAll(app);
        PreferenceHandler.setCountryName(app, "India");
        PreferenceHandler.setCity(app, "Shillong");
        if (session != null) {
            PreferenceHandler.setSessionId(app, session);
            PreferenceHandler.setIsLoggedIn(app, true);
        }
        if (fromNotification == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.navigation.setSelectedItemId(R.id.navigation_shorts);
        } else {
            // as a notification's tap starts the app
            Intent tap = new Intent(app, MainActivity.class).putExtra("fromNotification", fromNotification);
            main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        }
        // Runs the fragment transaction from the tab switch now, so findFragmentById can see it.
        main.getSupportFragmentManager().executePendingTransactions();
        // Waits until the fragment exists and its first response has arrived, so the list has a
        // page to return.
        Waits.until(() -> shorts() != null && shorts().getShortsResponse() != null);
        return page();
    }

    /** The page on screen, after a layout pass. */
    private View page() {
        Waits.layout(main);
        // Pages are full height, so child 0 is the page on screen.
        return ((RecyclerView) main.findViewById(R.id.shorts_list)).getChildAt(0);
    }

    private String text(int id) {
        return ((TextView) page().findViewById(id)).getText().toString();
    }

    private ShortsFragment shorts() {
        Object top = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Null while another fragment is on top, so the wait in openShorts keeps polling.
        return top instanceof ShortsFragment ? (ShortsFragment) top : null;
    }

    private static boolean tracked(String text) {
        // Matches by substring, so a pattern with several keys passes only if they appear in that
        // order in the log message.
        return ShadowLog.getLogsForTag("AnalyticsManager").stream().anyMatch(log -> log.msg.contains(text));
    }
}
