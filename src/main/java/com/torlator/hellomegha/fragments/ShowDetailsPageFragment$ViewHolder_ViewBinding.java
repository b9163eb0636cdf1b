/*
 * Connects a ShowDetailsPageFragment.ViewHolder to the views of an inflated layout, and later lets
 * go of them. The constructor searches a root view for each resource id, checks the view's type
 * and stores it in the matching field of the holder. unbind sets those same fields and the stored
 * holder reference to null, so the views are no longer held through this object. The constructor
 * runs once per instance and unbind can then succeed once; any later unbind call throws. A field
 * added to the holder needs a lookup in the constructor and a matching null assignment in unbind.
 */
package com.torlator.hellomegha.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.torlator.hellomegha.R;
import com.torlator.hellomegha.customeUI.GradientTextView;
import com.torlator.hellomegha.customeUI.MyTextView;
import com.lansarex.ott.instaplaysdk.InstaPlayView;

import butterknife.internal.Utils;

/**
 * Implements ButterKnife's Unbinder, so the owner of the holder can keep this object and call
 * unbind when the views go away, without knowing the fields.
 */
public class ShowDetailsPageFragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is non-null from construction until the first unbind, and null
   * afterwards, which is how unbind detects a repeated call.
   */
  private ShowDetailsPageFragment.ViewHolder target;

  /**
   * Each lookup searches only below source. ButterKnife's required lookups throw if the id is
   * missing or the view has the wrong class. Fields are set one at a time, so a failure partway
   * leaves the earlier fields set and the later ones untouched.
   */
  @UiThread
  public ShowDetailsPageFragment$ViewHolder_ViewBinding(ShowDetailsPageFragment.ViewHolder target,
      View source) {
    // Stored before any lookup, so unbind has a reference to the same holder whose fields are
    // filled below.
    this.target = target;

    // Pattern for every lookup: the quoted string only names the field in the error message, and
    // the class argument sets the type the found view is cast to. Changing a field's declared type
    // means changing the class here as well.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mPlayIcon = Utils.findRequiredViewAsType(source, R.id.play_icon, "field 'mPlayIcon'", RelativeLayout.class);
    target.meta_data = Utils.findRequiredViewAsType(source, R.id.meta_data, "field 'meta_data'", GradientTextView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adsView, "field 'adView'", RelativeLayout.class);
    target.cbfc_rating = Utils.findRequiredViewAsType(source, R.id.cbfc_rating, "field 'cbfc_rating'", MyTextView.class);
    // The layout id and the field name differ here (new_linear_layout becomes
    // continue_playfrombegin), so renaming either one needs this line changed to match.
    target.continue_playfrombegin = Utils.findRequiredViewAsType(source, R.id.new_linear_layout, "field 'continue_playfrombegin'", LinearLayout.class);
    target.continue_watching = Utils.findRequiredViewAsType(source, R.id.continue_watching, "field 'continue_watching'", RelativeLayout.class);
    target.play_from_begin = Utils.findRequiredViewAsType(source, R.id.play_from_begin, "field 'play_from_begin'", RelativeLayout.class);
    target.youtubehide = Utils.findRequiredViewAsType(source, R.id.youtubehide, "field 'youtubehide'", ImageView.class);
    target.play_icon_youtube = Utils.findRequiredViewAsType(source, R.id.play_icon_youtube, "field 'play_icon_youtube'", ImageView.class);
    target.play_icon_youtube_replay = Utils.findRequiredViewAsType(source, R.id.play_icon_youtube_replay, "field 'play_icon_youtube_replay'", ImageView.class);
    target.downloadLayout = Utils.findRequiredViewAsType(source, R.id.download_layout, "field 'downloadLayout'", LinearLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    // The download_prog view must be an at.grabner CircleProgressView, not a platform ProgressBar,
    // or the typed lookup fails.
    target.circleProgressView = Utils.findRequiredViewAsType(source, R.id.download_prog, "field 'circleProgressView'", CircleProgressView.class);
    target.download = Utils.findRequiredViewAsType(source, R.id.download, "field 'download'", ImageView.class);
    target.downloadText = Utils.findRequiredViewAsType(source, R.id.downloadText, "field 'downloadText'", GradientTextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", GradientTextView.class);
    // gradient_shadow is bound as a plain TextView. Its field name does not match its id, so
    // search by the id when tracing it in the layout.
    target.mDesGradient = Utils.findRequiredViewAsType(source, R.id.gradient_shadow, "field 'mDesGradient'", TextView.class);
    target.titleEpisode = Utils.findRequiredViewAsType(source, R.id.title_episode, "field 'titleEpisode'", MyTextView.class);
    target.episode_recycler_view = Utils.findRequiredViewAsType(source, R.id.episode_recycler_view, "field 'episode_recycler_view'", RecyclerView.class);
    target.linearlayout_allepisode = Utils.findRequiredViewAsType(source, R.id.linearlayout_allepisode, "field 'linearlayout_allepisode'", LinearLayout.class);
    target.others = Utils.findRequiredViewAsType(source, R.id.others, "field 'others'", GradientTextView.class);
    target.card_all_other_btn = Utils.findRequiredViewAsType(source, R.id.card_all_other_btn, "field 'card_all_other_btn'", RelativeLayout.class);
    target.other_items_view = Utils.findRequiredViewAsType(source, R.id.other_items_view, "field 'other_items_view'", RecyclerView.class);
    // The id carries a trailing 1 (favoritelin1) that the field name lacks. The same pattern
    // appears for favorite_img1 a few lines below.
    target.mFavoritelin = Utils.findRequiredViewAsType(source, R.id.favoritelin1, "field 'mFavoritelin'", LinearLayout.class);
    target.mPlaylist = Utils.findRequiredViewAsType(source, R.id.playlist, "field 'mPlaylist'", LinearLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", AppCompatImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MyTextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", AppCompatImageView.class);
    target.mWatchLater = Utils.findRequiredViewAsType(source, R.id.watchLater, "field 'mWatchLater'", LinearLayout.class);
    target.mWatchLaterTxt = Utils.findRequiredViewAsType(source, R.id.watchLater_txt, "field 'mWatchLaterTxt'", GradientTextView.class);
    target.mrating = Utils.findRequiredViewAsType(source, R.id.rating_txt, "field 'mrating'", GradientTextView.class);
    target.mShare = Utils.findRequiredViewAsType(source, R.id.share, "field 'mShare'", LinearLayout.class);
    // Bound to favorite_img1 rather than to an id named after the field, in the same way as
    // mFavoritelin.
    target.favoriteImage = Utils.findRequiredViewAsType(source, R.id.favorite_img1, "field 'favoriteImage'", ImageView.class);
    target.mPlayerContainer = Utils.findRequiredViewAsType(source, R.id.player_container, "field 'mPlayerContainer'", RelativeLayout.class);
    target.downArrow = Utils.findRequiredViewAsType(source, R.id.downArrow, "field 'downArrow'", AppCompatImageView.class);
    // The player view comes from the InstaPlay SDK class. Because the lookup is required, every
    // layout given to this holder must contain an InstaPlayView with the id instaplay.
    target.mInstaPlayView = Utils.findRequiredViewAsType(source, R.id.instaplay, "field 'mInstaPlayView'", InstaPlayView.class);
    target.btn_txt = Utils.findRequiredViewAsType(source, R.id.btn_txt, "field 'btn_txt'", GradientTextView.class);
    // category_back_img and category_grad_back are bound to topbar and background fields, so the
    // id names and field names differ for both.
    target.mTopbarImage = Utils.findRequiredViewAsType(source, R.id.category_back_img, "field 'mTopbarImage'", ImageView.class);
    target.mGradientBackground = Utils.findRequiredViewAsType(source, R.id.category_grad_back, "field 'mGradientBackground'", TextView.class);
    target.parentPanel = Utils.findRequiredViewAsType(source, R.id.parentPanel, "field 'parentPanel'", LinearLayout.class);
    target.metaDataHolder = Utils.findRequiredViewAsType(source, R.id.meta_data_holder, "field 'metaDataHolder'", LinearLayout.class);
    // The scroll container must be androidx NestedScrollView. A plain ScrollView with the same id
    // would fail the type check.
    target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'mScrollLayout'", NestedScrollView.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", RelativeLayout.class);
    target.mComingSoon = Utils.findRequiredViewAsType(source, R.id.coming_soon_layout, "field 'mComingSoon'", RelativeLayout.class);
    target.coming_soon_error = Utils.findRequiredViewAsType(source, R.id.coming_soon_error, "field 'coming_soon_error'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.mGoBackFromErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_go_back, "field 'mGoBackFromErrorLayout'", GradientTextView.class);
    target.mWatchlaterImage = Utils.findRequiredViewAsType(source, R.id.watchLater_img, "field 'mWatchlaterImage'", ImageView.class);
    target.allEpisodes = Utils.findRequiredViewAsType(source, R.id.all_episodes, "field 'allEpisodes'", GradientTextView.class);
    target.mCardAllEpsBtn = Utils.findRequiredViewAsType(source, R.id.card_all_episode_btn, "field 'mCardAllEpsBtn'", RelativeLayout.class);
    target.mPlayerTitleView = Utils.findRequiredViewAsType(source, R.id.player_title_view, "field 'mPlayerTitleView'", LinearLayout.class);
    target.mPlayerBackBtn = Utils.findRequiredViewAsType(source, R.id.player_back_btn, "field 'mPlayerBackBtn'", ImageView.class);
    target.mPlayerTitleTxt = Utils.findRequiredViewAsType(source, R.id.player_title_txt, "field 'mPlayerTitleTxt'", TextView.class);
    // The id is spelled swife_container in the resources. The lookup has to use that exact
    // spelling.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swife_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mSkipPreview = Utils.findRequiredViewAsType(source, R.id.skip_preview, "field 'mSkipPreview'", TextView.class);
    target.otherLinear = Utils.findRequiredViewAsType(source, R.id.other_linear, "field 'otherLinear'", LinearLayout.class);
    // Uses the untyped lookup, so the field receives a plain View and any view class with the id
    // colur_line is accepted. Only a missing id fails here.
    target.color_line = Utils.findRequiredView(source, R.id.colur_line, "field 'color_line'");
    target.rated_text_view = Utils.findRequiredViewAsType(source, R.id.rated_text_view, "field 'rated_text_view'", MyTextView.class);
    target.ott_guideline_view = Utils.findRequiredViewAsType(source, R.id.ott_guideline_view, "field 'ott_guideline_view'", MyTextView.class);
    target.user_rating_layout = Utils.findRequiredViewAsType(source, R.id.user_rating_layout, "field 'user_rating_layout'", LinearLayout.class);
    target.gradient_for_content_rating = Utils.findRequiredViewAsType(source, R.id.gradient_for_content_rating, "field 'gradient_for_content_rating'", ImageView.class);
    target.season_relative = Utils.findRequiredViewAsType(source, R.id.season_relative, "field 'season_relative'", RelativeLayout.class);
    target.recycler_view_seasons = Utils.findRequiredViewAsType(source, R.id.recycler_view_seasons, "field 'recycler_view_seasons'", RecyclerView.class);
    target.description_lin = Utils.findRequiredViewAsType(source, R.id.description_lin, "field 'description_lin'", LinearLayout.class);
    target.recycler_view_episodes = Utils.findRequiredViewAsType(source, R.id.recycler_view_episodes, "field 'recycler_view_episodes'", RecyclerView.class);
    // progressbarrecyle is a second ProgressBar, separate from mProgressBar above. The two are
    // told apart only by their ids.
    target.progressbarrecyle = Utils.findRequiredViewAsType(source, R.id.progressbarrecyle, "field 'progressbarrecyle'", ProgressBar.class);
    target.layout_preview = Utils.findRequiredViewAsType(source, R.id.layout_preview, "field 'layout_preview'", LinearLayout.class);
    target.actor_recyclerview = Utils.findRequiredViewAsType(source, R.id.actor_recyclerview, "field 'actor_recyclerview'", RecyclerView.class);
    target.starring_title = Utils.findRequiredViewAsType(source, R.id.starring_title, "field 'starring_title'", TextView.class);
    target.like_lay = Utils.findRequiredViewAsType(source, R.id.like_lay, "field 'like_lay'", LinearLayout.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", ImageView.class);
    target.like_txt = Utils.findRequiredViewAsType(source, R.id.like_txt, "field 'like_txt'", GradientTextView.class);
    target.directed_by_recyclerview = Utils.findRequiredViewAsType(source, R.id.directed_by_recyclerview, "field 'directed_by_recyclerview'", RecyclerView.class);
    target.directed_by = Utils.findRequiredViewAsType(source, R.id.directed_by, "field 'directed_by'", TextView.class);
    target.free_tag = Utils.findRequiredViewAsType(source, R.id.free_tag, "field 'free_tag'", ImageView.class);
    target.premium_tag = Utils.findRequiredViewAsType(source, R.id.premium_tag, "field 'premium_tag'", ImageView.class);
    target.coming_soon = Utils.findRequiredViewAsType(source, R.id.coming_soon, "field 'coming_soon'", MyTextView.class);
    // youtube_fragment is bound as a FrameLayout, so the field holds the container view and not
    // any fragment placed inside it.
    target.youtubeFragment = Utils.findRequiredViewAsType(source, R.id.youtube_fragment, "field 'youtubeFragment'", FrameLayout.class);
    target.meghalaya_logo_img = Utils.findRequiredViewAsType(source, R.id.meghalaya_logo_img, "field 'meghalaya_logo_img'", ImageView.class);
    // This is the last binding. Any field appended after it needs a matching null assignment at
    // the end of unbind.
    target.next_episode_container = Utils.findRequiredViewAsType(source, R.id.next_episode_container, "field 'next_episode_container'", RelativeLayout.class);
  }

  /**
   * Releases the view references. The CallSuper annotation means a subclass that overrides this
   * must call it, or the fields stay set and the guard below never gets armed.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the holder reachable for the field clearing below after the instance
    // field is set to null.
    ShowDetailsPageFragment.ViewHolder target = this.target;
    // Example: the first call finds target set, clears it and proceeds. A second call finds null
    // and throws IllegalStateException, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared. If the clearing is ever interrupted, a repeat
    // call still hits the guard instead of working on a partly cleared holder.
    this.target = null;

    // Clears fields in the same order they were bound. Every field assigned in the constructor is
    // set to null here. After this, any holder code that touches a view field without a null check
    // will throw.
    target.mImage = null;
    target.mPlayIcon = null;
    target.meta_data = null;
    target.adView = null;
    target.cbfc_rating = null;
    target.continue_playfrombegin = null;
    target.continue_watching = null;
    target.play_from_begin = null;
    target.youtubehide = null;
    target.play_icon_youtube = null;
    target.play_icon_youtube_replay = null;
    target.downloadLayout = null;
    target.mProgressBar = null;
    target.circleProgressView = null;
    target.download = null;
    target.downloadText = null;
    target.description = null;
    target.mDesGradient = null;
    target.titleEpisode = null;
    target.episode_recycler_view = null;
    target.linearlayout_allepisode = null;
    target.others = null;
    target.card_all_other_btn = null;
    target.other_items_view = null;
    target.mFavoritelin = null;
    target.mPlaylist = null;
    target.back = null;
    target.header = null;
    target.close = null;
    target.mWatchLater = null;
    target.mWatchLaterTxt = null;
    target.mrating = null;
    target.mShare = null;
    target.favoriteImage = null;
    target.mPlayerContainer = null;
    target.downArrow = null;
    // Only the reference is dropped. No release or stop call is made on the player view here, so
    // any such cleanup must happen elsewhere.
    target.mInstaPlayView = null;
    target.btn_txt = null;
    target.mTopbarImage = null;
    target.mGradientBackground = null;
    target.parentPanel = null;
    target.metaDataHolder = null;
    target.mScrollLayout = null;
    target.mErrorLayout = null;
    target.mComingSoon = null;
    target.coming_soon_error = null;
    target.appBarLayout = null;
    target.mGoBackFromErrorLayout = null;
    target.mWatchlaterImage = null;
    target.allEpisodes = null;
    target.mCardAllEpsBtn = null;
    target.mPlayerTitleView = null;
    target.mPlayerBackBtn = null;
    target.mPlayerTitleTxt = null;
    target.swipeRefreshLayout = null;
    target.mSkipPreview = null;
    target.otherLinear = null;
    // color_line was bound untyped, but it is cleared the same way as the typed fields.
    target.color_line = null;
    target.rated_text_view = null;
    target.ott_guideline_view = null;
    target.user_rating_layout = null;
    target.gradient_for_content_rating = null;
    target.season_relative = null;
    target.recycler_view_seasons = null;
    target.description_lin = null;
    target.recycler_view_episodes = null;
    target.progressbarrecyle = null;
    target.layout_preview = null;
    target.actor_recyclerview = null;
    target.starring_title = null;
    target.like_lay = null;
    target.like = null;
    target.like_txt = null;
    target.directed_by_recyclerview = null;
    target.directed_by = null;
    target.free_tag = null;
    target.premium_tag = null;
    target.coming_soon = null;
    target.youtubeFragment = null;
    target.meghalaya_logo_img = null;
    // Final clearing step. It matches the last lookup in the constructor, and keeping both lists
    // the same length keeps the holder free of stale views after unbind.
    target.next_episode_container = null;
  }
}
