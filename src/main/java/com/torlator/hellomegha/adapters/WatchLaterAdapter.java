/*
 * Shows a list of catalog items in a RecyclerView, each row bound through WatchLaterViewHolder
 * with a thumbnail, title and caption, plus a premium badge for items whose access control is not
 * free. Tapping a card sets the global tray name and opens the item's page. Tapping delete calls
 * the remove API on an IO thread; on success the item is dropped from the list, an optional
 * listener is told when the list becomes empty, and the rows are redrawn.
 */
package com.torlator.hellomegha.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torlator.hellomegha.R;
import com.torlator.hellomegha.Utils.Constants;
import com.torlator.hellomegha.Utils.Helper;
import com.torlator.hellomegha.Utils.PreferenceHandler;
import com.torlator.hellomegha.fragments.WatchListFragment;
import com.torlator.hellomegha.model.CatalogListItem;
import com.torlator.hellomegha.rest.ApiService;
import com.torlator.hellomegha.rest.RestClient;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

import rx.functions.Action1;

import rx.schedulers.Schedulers;

public class WatchLaterAdapter extends RecyclerView.Adapter {

    /**
     * Only the category is stored; the rows are redrawn from the list the adapter already holds,
     * and the redraw is requested before the category changes.
     */
    public void updateCategory(List<CatalogListItem> item,String category) {
        notifyDataSetChanged();
        this.category = category;
    }

    /**
     * The same list instance passed to the constructor and to every view holder, so removals here
     * change the caller's list too.
     */
    private List<CatalogListItem> items;
    private Context context;
    private String category;
    private ApiService apiService;
    private WatchLaterAdapter.OnEmptyListener emptyListener;
    /**
     * When non-empty, replaces the category at the start of a delete.
     */
    private String fallbackType;

    public WatchLaterAdapter(Context context, OnEmptyListener emptyListener, String category, List<CatalogListItem> items) {
        this.context = context;
        this.items = items;
        this.emptyListener = emptyListener;
        this.category = category;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final CatalogListItem item = items.get(position);
        final WatchLaterViewHolder watchLaterViewHolder = (WatchLaterViewHolder) holder;
        watchLaterViewHolder.itemView.setTag(item);
        // The size key picks which thumbnail from the item's set is loaded.
        watchLaterViewHolder.bindItem(item, "t_continue_watching");
        // A null item or one without access control counts as free, so the badge is hidden.
        if (item != null && item.getAccessControl() != null && !item.getAccessControl().isFree()) {//paid
            watchLaterViewHolder.premium.setVisibility(View.VISIBLE);
        } else { // free
            watchLaterViewHolder.premium.setVisibility(View.GONE);
        }
        // These listeners replace the ones set in the holder's constructor, because a view keeps
        // only its last click listener.
        watchLaterViewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteWatchLaterItem(item);
            }
        });
        watchLaterViewHolder.parentPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constants.TRAY_NAME_VALUE = "na";

                // The context must be an Activity or this cast throws.
                Helper.moveToPageBasedOnThemeForWatchLater((Activity) context, item, WatchListFragment.TAG);
            }
        });
    }

    private void deleteWatchLaterItem(final CatalogListItem item) {
        Log.d("", "deleteApi: " + category);
        if (!TextUtils.isEmpty(fallbackType)) {
            category = fallbackType;
        }
        apiService = new RestClient(context).getApiService();
        // The request runs on an IO thread and its result is delivered on the main thread, so the
        // list and adapter are only changed on the UI thread.
        apiService.removeWatchLaterItem(PreferenceHandler.getSessionId(context), item.getListitem_id()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<JsonObject>() {
            @Override
            public void call(JsonObject jsonObject) {
                Helper.showAddedtoListToast((Activity) context, context.getString(R.string.deleted_watch_history_item));
                items.remove(item);
                // For example, deleting the only remaining item leaves size 0, so onEmpty fires
                // before the redraw.
                if (items.size() == 0) {
                    if (emptyListener != null) {
                        emptyListener.onEmpty();
                    }
                }
                notifyDataSetChanged();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // On failure the error is only printed; the list and rows stay as they were.
                throwable.printStackTrace();
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Not attached to the parent here because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.watch_later_item, viewGroup, false);

        WatchLaterViewHolder watchLaterViewHolder = new WatchLaterViewHolder(view, items);

        return watchLaterViewHolder;
    }

    /**
     * Lets the owner react when the last item has been deleted.
     */
    public interface OnEmptyListener {
        void onEmpty();
    }
}
