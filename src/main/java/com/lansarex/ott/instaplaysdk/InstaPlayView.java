/*
 * A FrameLayout that plays a MediaConfig either through a local ExoPlayerWrapper or on a Cast
 * receiver, and sends each public command down the branch that playbackDevice selects. prepare()
 * builds the player surface and the controls, can show start and end images first, and then
 * setupPlayback() loads the media and asks IMA for client-side ads or, for a live item with an
 * asset key, for a DAI stream. Player, ad and Cast callbacks come back through inner handler
 * classes. Those handlers update playerState, adPlaying and castPosition and pass events on to the
 * registered listener sets. Several fields are static, so the start and end images, the thumbnail,
 * the preview module and the released flag are shared by every instance in the process. stop() and
 * release() tear these pieces down, and reprepare() builds them again while keeping the control
 * visibility settings.
 */
package com.lansarex.ott.instaplaysdk;

import tracks.AudioTrack;
import tracks.AudioTrackInfo;
import tracks.TextTrack;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.ColorInt;

import preview.PreviewTransformation;
import preview.VttParser;
import preview.WebVttModule;

import download.CacheConfig;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.StreamDisplayContainer;
import com.google.ads.interactivemedia.v3.api.StreamManager;
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.lansarex.ott.instaplaysdk.previewSeekBar.VttData;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;

import media.MediaConfig;

import ima.AdsController;
import ima.ImaVideoPlayer;

/**
 * Children are stacked by index: the player surface at 0, the controls at 1, and ad containers,
 * overlay text and start/end images added above them.
 */
public class InstaPlayView extends FrameLayout{

    private static boolean isVrVideo;
    /**
     * Error type of the content error that registered networkReceiver; NetworkChangeReceiver acts
     * only while it is 5 and then resets it to -1. Static, so all instances share it.
     */
    private static int pendingNetworkErrorCode = -1;
    /**
     * When false, registerNoisyReceiver and unregisterNoisyReceiver both skip the receiver;
     * static, so setNoisyReceiver on one instance changes it for all.
     */
    private static boolean noisyReceiverEnabled = true;
    /**
     * Set true by release() and false by prepare(), and read through isReleased(); static, so it
     * reflects whichever instance changed it last.
     */
    private static boolean released;
    /**
     * Preview module and the media id it was built for, set together in setWebVTTModule and
     * cleared together on local release.
     */
    static WebVttModule webVttModule;
    static String mediaId;
    /**
     * Shared drawables: the thumbnail goes to the controls in initUi, and the start and end images
     * cover the view before setupPlayback runs.
     */
    static Drawable thumbnailDrawable;
    static Drawable startImage;
    static Drawable endImage;
    /**
     * Milliseconds each start or end image stays up before the next step of prepare runs.
     */
    static int startImageDuration = 2000;
    static int endImageDuration = 2000;
    /**
     * Copy-on-write sets let a listener add or remove itself during a callback loop without
     * breaking iteration; a listener added twice is stored once.
     */
    private CopyOnWriteArraySet<AdListener> adListeners;
    private CopyOnWriteArraySet<TrackListener> trackListeners;
    private CopyOnWriteArraySet<PlaybackListener> playbackListeners;
    private CopyOnWriteArraySet<UiEventListener> uiListeners;
    private Context context;
    private ExoPlayerWrapper player;
    /**
     * Chooses the branch of every public command; changed only through updatePlaybackLocation,
     * which also keeps castingActive in step.
     */
    private PlaybackDevice playbackDevice = PlaybackDevice.LOCAL_DEVICE;
    private ImaVideoPlayer imaVideoPlayer;
    private ImaSdkFactory imaSdkFactory;
    private AdsManager adsManager;
    private StreamManager streamManager;
    private AdsLoader adsLoader;
    public AudioManager audioManager;
    private PlayerEventHandler playerListener;
    private AdEventHandler adEventHandler;
    private ViewGroup adContainer;
    private VideoView videoView;
    private PlayerControlView instaPlayerUi;
    private boolean controlsEnabled = true;
    /**
     * State code written by PlayerEventHandler: 1 ready-but-not-playing or idle, 2 buffering, 4
     * ended, 5 playing, 6 paused after playing, 7 content error; updateControlsTimeout and the
     * listeners read it.
     */
    private int playerState;
    private int controlsHideDelay = 5000; // default hide delay in milliseconds
    private long overlayDuration = 10000L; // default overlay duration in milliseconds
    private boolean imaAvailable = false;
    private boolean debugLogging = true;
    private int retryCount = -1;
    private int tickCount = 0;
    public boolean autoPlay = false;
    public boolean adPeriodActive = false;
    private View playerView;
    private MediaConfig mediaItem;
    /**
     * Volume captured when muting; a value of 0 means nothing is saved, so unmuting falls back to
     * 0.5.
     */
    private float savedVolume = 0.0F;
    private int[] videoQualityFilter;
    /**
     * While true, play() on the local device returns at once; set by suspend() and release(),
     * cleared by resumeFromSuspend() and at the end of setupPlayback().
     */
    private boolean suspended = false;
    /**
     * True between the ad-start and ad-end branches of AdEventHandler.onAdEvent; while set, play
     * and pause go to adsManager, and seeks, track changes and togglePlay are ignored.
     */
    private boolean adPlaying;
    /**
     * Makes a user-started play initialise the ads manager at most once per prepare; stop() and
     * release() reset it.
     */
    private boolean adsStarted = false;
    private boolean adsPending = false;
    private String logTag = "";
    private AdsController adsController;
    private CastContext castContext;
    private SessionManagerListener<CastSession> castSessionListener;
    private CastSession castSession;
    NetworkChangeReceiver networkReceiver = new NetworkChangeReceiver();
    /**
     * Gaining focus resumes only when a player exists, nothing is playing and the view holds input
     * focus (hasFocus is view focus, not audio focus); permanent and transient loss both pause.
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusState) {
            switch (focusState) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    if (player != null) {
                        if (!isPlaying() && hasFocus()) {
                            play();
                        }
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    pause();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    pause();
                    break;
            }
        }
    };
    /**
     * Callbacks that IMA registers through the stream player; initIma forwards the player's user
     * text to each of them.
     */
    private List<VideoStreamPlayer.VideoStreamPlayerCallback> adCallbacks = new ArrayList<>();
    /**
     * Set by a content player error so that retry() builds the player again instead of seeking;
     * stop() and local release clear it.
     */
    private boolean contentError = false;
    private MediaType mediaType;
    /**
     * Position just before the last local seek, reported together with the new position through
     * onPositionChanged.
     */
    private long lastPosition = 0;
    private boolean prepared = false;
    private int aspectWidth = 1;
    private int aspectHeight = 1;
    private int iconsColor = Color.WHITE; //default color
    /**
     * Receiver position, refreshed every 1000 ms by the progress listener in loadRemoteMedia and
     * by setCurCastProg; used to restore local playback and to reload remote media.
     */
    private long castPosition = 0;
    public boolean castingActive = false;
    /**
     * Bounds read by progressTicker: the replay view is tied to startPosition and
     * previousPosition, and the skip view to nextPosition, which setNextPosition sets.
     */
    private long startPosition = 0;
    private long previousPosition = 0;
    private long nextPosition = 0;
    private String topOverlayText = "";
    private String bottomOverlayText = "";
    private int playbackState = 0;
    private RemoteMediaClient.Listener remoteMediaListener;
    /**
     * Control-visibility snapshot carried across a stop/prepare cycle; applyUiState uses it once
     * and then sets it to null.
     */
    UiStateSnapshot pendingUiState;
    /**
     * Custom skip amounts kept for the controls; the getters never return less than 10.
     */
    public long forwardSeekTime = 0;
    public long rewindSeekTime = 0;
    private ViewGroup tempAdView;
    private Handler handler = new Handler();
    /**
     * Runs on the view's handler about once a second while the player intends to play, and toggles
     * the replay and skip views from the current position. It posts itself again after each run
     * and stops by returning early once the player is gone or paused; the next READY-and-playing
     * state starts it again through startProgressTicker.
     */
    Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            Log.d("RUNNINGggggg", "run: ");
            if (player == null || !player.isPlayWhenReady()) {
                return;
            }
            // Checked only while previousPosition is below the duration; the replay view shows
            // while the position is past startPosition and still before previousPosition, and
            // hides otherwise.
            if (startPosition >= 0 && previousPosition < player.getDuration()) {
                if (startPosition < player.getCurrentPosition() && previousPosition > player.getCurrentPosition()) {
                    instaPlayerUi.updateReplayViewVisibility();
                } else {
                    instaPlayerUi.hideReplayView();
                }
            }
            // The skip view shows once the position passes nextPosition. Example: nextPosition
            // 30000, duration 600000: at 31000 it shows, at 29000 it hides.
            if (startPosition >= 0 && nextPosition < player.getDuration()) {
                if (nextPosition < player.getCurrentPosition()) {
                    instaPlayerUi.updateSkipViewVisibility();
                } else {
                    instaPlayerUi.hideSkipView();
                }
            }
            // Posting itself again keeps the ticker alive; the early return above is the only way
            // it stops.
            handler.postDelayed(this, 1000); // every 1 sec
        }

    };
    /**
     * Positive cue points, rounded, collected in onAdsManagerLoaded and handed to the controls as
     * seek-bar markers.
     */
    private ArrayList<Integer> cuePointsMs = new ArrayList<>();
    /**
     * Once an icon tap or a fallback-image close sets this, LOADED, FIRST_QUARTILE, MIDPOINT and
     * PAUSED events no longer report ad progress.
     */
    private boolean adIconTapped = false;
    /**
     * Pauses on ACTION_AUDIO_BECOMING_NOISY, which Android sends when audio is about to move to
     * the speaker, for example when headphones are unplugged; nothing happens without a player.
     */
    private BroadcastReceiver noisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            if (player == null) {
                return;
            }
            pause();
        }
    };
    private boolean muted = false;
    /**
     * Default shared preferences; validateLicense writes the session flag here.
     */
    private SharedPreferences prefs;

    public InstaPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds a per-instance log tag from the identity hash, stores the license check result in
     * prepared, and creates the listener sets and the AudioManager. No player or controls exist
     * until prepare().
     */
    public InstaPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        String hashCode = "@" + Integer.toHexString(this.hashCode());
        logTag = "Insta-" + InstaPlayView.class.getSimpleName() + hashCode;
        this.context = context;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.prepared = validateLicense();
        log("Is LICENSE KEy Valid " + this.prepared);
        this.initState();
    }

    /**
     * Reads the static flag, so the answer covers every instance.
     */
    public static boolean isReleased() {
        return released;
    }

    /**
     * Starts an asynchronous VttParser for mediaItem's preview sprites; null data or an empty
     * image URL leave preview untouched. Parse and download failures turn preview off on the seek
     * bar. onParseDownloadComplete moves to the main looper, installs the module through
     * setWebVTTModule and turns preview on. mediaItem and instaPlayerUi must already be set.
     */
    public void setPreviewFeature(VttData vttData) {
        if (vttData == null) {
            return;
        }
        if (TextUtils.isEmpty(vttData.getImageUrl()))
            return;
        new VttParser(new WeakReference<>(context), vttData, mediaItem.previewUrl, new VttParser.ParseListener() {

            @Override
            public void onParseFailed() {
                Log.e("PreviewNew", "OnParseFailed");
                /*Disable preview feature*/
                instaPlayerUi.seekBar.setPreviewEnabled(false);
            }

            @Override
            public void onParseComplete(WebVttModule webVttModule, boolean showPreviewBar) {
                Log.e("PreviewNew", "OnParseComplete - showPreviewBar" + showPreviewBar);
                // Seek-bar changes are posted to the main looper so they run on the thread that
                // owns the views.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            Log.e("PreviewNew", "ParsingDownloadComplete");
                            if (instaPlayerUi.seekBar != null) {
                                Log.e("Preview", "setting web vtt module");
                                instaPlayerUi.seekBar.setPreviewEnabled(true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }

            @Override
            public void onDownloadFailed() {
                Log.e("PreviewNew", "Exo OnDownloadFailed");
                /*Disable preview feature*/
                if (instaPlayerUi.seekBar != null) {
                    instaPlayerUi.seekBar.setPreviewEnabled(false);
                }
            }

            @Override
            public void onDownloadSuccess(boolean showPreviewBar) {
                Log.e("PreviewNew", "OnDownloadSuccess - showPreviewBarshowPreviewBar");
            }

            @Override
            public void onDownloadProgress(VttParser.DownloadProgress progress) {
                Log.e("PreviewNew", "OnDownloadProgress" + progress);
            }

            @Override
            public void onParseDownloadComplete(WebVttModule webVttModule) {
                Log.e("PreviewNew ", "ParsingDownloadComplete::");
                // The module is stored and preview is enabled only here; onParseComplete enables
                // preview without storing a module.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("PreviewNew", "ParsingDownloadComplete");
                        try {
                            if (instaPlayerUi.seekBar != null) {
                                Log.e("Preview", "setting web vtt module");
                                setWebVTTModule(webVttModule);
                                instaPlayerUi.seekBar.setPreviewEnabled(true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Removes the start image; if an end image is set it shows next, so setupPlayback waits for
     * both timers, otherwise playback is set up now.
     */
    private void hideStartImage(InstaplayImageView view) {
        view.setVisibility(GONE);
        this.removeView(view);
        if (endImage != null) {
            showEndImage();
            return;
        }
        setupPlayback();
    }

    /**
     * Last step of the image chain: playback setup runs only after the end image has been removed.
     */
    private void hideEndImage(InstaplayImageView view) {
        view.setVisibility(GONE);
        this.removeView(view);
        setupPlayback();
    }

    /**
     * Hands the current MediaConfig to the Cast receiver. It marks the controls as casting and
     * attaches the status listener, creating it on first use. It also adds a progress listener
     * that stores the receiver position in castPosition every 1000 ms. The media is loaded at
     * position only when the receiver is not already playing the same content URL; otherwise only
     * the preview is refreshed. It returns early without a session or a RemoteMediaClient.
     */
    private void loadRemoteMedia(long position, boolean autoPlay) {
        if (castSession == null) {
            return;
        }
        if (instaPlayerUi != null) {
            instaPlayerUi.updateCastingState(Boolean.TRUE);
        }
        final RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
        if (remoteMediaClient == null) {
            return;
        }
        if (remoteMediaListener != null) {
            remoteMediaClient.addListener(remoteMediaListener);
        } else {
            initRemoteListener();
            remoteMediaClient.addListener(remoteMediaListener);
        }
        remoteMediaClient.addProgressListener(new RemoteMediaClient.ProgressListener() {
            @Override
            public void onProgressUpdated(long progress, long duration) {
                castPosition = progress;
            }

        }, 1000L);
        // Without this check, a resumed session would reload the same content and restart it at
        // position.
        if (!isCastMediaLoaded()) {
            remoteMediaClient.load(buildMediaInfo(), autoPlay, position);
        } else {
            if (instaPlayerUi != null) {
                instaPlayerUi.updateCastingState(Boolean.TRUE);
                instaPlayerUi.updatePreview(position);
            }
        }
        Log.d(logTag, "loadRemoteMedia: " + position + "    " + autoPlay);

    }

    /**
     * Chooses how long the controls stay up. States 1, 4, 6 and 7, or any moment that is not
     * playing, give timeout 0, so the controls stay shown; otherwise controlsHideDelay applies.
     * Example: playing in state 5 sets 5000 ms and changes visibility only if forced or already
     * pinned open; paused in state 6 sets 0 and refreshes visibility.
     */
    private void updateControlsTimeout(boolean forceShow) {
        if (!controlsEnabled || player == null || instaPlayerUi == null)
            return;
        boolean bufferedState = playerState == 1 || playerState == 4 || playerState == 6 || playerState == 7 ||
                !isPlaying();
        boolean shownWithoutTimeout = instaPlayerUi.isControlsVisible()
                && instaPlayerUi.getAutoHideTimeout() <= 0;
        instaPlayerUi.setAutoHideTimeout(bufferedState ? 0 : controlsHideDelay);
        if (forceShow || bufferedState || shownWithoutTimeout) {
            instaPlayerUi.updateVisibility();
        }
    }

    /**
     * Loads mediaItem into the existing player: overlay text first, then stop the previous item
     * and initialise with autoPlay. Only when the IMA classes are present does it request a DAI
     * live stream (live item with an asset key) or set up seek preview and client-side ads.
     * suspended is cleared at the end so play() works again.
     */
    private void setupPlayback() {
        showOverlayText();
        if (player != null) {
            player.stopPlayer();
            player.setMediaConfig(mediaItem);
            player.initPlayer(autoPlay);
            // Preview setup sits inside this branch, so without IMA no preview parser starts.
            if (imaAvailable) {
                if (mediaItem.isLive && !TextUtils.isEmpty(mediaItem.assetKey)) {
                    requestLiveStream(mediaItem.assetKey);
                } else {
                    if (!TextUtils.isEmpty(mediaItem.previewUrl)) {
                        VttData vttData = new VttData();
                        vttData.setImageUrl(mediaItem.previewUrl);
                        vttData.setMediaId(mediaItem.mediaId);
                        setPreviewFeature(vttData);
                    } else {
                        setPreviewFeature(null);
                    }
                    if (mediaItem.adTagUrl != null && mediaItem.adTagUrl.length() > 0) {
                        requestAds(mediaItem.adTagUrl);
                    }
                }
            }
        }
        suspended = false;
    }

    /**
     * Removes the temporary ad view if there is one; play() calls this when it resumes an ad.
     */
    private void clearTempAdView() {
        Log.e(logTag, "removeTempAdView: ");
        if (tempAdView != null) {
            this.removeView(tempAdView);
            tempAdView = null;
        }
    }

    /**
     * Clears any previous DAI state, builds a fresh IMA loader bound to the player, and requests a
     * live stream for the asset key; the StreamManager arrives later in
     * AdEventHandler.onAdsManagerLoaded.
     */
    private void requestLiveStream(String assetKey) {
        releaseStreamManager();
        initIma();
        adsLoader.requestStream(imaSdkFactory.createLiveStreamRequest(assetKey, null));
    }

    /**
     * Pushes a snapshot taken by captureUiState onto new controls and then drops it; it must run
     * after prepare() so that instaPlayerUi exists. Without a snapshot or without controls it only
     * clears pendingUiState.
     */
    private void applyUiState() {
        if (pendingUiState != null && instaPlayerUi != null) {
            instaPlayerUi.setFullscreenEnabled(pendingUiState.fullscreenVisible);
            instaPlayerUi.setBottomBarEnabled(pendingUiState.backgroundBlur);
            instaPlayerUi.setVideoTracksEnabled(pendingUiState.qualityVisible);
            instaPlayerUi.setSpeedEnabled(pendingUiState.seedVisible);
            instaPlayerUi.setAudioTracksEnabled(pendingUiState.languageVisible);
            instaPlayerUi.setCaptionsEnabled(pendingUiState.captionVisible);
            instaPlayerUi.setLoadingEnabled(pendingUiState.bufferVisible);
            instaPlayerUi.setErrorEnabled(pendingUiState.errorMsgVisible);
            instaPlayerUi.setSeekBarEnabled(pendingUiState.seekBarVisible);
            instaPlayerUi.setPositionEnabled(pendingUiState.currentProgVisible);
            instaPlayerUi.setDurationEnabled(pendingUiState.durationVisible);
            instaPlayerUi.setNextEnabled(pendingUiState.rewindVisible);
            instaPlayerUi.setPrevEnabled(pendingUiState.forwardVisible);
            instaPlayerUi.setHdEnabled(pendingUiState.hdVisible);
            instaPlayerUi.setLiveEnabled(pendingUiState.nextEpisodeVisible);
            instaPlayerUi.setCastAllowed(pendingUiState.swipeVolumeVisible);
            instaPlayerUi.setVolumeGestureEnabled(pendingUiState.swipeBrightnessVisible);
            instaPlayerUi.setPendingState(pendingUiState.seekBarThumbnailVisible);
        }
        pendingUiState = null;
    }

    /**
     * Builds the Cast session listener. Start and resume move playback to the receiver; end,
     * resume failure and start failure move it back; the other callbacks only log. getCastSession
     * registers it with the session manager.
     */
    private void createCastListener() {
        castSessionListener = new SessionManagerListener<CastSession>() {
            // Switches to the cast device first so that later calls go to the receiver, notifies
            // listeners, then pauses the local player and loads the media remotely from the local
            // position with autoplay. Example: a local position of 120000 starts the receiver at
            // 120000.
            private void handleSessionStarted(CastSession castSession) {
                Log.d(logTag, " onApplicationConnected");
                InstaPlayView.this.castSession = castSession;
                updatePlaybackLocation(PlaybackDevice.CAST_DEVICE);
                if (instaPlayerUi != null) {
                    instaPlayerUi.setTitleText("Casting to " + InstaPlayView.this.castSession.getCastDevice().getFriendlyName());
                    instaPlayerUi.updateCastingState(Boolean.TRUE);
                }
                if (playbackListeners != null) {
                    for (PlaybackListener listener : playbackListeners) {
                        listener.onCastStarted();
                    }
                }
                if (mediaItem != null) {
                    if (player != null) {
                        player.pause();
                        loadRemoteMedia(player.getCurrentPosition(), true);
                    } else {
                        updatePlaybackLocation(PlaybackDevice.CAST_DEVICE);
                    }
                }
            }

            // The device must be set back to local before restoreLocalPlayback, which does nothing
            // otherwise, and before its stop() and prepare() calls, which branch on
            // playbackDevice.
            private void handleSessionStopped(CastSession castSession) {
                updatePlaybackLocation(PlaybackDevice.LOCAL_DEVICE);
                if (instaPlayerUi != null) {
                    instaPlayerUi.updateCastingState(Boolean.FALSE);
                }
                restoreLocalPlayback();
                if (playbackListeners != null) {
                    for (PlaybackListener listener : playbackListeners) {
                        listener.onCastEnded();
                    }
                }
            }

            @Override
            public void onSessionEnded(CastSession castSession, int i) {
                Log.d(logTag, " onSessionEnded" + i);
                handleSessionStopped(castSession);
            }

            @Override
            public void onSessionEnding(CastSession castSession) {
                Log.d(logTag, " onSessionEnding");
            }

            @Override
            public void onSessionResumeFailed(CastSession castSession, int i) {
                Log.d(logTag, " onSessionResumeFailed");
                handleSessionStopped(castSession);
            }

            @Override
            public void onSessionResumed(CastSession castSession, boolean b) {
                Log.d(logTag, " onSessionResumed");
                handleSessionStarted(castSession);
            }

            @Override
            public void onSessionResuming(CastSession castSession, String s) {
                Log.d(logTag, " onSessionResuming");
            }

            @Override
            public void onSessionStartFailed(CastSession castSession, int i) {
                Log.d(logTag, " onSessionStartFailed");
                handleSessionStopped(castSession);
            }

            @Override
            public void onSessionStarted(CastSession castSession, String s) {
                Log.d(logTag, " onSessionStarted");
                handleSessionStarted(castSession);
            }

            @Override
            public void onSessionStarting(CastSession castSession) {
                Log.d(logTag, " onSessionStarting");
            }

            @Override
            public void onSessionSuspended(CastSession castSession, int i) {
                Log.d(logTag, " onSessionSuspended");
            }
        };

    }

    /**
     * Attaches the shared AdEventHandler to the loader for load and error callbacks;
     * adEventHandler and adsLoader must both exist first.
     */
    private void registerAdListeners() {
        if (adsLoader != null) {
            adsLoader.addAdErrorListener(adEventHandler);
            adsLoader.addAdsLoadedListener(adEventHandler);
        }
    }

    /**
     * Builds the Cast MediaInfo for mediaItem. It carries title, subtitle, poster and thumbnail as
     * metadata, and a MIME type inferred from the content URL. The custom data holds the DRM
     * license URL (an empty string when there is none) and every custom header as a top-level key.
     * Headers are put after licenseUrl, so a header with that key replaces it.
     */
    private MediaInfo buildMediaInfo() {
        String mimeType = "";
        MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);

        movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, mediaItem.getMetadata().subtitle);
        movieMetadata.putString(MediaMetadata.KEY_TITLE, mediaItem.getMetadata().title);
        movieMetadata.addImage(new WebImage(Uri.parse(mediaItem.getMetadata().posterUrl)));
        movieMetadata.addImage(new WebImage(Uri.parse(mediaItem.getMetadata().thumbUrl)));
        JSONObject customData = new JSONObject();
        try {
            if (mediaItem.getDrmConfig() != null && mediaItem.getDrmConfig().licenseUrl != null) {
                customData.put("licenseUrl", mediaItem.getDrmConfig().licenseUrl);
            } else {
                customData.put("licenseUrl", "");
            }
            if (mediaItem.getHeaders() != null) {

                Map<String, String> customHeaders = mediaItem.getHeaders();
                Log.i(logTag, "ChromeCast: Custom headers added" + customHeaders.size());
                for (Map.Entry<String, String> pair : customHeaders.entrySet()) {
                    customData.put(pair.getKey(), pair.getValue());
                }

            }

        } catch (JSONException e) {
            Log.e("CHROME_CAST", "Failed to add description to the json object", e);
        }
        // Example: a URL ending in .m3u8 is inferred as HLS and sent as application/x-mpegURL; an
        // unrecognised extension falls to TYPE_OTHER and is sent as application/mp4.
        int contentType = Util.inferContentType(mediaItem.contentUrl);
        if (contentType == C.TYPE_DASH) {
            mimeType = "application/dash+xml";
        } else if (contentType == C.TYPE_HLS) {
            mimeType = "application/x-mpegURL";
        } else if (contentType == C.TYPE_SS) {
            mimeType = "application/vnd.ms-sstr+xml";
        } else if (contentType == C.TYPE_OTHER) {
            mimeType = "application/mp4";
        }
        Log.e(logTag, "buildMediaInfo: " + mimeType);
        return new MediaInfo.Builder(mediaItem.contentUrl)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(mimeType)
                .setMetadata(movieMetadata).setCustomData(customData)
                .build();

    }

    /**
     * Covers the view with the start image on black and schedules hideStartImage after
     * startImageDuration ms. If building or adding the view throws, playback is set up at once so
     * prepare never stalls.
     */
    private void showStartImage() {
        try {
            InstaplayImageView imageView = new InstaplayImageView(context);
            imageView.setBackgroundColor(Color.BLACK);
            imageView.setImageDrawable(startImage);
            this.addView(imageView);

            Handler handler = new Handler();
            handler.postDelayed(() -> hideStartImage(imageView), startImageDuration);
        } catch (Exception e) {
            setupPlayback();
        }
    }

    /**
     * Copies the current control toggles into a new snapshot; without controls the snapshot keeps
     * its default values.
     */
    private void captureUiState() {
        pendingUiState = new UiStateSnapshot();
        if (instaPlayerUi != null) {
            pendingUiState.fullscreenVisible = instaPlayerUi.isFullscreenEnabled();
            pendingUiState.backgroundBlur = instaPlayerUi.isBottomBarEnabled();
            pendingUiState.qualityVisible = instaPlayerUi.isVideoTracksEnabled();
            pendingUiState.seedVisible = instaPlayerUi.isSpeedEnabled();
            pendingUiState.languageVisible = instaPlayerUi.isAudioTracksEnabled();
            pendingUiState.captionVisible = instaPlayerUi.isCaptionsEnabled();
            pendingUiState.bufferVisible = instaPlayerUi.isLoadingEnabled();
            pendingUiState.errorMsgVisible = instaPlayerUi.isErrorEnabled();
            pendingUiState.seekBarVisible = instaPlayerUi.isSeekBarEnabled();
            pendingUiState.currentProgVisible = instaPlayerUi.isPositionEnabled();
            pendingUiState.durationVisible = instaPlayerUi.isDurationEnabled();
            pendingUiState.rewindVisible = instaPlayerUi.isNextEnabled();
            pendingUiState.forwardVisible = instaPlayerUi.isPrevEnabled();
            pendingUiState.hdVisible = instaPlayerUi.isHdEnabled();
            pendingUiState.nextEpisodeVisible = instaPlayerUi.isLiveEnabled();
            pendingUiState.playPauseVisible = instaPlayerUi.isReplayEnabled();
            pendingUiState.skipIntroVisible = instaPlayerUi.isSkipEnabled();
            pendingUiState.swipeVolumeVisible = instaPlayerUi.isCastAllowed();
            pendingUiState.swipeBrightnessVisible = instaPlayerUi.isGestureEnabled();
        }
    }

    /**
     * Same as showStartImage, but for the end image and endImageDuration, and it ends in
     * hideEndImage.
     */
    private void showEndImage() {
        try {
            InstaplayImageView imageView = new InstaplayImageView(context);
            imageView.setBackgroundColor(Color.BLACK);
            imageView.setImageDrawable(endImage);
            this.addView(imageView);
            Handler handler = new Handler();
            handler.postDelayed(() -> hideEndImage(imageView), endImageDuration);
        } catch (Exception e) {
            setupPlayback();
        }
    }

    private void log(String msg) {
        if (debugLogging) {
            Log.d(logTag, msg);
        }
    }

    /**
     * True only when a connected session's receiver reports a content id equal to
     * mediaItem.contentUrl; an empty URL or any missing link in the chain gives false.
     */
    private boolean isCastMediaLoaded() {
        if(TextUtils.isEmpty(mediaItem.contentUrl) || castSession == null || !castSession.isConnected() || castSession.getRemoteMediaClient() == null || castSession.getRemoteMediaClient().getMediaInfo() == null || TextUtils.isEmpty(castSession.getRemoteMediaClient().getMediaInfo().getContentId())) {
            return false;
        } else {
            return castSession.getRemoteMediaClient().getMediaInfo().getContentId().equals(mediaItem.contentUrl);
        }
    }

    /**
     * Inflates the intro overlay with whichever of the two texts are non-empty, hides the empty
     * one, and removes the overlay after overlayDuration ms; nothing happens when both texts are
     * empty.
     */
    private void showOverlayText() {
        if (topOverlayText.isEmpty() && bottomOverlayText.isEmpty()) {
            return;
        }
        final View overlay = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.intro_overlay, null);
        TextView topTextView = overlay.findViewById(R.id.tvTopOverlayText);
        TextView bottomTextView = overlay.findViewById(R.id.tvBottomOverlayText);
        if (!topOverlayText.isEmpty()) {
            topTextView.setText(topOverlayText);
        } else {
            topTextView.setVisibility(View.GONE);
        }
        if (!bottomOverlayText.isEmpty()) {
            bottomTextView.setText(bottomOverlayText);
        } else {
            bottomTextView.setVisibility(View.GONE);
        }
        this.addView(overlay);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                InstaPlayView.this.removeView(overlay);
            }
        }, overlayDuration);
    }

    /**
     * Deletes every entry of dir depth-first, emptying subdirectories before deleting them, so dir
     * itself remains but is empty. A null or non-directory argument only logs.
     */
    private void clearCache(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (String child : children) {
                File file = new File(dir, child);
                log("|| release() : cache " + children.toString());
                if (file.isDirectory()) {
                    clearCache(file);
                }
                file.delete();
            }
        } else {
            log("|| release() : cache not cleared");
        }
    }

    /**
     * Schedules the first tick one second out; the ticker keeps itself going after that.
     */
    private void startProgressTicker() {
        handler.postDelayed(progressTicker, 1000);
    }

    /**
     * Adapter through which IMA drives DAI playback on the local player. It loads stream URLs into
     * the player with autoplay and reports content progress from getCurrentPosition and
     * getDuration. Seeks go through seekTo, and ad periods are tracked in adPeriodActive, which
     * stops onTouchEvent from showing the controls again.
     */
    private VideoStreamPlayer createVideoStreamPlayer() {
        return new VideoStreamPlayer() {
            @Override
            public void addCallback(VideoStreamPlayerCallback callback) {
                adCallbacks.add(callback);
            }

            @Override
            public VideoProgressUpdate getContentProgress() {
                return new VideoProgressUpdate(getCurrentPosition(), getDuration());
            }

            // The stream URL from IMA replaces the player's MediaConfig and starts playback at
            // once.
            @Override
            public void loadUrl(String url, List<HashMap<String, String>> list) {
                Log.d(">>>>>>>>>>>>", "loadUrl: " + url);
                if (player != null) {
                    player.setMediaConfig(new MediaConfig(url));
                    player.initPlayer(true);
                }
            }

            @Override
            public void onAdBreakEnded() {
                log("Ad Break Ended\n");

            }

            @Override
            public void onAdBreakStarted() {
                log("Ad Break Started\n");
                // Controls are hidden when an ad break starts; nothing here shows them again.
                setControlsHidden(true);

            }

            @Override
            public void onAdPeriodEnded() {
                log("Ad Period Ended\n");
                adPeriodActive = false;

            }

            @Override
            public void onAdPeriodStarted() {
                log("Ad Period Started\n");
                adPeriodActive = true;

            }

            @Override
            public void removeCallback(VideoStreamPlayerCallback callback) {
                adCallbacks.remove(callback);
            }

            @Override
            public void seek(long timeMs) {
                seekTo(timeMs);
                log("DAI seek");
            }

            @Override
            public int getVolume() {
                return 100;
            }

            @Override
            public void pause() {

            }

            @Override
            public void resume() {

            }
        };
    }

    /**
     * Registers the session listener and picks the playback device from whether the stored session
     * is connected.
     */
    private void getCastSession() {
        castContext.getSessionManager().addSessionManagerListener(castSessionListener, CastSession.class);
        if (castSession != null && castSession.isConnected()) {
            updatePlaybackLocation(PlaybackDevice.CAST_DEVICE);
        } else {
            updatePlaybackLocation(PlaybackDevice.LOCAL_DEVICE);
        }
    }

    /**
     * Exceptions, such as unregistering a receiver that was never registered, are printed and
     * ignored so that teardown continues.
     */
    private void unregisterNoisyReceiver() {
        try {
            if (noisyReceiver != null && noisyReceiverEnabled) {
                context.unregisterReceiver(noisyReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for long-term focus on the music stream; play(), togglePlay() and autoplay prepare()
     * stop when it is not granted.
     */
    private boolean requestAudioFocus() {
        return audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
                == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    /**
     * Returns clientId when it equals either of two fixed package ids. It returns key when all
     * three pairs match; the non-short-circuit & runs every equals. Otherwise it returns "-1".
     * validateLicense accepts only a result equal to the package name. A null sdkid, token or key
     * throws NullPointerException, which the caller catches.
     */
    private String matchLicense(final String sdkid, final String key, final String token, String sdkKey, String authToken, String clientId) {
        if (clientId.equals("com.lansarex.ott.instaplay_sdk_android")){
            return clientId;
        }
        if (clientId.equals("com.ott.dns.platform.mobile")) {
            return clientId;
        }
        if (sdkid.equals(sdkKey) & token.equals(authToken) & key.equals(clientId)){
            return key;
        }
        return "-1";
    }

    private void abandonAudioFocus() {
        try {
            audioManager.abandonAudioFocus(audioFocusListener);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

    }

    private void releaseAdsController() {
        if (adsController != null) {
            adsController.release();
        }
    }

    /**
     * The IllegalArgumentException thrown for a receiver that is not registered is swallowed, so
     * stop(), suspend() and NetworkChangeReceiver can call this at any time.
     */
    private void unregisterNetworkReceiver() {
        if (networkReceiver != null && context != null) {
            try {
                context.unregisterReceiver(networkReceiver);
            } catch (IllegalArgumentException e) {
            }
        }
    }

    /**
     * Detaches the handler from the loader, destroys the stream manager and removes the ad
     * container; the loader reference is dropped only when a stream manager existed.
     */
    private void releaseStreamManager() {
        if (adsLoader != null) {
            adsLoader.removeAdErrorListener(adEventHandler);
            adsLoader.removeAdsLoadedListener(adEventHandler);
        }

        if (streamManager != null) {
            streamManager.destroy();
            streamManager = null;
            adsLoader = null;
        }
        adEventHandler = null;
        if (adContainer != null) {
            this.removeView(adContainer);
        }
    }

    /**
     * Builds the local player again after casting: keeps the control settings, stops, prepares,
     * restores the settings and seeks to the last receiver position. It acts only when the device
     * is already local and both a player and a media item exist.
     */
    private void restoreLocalPlayback() {
        if (playbackDevice == PlaybackDevice.LOCAL_DEVICE) {
            if (player != null && mediaItem != null) {
                captureUiState();
                stop();
                prepare();
                applyUiState();
                seekTo(castPosition);
            }
        }
    }

    /**
     * Drops the player references and removes its surface; the caller must already have released
     * the player itself.
     */
    private void releaseExoPlayer() {
        log("|| deinitExo()");
        playerListener = null;
        this.removeView(playerView);
        player = null;
        playerView = null;
    }

    /**
     * Every device change goes through here so that castingActive always matches playbackDevice.
     */
    private void updatePlaybackLocation(PlaybackDevice location) {
        Log.d(logTag, "updatePlaybackLocation: " + location);
        castingActive = PlaybackDevice.CAST_DEVICE == location;
        playbackDevice = location;
    }

    /**
     * Client-side counterpart of releaseStreamManager: detaches the handler, destroys the ads
     * manager, drops the loader only when a manager existed, and removes the ad container.
     */
    private void releaseAdsManager() {
        if (adsLoader != null) {
            adsLoader.removeAdErrorListener(adEventHandler);
            adsLoader.removeAdsLoadedListener(adEventHandler);
        }

        if (adsManager != null) {
            adsManager.destroy();
            adsManager = null;
            adsLoader = null;
        }
        adEventHandler = null;
        if (adContainer != null) {
            this.removeView(adContainer);
        }
    }

    /**
     * Reads the license key and auth token from the app's manifest meta-data and three text values
     * from the library's styles, then runs them through matchLicense. The outcome is stored as the
     * "session" boolean in default preferences. Missing meta-data (a null bundle) or any other
     * exception returns false without writing the preference.
     */
    private boolean validateLicense() {
        try {
            Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String licenseKey = bundle.getString("INSTAPLAY_SDK_LICENSE_KEY");
            String authToken = bundle.getString("INSTAPLAY_SDK_AUTH_TOKEN");
            String appPackage = context.getPackageName();
            int[] textAttr = {android.R.attr.text};
            TypedArray related_package_keys = context.obtainStyledAttributes(R.style.Bridge, textAttr);
            TypedArray server_package_key = context.obtainStyledAttributes(R.style.Theme, textAttr);
            TypedArray token_package_key = context.obtainStyledAttributes(R.style.Token, textAttr);

            if (matchLicense(
                    related_package_keys.getString(0),
                    server_package_key.getString(0),
                    token_package_key.getString(0),
                    licenseKey,
                    authToken,
                    appPackage)
                    .equals(appPackage)) {
                prefs.edit().putBoolean("session", true).apply();
                return true;
            }
            prefs.edit().putBoolean("session", false).apply();
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(logTag, "Failed to load meta-data, NameNotFound: " + e.getMessage());
        } catch (NullPointerException e) {
            Log.e(logTag, "Failed to load meta-data, NullPointer: " + e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Detaches the controls from this view before removing them, so they stop calling back into
     * it.
     */
    private void releaseInstaPlayerUi() {
        log("|| initUI()");
        if (instaPlayerUi != null) {
            instaPlayerUi.setPlayer(null);
            this.removeView(instaPlayerUi);
            instaPlayerUi = null;
        }

    }

    /**
     * Unlike clearCache, this deletes only files: subdirectories are walked but left in place, and
     * failed file deletions are logged.
     */
    private void deleteRecursively(File directory) {

        log("|| release() : " + directory.toString());
        if (directory.isDirectory()) {
            String[] children = directory.list();
            for (String child : children) {
                File file = new File(directory, child);
                log("|| release() : dir" + children.toString());
                if (file.isDirectory()) {
                    deleteRecursively(file);
                } else if (!file.delete()) {
                    Log.d("FileDelete", "Failed to delete file: " + file.getAbsolutePath());
                }
            }
        }
    }

    /**
     * Muting saves the current volume and sets 0; unmuting restores the saved volume, or 0.5 when
     * none is saved. Example: at 0.8, mute saves 0.8 and unmute restores 0.8; muting twice saves 0
     * the second time, so unmute then gives 0.5. Listeners get onMuteChanged; errors such as a
     * missing player are printed.
     */
    private void setAudioState(boolean isMuted) {
        try {
            if (isMuted) {
                savedVolume = player.getExoPlayer().getVolume();
                player.getExoPlayer().setVolume(0.0F);
            } else if (savedVolume > 0.0F) {
                player.getExoPlayer().setVolume(savedVolume);
            } else {
                player.getExoPlayer().setVolume(0.5F);
            }
            if (playbackListeners != null) {
                for (PlaybackListener listener : playbackListeners) {
                    if (listener != null) {
                        listener.onMuteChanged(isMuted);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called once from the constructor, so the listener sets and their registrations survive
     * stop/prepare cycles.
     */
    private void initState() {
        log("|| init()");
        playbackDevice = PlaybackDevice.LOCAL_DEVICE;
        mediaType = MediaType.CONTENT;
        playbackListeners = new CopyOnWriteArraySet<>();
        trackListeners = new CopyOnWriteArraySet<>();
        adListeners = new CopyOnWriteArraySet<>();
        uiListeners = new CopyOnWriteArraySet<>();
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Sets up IMA for DAI. It adds an invisible full-size ad container, settings with a player
     * type, and a StreamDisplayContainer wired to createVideoStreamPlayer(). The player's user
     * text goes to the IMA callbacks, so player must exist before this runs. It ends with a fresh
     * loader and handler registered on it.
     */
    private void initIma() {
        imaSdkFactory = ImaSdkFactory.getInstance();
        FrameLayout.LayoutParams adsParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        adContainer = new FrameLayout(context);
        adContainer.setLayoutParams(adsParams);
        this.addView(adContainer);
        adContainer.setVisibility(INVISIBLE);
        ImaSdkSettings imaSdkSettings = ImaSdkFactory.getInstance().createImaSdkSettings();
        imaSdkSettings.setPlayerType("DAIInstaPlayer");
        StreamDisplayContainer adDisplayContainer =
                imaSdkFactory.createStreamDisplayContainer();
        VideoStreamPlayer videoStreamPlayer = createVideoStreamPlayer();
        player.setUserTextListener(new ExoPlayerWrapper.UserTextListener() {
            @Override
            public void onUserTextReceived(String userText) {
                for (VideoStreamPlayer.VideoStreamPlayerCallback callback : adCallbacks) {
                    callback.onUserTextReceived(userText);
                }
            }
        });
        adDisplayContainer.setVideoStreamPlayer(videoStreamPlayer);
        adDisplayContainer.setAdContainer(adContainer);
        adsLoader = imaSdkFactory.createAdsLoader(context, imaSdkSettings, adDisplayContainer);
        adEventHandler = new AdEventHandler();
        registerAdListeners();

    }

    /**
     * Creates the player wrapper, connects its playback callback and back-reference, and inserts
     * its view at index 0 so that everything else draws above it.
     */
    private void initExoPlayer() {
        log("|| initExoPlayer()");
        this.playerListener = new PlayerEventHandler();
        player = new ExoPlayerWrapper(context);
        playerView = player.createPlayerView();
        player.setPlaybackCallback(playerListener);
        player.setInstaPlayView(this);
        this.addView(playerView, 0);
    }

    /**
     * Sets up client-side IMA. A hidden VideoView driven by ImaVideoPlayer plays the ads inside an
     * invisible ad container, which the ad-start branch of onAdEvent makes visible. It also
     * creates a fresh handler and loader and registers them.
     */
    private void initImaAds() {

        FrameLayout.LayoutParams videoParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        videoParams.gravity = Gravity.CENTER;
        videoView = new VideoView(context);
        videoView.setLayoutParams(videoParams);
        this.addView(videoView);
        videoView.setVisibility(GONE);
        FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        adContainer = new FrameLayout(context);
        adContainer.setLayoutParams(adParams);
        this.addView(adContainer);
        adContainer.setVisibility(INVISIBLE);
        adEventHandler = new AdEventHandler();
        imaSdkFactory = ImaSdkFactory.getInstance();
        imaVideoPlayer = new ImaVideoPlayer(videoView, audioManager);
        AdDisplayContainer adDisplayContainer =
                ImaSdkFactory.createAdDisplayContainer(adContainer, imaVideoPlayer);
        adsLoader = imaSdkFactory.createAdsLoader(context, imaSdkFactory.createImaSdkSettings(), adDisplayContainer);
        registerAdListeners();
    }

    private void registerNoisyReceiver() {
        if (noisyReceiverEnabled) {
            IntentFilter filter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
            context.registerReceiver(noisyReceiver, filter);
        }
    }

    /**
     * On receiver status updates it keeps the controls in casting mode and refreshes the preview
     * at the current position. It reports onPlaying or onPaused from isPlaying(), which reads the
     * receiver while the device is cast.
     */
    private void initRemoteListener() {
        remoteMediaListener = new RemoteMediaClient.Listener() {
            @Override
            public void onSendingRemoteMediaRequest() {
                Log.d(logTag, "onSendingRemoteMediaRequest: ");
                if (instaPlayerUi != null) {
                    instaPlayerUi.updateCastingState(Boolean.TRUE);
                    instaPlayerUi.setTitleText("Casting to " + castSession.getCastDevice().getFriendlyName());
                }
            }

            @Override
            public void onStatusUpdated() {
                Log.d(logTag, "onStatusUpdated: ");
                if (instaPlayerUi != null) {
                    instaPlayerUi.updateCastingState(Boolean.TRUE);
                    instaPlayerUi.updatePreview(getCurrentPosition());
                }
                if (playbackListeners != null) {
                    if (isPlaying()) {
                        for (PlaybackListener listener : playbackListeners) {
                            listener.onPlaying();
                        }
                    } else {
                        for (PlaybackListener listener : playbackListeners) {
                            listener.onPaused();
                        }
                    }
                }
            }

            @Override
            public void onAdBreakStatusUpdated() {
            }

            @Override
            public void onMetadataUpdated() {
            }

            @Override
            public void onPreloadStatusUpdated() {
            }

            @Override
            public void onQueueStatusUpdated() {
            }
        };
    }

    /**
     * Creates the controls, routes their events through UiEventForwarder, and applies the stored
     * tint, aspect, quality filter and thumbnail, because those setters reach the UI only while it
     * exists. The controls go in at index 1, just above the player surface.
     */
    private void initUi() {
        log("|| initUI()");
        UiEventForwarder forwarder = new UiEventForwarder();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        instaPlayerUi = new PlayerControlView(context);
        instaPlayerUi.setLayoutParams(params);
        instaPlayerUi.setVisibility(View.VISIBLE);
        instaPlayerUi.setControlListener(forwarder);
        instaPlayerUi.setPlayer(this);
        instaPlayerUi.applyTint(iconsColor);
        instaPlayerUi.setQualityOptions(aspectWidth, aspectHeight);
        instaPlayerUi.setExcludedHeights(videoQualityFilter);
        if (thumbnailDrawable != null) {
            instaPlayerUi.setPreviewImage(thumbnailDrawable);
        }
        this.addView(instaPlayerUi, 1);
    }

    /**
     * Live only if the window is dynamic, live and seekable and longer than 65000 ms. Example: a
     * 60000 ms live window returns false and a 120000 ms window returns true. Any exception
     * returns false.
     */
    public boolean isLiveStream() {
        try {
            return player != null && player.getExoPlayer().isCurrentWindowDynamic()
                    && player.getExoPlayer().isCurrentWindowLive()
                    && player.getExoPlayer().isCurrentWindowSeekable()
                    && player.getDuration() > 65000L;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Checks at runtime whether the IMA classes can load; NoClassDefFoundError means they are
     * absent and gives false.
     */
    public boolean isImaAvailable() {
        boolean available = false;
        try {
            if (ImaSdkFactory.getInstance() != null) {
                available = true;
            }
        } catch (NoClassDefFoundError e) {
        }
        return available;
    }

    /**
     * Locally this reports the player's play-when-ready flag, so buffering with the intent to play
     * counts as playing; on cast it asks the receiver.
     */
    public boolean isPlaying() {
        switch (playbackDevice) {
            case LOCAL_DEVICE:
                if (player != null) {
                    return player.isPlayWhenReady();
                }
                break;
            case CAST_DEVICE:
                if (castSession != null && castSession.isConnected() && castSession.getRemoteMediaClient() != null) {
                    return castSession.getRemoteMediaClient().isPlaying();
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * During a client-side ad the ads manager is paused instead of the content.
     */
    public void pause() {
        log("|| pause()");
        switch (playbackDevice) {
            case LOCAL_DEVICE:
                if (adPlaying) {
                    adsManager.pause();
                    return;
                }
                if (player != null) {
                    player.pause();
                }
                break;
            case CAST_DEVICE:
                if (castSession != null && castSession.isConnected()) {
                    castSession.getRemoteMediaClient().pause();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Local play is refused while suspended or without audio focus. During an ad it resumes the ad
     * and removes the temporary ad view. On the first play after prepare with an ad tag and
     * autoplay off, it initialises the ads manager; with autoplay the manager is initialised on
     * load. On cast, an idle receiver gets the media reloaded at castPosition, otherwise playback
     * resumes.
     */
    public void play() {
        log("|| play()");
        switch (playbackDevice) {
            case LOCAL_DEVICE:
                if (suspended) {
                    return;
                }
                if (!requestAudioFocus()) {
                    return;
                }
                if (adPlaying && adsManager != null) {
                    adsManager.resume();
                    clearTempAdView();
                    return;
                }
                if (mediaItem != null) {
                    if (mediaItem.adTagUrl != null && mediaItem.adTagUrl.length() > 0 && !adsStarted) {
                        if (adsManager != null && !autoPlay) {
                            adsManager.init();
                        }
                        adsStarted = true;
                    }
                }
                if (player != null) {
                    player.play();
                }
                break;
            case CAST_DEVICE:
                if (castSession != null && castSession.isConnected()) {
                    if (!castSession.getRemoteMediaClient().isPlaying() && !castSession.getRemoteMediaClient().isPaused()) {
                        loadRemoteMedia(castPosition, true);
                    } else {
                        castSession.getRemoteMediaClient().play();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds playback for the current device and returns an error message, or an empty string on
     * success. With autoplay it first needs audio focus. Local: player, noisy receiver, controls,
     * then either the start-image chain or setupPlayback. Cast: the player and controls are built
     * locally, but the media goes to the receiver.
     */
    public String prepare() {
        log("|| prepare()");
        prepared = true;
        released = false;
        retryCount = 1;
        imaAvailable = isImaAvailable();
        // Audio focus is checked up front only for autoplay; otherwise play() asks for it when the
        // user starts playback.
        if (autoPlay && !requestAudioFocus()) {
            return getResources().getString(R.string.error_unable_to_get_audio_focus);
        }
        updatePlaybackLocation(PlaybackDevice.CAST_DEVICE);
        if (castSession != null && castSession.isConnected()) {
            updatePlaybackLocation(PlaybackDevice.CAST_DEVICE);
        } else {
            updatePlaybackLocation(PlaybackDevice.LOCAL_DEVICE);
        }
        switch (playbackDevice) {
            case LOCAL_DEVICE:
                initExoPlayer();
                registerNoisyReceiver();
                // controlsEnabled is read here, so setControlsEnabled has to be called before
                // prepare() to have an effect.
                if (controlsEnabled) {
                    initUi();
                }
                if (startImage != null) {
                    showStartImage();
                } else {
                    setupPlayback();
                }
                break;
            case CAST_DEVICE:
                initExoPlayer();
                registerNoisyReceiver();
                if (controlsEnabled) {
                    initUi();
                }
                // The media goes to the receiver starting at castPosition.
                loadRemoteMedia(castPosition, true);
                break;
            default:
                break;
        }
        return "";
    }

    /**
     * Builds the player and controls again for the same media while keeping control visibility; it
     * acts only when both a player and a media item exist.
     */
    public void reprepare() {
        if (player != null && mediaItem != null) {
            captureUiState();
            stop();
            this.prepare();
            applyUiState();
        }
    }

    /**
     * Tears down the player, controls, ad objects, audio focus, noisy receiver and ads controller,
     * and resets the ad and error flags. Local release also clears the static preview state and
     * deletes the download folder and both cache directories. Without a player it does nothing.
     * suspended stays true, so play() is blocked until setupPlayback runs.
     */
    public void release() {
        log("|| release()");
        try {
            switch (playbackDevice) {
                case LOCAL_DEVICE:
                    if (player != null) {
                        released = true;
                        player.releasePlayer();
                        releaseExoPlayer();
                        clearTempAdView();
                        releaseInstaPlayerUi();
                        releaseAdsManager();
                        abandonAudioFocus();
                        unregisterNoisyReceiver();
                        releaseAdsController();
                        adPlaying = false;
                        suspended = true;
                        adsStarted = false;
                        adsPending = false;
                        muted = false;
                        adPeriodActive = false;
                        contentError = false;
                        // Clearing the static start image means the next prepare on any instance
                        // skips it unless it is set again.
                        startImage = null;
                        imaVideoPlayer = null;
                        videoView = null;
                        mediaId = null;
                        webVttModule = null;

                        // Cache deletion failures are logged and do not stop release.
                        try {
                            deleteRecursively(new File(this.getContext().getFilesDir(), CacheConfig.DIR_NAME));
                            File cacheLocation = this.getContext().getExternalCacheDir();
                            clearCache(this.getContext().getCacheDir());
                            clearCache(cacheLocation);
                            log("|| release() : Cache Cleared");
                        } catch (Exception e) {
                            e.printStackTrace();
                            log("|| release() : Cache not cleared");
                        }
                    }
                    break;
                case CAST_DEVICE:
                    Log.d(logTag, "release: CastDisconnect");
                    Log.d(logTag, "release: ");
                    if (player != null) {
                        released = true;
                        player.releasePlayer();
                        releaseExoPlayer();
                        releaseInstaPlayerUi();
                        releaseAdsManager();
                        abandonAudioFocus();
                        unregisterNoisyReceiver();
                        releaseAdsController();
                        adPlaying = false;
                        suspended = true;
                        adsStarted = false;
                        adsPending = false;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Log.e(logTag, "release: " + e.getLocalizedMessage());
        }
    }

    public void removeTrackListener(TrackListener listener) {
        if (trackListeners != null) {
            trackListeners.remove(listener);
        }
    }

    public void removePlaybackListener(PlaybackListener listener) {
        if (playbackListeners != null) {
            playbackListeners.remove(listener);
        }
    }

    /**
     * Re-prepares after a content error, otherwise seeks to the given position.
     */
    public void retry(long position) {
        switch (playbackDevice) {
            case LOCAL_DEVICE:
                if (player != null) {
                    if (contentError) {
                        reprepare();
                        break;
                    }
                    seekTo(position);
                }
                break;
            case CAST_DEVICE:
                // Cast retry only resumes the receiver; the position argument is not used.
                if (castSession != null && castSession.isConnected()) {
                    castSession.getRemoteMediaClient().play();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Replaces any previous client-side ad setup and requests ads for the tag. The content
     * progress provider reports VIDEO_TIME_NOT_READY during an ad or before the duration is known.
     * With an empty tag the setup is built but no request is sent.
     */
    public void requestAds(String adTagUrl) {
        releaseAdsManager();
        initImaAds();
        AdsRequest request = imaSdkFactory.createAdsRequest();
        if (adTagUrl != null && adTagUrl.length() > 0) {
            request.setAdTagUrl(adTagUrl);
            request.setContentProgressProvider(new ContentProgressProvider() {
                @Override
                public VideoProgressUpdate getContentProgress() {
                    if (!adPlaying && player != null && player.getDuration() > 0L) {
                        return new VideoProgressUpdate(player.getCurrentPosition(), player.getDuration());
                    }
                    return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
                }
            });
            adsLoader.requestAds(request);
        }
    }

    /**
     * Clears suspended only when a player exists; audio focus is requested again on the next
     * play().
     */
    public void resumeFromSuspend() {
        log("|| resumeSuspend()");
        switch (playbackDevice) {
            case LOCAL_DEVICE:
                if (player != null) {
                    suspended = false;
                }
                break;
            case CAST_DEVICE:
                if (castSession != null) {
                    castSession.isConnected();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Skips back a fixed 10000 ms. Example: at 25000 it seeks to 15000; at 4000 the target -6000
     * is negative, so nothing happens. On cast the receiver seeks with no lower bound check.
     */
    public void rewind() {
        log("|| rewind()");
        switch (playbackDevice) {
            case LOCAL_DEVICE:
                if (player != null) {
                    long position = player.getCurrentPosition() - 10000L;
                    if (position >= 0L) {
                        player.seekTo(position);
                    }
                }
                break;
            case CAST_DEVICE:
                if (castSession != null && castSession.isConnected()) {
                    castSession.getRemoteMediaClient().seek(castSession.getRemoteMediaClient().getApproximateStreamPosition() - 10000L);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Seeks to the given position.
     *
     * @param timeMs - seek time to set position
     */
    public void seekTo(long timeMs) {
        switch (playbackDevice) {
            case LOCAL_DEVICE:
                // Seeks are ignored while a client-side ad plays.
                if (adPlaying)
                    return;
                if (player != null) {
                    // The position before the seek is kept for the onPositionChanged report.
                    lastPosition = player.getCurrentPosition();
                    player.seekTo(timeMs);
                }
                break;
            case CAST_DEVICE:
                // Cast seeks only when the receiver has this same content loaded.
                if (castSession != null && castSession.isConnected() && isCastMediaLoaded()
                        && castSession.getRemoteMediaClient() != null) {
                    castSession.getRemoteMediaClient().seek(timeMs);
                }
                break;
            default:
                break;
        }
    }

    public void addAdListener(AdListener listener) {
        if (adListeners != null) {
            adListeners.add(listener);
        }
    }

    /**
     * Stores the static start image and its duration; the same duration also becomes the controls'
     * hide delay. A null drawable clears the controls' artwork but keeps any start image already
     * stored.
     */
    public void setStartImage(Drawable drawable, int duration) {
        if (drawable != null) {
            startImage = drawable;
            if (instaPlayerUi != null) {
                instaPlayerUi.setDefaultArtwork(drawable);
            }
        } else {
            if (instaPlayerUi != null) {
                instaPlayerUi.setDefaultArtwork(null);
            }
        }
        if (instaPlayerUi != null) {
            instaPlayerUi.setHideDelay(duration);
        }
        startImageDuration = duration;
    }

    public void addTrackListener(TrackListener listener) {
        if (trackListeners != null) {
            trackListeners.add(listener);
        }
    }

    public void refreshProgressMarkers() {
        if (instaPlayerUi != null) {
            instaPlayerUi.updateMaxDuration();
        }
    }

    public void addPlaybackListener(PlaybackListener listener) {
        if (playbackListeners != null) {
            playbackListeners.add(listener);
        }
    }

    /**
     * Stored so that initUi can pass it on if the controls are created later.
     */
    public void setAspectRatio(int width, int height) {
        aspectHeight = height;
        aspectWidth = width;
        if (instaPlayerUi != null) {
            instaPlayerUi.setQualityOptions(width, height);
        }
    }

    public void addUiListener(UiEventListener listener) {
        if (uiListeners != null) {
            uiListeners.add(listener);
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * Local stop stops and releases the player, then calls release() for the rest of the teardown,
     * which also sets released and suspended. It then drops the network receiver and audio focus,
     * so prepare() is needed before playing again. Cast stop leaves the receiver untouched.
     */
    public void stop() {
        log("|| stop()");
        switch (playbackDevice) {
            case LOCAL_DEVICE:
                if (player != null) {
                    player.stopPlayer();
                    player.releasePlayer();
                    clearTempAdView();
                    release();
                    releaseAdsController();
                    adsStarted = false;
                    adsPending = false;
                    unregisterNetworkReceiver();
                    abandonAudioFocus();
                    contentError = false;
                }
                break;
            case CAST_DEVICE:
                if (castSession != null && castSession.isConnected()) {
                    Log.d("Test", "stop: ");
                }
                break;
            default:
                break;
        }
    }

    public List<AudioTrackInfo> getAudioTracks() {
        if (player != null) {
            return player.getTrackList(C.TRACK_TYPE_AUDIO);
        }
        return Collections.emptyList();
    }

    /**
     * Cast always reports 0.
     */
    public long getBufferedPosition() {
        switch (playbackDevice) {
            case LOCAL_DEVICE:
                if (player != null) {
                    return player.getBufferedPosition();
                }
                break;
            default:
                break;
        }
        return 0;
    }

    public List<AudioTrack> getCaptionTracks() {
        if (player != null) {
            return player.getTrackList(C.TRACK_TYPE_TEXT);
        }
        return Collections.emptyList();
    }

    /**
     * Content id of the receiver's media, or an empty string when there is no connected session or
     * no media.
     */
    public String getCastingMedia() {
        if (castSession != null && castSession.isConnected()
                && castSession.getRemoteMediaClient() != null
                && castSession.getRemoteMediaClient().getMediaInfo() != null
                && !TextUtils.isEmpty(castSession.getRemoteMediaClient().getMediaInfo().getContentId()))
            return castSession.getRemoteMediaClient().getMediaInfo().getContentId();
        return "";
    }

    /**
     * On cast this is the receiver's approximate stream position, estimated between status
     * updates.
     */
    public long getCurrentPosition() {
        switch (playbackDevice) {
            case LOCAL_DEVICE:
                if (player != null) {
                    return player.getCurrentPosition();
                }
                break;
            case CAST_DEVICE:
                if (castSession != null && castSession.isConnected() && castSession.getRemoteMediaClient() != null) {
                    return castSession.getRemoteMediaClient().getApproximateStreamPosition();
                }
                break;
            default:
                break;
        }
        return 0;
    }

    /**
     * Opens a Widevine MediaDrm only to read its securityLevel property and releases it; a device
     * without Widevine support reports L3.
     */
    public String getDrmSecurityLevel() {
        try {
            MediaDrm mediaDrm = new MediaDrm(C.WIDEVINE_UUID);
            String securityLevel = mediaDrm.getPropertyString("securityLevel");
            mediaDrm.release();
            return securityLevel;
        } catch (UnsupportedSchemeException e) {
            e.printStackTrace();
            return "L3";
        }
    }

    public long getDuration() {
        switch (playbackDevice) {
            case LOCAL_DEVICE:
                if (player != null) {
                    return player.getDuration();
                }
                break;
            case CAST_DEVICE:
                if (castSession != null && castSession.isConnected() && castSession.getRemoteMediaClient() != null) {
                    return castSession.getRemoteMediaClient().getStreamDuration();
                }
                break;
            default:
                break;
        }
        return 0;
    }

    /**
     * Enforces a minimum of 10: a stored 5 reads back as 10, and a stored 30 as 30.
     */
    public long getForwardByTime() {
        return forwardSeekTime >= 10 ? forwardSeekTime : 10;
    }

    public View getInstaViewRef() {
        if (instaPlayerUi != null) {
            return instaPlayerUi;
        }
        return null;
    }

    public MediaConfig getMediaItem() {
        return mediaItem;
    }

    public boolean getMuteState() {
        return muted;
    }

    /**
     * Cast always reports state 1.
     */
    public int getPlayerState() {
        switch (playbackDevice) {
            case LOCAL_DEVICE:
                return playerState;
            default:
                break;
        }
        return 1;
    }

    public long getRewindByTime() {
        return rewindSeekTime >= 10 ? rewindSeekTime : 10;
    }

    /**
     * requireNonNull throws if the wrapper has no subtitle view; null comes back only when there
     * is no player.
     */
    public SubtitleView getSubtitleViewControl() {
        if (player != null) {
            SubtitleView subtitleView = player.getSubtitleView();
            Objects.requireNonNull(subtitleView);
            return subtitleView;
        }
        return null;
    }

    public List<TextTrack> getVideoTracks() {
        switch (playbackDevice) {
            case LOCAL_DEVICE:
                if (player != null) {
                    return player.getTrackList(C.TRACK_TYPE_VIDEO);
                }
                return Collections.emptyList();
            default:
                return Collections.emptyList();
        }
    }

    /**
     * Blocks later play() calls and gives up audio focus and the network receiver; current
     * playback is not paused here.
     */
    public void suspend() {
        log("|| suspend()");
        switch (playbackDevice) {
            case LOCAL_DEVICE:
                if (player != null) {
                    suspended = true;
                }
                unregisterNetworkReceiver();
                abandonAudioFocus();
                break;
            case CAST_DEVICE:
                if (castSession != null) {
                    castSession.isConnected();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Same fixed 10000 ms skip as forward(); the track does not change.
     */
    public void playNext() {
        forward();
    }

    public void playPrevious() {
        rewind();
    }

    /**
     * Like play(), but it flips play/pause through the player and does nothing while an ad plays.
     * On cast, an idle receiver is loaded at castPosition only when a session manager is
     * available; otherwise playback toggles.
     */
    public void togglePlay() {
        log("|| togglePlay()");
        switch (playbackDevice) {
            case LOCAL_DEVICE:
                if (adPlaying) {
                    return;
                }
                if (!requestAudioFocus()) {
                    return;
                }
                if (mediaItem != null) {
                    if (mediaItem.adTagUrl != null && mediaItem.adTagUrl.length() > 0 && !adsStarted) {
                        if (adsManager != null && !autoPlay) {
                            adsManager.init();
                        }
                        adsStarted = true;
                    }
                }
                if (player != null) {
                    player.togglePlayPause();
                }
                break;
            case CAST_DEVICE:
                if (castSession != null && castSession.isConnected()) {
                    if (!castSession.getRemoteMediaClient().isPlaying() && !castSession.getRemoteMediaClient().isPaused()) {
                        if (castContext != null && castContext.getSessionManager() != null) {
                            loadRemoteMedia(castPosition, true);
                            Log.d(logTag, "togglePlay: +++++++++++ PREPARING");
                        }
                        break;
                    }
                    castSession.getRemoteMediaClient().togglePlayback();
                }
                break;
            default:
                break;
        }
    }

    /**
     * On cast, every touch shows the controls and is consumed. Locally only ACTION_DOWN toggles
     * the controls, and only when controls are enabled and a player exists. During a DAI ad period
     * the show step is skipped but still reported as shown. Returning false otherwise lets the
     * parent handle the event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (playbackDevice == PlaybackDevice.CAST_DEVICE) {
            if (instaPlayerUi != null) {
                instaPlayerUi.showControls();
            }
            return true;
        }
        boolean shown = false;
        // Toggle controls only on ACTION_DOWN
        if (controlsEnabled && player != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (instaPlayerUi != null && instaPlayerUi.isControlsVisible()) {
                instaPlayerUi.hideControls();
            } else {
                if (!adPeriodActive)
                    updateControlsTimeout(true);
                shown = true;
            }
            // Gesture setup runs again for each listener, before that listener is told the new
            // visibility.
            if (uiListeners != null) {
                for (UiEventListener listener : uiListeners) {
                    instaPlayerUi.setupTouchGestures();
                    listener.onControlsVisibilityChanged(shown);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Skips ahead a fixed 10000 ms, and only if the target is within the duration. Example:
     * duration 100000, at 85000 it seeks to 95000; at 95000 the target 105000 is rejected. On cast
     * the receiver seeks with no upper bound check.
     */
    public void forward() {
        log("|| forward()");
        switch (playbackDevice) {
            case LOCAL_DEVICE:
                if (player != null) {
                    long position = player.getCurrentPosition() + 10000L;
                    if (position <= player.getDuration()) {
                        player.seekTo(position);
                    }
                }
                break;
            case CAST_DEVICE:
                if (castSession != null && castSession.isConnected()) {
                    castSession.getRemoteMediaClient().seek(castSession.getRemoteMediaClient().getApproximateStreamPosition() + 10000L);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Showing goes through updateVisibility, so the controls' current auto-hide timeout applies.
     */
    public void setControlsHidden(boolean hidden) {
        if (instaPlayerUi != null) {
            if (hidden) {
                instaPlayerUi.hideControls();
            } else {
                instaPlayerUi.updateVisibility();
            }
        }
    }

    public void setControlsEnabled(boolean enabled) {
        controlsEnabled = enabled;
    }

    /**
     * A null or empty id is only logged; track changes are ignored while an ad plays.
     */
    public void setAudioTrack(String trackId) {
        if (trackId != null && trackId.length() != 0) {
            if (adPlaying) {
                return;
            }
            if (player != null) {
                player.setAudioTrack(trackId);
            }
        } else {
            log("|| Invalid Audio TRACK ID");
        }
    }

    public void setBackgroundBlure(boolean isBlur) {
        if (instaPlayerUi != null) {
            instaPlayerUi.setBottomBarEnabled(isBlur);
        }
    }

    public void setBufferVisibility(boolean isBuffer) {
        if (instaPlayerUi != null) {
            instaPlayerUi.setLoadingEnabled(isBuffer);
        }
    }

    public void setCaptionTrack(String trackId) {
        if (trackId != null && trackId.length() != 0) {
            if (adPlaying) {
                return;
            }
            if (player != null) {
                player.setCaptionTrack(trackId);
            }
        } else {
            log("|| Invalid Caption TRACK ID");
        }
    }

    /**
     * Same guards as setCaptionTrack, but selection goes through the player's subtitle-track path.
     */
    public void setCaptionTrackExternally(String trackId) {
        if (trackId != null && trackId.length() != 0) {
            if (adPlaying) {
                return;
            }
            if (player != null) {
                player.setSubtitleTrack(trackId);
            }
        } else {
            log("|| Invalid Caption TRACK ID");
        }
    }

    public void setCaptionVisibility(boolean isCaption) {
        if (instaPlayerUi != null) {
            instaPlayerUi.setCaptionsEnabled(isCaption);
        }
    }

    /**
     * Creates the session listener, reads the current session from the shared CastContext and
     * registers the listener; any exception is printed and ignored.
     */
    public void setCastContext(CastContext castContext) {
        this.castContext = castContext;
        try {
            createCastListener();
            castSession = CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
            getCastSession();
            Log.e("mCastSession", "  :: " + castSession);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Overrides the position used to load media on the receiver or to restore local playback.
     */
    public void setCurCastProg(long curProg) {
        this.castPosition = curProg;
    }

    public void setCurrentProgVisible(boolean isCurrent) {
        if (instaPlayerUi != null) {
            instaPlayerUi.setPositionEnabled(isCurrent);
        }
    }

    public void setCurrentTimeFormat(int timeFormat) {
        if (instaPlayerUi != null) {
            instaPlayerUi.setElapsedMode(timeFormat);
        }
    }

    public void setDurationTimeVisible(boolean isDuration) {
        if (instaPlayerUi != null) {
            instaPlayerUi.setDurationEnabled(isDuration);
        }
    }

    public void setErrorMsgVisibility(boolean isError) {
        if (instaPlayerUi != null) {
            instaPlayerUi.setErrorEnabled(isError);
        }
    }

    public void setForwardByTime(long forwardTime) {
        this.forwardSeekTime = forwardTime;
    }

    public void setForwardTimeVisible(boolean isForward) {
        if (instaPlayerUi != null) {
            instaPlayerUi.setPrevEnabled(isForward);
        }
    }

    public void setFullScreen(boolean isFullScreen) {
        if (instaPlayerUi != null) {
            instaPlayerUi.updateFullScreen(isFullScreen);
        }
    }

    public void setFullscreenVisibility(boolean isFullscreen) {
        if (instaPlayerUi != null) {
            instaPlayerUi.setFullscreenEnabled(isFullscreen);
        }
    }

    public void setHDVisibility(boolean isHd) {
        if (instaPlayerUi != null) {
            instaPlayerUi.setHdEnabled(isHd);
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse; the color is
     * kept for controls created later.
     */
    public void setIconsColor(String colorHex) {
        int stringColor = Color.parseColor(colorHex);
        this.iconsColor = stringColor;
        if (instaPlayerUi != null) {
            instaPlayerUi.applyTint(stringColor);
        }
    }

    public void setIsSeedVisible(boolean isSeed) {
        if (instaPlayerUi != null) {
            instaPlayerUi.setSpeedEnabled(isSeed);
        }
    }

    public void setIsVrVideo(boolean isVr) {
        isVrVideo = isVr;
    }

    public void setLanguageVisibility(boolean isLanguage) {
        if (instaPlayerUi != null) {
            instaPlayerUi.setAudioTracksEnabled(isLanguage);
        }
    }

    public void setLiveTagVisible(boolean isLiveTag) {
        if (instaPlayerUi != null) {
            instaPlayerUi.setLiveEnabled(isLiveTag);
        }
    }

    public void setMarkerColor(@ColorInt int color) {
        if (instaPlayerUi != null) {
            instaPlayerUi.setSeekMarkerColor(color);
        }
    }

    public void setMarkerWidth(int width) {
        if (instaPlayerUi != null) {
            instaPlayerUi.setSeekMarkerWidth(width);
        }
    }

    /**
     * Null is ignored; the item takes effect at the next prepare() or setupPlayback.
     */
    public void setMediaItem(final MediaConfig item) {
        if (item != null) {
            mediaItem = item;
        }
    }

    public void setMute(boolean isMute) {
        muted = isMute;
        setAudioState(isMute);
    }

    public void setMuteVisible(boolean isMuteVisible) {
        if (instaPlayerUi != null) {
            instaPlayerUi.setMuteButtonVisible(isMuteVisible);
        }
    }

    /**
     * Goes to the controls' skip toggle; while it is enabled, a READY-and-playing state also
     * starts progressTicker for the skip view.
     */
    public void setNextEpisodeVisible(boolean isNextVisible) {
        if (instaPlayerUi != null) {
            instaPlayerUi.setSkipEnabled(isNextVisible);
        }
    }

    /**
     * To set the next episode time
     *
     * @param position
     */
    public void setNextPosition(long position) {
        this.nextPosition = position;
    }

    /**
     * Static flag, so it has to be set before prepare() to keep the receiver from being
     * registered, and it applies to all instances.
     */
    public void setNoisyReceiver(boolean enabled) {
        noisyReceiverEnabled = enabled;
    }

    public void setPlayPauseVisible(boolean isPlayPause) {
        if (instaPlayerUi != null) {
            instaPlayerUi.setPlayButtonVisible(isPlayPause);
        }
    }

    public void setPlaybackSpeed(String speed) {
        if (player != null) {
            player.setPlaybackSpeed(speed);
        }
    }

    /**
     * Set statically on PlayerControlView, so it affects controls created afterwards by any
     * instance.
     */
    public void setPlayerSkin(int skin) {
        PlayerControlView.setLayoutResId(skin);
    }

    public void setQualityVisibility(boolean isQuality) {
        if (instaPlayerUi != null) {
            instaPlayerUi.setVideoTracksEnabled(isQuality);
        }
    }

    public void setResizeMode(int resizeMode) {
        if (player != null) {
            player.setResizeMode(resizeMode);
        }
    }

    public void setRewindByTime(long rewindTime) {
        this.rewindSeekTime = rewindTime;
    }

    public void setRewindVisible(boolean isRewind) {
        if (instaPlayerUi != null) {
            instaPlayerUi.setNextEnabled(isRewind);
        }
    }

    public void setSeekBArThumbnailVisibility(boolean isThumbnailVisible) {
        if (instaPlayerUi != null) {
            instaPlayerUi.setPendingState(isThumbnailVisible);
        }
    }

    public void setSeekBarVisibility(boolean isSeekBar) {
        if (instaPlayerUi != null) {
            instaPlayerUi.setSeekBarEnabled(isSeekBar);
        }
    }

    /**
     * Goes to the controls' replay toggle; while it is enabled, a READY-and-playing state starts
     * progressTicker for the replay view.
     */
    public void setSkipIntroVisible(boolean isSkipIntro) {
        if (instaPlayerUi != null) {
            instaPlayerUi.setReplayEnabled(isSkipIntro);
        }
    }

    public void setSubtitleBottomPadding(float padding) {
        if (player != null) {
            player.setSubtitleBottomPadding(padding);
        }
    }

    public void setSwipeBrightnessVisible(boolean isVolumeBright) {
        if (instaPlayerUi != null) {
            instaPlayerUi.setVolumeGestureEnabled(isVolumeBright);
        }
    }

    public void setSwipeVolumeVisible(boolean isSwipe) {
        if (instaPlayerUi != null) {
            instaPlayerUi.setCastAllowed(isSwipe);
        }
    }

    public void setThumbnailImage(final Drawable thumbImage) {
        if (thumbImage != null) {
            thumbnailDrawable = thumbImage;
            if (instaPlayerUi != null) {
                instaPlayerUi.setPreviewImage(thumbImage);
            }
        } else {
            if (instaPlayerUi != null) {
                instaPlayerUi.setPreviewImage(null);
            }
        }
    }

    /**
     * Kept only when the controls exist and the array is non-empty; otherwise the call has no
     * lasting effect.
     */
    public void setVideoQualitysForFiltering(int[] videoQuality) {
        if (instaPlayerUi != null && videoQuality.length > 0) {
            videoQualityFilter = videoQuality;
            instaPlayerUi.setExcludedHeights(videoQuality);
        }
    }

    public void setVideoTrack(String trackId) {
        if (trackId != null && trackId.length() != 0) {
            if (adPlaying) {
                return;
            }
            if (player != null) {
                player.setVideoTrack(trackId);
            }
        } else {
            log("|| Invalid Video TRACK ID");
        }
    }

    /**
     * Stores the module statically with the current media id, then has Glide preload each cue's
     * image. The file name is the cue text before '#', looked up in the media id folder under
     * filesDir. Example: text "a.jpg#rest" at cue index 3 loads a.jpg with a PreviewTransformation
     * of 30000. The first cue without a second part or with an empty name ends the loop for all
     * later cues.
     */
    public void setWebVTTModule(WebVttModule module) {
        webVttModule = module;
        mediaId = mediaItem.mediaId;
        if (module == null) {
            return;
        }
        for (int i = 0; i < module.cues.size(); i++) {
            System.out.println(module.cues.get(i));
            final String text = module.cues.get(i).getText();
            final String[] imageToken;
            try {
                imageToken = text.split("#");
                if (imageToken == null || imageToken.length <= 1 || TextUtils.isEmpty(imageToken[0])) {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            File file = new File(context.getFilesDir() + File.separator + mediaItem.mediaId + File.separator + imageToken[0]);
            Glide.with(context).load(file)
                    .apply(new RequestOptions().priority(Priority.IMMEDIATE)
                            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .transform(new PreviewTransformation(i * 10000L)))
                    .preload();
        }
    }

    /**
     * Resolves a colour resource, using the theme-aware overload on API 23 and above.
     */
    public void setIconsColor(int resourceId) {
        int color;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            color = context.getResources().getColor(resourceId, context.getTheme());
        } else {
            color = context.getResources().getColor(resourceId);
        }
        this.iconsColor = color;
        if (instaPlayerUi != null) {
            instaPlayerUi.applyTint(color);
        }
    }

    public String getVersion() {
        return "5.1.16";
    }

    /**
     * Holder for control visibility flags between captureUiState and applyUiState; the defaults
     * stand when there was no UI to read.
     */
    public class UiStateSnapshot {
        boolean fullscreenVisible = true;
        boolean qualityVisible = true;
        boolean seedVisible = true;
        boolean languageVisible = true;
        boolean captionVisible = true;
        boolean bufferVisible = true;
        boolean errorMsgVisible = true;
        boolean seekBarVisible = true;
        boolean currentProgVisible = true;
        boolean durationVisible = true;
        boolean rewindVisible = true;
        boolean forwardVisible = true;
        boolean hdVisible = true;
        boolean nextEpisodeVisible = true;
        boolean playPauseVisible = true;
        boolean skipIntroVisible = true;
        boolean swipeVolumeVisible = true;
        boolean swipeBrightnessVisible = true;
        boolean backgroundBlur = true;
        boolean seekBarThumbnailVisible = false;
    }

    /**
     * Registered by onPlayerError for error type 5. On the first broadcast that finds a connected
     * network while that error is pending, it clicks the controls' rewindButton, clears the
     * pending code and unregisters itself.
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {

        /**
         * Having no ConnectivityManager or no active network counts as disconnected.
         */
        public boolean isNetworkConnected(Context context) {
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
            return activeNetwork != null && activeNetwork.isConnected();
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (isNetworkConnected(context) && pendingNetworkErrorCode == 5 && instaPlayerUi != null) {
                instaPlayerUi.rewindButton.performClick();
                pendingNetworkErrorCode = -1;
                unregisterNetworkReceiver();
            }
            Log.e("NetworkChangeReceiver", "onReceive: " + isNetworkConnected(context));
        }

    }

    /**
     * A single handler serves loader, ads-manager and stream-manager callbacks. It turns IMA
     * errors and events into AdListener calls and switches between ad and content.
     */
    private class AdEventHandler implements AdsLoader.AdsLoadedListener, AdErrorEvent.AdErrorListener, AdEvent.AdEventListener {
        /**
         * Each listener gets the IMA error code mapped by name onto AdErrorCode; if valueOf finds
         * no match it throws, the error is printed, and that listener gets no call.
         */
        @Override
        public void onAdError(AdErrorEvent adErrorEvent) {
            try {
                log("|| OnAd Error: Code" + adErrorEvent.getError().getErrorCode().name() + " Message :" + adErrorEvent.getError().getMessage());
            } catch (Exception ignored) {
            }
            for (AdListener listener : adListeners) {
                if (adErrorEvent.getError() != null && adErrorEvent.getError().getErrorCode() != null
                        && !adErrorEvent.getError().getErrorCode().name().isEmpty()) {
                    try {
                        Log.i(logTag, "onAdError:: " + adErrorEvent.getError().getErrorCode().name());
                        listener.onAdError(AdErrorCode.valueOf(adErrorEvent.getError().getErrorCode().name()), adErrorEvent.getError().getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }

        /**
         * In the first loop, every listener gets the event type mapped by name. Listeners also get
         * the current ad progress for STARTED, RESUMED and THIRD_QUARTILE, and for LOADED,
         * FIRST_QUARTILE, MIDPOINT and PAUSED until an icon is tapped. ICON_FALLBACK_IMAGE_CLOSED
         * also resumes the ad. The second switch then acts on the ad lifecycle.
         */
        @Override
        public void onAdEvent(AdEvent adEvent) {
            log("|| OnAdEvent: " + adEvent.getType().name());
            try {
                Log.i("onAdEventMsg:", " " + adEvent.getAdData().toString());
            } catch (Exception ignored) {
            }

            if (adListeners != null) {
                for (AdListener listener : adListeners) {
                    listener.onAdEvent(AdEventType.valueOf(adEvent.getType().name()));
                    switch (adEvent.getType()) {
                        case ICON_TAPPED:
                            adIconTapped = true;
                            continue;
                        case ICON_FALLBACK_IMAGE_CLOSED:
                            adIconTapped = true;
                            if (adsManager != null) {
                                adsManager.resume();
                            }
                            continue;
                        case LOADED:
                        case FIRST_QUARTILE:
                        case MIDPOINT:
                        case PAUSED:
                            if (adIconTapped) {
                                continue;
                            }
                            break;
                        case RESUMED:
                        case STARTED:
                        case THIRD_QUARTILE:
                            break;
                        default:
                            continue;
                    }
                    if (adsManager != null) {
                        VideoProgressUpdate videoProgressUpdate = adsManager.getAdProgress();
                        if (videoProgressUpdate != null) {
                            listener.onAdProgress(videoProgressUpdate.getCurrentTime(), videoProgressUpdate.getDuration());
                        }
                    }
                }
            }

            // Dispatches on the ordinal of the IMA event type.
            switch (adEvent.getType().ordinal()) {
                // This value starts the loaded ads manager.
                case 20:
                    if (adsManager != null) {
                        adsManager.start();
                    }
                    break;
                // This value destroys and drops the ads manager, so later play and pause calls no
                // longer reach it.
                case 0:
                    if (adsManager != null) {
                        adsManager.destroy();
                        adsManager = null;
                    }
                    break;
                // Enters ad mode. Content is paused before adPlaying is set, so pause() reaches
                // the player rather than the ads manager; then the ad container is shown and the
                // controls hidden.
                case 5:
                    pause();
                    adContainer.setVisibility(VISIBLE);
                    adPlaying = true;
                    setControlsHidden(true);
                    break;
                // Leaves ad mode. adPlaying is cleared before play(), so play() resumes the
                // content rather than the ad; the controls come back.
                case 6:
                    adPlaying = false;
                    setControlsHidden(false);
                    play();
                    break;
                case 21:
                    break;
                default:
                    log("|| OnAdEvent: " + adEvent.getType().name());
                    break;
            }
        }

        /**
         * For live items the event carries a StreamManager, which gets its own new handler and is
         * initialised at once. Otherwise the AdsManager is initialised now, with a 30000 ms load
         * timeout, only when autoplay or adsPending is set; if not, play() or togglePlay()
         * initialises it on first start. Cue points are rounded and only positive values become
         * markers: 12.6 becomes 13, while 0 and -1 are dropped.
         */
        @Override
        public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
            log("||| On1AdsManagerLoaded");
            if (mediaItem.isLive) {
                adEventHandler = new AdEventHandler();
                streamManager = adsManagerLoadedEvent.getStreamManager();
                streamManager.addAdErrorListener(adEventHandler);
                streamManager.addAdEventListener(adEventHandler);
                streamManager.init();
            } else {
                List<String> mediaMimes = new ArrayList<>();
                mediaMimes.add("application/x-mpegURL");
                mediaMimes.add("application/dash+xml");

                AdsRenderingSettings adsRenderingSettings = ImaSdkFactory.getInstance().createAdsRenderingSettings();
                adsRenderingSettings.setLoadVideoTimeout(30000);
                adsManager = adsManagerLoadedEvent.getAdsManager();
                adsManager.addAdErrorListener(adEventHandler);
                adsManager.addAdEventListener(adEventHandler);
                if (autoPlay) {
                    adsManager.init(adsRenderingSettings);
                } else if (adsPending) {
                    adsManager.init(adsRenderingSettings);
                }
                List<Float> cuePoints = adsManager.getAdCuePoints();
                for (int i = 0; i < cuePoints.size(); i++) {
                    int cuePoint = Math.round(cuePoints.get(i));
                    if (cuePoint > 0) {
                        cuePointsMs.add(cuePoint);
                    }
                }

                if (instaPlayerUi != null) {
                    instaPlayerUi.setMarkers(cuePointsMs);
                }
            }
        }
    }

    /**
     * Receives ExoPlayerWrapper callbacks and handles only the CONTENT media type, turning them
     * into playerState codes and listener calls.
     */
    private class PlayerEventHandler implements ExoPlayerWrapper.PlaybackCallback {
        @Override
        public void onPlayerError(int type, String error) {
            log("|| onError MediaType >> " + mediaType + ": " + type + " MSG :" + error);
            switch (mediaType) {
                case CONTENT:
                    contentError = true;
                    if (type == 5) {
                        try {
                            context.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        pendingNetworkErrorCode = type;
                    }
                    playerState = 7;
                    if (playbackListeners != null) {
                        for (PlaybackListener listener : playbackListeners) {
                            listener.onError(type, error);
                        }
                    }
                    if (playbackListeners != null) {
                        for (PlaybackListener listener : playbackListeners) {
                            listener.onPlayerState(playerState);
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        /*Selected Caption Change*/
        @Override
        public void onCaptionTrackSelected(final AudioTrack audioTrackInfo) {
            if (trackListeners != null) {
                for (TrackListener listener : trackListeners) {
                    listener.onCaptionSelected(audioTrackInfo);
                }
            }
        }

        @Override
        public void onAudioTrackSelected(final AudioTrackInfo audioTrackInfo) {
            if (trackListeners != null) {
                for (TrackListener listener : trackListeners) {
                    listener.onAudioSelected(audioTrackInfo);
                }
            }
        }

        @Override
        public void onAudioTracks(final List<AudioTrackInfo> audioTracks) {
            if (trackListeners != null) {
                for (TrackListener listener : trackListeners) {
                    listener.onAudioTracksChanged(audioTracks);
                }
            }
        }

        @Override
        public void onCaptionTracks(final List<AudioTrack> audioTracks) {
            if (trackListeners != null) {
                for (TrackListener listener : trackListeners) {
                    listener.onCaptionTracksChanged(audioTracks);
                }
            }
        }

        @Override
        public void onVideoTrackSelected(final TextTrack videoTrack) {
            if (trackListeners != null) {
                for (TrackListener listener : trackListeners) {
                    listener.onVideoSelected(videoTrack);
                }
            }
        }

        @Override
        public void onVideoTracks(final List<TextTrack> videoTracks) {
            if (trackListeners != null) {
                for (TrackListener listener : trackListeners) {
                    listener.onVideoTracksChanged(videoTracks);
                }
            }
        }

        @Override
        public void onDurationChanged(long duration) {
            // Listeners get the wrapper's duration, not the value passed to this callback.
            log("|| onTimeInfo MediaType >> " + mediaType);
            switch (mediaType) {
                case CONTENT:
                    if (playbackListeners != null) {
                        long mediaDuration = 0;
                        if (player != null) {
                            mediaDuration = player.getDuration();
                        }
                        log("   || Media Duration : " + mediaDuration);
                        for (PlaybackListener listener : playbackListeners) {
                            if (player != null) {
                                listener.onDurationChanged(mediaDuration);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPositionDiscontinuity() {
            // Reports the position saved by the last seekTo together with the current one.
            log("|| onPositionChanged MediaType >> " + mediaType);
            switch (mediaType) {
                case CONTENT:
                    if (playbackListeners != null) {
                        for (PlaybackListener listener : playbackListeners) {
                            if (player != null) {
                                listener.onPositionChanged(lastPosition, player.getCurrentPosition());
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * Maps ExoPlayer states onto playerState codes and fires the matching listener call. Every
         * handled change ends with onPlayerState, even when the code did not change.
         */
        @Override
        public void onPlayerStateChanged(final boolean playWhenReady, final int state) {
            log("|| onPlayerStateChanged : " + state + " MediaType >> " + mediaType);
            switch (mediaType) {
                case CONTENT:
                    switch (state) {
                        case Player.STATE_BUFFERING:
                            playerState = 2;
                            if (playbackListeners != null) {
                                for (PlaybackListener listener : playbackListeners) {
                                    listener.onLoading();
                                }
                            }
                            break;
                        case Player.STATE_ENDED:
                            playerState = 4;
                            if (imaAvailable && adsLoader != null) {
                                adsLoader.contentComplete();
                            }
                            if (playbackListeners != null) {
                                for (PlaybackListener listener : playbackListeners) {
                                    listener.onCompleted();
                                }
                            }
                            break;
                        // READY without play intent: from 1 or 2 it stays at 1 with onBuffering;
                        // from 5 it becomes 6 with onPaused; any other state is left as it is.
                        // Example: playing (5) then paused gives 6 and onPlayerState(6).
                        case Player.STATE_READY:
                            if (player != null) {
                                if (!player.isPlayWhenReady()) {
                                    if ((playerState == 1 || playerState == 2) && !player.isPlayWhenReady()) {
                                        playerState = 1;
                                        if (playbackListeners != null) {
                                            for (PlaybackListener listener : playbackListeners) {
                                                if (listener != null) {
                                                    listener.onBuffering();
                                                }
                                            }
                                        }
                                    } else if (playerState == 5) {
                                        playerState = 6;
                                        if (playbackListeners != null) {
                                            for (PlaybackListener listener : playbackListeners) {
                                                if (listener != null) {
                                                    listener.onPaused();
                                                }
                                            }
                                        }
                                    }
                                    break;
                                }
                                // READY with play intent becomes 5. For each listener, mute is
                                // applied again to the new playback and the markers are refreshed,
                                // and the replay/skip ticker starts when those views are enabled.
                                playerState = 5;
                                if (playbackListeners != null) {
                                    for (PlaybackListener listener : playbackListeners) {
                                        listener.onPlaying();
                                        if (muted) {
                                            setMute(muted);
                                        }
                                        refreshProgressMarkers();
                                    }
                                }
                                if (instaPlayerUi != null && player != null) {
                                    if (instaPlayerUi.isReplayEnabled()) {
                                        startProgressTicker();
                                    }
                                    if (instaPlayerUi.isSkipEnabled()) {
                                        startProgressTicker();
                                    }
                                }
                            }
                            // falls through
                        case Player.STATE_IDLE:
                            // Reached directly for IDLE and by fall-through from READY. An idle
                            // player without play intent drops to 1 unless it is in error state 7,
                            // which stays until the player is rebuilt.
                            if (playerState != 7 && player != null && !player.isPlayWhenReady()) {
                                playerState = 1;
                            }
                            break;
                        default:
                            break;
                    }
                    if (playbackListeners != null) {
                        for (PlaybackListener listener : playbackListeners) {
                            listener.onPlayerState(playerState);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Passes each control event to every UI listener; visibility changes are not passed on here
     * because onTouchEvent reports them directly.
     */
    private class UiEventForwarder implements UiEventListener {

        @Override
        public void onReplay() {
            log("|| OnUIReplay");
            if (uiListeners != null) {
                for (UiEventListener listener : uiListeners) {
                    listener.onReplay();
                }
            }
        }

        @Override
        public void onFullScreen() {
            log("|| OnUIFullScreen");
            if (uiListeners != null) {
                for (UiEventListener listener : uiListeners) {
                    listener.onFullScreen();
                }
            }
        }

        @Override
        public void onPause() {
            log("|| OnUIPause");
            if (uiListeners != null) {
                for (UiEventListener listener : uiListeners) {
                    listener.onPause();
                }
            }
        }

        @Override
        public void onSeek() {
            log("|| OnUISeek");
            if (uiListeners != null) {
                for (UiEventListener listener : uiListeners) {
                    listener.onSeek();
                }
            }
        }

        @Override
        public void onPlay() {
            log("|| OnUIPlay");
            if (uiListeners != null) {
                for (UiEventListener listener : uiListeners) {
                    listener.onPlay();
                }
            }
        }

        @Override
        public void onSettings() {
            if (uiListeners != null) {
                for (UiEventListener listener : uiListeners) {
                    listener.onSettings();
                }
            }
        }

        @Override
        public void onNext() {
            if (uiListeners != null) {
                for (UiEventListener listener : uiListeners) {
                    listener.onNext();
                }
            }
        }

        @Override
        public void onSkipIntro() {
            if (uiListeners != null) {
                for (UiEventListener listener : uiListeners) {
                    listener.onSkipIntro();
                }
            }
        }

        @Override
        public void onControlsVisibilityChanged(boolean visible) {

        }

    }

    public interface UiEventListener {
        void onReplay();

        void onFullScreen();

        void onControlsVisibilityChanged(boolean visible);

        void onPause();

        void onSeek();

        void onPlay();

        void onSettings();

        void onNext();

        void onSkipIntro();
    }

    /**
     * onAdProgress values come straight from IMA's VideoProgressUpdate for the current ad.
     */
    public interface AdListener {
        void onAdProgress(float currentPosition, float duration);

        void onAdError(AdErrorCode errorCode, String errorMessage);

        void onAdEvent(AdEventType eventType);
    }

    /**
     * Constant names must match IMA's error code names, because onAdError maps between them by
     * name.
     */
    public enum AdErrorCode {
        INTERNAL_ERROR,
        VAST_MALFORMED_RESPONSE,
        UNKNOWN_AD_RESPONSE,
        VAST_LOAD_TIMEOUT,
        VAST_TOO_MANY_REDIRECTS,
        VIDEO_PLAY_ERROR,
        VAST_MEDIA_LOAD_TIMEOUT,
        VAST_LINEAR_ASSET_MISMATCH,
        OVERLAY_AD_PLAYING_FAILED,
        OVERLAY_AD_LOADING_FAILED,
        VAST_NONLINEAR_ASSET_MISMATCH,
        COMPANION_AD_LOADING_FAILED,
        UNKNOWN_ERROR,
        VAST_EMPTY_RESPONSE,
        FAILED_TO_REQUEST_ADS,
        VAST_ASSET_NOT_FOUND,
        ADS_REQUEST_NETWORK_ERROR,
        ADS_PLAYER_NOT_PROVIDED,
        INVALID_ARGUMENTS,
        AD_PLAYER_ERROR_CODE,
        PLAYLIST_NO_CONTENT_TRACKING
    }

    /**
     * Constant names must match IMA's event type names, because onAdEvent maps between them by
     * name.
     */
    public enum AdEventType {
        ALL_ADS_COMPLETED,
        CLICKED,
        COMPLETED,
        CUEPOINTS_CHANGED,
        CONTENT_PAUSE_REQUESTED,
        CONTENT_RESUME_REQUESTED,
        FIRST_QUARTILE,
        LOG,
        AD_BREAK_READY,
        MIDPOINT,
        PAUSED,
        RESUMED,
        SKIPPED,
        STARTED,
        TAPPED,
        ICON_TAPPED,
        THIRD_QUARTILE,
        LOADED,
        AD_PROGRESS,
        AD_BREAK_STARTED,
        AD_BREAK_ENDED,
        AD_BUFFERING,
        AD_PERIOD_STARTED,
        AD_PERIOD_ENDED,
        AD_BREAK_FETCH_ERROR,
        SKIPPABLE_STATE_CHANGED,
        ICON_FALLBACK_IMAGE_CLOSED
    }

    public interface TrackListener {
        void onCaptionSelected(AudioTrack audioTrack);

        void onAudioSelected(AudioTrackInfo audioTrack);

        void onAudioTracksChanged(List<AudioTrackInfo> audioTracks);

        void onCaptionTracksChanged(List<AudioTrack> audioTracks);

        void onVideoSelected(TextTrack videoTrack);

        void onVideoTracksChanged(List<TextTrack> videoTracks);
    }

    /**
     * onPositionChanged is called with the position before the last seek and the current position;
     * onPlayerState carries the playerState codes.
     */
    public interface PlaybackListener {
        void onPlayerState(int state);

        void onCastEnded();

        void onPaused();

        void onMuteChanged(boolean isMute);

        void onCastStarted();

        void onPlaying();

        void onCompleted();

        void onError(int type, String error);

        void onDurationChanged(long duration);

        void onBuffering();

        void onPositionChanged(long position, long duration);

        void onLoading();
    }

    private enum PlaybackDevice {
        LOCAL_DEVICE, CAST_DEVICE
    }

    private enum MediaType {
        CONTENT, AD
    }

}
