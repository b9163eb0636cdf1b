/*
 * Shows the tab's shorts as a vertical list that snaps to one full page at a time, fetched ten at
 * a time from the link in the "homeLink" argument. The first answer's data object becomes the
 * backing store, and later pages are appended to its item list. The adapter, showPage and the
 * event trackers all index that one list by adapter position. When scrolling settles on a new
 * page, showPage makes it current, builds its share text and runs the login-gated start action;
 * settling on the last page asks for the next batch. Like and watch-later taps go through act,
 * which calls the server and hands the answer to a handler object that is given this fragment.
 */
package app.catalog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsManager;

import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;
import com.torlator.hellomegha.MyApplication;
import com.torlator.hellomegha.R;
import com.torlator.hellomegha.Utils.Constants;
import com.torlator.hellomegha.Utils.Helper;
import com.torlator.hellomegha.Utils.PreferenceHandler;
import com.torlator.hellomegha.Utils.ThumnailFetcher;
import com.torlator.hellomegha.model.AddLikeItems;
import com.torlator.hellomegha.model.AddPlayListItems;
import com.torlator.hellomegha.model.CatalogListItem;
import com.torlator.hellomegha.model.Data;
import com.torlator.hellomegha.model.NewEvents;
import com.torlator.hellomegha.rest.ApiService;
import com.torlator.hellomegha.rest.RestClient;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import shorts.ShortsPage;

/** The Shorts tab: a vertical pager of shorts, page by page, with like, watch later and share on each. */
public class ShortsFragment extends Fragment {

    public static final String TAG = ShortsFragment.class.getSimpleName();
    /**
     * Sent with every shorts request, next to loadedPage.
     */
    private static final int PAGE_SIZE = 10;

    private ApiService apiService;
    private AnalyticsManager analyticsManager;
    private RecyclerView list;
    private final ShortsAdapter adapter = new ShortsAdapter();
    /**
     * Null until the first page arrives. From then on, its catalog item list holds every short
     * loaded, in order, and getItemCount reads its size.
     */
    private Data shortsResponse;
    /**
     * Count of pages received so far, starting at 0. It is sent with each request and raised by
     * one only on success, so a failed request asks for the same page again next time.
     */
    private int loadedPage;
    /**
     * True while a request is in flight. loadShorts returns early while it is set, so settling on
     * the last page twice does not fetch the same page twice.
     */
    private boolean loading;
    /**
     * Index of the page in view. act redraws it after an answer, and trackCurrentItemStartFor
     * reports it.
     */
    private int currentPosition;
    /**
     * NO_POSITION until the first page is shown. The scroll listener compares against it so that
     * settling again on the same page does not rerun showPage.
     */
    private int shownPosition = RecyclerView.NO_POSITION;
    /**
     * Makes the notification check run only for the first page shown during this fragment's life.
     */
    private boolean notificationChecked;
    private String shareText;
    private boolean liked;
    private boolean inWatchLater;
    private String likeListItemId;
    private String watchLaterListItemId;
    private String trayType;
    private NewEvents newEvent;
    /**
     * Maps a content id to its like-list item id. A present key is what toggleLike treats as
     * liked, and the value is the id the remove call sends. The button labels come from the item's
     * own flags, not from these maps.
     */
    private final Map<String, String> likeListIds = new HashMap<>();
    /**
     * Same role as likeListIds, for watch later in toggleWatchLater.
     */
    private final Map<String, String> watchLaterListIds = new HashMap<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shorts, container, false);
        apiService = new RestClient(getActivity()).getApiService();
        analyticsManager = AnalyticsManager.getInstance(getContext());
        list = view.findViewById(R.id.shorts_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        list.setLayoutManager(layoutManager);
        // Makes each fling stop with one page aligned, so the first completely visible item is the
        // page in view.
        new PagerSnapHelper().attachToRecyclerView(list);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Read on every state change but used only once scrolling is idle and the snap has
                // finished. NO_POSITION means no item is wholly on screen.
                int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && position != RecyclerView.NO_POSITION && position != shownPosition) {
                    showPage((ShortsPage) list.findViewHolderForAdapterPosition(position));
                    // Reaching the last loaded page fetches the next batch. A repeat before that
                    // request returns does nothing, because loading is still set.
                    if (position == adapter.getItemCount() - 1) {
                        loadShorts();
                    }
                }
            }
        });
        // First page. The adapter is attached only when this answer arrives.
        loadShorts();
        return view;
    }

    /** Loads the next page of shorts and adds it to the list. */
    private void loadShorts() {
        if (loading) {
            return;
        }
        loading = true;
        // getArguments() must hold "homeLink"; a fragment created without arguments throws here.
        apiService.getShorts(getArguments().getString("homeLink"), "true", PAGE_SIZE, loadedPage, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shorts -> {
                    loading = false;
                    loadedPage += 1;
                    // The first answer becomes the backing data. The adapter is set only now, so
                    // the first layout, and with it the attach of position 0, happens once data
                    // exists.
                    if (shortsResponse == null) {
                        shortsResponse = shorts.getData();
                        list.setAdapter(adapter);
                    } else {
                        // start is the old size, taken before addAll, so the insert notice covers
                        // exactly the new items. With 10 loaded and 10 more arriving, positions 10
                        // to 19 are announced.
                        int start = shortsResponse.getCatalogListItems().size();
                        shortsResponse.getCatalogListItems().addAll(shorts.getData().getCatalogListItems());
                        adapter.notifyItemRangeInserted(start, shorts.getData().getCatalogListItems().size());
                    }
                }, throwable -> loading = false);
    }

    /** A page became the current one: its share text, its start events, and the notification that opened the tab. */
    private void showPage(ShortsPage holder) {
        // shownPosition guards against rerunning from the scroll listener; currentPosition is the
        // index used by act and trackCurrentItemStartFor.
        shownPosition = currentPosition = holder.getAdapterPosition();
        CatalogListItem item = shortsResponse.getCatalogListItems().get(currentPosition);
        // The content id is appended straight onto the stored share URL with no separator, after
        // the title and a space.
        shareText = item.getTitle() + " " + PreferenceHandler.getShareURL(MyApplication.getAppContext()) + item.getContentID();
        new LoginGatedAction(this, holder).run();
        // Only the first page shown checks for the notification that opened the tab.
        if (!notificationChecked) {
            notificationChecked = true;
            new NotificationOpenTracker(this, holder).run();
        }
    }

    private void toggleLike(CatalogListItem item) {
        String sessionId = PreferenceHandler.getSessionId(getActivity());
        // Liked state is decided by the map, not the item's flag. A present id is removed using
        // its stored list item id; otherwise a new like is sent. The handler picked always matches
        // the call made.
        boolean isLiked = likeListIds.containsKey(item.getContentID());
        act(isLiked ? apiService.removeLikedItem(sessionId, likeListIds.get(item.getContentID()))
                        : apiService.setLike(sessionId, new AddLikeItems(item)),
                isLiked ? new UnlikeResponseHandler("like", this, item) : new LikeResponseHandler("like", this, item));
    }

    private void toggleWatchLater(CatalogListItem item) {
        String sessionId = PreferenceHandler.getSessionId(getActivity());
        // Same choice as toggleLike, made against watchLaterListIds, with the "watchlater" list
        // type on add.
        boolean isInWatchLater = watchLaterListIds.containsKey(item.getContentID());
        act(isInWatchLater ? apiService.removeWatchLaterItem(sessionId, watchLaterListIds.get(item.getContentID()))
                        : apiService.setWatchLater(sessionId, "watchlater", new AddPlayListItems(item)),
                isInWatchLater ? new RemoveWatchLaterResponseHandler("watchlater", this, item)
                        : new WatchLaterResponseHandler("watchlater", this, item));
    }

    /** Makes the call and hands its answer to the handler, then redraws the page. */
    private void act(Observable<JsonObject> call, Function1<JsonObject, Unit> handler) {
        // The shared progress dialog is shown for the call; the error branch below dismisses it.
        Helper.showProgressDialog(getActivity());
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(answer -> {
                    // The handler runs before the page is rebound, so the item's new state is in
                    // place when it is redrawn. The page redrawn is the current one when the
                    // answer arrives.
                    handler.invoke(answer);
                    adapter.notifyItemChanged(currentPosition);
                }, throwable -> {
                    Helper.dismissProgressDialog();
                    // Toasts the server's error message, or the exception's own message if the
                    // body cannot be read.
                    Helper.showWrongOTPToast(getActivity(), Constants.getErrorMessage(throwable).getError().getMessage());
                });
    }

    private void share() {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shareText);
        startActivity(Intent.createChooser(send, getString(R.string.share)));
        new ShareEventRunnable(this).run();
    }

    public void trackStartEventFor(ShortsPage holder) {
        // Uses event code 5 and the item at the holder's own position; trackCurrentItemStartFor
        // sends code 6 for the current position instead.
        trackContentEvent("shorts_page_start", 5, shortsResponse.getCatalogListItems().get(holder.getAdapterPosition()));
    }

    public void trackCurrentItemStartFor() {
        trackContentEvent("video_start", 6, shortsResponse.getCatalogListItems().get(currentPosition));
    }

    private void trackContentEvent(String eventName, int code, CatalogListItem item) {
        MyApplication app = MyApplication.getAppContext();
        // Sends only the first genre, or null when the list is empty, so getGenres must not return
        // null.
        analyticsManager.trackEvent(new NewEvents(eventName, Helper.getCountryName(app), PreferenceHandler.getCity(app),
                PreferenceHandler.getState(app), PreferenceHandler.getIp(app), PreferenceHandler.getPostalCode(app),
                item.getContent_type(), item.getTitle(), item.getGenres().isEmpty() ? null : item.getGenres().get(0), item.getLanguage(),
                PreferenceHandler.getUserId(app), Helper.getDeviceType(), Helper.isMeghalayanCitizen(app), code,
                item.getContent_creator_id(), PreferenceHandler.getAge(app), PreferenceHandler.getGender(app),
                PreferenceHandler.getKYCVerificationStatus(app), PreferenceHandler.getIDProofStatus(app),
                PreferenceHandler.getAnalyticsDistrict(app), PreferenceHandler.getAnalyticsSubDistrict(app),
                Helper.getDeviceId(getActivity()), Constants.APP_VERSION, item.getCreator_name(), item.getStudio_name()));
    }

    public Data getShortsResponse() {
        return shortsResponse;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public String getShareText() {
        return shareText;
    }

    public void setIsLiked(boolean liked) {
        this.liked = liked;
    }

    public void setInWatchLater(boolean inWatchLater) {
        this.inWatchLater = inWatchLater;
    }

    public void setLikeListItemId(String likeListItemId) {
        this.likeListItemId = likeListItemId;
    }

    public String getLikeListItemId() {
        return likeListItemId;
    }

    /**
     * Returns the live map itself, so a caller's changes alter what toggleLike sees.
     */
    public Map<String, String> getLikeListIds() {
        return likeListIds;
    }

    public Map<String, String> getWatchLaterListIds() {
        return watchLaterListIds;
    }

    public void setTrayType(String trayType) {
        this.trayType = trayType;
    }

    public void setWatchLaterListItemId(String watchLaterListItemId) {
        this.watchLaterListItemId = watchLaterListItemId;
    }

    public String getWatchLaterListItemId() {
        return watchLaterListItemId;
    }

    public void setNewEvent(NewEvents newEvent) {
        this.newEvent = newEvent;
    }

    public NewEvents getNewEvent() {
        return newEvent;
    }

    public AnalyticsManager getAnalyticsManager() {
        return analyticsManager;
    }

    /**
     * Binds pages from shortsResponse by position; it reports zero items until the first answer.
     */
    private class ShortsAdapter extends RecyclerView.Adapter<ShortsPage> {

        @NonNull
        @Override
        public ShortsPage onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ShortsPage(LayoutInflater.from(getActivity()).inflate(R.layout.shorts_page, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ShortsPage page, int position) {
            CatalogListItem item = shortsResponse.getCatalogListItems().get(position);
            page.title.setText(item.getTitle());
            // Asks for the "t_16_9_big" picture, with ThumnailFetcher's fallbacks. Picasso is
            // called only when some URL was found.
            String image = ThumnailFetcher.fetchAppropriateThumbnail(item.getThumbnails(), "t_16_9_big");
            if (!TextUtils.isEmpty(image)) {
                Picasso.get().load(image).placeholder(R.drawable.placeholder_16x9).into(page.image);
            }
            page.like.setText(item.isLike() ? R.string.liked : R.string.like);
            page.watchLater.setText(item.isWatchlater() ? R.string.in_watch_later : R.string.title_watch_later);
            // Each listener captures this binding's item, so a tap acts on the short shown in that
            // page.
            page.like.setOnClickListener(v -> toggleLike(item));
            page.watchLater.setOnClickListener(v -> toggleWatchLater(item));
            page.share.setOnClickListener(v -> share());
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ShortsPage page) {
            // Position 0 is never reached by an idle scroll, so it is shown on attach. The
            // NO_POSITION check limits this to the first time.
            if (shownPosition == RecyclerView.NO_POSITION && page.getAdapterPosition() == 0) {
                showPage(page);
            }
        }

        @Override
        public int getItemCount() {
            return shortsResponse == null ? 0 : shortsResponse.getCatalogListItems().size();
        }
    }
}
