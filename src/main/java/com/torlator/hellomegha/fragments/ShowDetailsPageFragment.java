/*
 * Builds the page in onCreateView: it binds the views, wires the back, play and download taps,
 * links the player's title bar to its controls, registers a receiver for download broadcasts and
 * asks the repository for the item. When the item arrives, showDetails fills the views, keeps the
 * item in details and looks for a finished download of it, whose path goes into downloadedFile. A
 * play tap checks access first, then plays that file offline if there is one, or else resolves the
 * smart URL and streams it. A download tap hands a rendition URL to DownloadController, or pauses
 * while broadcasts keep downloading true. onDestroyView unregisters the receiver and releases the
 * player.
 */
package com.torlator.hellomegha.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.exoplayer2.C;
import com.lansarex.ott.instaplaysdk.InstaPlayView;
import com.lansarex.ott.instaplaysdk.smarturl.SmartUrlFetcher2;
import com.lansarex.ott.instaplaysdk.smarturl.SmartUrlResponseV2;
import com.lansarex.ott.instaplaysdk.smarturl.SmartUrls;
import com.squareup.picasso.Picasso;
import com.torlator.hellomegha.Database.DownloadDbScheme;
import com.torlator.hellomegha.R;
import com.torlator.hellomegha.Utils.Helper;
import com.torlator.hellomegha.Utils.PreferenceHandler;
import com.torlator.hellomegha.Utils.ThumnailFetcher;
import com.torlator.hellomegha.customeUI.GradientTextView;
import com.torlator.hellomegha.customeUI.MyTextView;
import com.torlator.hellomegha.model.Cast;
import com.torlator.hellomegha.model.CatalogListItem;
import com.torlator.hellomegha.model.ShowDetailsResponse;
import com.torlator.hellomegha.rest.Resource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.download.dao.DownloadListTask;

import download.DownloadController;
import drm.DrmConfig;
import media.MediaConfig;
import repository.ShowDetailsRepository;

/**
 * The details page of an item (arguments item_id and catalog_id): its details, and the player, which plays the
 * item's smart URL; a premium item for a non-subscriber opens the payment page instead.
 */
public class ShowDetailsPageFragment extends Fragment {

    /**
     * Also passed as the "fromwhere" argument when play opens the payment page.
     */
    public static final String TAG = ShowDetailsPageFragment.class.getSimpleName();

    /**
     * Rebuilt in every onCreateView. The repository observer, the receiver and the player code all
     * write into the views it holds.
     */
    ViewHolder holder;
    /**
     * Stays null until the repository's answer for this item is shown. While it is null, play and
     * download return at once and the receiver drops every broadcast.
     */
    private CatalogListItem details;
    /**
     * Path of a finished download of this item, or null. Only the DownloadListTask listener in
     * showDetails sets it. When it is non-null, play takes the offline path.
     */
    private String downloadedFile;
    /**
     * True while the last broadcast for this item said STARTED or PROGRESS; it turns the next
     * download tap into a pause.
     */
    private boolean downloading;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_show_details, container, false);
        holder = new ViewHolder(view);
        holder.back.setOnClickListener(v -> getActivity().onBackPressed());
        holder.mPlayIcon.setOnClickListener(v -> play());
        holder.download.setOnClickListener(v -> download());
        // Only onControlsVisibilityChanged does anything here: it shows and hides the title bar
        // with the controls.
        holder.mInstaPlayView.addUiListener(new PlayerTitle());
        // Registered once per created view and unregistered in onDestroyView; the two calls must
        // stay paired, because unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        getActivity().registerReceiver(downloadState, new IntentFilter("com.instaplay.download.broadcast.PROGRESS"));
        // Runs after holder is built, because the observer writes straight into holder's views.
        loadShowDetails();
        return view;
    }

    /**
     * Observes the repository's LiveData with the view's lifecycle owner, so answers stop arriving
     * once the view is destroyed. The arguments must hold catalog_id and item_id. Any status other
     * than SUCCESS or ERROR leaves the page as it is.
     */
    public void loadShowDetails() {
        ShowDetailsRepository.getInstance(getContext().getApplicationContext())
                .getShowDetails(getArguments().getString("catalog_id"), getArguments().getString("item_id"))
                .observe(getViewLifecycleOwner(), resource -> {
                    // On success, resource.data must be a ShowDetailsResponse for this cast to
                    // hold.
                    if (resource.status == Resource.Status.SUCCESS) {
                        // the repository hands every page the same live data: take only the answer for this page's item
                        CatalogListItem item = ((ShowDetailsResponse) resource.data).getData();
                        if (item.getContentID().equals(getArguments().getString("item_id"))) {
                            showDetails(item);
                        }
                    } else if (resource.status == Resource.Status.ERROR) {
                        // A later successful answer hides this layout again in showDetails.
                        holder.mErrorLayout.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Sets details before anything else, so play and download work as soon as any item is shown.
     * It then fills each view from the item.
     */
    private void showDetails(CatalogListItem item) {
        details = item;
        // downloadedFile stays null until this listener runs, so a play tap before then streams
        // instead.
        DownloadListTask downloads = new DownloadListTask();
        downloads.setListener(rows -> {
            for (DownloadDbScheme row : rows) {
                // Only a row with the same content id whose download has finished counts. If
                // several such rows match, the last one in the list wins.
                if (item.getContentID().equals(row.getContentId()) && row.isDownloadFinished()) {
                    downloadedFile = row.getDownloadFilePath();
                }
            }
        });
        downloads.execute();
        holder.mErrorLayout.setVisibility(View.GONE);
        holder.header.setText(item.getTitle());
        holder.mPlayerTitleTxt.setText(item.getTitle());
        holder.description.setText(item.getDescription());
        // The genres are joined with ", " and then joined to the language with " | ". For example,
        // genres [Drama, Comedy] with language English give "Drama, Comedy | English"; with null
        // genres the text is " | English".
        holder.meta_data.setText(TextUtils.join(" | ", new String[]{item.getGenres() == null ? "" : TextUtils.join(", ", item.getGenres()), item.getLanguage()}));
        // A missing access-control block counts as free. play repeats this rule when it checks
        // access, so the two must stay in step.
        boolean free = item.getAccessControl() == null || item.getAccessControl().isFree();
        holder.free_tag.setVisibility(free ? View.VISIBLE : View.GONE);
        holder.premium_tag.setVisibility(free ? View.GONE : View.VISIBLE);
        // Picks the thumbnail for the "t_16_9_big" key. A null or empty result leaves the image
        // view untouched; otherwise the placeholder shows until Picasso loads the image.
        String image = ThumnailFetcher.fetchAppropriateThumbnail(item.getThumbnails(), "t_16_9_big");
        if (!TextUtils.isEmpty(image)) {
            Picasso.get().load(image).placeholder(R.drawable.placeholder_16x9).into(holder.mImage);
        }
        // A null or empty cast hides the "Starring" title and sets no adapter on the list.
        boolean hasCast = item.getCast() != null && !item.getCast().isEmpty();
        holder.starring_title.setVisibility(hasCast ? View.VISIBLE : View.GONE);
        if (hasCast) {
            holder.actor_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            holder.actor_recyclerview.setAdapter(new StarringAdapter(item.getCast()));
        }
    }

    /** The names under "Starring"; a tap opens the actor's page. */
    private class StarringAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Holds the list exactly as showDetails passes it; getItemCount and onBindViewHolder read
         * from it directly.
         */
        private final List<Cast> cast;

        StarringAdapter(List<Cast> cast) {
            this.cast = cast;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row is a plain TextView built in code; setPadding takes raw pixels, not dp.
            TextView name = new TextView(parent.getContext());
            name.setPadding(16, 8, 16, 8);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // TextView.
            return new RecyclerView.ViewHolder(name) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Cast actor = cast.get(position);
            ((TextView) holder.itemView).setText(actor.getName());
            // The click opens StarCastFragment with this actor's id and name as actor_id and
            // actor_name.
            holder.itemView.setOnClickListener(v -> {
                Fragment page = new StarCastFragment();
                Bundle bundle = new Bundle();
                bundle.putString("actor_id", actor.getId());
                bundle.putString("actor_name", actor.getName());
                page.setArguments(bundle);
                Helper.addFragment(getActivity(), page, StarCastFragment.TAG);
            });
        }

        @Override
        public int getItemCount() {
            return cast.size();
        }
    }

    /** Plays the item: its smart URL resolved, the adaptive URL into the player; or the payment page for a premium item. */
    private void play() {
        // Taps made before the item's details arrive do nothing.
        if (details == null) {
            return;
        }
        boolean free = details.getAccessControl() == null || details.getAccessControl().isFree();
        // Only a premium item for a user who is not subscribed goes to the payment page. It passes
        // this item's ids, the login state and the details-page flags.
        if (!free && !PreferenceHandler.getIsSubscribed(getActivity())) {
            Fragment plans = new SubscriptionWebViewFragment();
            Bundle bundle = new Bundle();
            bundle.putString("fromwhere", TAG);
            bundle.putBoolean("isLoggedIn", PreferenceHandler.isLoggedIn(getActivity()));
            bundle.putBoolean("is_from_details_page", true);
            bundle.putString("item_id", details.getContentID());
            bundle.putString("catalog_id", details.getCatalogId());
            plans.setArguments(bundle);
            Helper.addFragment(getActivity(), plans, SubscriptionWebViewFragment.TAG);
            return;
        }
        // The access check runs first, so a downloaded premium item still needs a subscription.
        // Past that check, a known finished download always wins over streaming.
        if (downloadedFile != null) {
            playOffline();
            return;
        }
        // Asks for a "dash" rendition, authorised with the smart_url_auth_token string resource.
        SmartUrlFetcher2 fetcher = new SmartUrlFetcher2(details.getSmart_url(), "dash", getString(R.string.smart_url_auth_token));
        fetcher.setOnFinishListener(new SmartUrlFetcher2.SmartUrlFetcherFinishListener() {
            @Override
            public void onFinished(SmartUrlResponseV2 answer) {
                // Plays the first adaptive URL in the answer, tagged with this item's id and
                // title.
                MediaConfig media = new MediaConfig(answer.getAdaptive_urls().get(0).getPlayback_url());
                media.mediaId = details.getContentID();
                media.getMetadata().title = details.getTitle();
                // The preview image comes from the first thumbnail, and only when the answer has
                // at least one.
                if (answer.getThumbnails() != null && !answer.getThumbnails().isEmpty()) {
                    media.previewUrl = answer.getThumbnails().get(0).getUrl();
                }
                // Widevine DRM is attached only when the answer carries a licence URL; without one
                // the stream plays with no DRM config.
                if (answer.getLa_url() != null) {
                    DrmConfig drm = new DrmConfig();
                    drm.schemeUuid = C.WIDEVINE_UUID;
                    drm.licenseUrl = answer.getLa_url();
                    media.setDrmConfig(drm);
                }
                start(media);
            }

            @Override
            public void onError(Throwable throwable) {
                // Any failure to resolve the smart URL ends in an error toast; the player is left
                // untouched.
                Helper.showErrorToast(getActivity(), getString(R.string.unable_to_play), R.drawable.error_icon_red);
            }
        });
        fetcher.getVideoUrls();
    }

    /** Plays the downloaded file, decrypted with the key and IV DownloadService kept. */
    private void playOffline() {
        // The key and IV are read from the default shared preferences as "skey" and "ivkey". Each
        // is turned into bytes with UTF-8, so the string's byte length is the length the player
        // gets.
        SharedPreferences keys = PreferenceManager.getDefaultSharedPreferences(getActivity());
        MediaConfig media = new MediaConfig(Uri.fromFile(new File(downloadedFile)).toString());
        media.offline = true;
        media.decryptionKey = keys.getString("skey", "").getBytes(StandardCharsets.UTF_8);
        media.decryptionIv = keys.getString("ivkey", "").getBytes(StandardCharsets.UTF_8);
        media.mediaId = details.getContentID();
        start(media);
    }

    /** Hands the media to the page's player in place of the poster, with its swipe gestures on, and plays it. */
    private void start(MediaConfig media) {
        // The play icon and the poster are hidden so the player shows in their place.
        holder.mPlayIcon.setVisibility(View.GONE);
        holder.mImage.setVisibility(View.GONE);
        // Sets the media item, then prepares, then plays; the swipe brightness gesture is switched
        // on before play starts.
        holder.mInstaPlayView.setMediaItem(media);
        holder.mInstaPlayView.prepare();
        holder.mInstaPlayView.setSwipeBrightnessVisible(true);
        holder.mInstaPlayView.play();
    }

    /**
     * Downloads the item's rendition of the chosen download quality (the lowest if none is chosen); a tap while it
     * downloads pauses it, and the next tap resumes it where the file ends.
     */
    private void download() {
        if (details == null) {
            return;
        }
        // The downloading flag is set only by broadcasts, so a tap made before the first STARTED
        // arrives asks for a new download instead of pausing.
        if (downloading) {
            DownloadController.getInstance().pause();
            return;
        }
        SmartUrlFetcher2 fetcher = new SmartUrlFetcher2(details.getSmart_url(), "dash", getString(R.string.smart_url_auth_token));
        // Uses the smart-URL listener and getSmartUrls, not the V2 answer that play uses, because
        // only the list of playback URLs is needed here.
        fetcher.setOnFinishListener(new SmartUrlFetcher2.SmartUrlFetcherListener() {
            @Override
            public void onFinished(SmartUrls smartUrls) {
                // The quality preference is used as an index into the playback URLs, and an
                // out-of-range value falls back to 0. For example, preference 1 with 3 URLs picks
                // index 1, while preference 3 with 3 URLs picks index 0.
                int quality = PreferenceHandler.getDownloadQualityPref(getActivity());
                int index = quality >= 0 && quality < smartUrls.getPlaybackUrls().size() ? quality : 0;
                // DownloadController records the row and starts the service; progress then comes
                // back through the downloadState receiver.
                DownloadController.getInstance().startDownload(getActivity(), details.getContentID(), details.getTitle(),
                        smartUrls.getPlaybackUrls().get(index).getPlaybackUrl());
            }

            @Override
            public void onError(Throwable throwable) {
                Helper.showErrorToast(getActivity(), getString(R.string.unable_to_play), R.drawable.error_icon_red);
            }
        });
        fetcher.getSmartUrls();
    }

    /** The player's title bar, shown and hidden with the player's controls. */
    private class PlayerTitle implements InstaPlayView.UiEventListener {
        /**
         * The remaining callbacks are deliberately left empty: this page reacts only to controls
         * being shown or hidden.
         */
        @Override
        public void onControlsVisibilityChanged(boolean controlsShown) {
            holder.mPlayerTitleView.setVisibility(controlsShown ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onReplay() {
        }

        @Override
        public void onFullScreen() {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onSeek() {
        }

        @Override
        public void onPlay() {
        }

        @Override
        public void onSettings() {
        }

        @Override
        public void onNext() {
        }

        @Override
        public void onSkipIntro() {
        }
    }

    /** The state of this item's download, as DownloadService broadcasts it. */
    private final BroadcastReceiver downloadState = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts for other items, or any that arrive before details are set, are ignored.
            if (details != null && details.getContentID().equals(intent.getStringExtra("contentID"))) {
                String state = intent.getStringExtra("State");
                // Any state other than STARTED or PROGRESS clears the flag, so the next download
                // tap goes through startDownload again. The raw state text is shown as the label.
                downloading = state.equals("STARTED") || state.equals("PROGRESS");
                holder.downloadText.setText(state);
                // ContentLength and CurProgress arrive as strings. The percentage is computed only
                // when the length is positive, so a zero length leaves the ring unchanged. For
                // example, 2500000 of 10000000 gives 25.0.
                long length = Long.parseLong(intent.getStringExtra("ContentLength"));
                if (length > 0) {
                    holder.circleProgressView.setValue(Long.parseLong(intent.getStringExtra("CurProgress")) * 100f / length);
                }
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This undoes the registration made in onCreateView.
        getActivity().unregisterReceiver(downloadState);
        // Releases the player together with the view that hosts it.
        holder.mInstaPlayView.release();
    }

    /**
     * Holds the page's views for one inflated layout; the fragment reads and writes them only
     * through holder.
     */
    static class ViewHolder {
        ImageView mImage;
        RelativeLayout mPlayIcon;
        GradientTextView meta_data;
        RelativeLayout adView;
        MyTextView cbfc_rating;
        LinearLayout continue_playfrombegin;
        RelativeLayout continue_watching;
        RelativeLayout play_from_begin;
        ImageView youtubehide;
        ImageView play_icon_youtube;
        ImageView play_icon_youtube_replay;
        LinearLayout downloadLayout;
        ProgressBar mProgressBar;
        CircleProgressView circleProgressView;
        ImageView download;
        GradientTextView downloadText;
        GradientTextView description;
        TextView mDesGradient;
        MyTextView titleEpisode;
        RecyclerView episode_recycler_view;
        LinearLayout linearlayout_allepisode;
        GradientTextView others;
        RelativeLayout card_all_other_btn;
        RecyclerView other_items_view;
        LinearLayout mFavoritelin;
        LinearLayout mPlaylist;
        AppCompatImageView back;
        MyTextView header;
        AppCompatImageView close;
        LinearLayout mWatchLater;
        GradientTextView mWatchLaterTxt;
        GradientTextView mrating;
        LinearLayout mShare;
        ImageView favoriteImage;
        RelativeLayout mPlayerContainer;
        AppCompatImageView downArrow;
        InstaPlayView mInstaPlayView;
        GradientTextView btn_txt;
        ImageView mTopbarImage;
        TextView mGradientBackground;
        LinearLayout parentPanel;
        LinearLayout metaDataHolder;
        NestedScrollView mScrollLayout;
        RelativeLayout mErrorLayout;
        RelativeLayout mComingSoon;
        TextView coming_soon_error;
        AppBarLayout appBarLayout;
        GradientTextView mGoBackFromErrorLayout;
        ImageView mWatchlaterImage;
        GradientTextView allEpisodes;
        RelativeLayout mCardAllEpsBtn;
        LinearLayout mPlayerTitleView;
        ImageView mPlayerBackBtn;
        TextView mPlayerTitleTxt;
        SwipeRefreshLayout swipeRefreshLayout;
        TextView mSkipPreview;
        LinearLayout otherLinear;
        View color_line;
        MyTextView rated_text_view;
        MyTextView ott_guideline_view;
        LinearLayout user_rating_layout;
        ImageView gradient_for_content_rating;
        RelativeLayout season_relative;
        RecyclerView recycler_view_seasons;
        LinearLayout description_lin;
        RecyclerView recycler_view_episodes;
        ProgressBar progressbarrecyle;
        LinearLayout layout_preview;
        RecyclerView actor_recyclerview;
        TextView starring_title;
        LinearLayout like_lay;
        ImageView like;
        GradientTextView like_txt;
        RecyclerView directed_by_recyclerview;
        TextView directed_by;
        ImageView free_tag;
        ImageView premium_tag;
        MyTextView coming_soon;
        FrameLayout youtubeFragment;
        ImageView meghalaya_logo_img;
        RelativeLayout next_episode_container;

        /**
         * ButterKnife.bind fills the fields from the inflated view.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
