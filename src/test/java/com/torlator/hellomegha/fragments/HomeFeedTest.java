/*
 * Drives MainActivity under Robolectric and checks what the Home tab's feed shows: its trays, the
 * banner carousel and its dots, the ad units, the "more" links, paging on scroll, what an item tap
 * opens, and a list with no content. Every test starts through openHome, which resets preferences
 * and the static layout scheme, rebuilds the activity, waits for the config to reload, and
 * switches to Home until at least eight trays exist. top() reads whichever fragment sits in
 * fragment_container. texts() gathers the text of visible TextViews only, so a hidden view counts
 * as absent. layout() runs a layout pass first so newly added rows are measured.
 */
package com.torlator.hellomegha.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.torlator.hellomegha.BackendRule;
import com.torlator.hellomegha.MainActivity;
import com.torlator.hellomegha.MyApplication;
import com.torlator.hellomegha.R;
import com.torlator.hellomegha.Utils.Constants;
import com.torlator.hellomegha.Utils.PreferenceHandler;
import com.torlator.hellomegha.Waits;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The Home tab's feed, from MainActivity against the stub's catalog lists. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Shared by openHome, which writes preferences, and color(), which resolves drawables.
     */
    private final MyApplication app = MyApplication.getAppContext();
    /**
     * Set by openHome and read by top() and layout(), so neither helper works before openHome has
     * run.
     */
    private MainActivity main;

    @Test
    public void homeShowsTheTraysAndTheBannerCarouselFollowsItsPage() throws Exception {
        View feed = openHome(false);
        List<String> texts = texts(feed);
        // The list's toString() is the failure message, so a failing run prints every visible text
        // in the feed.
        assertTrue(texts.toString(), texts.containsAll(List.of("Trending Movies", "Khasi Shows", "Festivals", "Ka Jingieit", "Dorbar Diaries")));
        // texts() skips views that are not VISIBLE, so this passes whether "Unreleased" is left
        // out or only hidden.
        assertFalse("published items only", texts.contains("Unreleased"));
        assertFalse("the banner tray is no rail", texts.contains("Featured"));
        assertTrue(texts.containsAll(List.of("Hello Megha Live", "Khasi Folk Tales")));

        LoopingViewPager carousel = feed.findViewById(R.id.myviewpager);
        // The pager reports three indicators while the dot layout holds four children, and the
        // test pins both counts as they are.
        assertEquals(3, carousel.getIndicatorCount());
        LinearLayout dots = feed.findViewById(R.id.indicatorLayout);
        assertEquals(4, dots.getChildCount());
        // After page 2 is selected, dot 2 must carry the selected colour and its neighbour dot 1
        // the unselected one. Both backgrounds are cast to ColorDrawable, so the cast fails if
        // either is another kind of drawable.
        carousel.setCurrentItem(2);
        assertEquals(color(R.drawable.selected_dot), ((ColorDrawable) dots.getChildAt(2).getBackground()).getColor());
        assertEquals(color(R.drawable.unselected_dot), ((ColorDrawable) dots.getChildAt(1).getBackground()).getColor());
    }

    @Test
    public void aNonSubscriberGetsTheHomeAdUnitsAndASubscriberNone() throws Exception {
        View feed = openHome(false);
        // Each ad view is taken as the first child of its container, and the cast fails if
        // something else sits there.
        AdManagerAdView banner = (AdManagerAdView) ((ViewGroup) feed.findViewById(R.id.banneradView)).getChildAt(0);
        assertEquals("/hellomegha/home_banner", banner.getAdUnitId());
        AdManagerAdView rectangle = (AdManagerAdView) ((ViewGroup) feed.findViewById(R.id.rectangleadView)).getChildAt(0);
        assertEquals("/hellomegha/home_rectangle", rectangle.getAdUnitId());

        // Reopening rebuilds the activity with the subscriber flag set.
        feed = openHome(true);
        // A null result means the ad containers are absent from the hierarchy, not merely hidden.
        assertEquals(null, feed.findViewById(R.id.banneradView));
        assertEquals(null, feed.findViewById(R.id.rectangleadView));
    }

    @Test
    public void moreOnALongRailOpensItsListingAndAShortRailHasNone() throws Exception {
        View feed = openHome(false);
        assertEquals(View.GONE, rail(feed, "Khasi Shows").findViewById(R.id.moreitems).getVisibility());
        View more = rail(feed, "Trending Movies").findViewById(R.id.moreitems);
        assertEquals(View.VISIBLE, more.getVisibility());
        // The click swaps the top fragment through a transaction, so the next line polls instead
        // of checking at once.
        more.performClick();
        Waits.until(() -> top() instanceof ListingFragment);
        // ListingFragment's root view is a TextView whose text is the rail title and its slug
        // separated by a space.
        assertEquals("Trending Movies trending-movies", ((TextView) top().getView()).getText().toString());
    }

    @Test
    public void reachingTheEndOfTheFeedLoadsTheNextPage() throws Exception {
        View feed = openHome(false);
        // Before any scroll, only the first page is loaded, and "Music" is not on it.
        assertFalse(texts(feed).contains("Music"));
        NestedScrollView scroll = feed.findViewById(R.id.nestedScrollview);
        // Scrolling by the full height of the scroll view's only child reaches the bottom, and
        // that is what triggers the next page.
        scroll.scrollTo(0, ((ViewGroup) scroll.getChildAt(0)).getHeight());
        // The layout pass runs before the texts are read, so trays added by the new page are
        // measured and found.
        Waits.until(() -> texts(layout(feed)).contains("Music"));
        assertTrue(texts(feed).contains("Comedy"));

        // the same feed opened with the language screen's keys only
        LanguageSpecificContentFragment language = new LanguageSpecificContentFragment();
        // Only the two language-screen arguments are given. The home_link resource stands in as
        // the language link, so this fragment should page the same way as Home.
        Bundle bundle = new Bundle();
        bundle.putString("display_title_for_language_screen", "Khasi");
        bundle.putString("homeLink_for_language", app.getString(R.string.home_link));
        language.setArguments(bundle);
        // The fragment is added over the container rather than replacing it, and it waits for its
        // own eight trays, as openHome does.
        main.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, language).commit();
        Waits.until(() -> language.getView() != null && ((ViewGroup) language.getView().findViewById(R.id.homePageItem)).getChildCount() >= 8);
        NestedScrollView languageScroll = language.getView().findViewById(R.id.nestedScrollview);
        languageScroll.scrollTo(0, ((ViewGroup) languageScroll.getChildAt(0)).getHeight());
        Waits.until(() -> texts(layout(language.getView())).contains("Music"));
    }

    @Test
    public void anItemTapOpensTheDetailsPageForItsTheme() throws Exception {
        View feed = openHome(false);
        // getChildAt picks among the RecyclerView's attached child views, not adapter positions,
        // so the index only reaches rows that are already laid out.
        tapItem(feed, "Trending Movies", 0);
        Waits.until(() -> top() instanceof MovieDetailsFragment);
        // The details page receives the tapped content's id in its "item_id" argument.
        assertEquals("ka-jingieit", top().getArguments().getString("item_id"));
        tapItem(feed, "Khasi Shows", 1);
        // This check compares the exact class, so a subclass of ShowDetailsPageFragment would not
        // satisfy it, unlike the instanceof checks on either side.
        Waits.until(() -> top().getClass() == ShowDetailsPageFragment.class);
        tapItem(feed, "Festivals", 0);
        Waits.until(() -> top() instanceof EventDetailsFragment);
        // The live tray is taken by its position, index 4 in homePageItem, rather than looked up
        // by title through rail().
        RecyclerView live = (RecyclerView) ((ViewGroup) feed.findViewById(R.id.homePageItem)).getChildAt(4).findViewById(R.id.recyclerViewItem);
        live.getChildAt(0).performClick();
        Waits.until(() -> top() instanceof LiveTvDetailsFragment);
    }

    @Test
    public void aListWhoseFirstTrayIsEmptyShowsTheNoContentLayout() throws Exception {
        // Home is opened only to get the activity running with its config loaded.
        openHome(false);
        LanguageSpecificContentFragment comingSoon = new LanguageSpecificContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("display_title_for_language_screen", "Coming soon");
        // A list link other than home_link. Its first tray is empty, so the wait below ends on the
        // no-content layout.
        bundle.putString("homeLink_for_language", "coming-soon");
        comingSoon.setArguments(bundle);
        main.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, comingSoon).commit();
        Waits.until(() -> comingSoon.getView() != null
                && comingSoon.getView().findViewById(R.id.no_content_layout_home).getVisibility() == View.VISIBLE);
        // Once no content is shown, the scrolling feed must be hidden with GONE.
        assertEquals(View.GONE, comingSoon.getView().findViewById(R.id.nestedScrollview).getVisibility());
    }

    /** Starts the app with the config loaded, as a subscriber or not, and waits for the Home feed's first page. */
    private View openHome(boolean subscriber) throws Exception {
        // Clearing everything matters because a test may call openHome twice, and the second call
        // must not inherit the first call's session or subscription state.
        PreferenceHandler.clearAll(app);
        PreferenceHandler.setIsSubscribed(app, subscriber);
        // Nulling the static lets the wait two lines down detect the config loaded by this
        // activity instead of one left over from a previous run.
        Constants.layoutDbScheme = null;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Waits.until(() -> Constants.layoutDbScheme != null);
        // Going to Me and then back to Home makes Home a new selection rather than a reselection
        // of the current item.
        main.navigation.setSelectedItemId(R.id.navigation_me);
        main.navigation.setSelectedItemId(R.id.navigation_home);
        // Runs the committed tab transaction at once, so the waits below poll a fragment that
        // already exists.
        main.getSupportFragmentManager().executePendingTransactions();
        Waits.until(() -> top() instanceof LanguageSpecificContentFragment && top().getView() != null
                && ((ViewGroup) top().getView().findViewById(R.id.homePageItem)).getChildCount() >= 8);
        return layout(top().getView());
    }

    private Fragment top() {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Scans the trays in order and returns the first whose display_title matches exactly. Trays
     * without a title view are skipped. If none match, it throws AssertionError naming the missing
     * rail.
     */
    private static View rail(View feed, String title) {
        ViewGroup trays = feed.findViewById(R.id.homePageItem);
        for (int i = 0; i < trays.getChildCount(); i++) {
            TextView name = trays.getChildAt(i).findViewById(R.id.display_title);
            if (name != null && name.getText().toString().equals(title)) {
                return trays.getChildAt(i);
            }
        }
        throw new AssertionError("no rail " + title);
    }

    private static void tapItem(View feed, String rail, int index) {
        ((RecyclerView) rail(feed, rail).findViewById(R.id.recyclerViewItem)).getChildAt(index).performClick();
    }

    /**
     * Reads the colour out of a drawable resource, so the dot checks compare colours rather than
     * drawable instances. The resource must be a ColorDrawable, or the cast fails.
     */
    private int color(int drawable) {
        return ((ColorDrawable) app.getDrawable(drawable)).getColor();
    }

    /**
     * Lays out the activity and returns the same view, so a caller can chain it straight into a
     * lookup.
     */
    private View layout(View view) {
        Waits.layout(main);
        return view;
    }

    /**
     * Collects text depth-first in child order. A ViewGroup that is GONE or INVISIBLE prunes its
     * whole subtree. For example, a hidden tray adds none of its titles, even if its children are
     * visible themselves.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
