package com.torlator.hellomegha.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lansarex.ott.instaplaysdk.InstaPlayView;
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

/** J9, J12: the details page opened from the Home feed, and its player fed by the item's smart URL. */
@RunWith(RobolectricTestRunner.class)
public class DetailsPlayerTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    private final MyApplication app = MyApplication.getAppContext();
    private MainActivity main;

    @Test
    public void playOnAFreeItemPlaysItsSmartUrlAndListsTheManifestTracks() throws Exception {
        ShowDetailsPageFragment page = openDetails("Trending Movies", 0);
        Waits.until(() -> "Ka Jingieit".equals(((TextView) page.holder.header).getText().toString()));
        assertEquals("A story from the hills of Meghalaya.", page.holder.description.getText().toString());
        assertEquals(View.VISIBLE, page.holder.free_tag.getVisibility());

        page.holder.mPlayIcon.performClick();
        InstaPlayView player = page.holder.mInstaPlayView;
        Waits.until(() -> player.getMediaItem() != null);
        assertEquals(app.getString(R.string.api_base_url) + "media/ka-jingieit/manifest.mpd", player.getMediaItem().contentUrl);
        Waits.until(() -> player.getVideoTracks().size() == 3);
        assertEquals(2, player.getAudioTracks().size());
        assertEquals(1, player.getCaptionTracks().size());
    }

    @Test
    public void aPremiumItemForANonSubscriberOpensThePaymentPage() throws Exception {
        ShowDetailsPageFragment page = openDetails("Trending Movies", 1);
        Waits.until(() -> "U Hynniewtrep".equals(((TextView) page.holder.header).getText().toString()));
        assertEquals(View.VISIBLE, page.holder.premium_tag.getVisibility());
        page.holder.mPlayIcon.performClick();
        Waits.until(() -> top() instanceof SubscriptionWebViewFragment);
        assertTrue(top().getArguments().getBoolean("is_from_details_page"));
        assertEquals("u-hynniewtrep", top().getArguments().getString("item_id"));
    }

    private ShowDetailsPageFragment openDetails(String rail, int index) throws Exception {
        PreferenceHandler.clearAll(app);
        Constants.layoutDbScheme = null;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Waits.until(() -> Constants.layoutDbScheme != null && main.findViewById(R.id.homePageItem) != null
                && ((ViewGroup) main.findViewById(R.id.homePageItem)).getChildCount() >= 8);
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        ViewGroup trays = main.findViewById(R.id.homePageItem);
        for (int i = 0; i < trays.getChildCount(); i++) {
            TextView title = trays.getChildAt(i).findViewById(R.id.display_title);
            if (title != null && title.getText().toString().equals(rail)) {
                ((RecyclerView) trays.getChildAt(i).findViewById(R.id.recyclerViewItem)).getChildAt(index).performClick();
            }
        }
        Waits.until(() -> top() instanceof ShowDetailsPageFragment && top().getView() != null);
        return (ShowDetailsPageFragment) top();
    }

    private Fragment top() {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
