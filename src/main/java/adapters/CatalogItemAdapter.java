/*
 * Fills a RecyclerView rail from a tray's list of CatalogListItems. Each row shows the item's
 * title and small 16:9 thumbnail, and a tap opens the item's page. The adapter keeps the tray
 * itself rather than a copy of its list, so getItemCount and every bind read
 * tray.getCatalogListItems() at call time. A change to that list shows up only after the matching
 * notify call on this adapter.
 */
package adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.torlator.hellomegha.R;
import com.torlator.hellomegha.Utils.Helper;
import com.torlator.hellomegha.Utils.ThumnailFetcher;
import com.torlator.hellomegha.fragments.LanguageSpecificContentFragment;
import com.torlator.hellomegha.model.CatalogListItem;

/** The items of a rail: thumbnail and title; a tap opens the item's page. */
public class CatalogItemAdapter extends RecyclerView.Adapter<CatalogItemAdapter.ItemHolder> {

    private final Context context;
    /**
     * Read on every count and bind; it is never copied.
     */
    private final CatalogListItem tray;

    public CatalogItemAdapter(Context context, CatalogListItem tray) {
        this.context = context;
        this.tray = tray;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.catalog_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        // The position is valid only while the list still has at least position + 1 items, which
        // is what getItemCount last reported to RecyclerView.
        CatalogListItem item = tray.getCatalogListItems().get(position);
        holder.title.setText(item.getTitle());
        String image = ThumnailFetcher.fetchAppropriateThumbnail(item.getThumbnails(), "t_16_9_small");
        if (!TextUtils.isEmpty(image)) {
            // The placeholder shows while Picasso fetches the URL, and stays if the fetch fails.
            Picasso.get().load(image).placeholder(R.drawable.placeholder_16x9).into(holder.image);
        }
        // The same rule applies as for the banner pages: the context must be an AppCompatActivity,
        // or the tap throws ClassCastException.
        holder.itemView.setOnClickListener(v -> Helper.moveToPageBasedOnTheme((AppCompatActivity) context, item, LanguageSpecificContentFragment.TAG));
    }

    @Override
    public int getItemCount() {
        // A tray with a null list counts as zero rows, so the rail shows empty instead of
        // throwing.
        return tray.getCatalogListItems() == null ? 0 : tray.getCatalogListItems().size();
    }

    /**
     * Looks up the image and title views once per inflated row, so rebinding a recycled row skips
     * findViewById.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;

        ItemHolder(android.view.View view) {
            super(view);
            image = view.findViewById(R.id.item_image);
            title = view.findViewById(R.id.item_title);
        }
    }
}
