/*
 * Holds the views of one watch-later row, bound by ButterKnife, and fills them from a
 * CatalogListItem: a Picasso-loaded thumbnail with a placeholder fallback, a title and a caption,
 * both blanked when empty. Its own click listeners read the item from the row's tag, so they act
 * on whatever item is bound at click time.
 */
package com.torlator.hellomegha.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlator.hellomegha.R;
import com.torlator.hellomegha.Utils.Helper;
import com.torlator.hellomegha.Utils.ThumnailFetcher;
import com.torlator.hellomegha.fragments.WatchListFragment;
import com.torlator.hellomegha.model.CatalogListItem;
import com.torlator.hellomegha.model.Item;
import com.squareup.picasso.Picasso;

import java.util.List;

public class WatchLaterViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.image)
    public ImageView image;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.episode)
    TextView episode;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.premium)
    ImageView premium;
    @BindView(R.id.parentPanel)
    public CardView parentPanel;
    /**
     * Delete taps are forwarded here only when this is non-null.
     */
    private OnDeleteListener deleteListener;

    public WatchLaterViewHolder(final View itemView, List<CatalogListItem> items) {
        super(itemView);
        // Must run before the listeners below are set, since the fields stay null until bound.
        ButterKnife.bind(this, itemView);

        parentPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is read from the tag at click time, not captured here, so a recycled
                // row acts on its current item.
                if (itemView.getTag() instanceof Item) {
                    Item item = (Item) itemView.getTag();
                    Helper.moveToPageBasedOnTheme((AppCompatActivity) itemView.getContext(), item, WatchListFragment.TAG);
                }
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Object item = itemView.getTag();
                if (item instanceof Item) {
                    if (deleteListener != null) {
                        deleteListener.onDelete((CatalogListItem)item);
                    }
                }
            }
        });

    }

    public void bindItem(final CatalogListItem item, String thumbNailSize) {
        // With a null item nothing is reset, so a recycled row keeps the previous item's image and
        // text.
        if (item != null) {
            String imgUrl = ThumnailFetcher.fetchAppropriateThumbnail(item.getThumbnails(), thumbNailSize);
            // The placeholder shows while loading and on error; with no URL the placeholder
            // drawable itself is loaded.
            if (!TextUtils.isEmpty(imgUrl))
                Picasso.get().load(imgUrl).placeholder(R.drawable.placeholder_16x9).error(R.drawable.placeholder_16x9).into(image);
            else Picasso.get().load(R.drawable.placeholder_16x9).error(R.drawable.placeholder_16x9).into(image);
            String text = item.getTitle();
            // Text is set to empty explicitly so a recycled row never shows the previous item's
            // title or caption.
            if (!TextUtils.isEmpty(text))
                titleText.setText(text);
            else titleText.setText("");
            if (!TextUtils.isEmpty(item.getItemCaption()))
                episode.setText(item.getItemCaption());
            else episode.setText("");
        }
    }

    public interface OnDeleteListener {
        void onDelete(CatalogListItem item);
    }
}
