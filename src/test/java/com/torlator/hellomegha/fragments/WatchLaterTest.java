/*
 * Seeds the watch-later list by calling ApiService directly, opens the Watch later tab, and checks
 * the rows, the premium badge, deletion, taps and the empty state. Every deletion is checked
 * twice: on screen, and by reading the list back through watchLaterTabs. add() always writes under
 * RINA, whatever session openTab is later given.
 */
package com.torlator.hellomegha.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.torlator.hellomegha.BackendRule;
import com.torlator.hellomegha.MainActivity;
import com.torlator.hellomegha.MyApplication;
import com.torlator.hellomegha.R;
import com.torlator.hellomegha.Utils.PreferenceHandler;
import com.torlator.hellomegha.Waits;
import com.torlator.hellomegha.model.AddPlayListItems;
import com.torlator.hellomegha.model.Item;
import com.torlator.hellomegha.rest.ApiService;
import com.torlator.hellomegha.rest.RestClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Watch later tab, with items the app's own ApiService call added for the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class WatchLaterTest {

    private static final String RINA = "s-rina-7f3c";

    @Rule
    public final BackendRule backend = new BackendRule();

    private final MyApplication app = MyApplication.getAppContext();
    /**
     * A separate client built on the same application. Its calls block through
     * toBlocking().first(), so the seeded items exist before the tab opens.
     */
    private final ApiService api = new RestClient(app).getApiService();
    private MainActivity main;

    @Test
    public void theTabListsTheItemsWithTheBadgeOnPaidOnesAndDeleteRemovesThem() throws Exception {
        add("movies", "ka-jingieit");
        add("movies", "u-hynniewtrep");
        RecyclerView list = openTab(RINA).findViewById(R.id.watch_later_list);
        // The adapter is set asynchronously, so the wait checks for it before it counts the
        // laid-out rows.
        Waits.until(() -> list.getAdapter() != null && layout(list).getChildCount() == 2);

        // The test expects rows in the order the items were added: the free title first, the paid
        // one second.
        View free = list.getChildAt(0);
        View paid = list.getChildAt(1);
        assertEquals("Ka Jingieit", text(free, R.id.titleText));
        // The episode line shows genre and language joined by " | ".
        assertEquals("Drama | Khasi", text(free, R.id.episode));
        assertEquals(View.GONE, free.findViewById(R.id.premium).getVisibility());
        assertEquals("U Hynniewtrep", text(paid, R.id.titleText));
        assertEquals(View.VISIBLE, paid.findViewById(R.id.premium).getVisibility());

        free.findViewById(R.id.delete).performClick();
        Waits.until(() -> layout(list).getChildCount() == 1);
        // Reading back from the service confirms the tap removed the item there, not just the row
        // on screen.
        assertEquals(1, api.watchLaterTabs(RINA).toBlocking().first().getData().getCatalogListItems().size());
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        // Removing the last item must switch the tab to its empty message.
        Waits.until(() -> top().getView().findViewById(R.id.empty_message).getVisibility() == View.VISIBLE);
        assertTrue(api.watchLaterTabs(RINA).toBlocking().first().getData().getCatalogListItems().isEmpty());
    }

    @Test
    public void aTapOpensTheDetailsPageForTheItemsTheme() throws Exception {
        add("events", "wangala-festival");
        RecyclerView list = openTab(RINA).findViewById(R.id.watch_later_list);
        Waits.until(() -> list.getAdapter() != null && layout(list).getChildCount() == 1);
        list.getChildAt(0).performClick();
        Waits.until(() -> top() instanceof EventDetailsFragment);
        // The tapped row's content id is passed on as the details page's "item_id" argument.
        assertEquals("wangala-festival", top().getArguments().getString("item_id"));
    }

    @Test
    public void anExpiredSessionShowsTheEmptyMessage() throws Exception {
        // Nothing is seeded here. The expired session on its own must end in the empty message.
        View tab = openTab("s-expired");
        Waits.until(() -> tab.findViewById(R.id.empty_message).getVisibility() == View.VISIBLE);
    }

    private void add(String catalogId, String contentId) {
        // Builds the Item through Gson, so only catalog_id and content_id are set, under the JSON
        // names Item maps. The ids are spliced into the JSON text without escaping.
        Item item = new Gson().fromJson("{\"catalog_id\": \"" + catalogId + "\", \"content_id\": \"" + contentId + "\"}", Item.class);
        api.setWatchLater(RINA, "watchlater", new AddPlayListItems(item)).toBlocking().first();
    }

    /**
     * Unlike the other tests' setup, this one neither resets the layout scheme nor waits for the
     * config before switching tabs.
     */
    private View openTab(String session) throws Exception {
        PreferenceHandler.clearAll(app);
        PreferenceHandler.setSessionId(app, session);
        PreferenceHandler.setIsLoggedIn(app, true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.navigation.setSelectedItemId(R.id.navigation_watch_later);
        main.getSupportFragmentManager().executePendingTransactions();
        Waits.until(() -> top() instanceof WatchListFragment);
        return top().getView();
    }

    private Fragment top() {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Runs a layout pass and returns the same group, so getChildCount reflects rows that have just
     * been bound.
     */
    private ViewGroup layout(ViewGroup view) {
        Waits.layout(main);
        return view;
    }

    /**
     * Fails with a cast error if the id does not name a TextView inside the row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
