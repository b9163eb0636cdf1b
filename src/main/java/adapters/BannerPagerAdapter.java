/*
 * Builds each page of a looping banner carousel from a CatalogListItem. LoopingPagerAdapter calls
 * createView for every page it needs, and createView inflates banner_page, sets the title, and
 * starts a Picasso load of the big 16:9 thumbnail when one is found. A tap on the page asks Helper
 * to open the item's page from the hosting activity.
 */
package adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.asksira.loopingviewpager.LoopingPagerAdapter;
import com.squareup.picasso.Picasso;
import com.torlator.hellomegha.R;
import com.torlator.hellomegha.Utils.Helper;
import com.torlator.hellomegha.Utils.ThumnailFetcher;
import com.torlator.hellomegha.fragments.LanguageSpecificContentFragment;
import com.torlator.hellomegha.model.CatalogListItem;

import java.util.List;

/** The pages of a 16:9 banner tray: each item's picture and title; a tap opens the item's page. */
public class BannerPagerAdapter extends LoopingPagerAdapter<CatalogListItem> {

    public BannerPagerAdapter(Context context, List<CatalogListItem> items, CatalogListItem tray, boolean isInfinite) {
        // The item list and the isInfinite flag go to LoopingPagerAdapter, which uses isInfinite
        // to decide whether paging wraps from the last page back to the first.
        super(context, items, isInfinite);
    }

    @Override
    protected View createView(ViewGroup container, CatalogListItem item, int listPosition) {
        View view = LayoutInflater.from(context).inflate(R.layout.banner_page, container, false);
        ((TextView) view.findViewById(R.id.banner_title)).setText(item.getTitle());
        // The thumbnail lookup can return null or an empty string; in either case no load starts
        // and the image view keeps whatever the layout gives it.
        String image = ThumnailFetcher.fetchAppropriateThumbnail(item.getThumbnails(), "t_16_9_big");
        if (!TextUtils.isEmpty(image)) {
            Picasso.get().load(image).into((ImageView) view.findViewById(R.id.banner_image));
        }
        // The cast requires the adapter to be built with an AppCompatActivity as its context; any
        // other Context throws ClassCastException when the page is tapped.
        view.setOnClickListener(v -> Helper.moveToPageBasedOnTheme((AppCompatActivity) context, item, LanguageSpecificContentFragment.TAG));
        return view;
    }
}
