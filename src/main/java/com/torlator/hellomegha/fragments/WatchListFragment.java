/*
 * Shows the user's watch-later list. onCreateView inflates the list and the empty message, then
 * asks the API for the watch-later items with the stored session id. It does so on an IO thread
 * and handles the answer on the main thread. A non-empty list goes to a WatchLaterAdapter; a null
 * or empty list, or a failed request, goes to onEmpty. The fragment also passes itself to the
 * adapter as its OnEmptyListener, so the adapter can switch the screen to the empty message later
 * through the same method.
 */
package com.torlator.hellomegha.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlator.hellomegha.R;
import com.torlator.hellomegha.Utils.PreferenceHandler;
import com.torlator.hellomegha.adapters.WatchLaterAdapter;
import com.torlator.hellomegha.model.CatalogListItem;
import com.torlator.hellomegha.rest.RestClient;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** The "Watch later" tab: the user's watch-later list, or a message when it is empty or cannot be had. */
public class WatchListFragment extends Fragment implements WatchLaterAdapter.OnEmptyListener {

    public static final String TAG = WatchListFragment.class.getSimpleName();

    /**
     * Held in fields rather than locals because onEmpty can be called by the adapter after
     * onCreateView returns.
     */
    private RecyclerView list;
    private View emptyMessage;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_watch_list, container, false);
        list = view.findViewById(R.id.watch_later_list);
        emptyMessage = view.findViewById(R.id.empty_message);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The session id comes from stored preferences; the call runs on an IO thread and its
        // callbacks run on the main thread, where views may be changed.
        new RestClient(getActivity()).getApiService().watchLaterTabs(PreferenceHandler.getSessionId(getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    List<CatalogListItem> items = response.getData().getCatalogListItems();
                    // A null list and an empty one are treated alike; the adapter is never created
                    // for them.
                    if (items == null || items.isEmpty()) {
                        onEmpty();
                    } else {
                        // The fragment passes itself as the adapter's listener, which is how the
                        // adapter reaches onEmpty.
                        list.setAdapter(new WatchLaterAdapter(getActivity(), this, "watchlater", items));
                    }
                }, throwable -> onEmpty());
        return view;
    }

    @Override
    public void onEmpty() {
        // Hides the list and shows the message; nothing in this class makes the list visible
        // again.
        list.setVisibility(View.GONE);
        emptyMessage.setVisibility(View.VISIBLE);
    }
}
