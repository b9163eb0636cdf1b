/*
 * Builds and drives an on-screen control overlay for an InstaPlayView: it inflates a layout, wires
 * its buttons and seek bar to one shared listener, and refreshes play/pause, mute, cast, progress
 * and live-edge state from the player. Player callbacks reach an inner listener that setPlayer
 * registers on the player, and each callback either rebuilds button visibility or reschedules
 * auto-hide, while progress refresh reposts itself each second as long as playback may advance.
 * The enable flags written by the setters take effect only on the next updateControlsVisibility,
 * and the static flags and layout id are shared by every instance. Track, quality and speed
 * choices go through a single-choice AlertDialog, scrubbing loads thumbnails named in WebVTT cue
 * text, and optional vertical drags change screen brightness or media volume.
 */
package com.lansarex.ott.instaplaysdk;

import tracks.AudioTrack;
import tracks.AudioTrackInfo;
import tracks.SpeedOption;
import tracks.TextTrack;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.exoplayer2.C;

import preview.PreviewLoader;
import preview.PreviewSeekBar;
import preview.PreviewTransformation;
import preview.WebVttData;
import preview.WebVttModule;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

import res.SdkFlags;

/**
 * Implements PreviewLoader so initViews can hand this view to the seek bar as its preview loader;
 * the thumbnail work itself is done in updatePreview, called from the scrub listener.
 */
class PlayerControlView extends FrameLayout implements PreviewLoader {

    /**
     * Assigned to layoutResId when the player is cleared; because initViews only inflates
     * layoutResId when it is above zero, this value makes later instances fall back to the default
     * controls layout.
     */
    private static final int INSTAPLAY_LAYOUT_RES_ID = -1;
    /**
     * These flags are static, so a setter called on one instance changes the behaviour of every
     * PlayerControlView in the process.
     */
    private static boolean bottomBarEnabled = true;
    private static boolean playButtonVisible = true;
    private static boolean muteButtonVisible;
    /**
     * Read by initViews inside the constructor, so a custom layout must be set through
     * setLayoutResId before the view is created.
     */
    private static int layoutResId = R.layout.playerControls;
    Context context;
    private boolean castAllowed = true;
    LinearLayout volumeLayout;
    LinearLayout brightnessLayout;
    ProgressBar volumeBar;
    ProgressBar brightnessBar;
    RelativeLayout controlsLayout;
    RelativeLayout castLayout;
    ProgressBar loadingIndicator;
    TextView audioButton;
    TextView hdButton;
    InstaSeekBar seekBar;
    FrameLayout previewContainer;
    AppCompatImageView previewThumb;
    InstaplayImageView rewindButton;
    RelativeLayout bottomContainer;
    private TextView durationView;
    private TextView positionView;
    InstaPlayView player;
    InstaPlayView.UiEventListener controlListener;
    InstaplayImageView playButton;
    TextView titleView;
    TextView errorView;
    PlayerEventListener playerListener;
    InstaplayImageView settingsButton;
    InstaplayImageView qualityButton;
    InstaplayImageView speedButton;
    InstaplayImageView captionsButton;
    InstaplayImageView muteButton;
    InstaplayImageView previewImageView;
    InstaplayImageView fullscreenButton;
    InstaplayImageView castPlayButton;
    private ControlClickListener clickListener;
    InstaplayImageView skipForwardButton;
    InstaplayImageView skipBackButton;
    InstaplayImageView pipButton;
    private boolean isSeeking;
    private boolean attachedToWindow;
    private boolean fullscreenEnabled = true;
    private boolean videoTracksEnabled = true;
    private boolean audioTracksEnabled = false;
    private boolean captionsEnabled = false;
    private boolean speedEnabled = false;
    private boolean loadingEnabled = true;
    private boolean errorTextEnabled = true;
    private boolean seekBarEnabled = true;
    private boolean pendingState = false;
    private boolean positionEnabled = true;
    private boolean durationEnabled = true;
    private boolean nextEnabled = false;
    private boolean prevEnabled = false;
    private boolean liveEnabled = false;
    private boolean customFlag = false;
    private boolean hdEnabled = false;
    private boolean replayEnabled = false;
    private boolean skipEnabled = false;
    /**
     * Target of the replay view's click handler; nothing in this class assigns it after its
     * initial zero.
     */
    private long lastSeekPosition = 0;
    private boolean volumeGestureEnabled = false;
    private boolean brightnessGestureEnabled = false;
    /**
     * Heights, in pixels, whose video tracks are dropped from the quality dialog by
     * applyVideoFilter before sorting.
     */
    private int[] excludedHeights;
    /**
     * Chosen on ACTION_DOWN from which half of the screen the touch starts in; the move handler
     * uses them to pick brightness or volume.
     */
    private boolean isVolumeSide;
    private boolean isBrightnessSide;

    private int screenWidth, screenHeight;
    /**
     * Pixel distances from the touch-down point, recomputed on every ACTION_MOVE; a negative
     * deltaY means the finger moved up.
     */
    private long deltaX = 0;
    private long deltaY = 0;
    private float touchDownX, touchDownY;

    private TextView replayView;
    private String tag = "";
    private TextView skipView;
    private String preferredLanguage;
    /**
     * Position saved by onError so the rewind button can retry from it; reset to zero in setPlayer
     * and onCompleted.
     */
    private long savedPosition = 0;
    /**
     * Filled by initViews with five options in the same order as the speed labels in the dialog,
     * so an option's index equals its row in the list.
     */
    private List<SpeedOption> speedOptions = new ArrayList<>();
    /**
     * Shared between building the dialog (the preselected row) and its OK handler (the row to
     * apply), so it must be read in the same dialog session it was written.
     */
    private int selectedIndex = 0;
    /**
     * Rows shown in the current dialog; the OK handler compares the chosen row against the
     * sentinels "Auto", "Mute" and "OFF".
     */
    private String[] trackNames = null;
    private ImageView liveButton;
    private Drawable defaultArtwork;
    /**
     * Set to -1 on each touch-down and filled lazily on the first qualifying move, so each drag is
     * measured from the value at the start of that drag.
     */
    private int startVolume = 0;
    private int startBrightness = 0;
    /**
     * Limits the write-settings request to once per touch gesture; reset on ACTION_DOWN.
     */
    private boolean writeSettingsAsked;
    private Window window;
    private ContentResolver contentResolver;
    /**
     * Milliseconds before the controls hide; zero or less disables auto-hide. Playback callbacks
     * overwrite it (5000 when playing, 0 when paused, completed or failed).
     */
    private int autoHideDelay;
    /**
     * Uptime deadline of the pending hide, or C.TIME_UNSET when none is scheduled.
     */
    private long autoHideTime;
    /**
     * Reused by formatTime for every call; the builder is cleared first so each result holds only
     * one formatted time.
     */
    private StringBuilder formatBuilder;
    private Formatter formatter;
    private List<TextTrack> videoTracks;
    private List<AudioTrackInfo> audioTracks;
    private List<AudioTrack> captionTracks;
    private AlertDialog trackDialog;
    // 1 = audio, 2 = video, 3 = captions, 4 = speed
    private int trackType = 2;
    // 0 = bitrate, 1 = height, 2 = width
    private int qualityMode = 1;
    // 0 = ascending, 1 = descending
    private int qualitySort = 1;
    private boolean isFullScreen = false;
    private boolean showElapsedTime = true;
    private int hideDelay = 2000;
    private boolean previewEnabled = false;
    private boolean filterAudio = false;

    /**
     * Posted on this view's message queue; updateProgress removes and reposts it to form a
     * once-per-second refresh loop.
     */
    private final Runnable progressRunnable = this::updateProgress;

    /**
     * Posted by scheduleAutoHide and removed by hideControls, setPlayer(null) and
     * onDetachedFromWindow.
     */
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hideControls();
        }
    };

    /**
     * Chains to the three-argument constructor, which already stores the context and inflates the
     * views before this assignment runs.
     */
    public PlayerControlView(Context context) {
        this(context, null);
        this.context = context;
    }

    public PlayerControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so view inflation and binding happen during construction; the
     * context must be a FragmentActivity because initViews casts it.
     */
    public PlayerControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Appends this object's hash code in hex to the log tag so logs from several instances can
        // be told apart.
        String at = "@" + Integer.toHexString(hashCode());
        this.tag = "Insta-" + PlayerControlView.class.getSimpleName() + at;
        initViews();
    }

    /**
     * Static: affects instances created after the call. Values of zero or below make initViews
     * inflate the default layout.
     */
    public static void setLayoutResId(int layoutResId) {
        PlayerControlView.layoutResId = layoutResId;
    }

    /**
     * Writes a static field, so every instance's bottom bar follows the last call once its
     * controls are refreshed.
     */
    public void setBottomBarEnabled(boolean b) {
        bottomBarEnabled = b;
    }

    public void setAudioTracksEnabled(boolean enabled) {
        this.audioTracksEnabled = enabled;
    }

    public void setVideoTracksEnabled(boolean enabled) {
        this.videoTracksEnabled = enabled;
    }

    public void setCaptionsEnabled(boolean enabled) {
        this.captionsEnabled = enabled;
    }

    public void setSpeedEnabled(boolean enabled) {
        this.speedEnabled = enabled;
    }

    public void setHdEnabled(boolean enabled) {
        this.hdEnabled = enabled;
    }

    public boolean isHdEnabled() {
        return hdEnabled;
    }

    public void setLiveEnabled(boolean enabled) {
        this.liveEnabled = enabled;
    }

    public void setLoadingEnabled(boolean enabled) {
        this.loadingEnabled = enabled;
    }

    public void setErrorEnabled(boolean enabled) {
        this.errorTextEnabled = enabled;
    }

    public void setFullscreenEnabled(boolean enabled) {
        this.fullscreenEnabled = enabled;
    }

    public void setNextEnabled(boolean enabled) {
        this.nextEnabled = enabled;
    }

    public void setPrevEnabled(boolean enabled) {
        this.prevEnabled = enabled;
    }

    public void setReplayEnabled(boolean enabled) {
        this.replayEnabled = enabled;
    }

    public void setSkipEnabled(boolean enabled) {
        this.skipEnabled = enabled;
    }

    public void setSeekBarEnabled(boolean enabled) {
        this.seekBarEnabled = enabled;
    }

    public boolean isErrorEnabled() {
        return errorTextEnabled;
    }

    public boolean isNextEnabled() {
        return nextEnabled;
    }

    public boolean isPrevEnabled() {
        return prevEnabled;
    }

    public boolean isSkipEnabled() {
        return skipEnabled;
    }

    public boolean isReplayEnabled() {
        return replayEnabled;
    }

    public boolean isLiveEnabled() {
        return liveEnabled;
    }

    public boolean isBottomBarEnabled() {
        return bottomBarEnabled;
    }

    public boolean isSpeedEnabled() {
        return speedEnabled;
    }

    public boolean isBrightnessGestureEnabled() {
        return brightnessGestureEnabled;
    }

    public void setBrightnessGestureEnabled(boolean brightnessGestureEnabled) {
        this.brightnessGestureEnabled = brightnessGestureEnabled;
    }

    public void setCastAllowed(boolean castAllowed) {
        this.castAllowed = castAllowed;
    }

    public boolean isCastAllowed() {
        return castAllowed;
    }

    /**
     * True when either swipe gesture is on; setupTouchGestures installs its listener under the
     * same condition.
     */
    public boolean isGestureEnabled() {
        return isVolumeGestureEnabled() || isBrightnessGestureEnabled();
    }

    public boolean isVolumeGestureEnabled() {
        return volumeGestureEnabled;
    }

    public void setVolumeGestureEnabled(boolean volumeGestureEnabled) {
        this.volumeGestureEnabled = volumeGestureEnabled;
    }

    public boolean isLoadingEnabled() {
        return loadingEnabled;
    }

    public boolean isFullscreenEnabled() {
        return fullscreenEnabled;
    }

    public boolean isVideoTracksEnabled() {
        return videoTracksEnabled;
    }

    public boolean isCaptionsEnabled() {
        return captionsEnabled;
    }

    public boolean isAudioTracksEnabled() {
        return audioTracksEnabled;
    }

    public boolean isSeekBarEnabled() {
        return seekBarEnabled;
    }

    public boolean isPositionEnabled() {
        return positionEnabled;
    }

    public boolean isDurationEnabled() {
        return durationEnabled;
    }

    public void setPendingState(boolean b) {
        this.pendingState = b;
    }

    /**
     * The seek bar is one of the views initViews requires, so it is non-null once construction
     * succeeds.
     */
    public void setSeekMarkerColor(@ColorInt int color) {
        seekBar.setMarkerColor(color);
    }

    public void setSeekMarkerWidth(int dotWidth) {
        seekBar.setMarkerWidth(dotWidth);
    }

    /**
     * Static like bottomBarEnabled; updatePlayButton and updateProgress read it to leave the play
     * button INVISIBLE when false.
     */
    public void setPlayButtonVisible(boolean b) {
        playButtonVisible = b;
    }

    public void setMuteButtonVisible(boolean visible) {
        muteButtonVisible = visible;
    }

    /**
     * Mode 0 shows elapsed time; any other value shows remaining time. For example with duration
     * 600000 ms and position 150000 ms, mode 1 makes updateProgress show formatTime(450000) =
     * "07:30".
     */
    public void setElapsedMode(int mode) {
        if (mode == 0) {
            showElapsedTime = true;
        } else {
            showElapsedTime = false;
        }
    }

    public void setDurationEnabled(boolean duration) {
        durationEnabled = duration;
    }

    public void setPositionEnabled(boolean position) {
        this.positionEnabled = position;
    }

    public void setDefaultArtwork(Drawable drawable) {
        defaultArtwork = drawable;
    }

    public void setHideDelay(int delay) {
        hideDelay = delay;
    }

    /**
     * The value set here lasts only until the next playback callback, because PlayerEventListener
     * assigns its own delay on playing, pause, completion and error.
     */
    public void setAutoHideTimeout(int timeout) {
        this.autoHideDelay = timeout;
    }

    protected void setControlListener(InstaPlayView.UiEventListener listener) {
        controlListener = listener;
    }

    /**
     * Stored only; the new label mode and sort order apply the next time the quality dialog is
     * built.
     */
    protected void setQualityOptions(int qualityMode, int qualitySort) {
        this.qualityMode = qualityMode;
        this.qualitySort = qualitySort;
    }

    /**
     * The title must be non-null because isEmpty is called on it; an empty title leaves the
     * previous text in place.
     */
    protected void setTitleText(String title) {
        if (titleView != null && !title.isEmpty()) {
            titleView.setText(title);
        }
    }

    /**
     * Applies skipEnabled to the view, so calling setSkipEnabled alone does not change what is
     * shown.
     */
    public void updateSkipViewVisibility() {
        skipView.setVisibility(skipEnabled ? View.VISIBLE : View.GONE);
    }

    public void updateReplayViewVisibility() {
        replayView.setVisibility(replayEnabled ? View.VISIBLE : View.GONE);
    }

    public void hideSkipView() {
        skipView.setVisibility(View.GONE);
    }

    public void hideReplayView() {
        replayView.setVisibility(View.GONE);
    }

    /**
     * Null or empty lists are ignored, so previously set markers stay on the seek bar.
     */
    public void setMarkers(ArrayList<Integer> markers) {
        if (markers != null && markers.size() > 0) {
            if (seekBar != null) {
                seekBar.setDots(markers);
            }
        }
    }

    /**
     * A duration of zero or less, including the no-player case, leaves the seek bar's maximum as
     * it was.
     */
    public void updateMaxDuration() {
        long duration = player == null ? 0L : player.getDuration();
        if (duration > 0) {
            seekBar.setMaxDuration(duration);
        }
    }

    /**
     * A null drawable hides the preview image instead of clearing it; the call is ignored if the
     * layout has no previewImage view.
     */
    public void setPreviewImage(Drawable drawable) {
        if (previewImageView == null) {
            return;
        }
        if (drawable != null) {
            previewImageView.setImageDrawable(drawable);
            previewImageView.setVisibility(View.VISIBLE);
        } else {
            previewImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Runs once at the end of initViews; the seek bar becomes INVISIBLE so it keeps its layout
     * space, while the buttons become GONE until track callbacks or updateControlsVisibility show
     * them.
     */
    private void hideControlButtons() {
        seekBar.setVisibility(View.INVISIBLE);
        qualityButton.setVisibility(View.GONE);
        speedButton.setVisibility(View.GONE);
        audioButton.setVisibility(View.GONE);
        captionsButton.setVisibility(View.GONE);
        muteButton.setVisibility(View.GONE);
        fullscreenButton.setVisibility(View.GONE);
    }

    /**
     * Builds the row labels and preselected row for the dialog type held in trackType, then shows
     * a new dialog whose OK button applies the choice to the player. Does nothing when no player
     * is attached.
     */
    private void showTrackDialog(String idTag) {
        if (player != null) {
            String title = "";
            trackNames = null;
            String[] list = null;
            switch (trackType) {
                case 1: {
                    // Audio rows are offset by one because row 0 is the "Mute" entry, so track i
                    // appears at row i + 1.
                    audioTracks = player.getAudioTracks();
                    if (!SdkFlags.isEnabled()) {
                        applyAudioFilter();
                    }

                    list = new String[audioTracks.size() + 1];

                    list[0] = "Mute";

                    selectedIndex = 0;
                    for (int i = 0; i < audioTracks.size(); i++) {
                        AudioTrackInfo item = audioTracks.get(i);
                        if (item.label != null && !item.label.isEmpty()) {
                            // Capitalises only the first character of the label, for example
                            // "english" becomes "English".
                            list[i + 1] = item.label.substring(0, 1).toUpperCase() + item.label.substring(1);
                        } else {
                            list[i + 1] = "Unknown";
                        }
                        if (item.selected) {
                            selectedIndex = i + 1;
                        }
                    }
                    title = "Select Audio";
                }
                break;
                case 2: {
                    // Fetched fresh each time so the dialog reflects the player's current track
                    // list and selection flags.
                    videoTracks = player.getVideoTracks();
                    selectedIndex = 0;

                    // Filtering runs before sorting so excluded heights never appear in the rows
                    // or shift their indexes.
                    if (excludedHeights != null && excludedHeights.length > 0)
                        applyVideoFilter();

                    // With qualitySort 1, tracks of heights 480, 1080, 720 come out as 1080, 720,
                    // 480; with 0 they come out ascending. Any other value keeps the player's
                    // order.
                    if (qualitySort == 1) {
                        Collections.sort(videoTracks, (track, item) -> {
                            if (track.height < item.height) {
                                return 1;
                            } else if (track.height > item.height) {
                                return -1;
                            } else {
                                return 0;
                            }
                        });
                    }
                    else if (qualitySort == 0) {
                        Collections.sort(videoTracks, (track, item) -> {
                            if (track.height < item.height) {
                                return -1;
                            } else if (track.height > item.height) {
                                return 1;
                            } else {
                                return 0;
                            }
                        });
                    }

                    // A single track gets one row and no "Auto" entry, so row 0 is that track
                    // itself, not an offset row.
                    if (videoTracks.size() == 1) {
                        list = new String[]{videoTracks.get(0).height + "p"};
                    } else {
                        list = new String[videoTracks.size() + 1];
                        list[0] = "Auto";
                        // Counts tracks marked selected; the last selected one's row is kept in
                        // selectedIndex.
                        int counter = 0;
                        for (int i = 0; i < videoTracks.size(); i++) {
                            TextTrack item = videoTracks.get(i);

                            // Labels follow qualityMode: bitrate 2500000 gives "2500 kbps"; height
                            // mode gives "720p" unless the height is -1, and width mode uses the
                            // width, both falling back to kbps.
                            switch (qualityMode) {
                                case 0:
                                    list[i + 1] = item.bitrate / 1000 + " kbps";
                                    break;
                                case 1:
                                    if (item.height != -1) {
                                        list[i + 1] = item.height + "p";
                                    } else {
                                        list[i + 1] = item.bitrate / 1000 + " kbps";
                                    }
                                    break;
                                case 2:
                                    if (item.width != -1) {
                                        list[i + 1] = item.width + "p";
                                    } else {
                                        list[i + 1] = item.bitrate / 1000 + " kbps";
                                    }
                                    break;
                            }

                            if (item.selected) {
                                counter += 1;
                                selectedIndex = i + 1;
                            }
                        }
                        // More than one selected track means adaptive selection is active, so the
                        // "Auto" row is preselected.
                        if (counter > 1) {
                            selectedIndex = 0;
                        }
                    }
                    title = "Select Quality";
                }

                break;
                case 3: {
                    // Caption rows are offset by one because row 0 is "OFF".
                    captionTracks = player.getCaptionTracks();

                    list = new String[captionTracks.size() + 1];
                    list[0] = "OFF";

                    selectedIndex = 0;
                    for (int i = 0; i < captionTracks.size(); i++) {
                        AudioTrack item = captionTracks.get(i);
                        list[i + 1] = item.label.substring(5);
                        if (item.selected) {
                            selectedIndex = i + 1;
                        }
                    }
                    title = "Select Text";
                }
                break;
                case 4: {
                    // These labels match the order of speedOptions built in initViews, and the
                    // chosen label string is passed directly to setPlaybackSpeed.
                    String[] speeds = new String[]{"0.5x", "1x", "1.5x", "1.75x", "2x"};
                    list = speeds;
                    // selectedIndex is not reset here, so it stays as before unless an option is
                    // marked selected; initViews marks "1x" at index 1 and the OK handler keeps
                    // exactly one marked.
                    for (int i = 0; i < speedOptions.size(); i++) {
                        SpeedOption item = speedOptions.get(i);
                        if (item.selected) {
                            selectedIndex = i;
                        }
                    }
                    title = "Select Speed";

                }
                break;
            }

            // Any dialog still open is dismissed first, so only one track dialog is showing at a
            // time.
            if (trackDialog != null) {
                trackDialog.dismiss();
                trackDialog = null;
            }

            // Stored in a field because the OK listener runs later and needs the same rows the
            // user saw.
            trackNames = list;
            // Wraps the context with the trackDialog style so the AlertDialog uses that theme.
            ContextThemeWrapper wrapper = new ContextThemeWrapper(context, R.style.trackDialog);
            AlertDialog.Builder builder = new AlertDialog.Builder(wrapper);
            builder.setTitle(title)
                    .setSingleChoiceItems(list, selectedIndex, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Choosing a radio row only records the index; nothing is applied
                            // until OK is pressed, and Cancel discards it.
                            selectedIndex = which;
                        }
                    }).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            log("||| Track selection OK Button clicked Track Choice " + selectedIndex);
                            // Dispatches on trackType at click time, which still matches the
                            // dialog because any click on another track button rebuilds the
                            // dialog.
                            switch (trackType) {
                                case 2: {
                                    // Row 0 is "Auto" only when more than one track exists; that
                                    // sentinel asks the player for adaptive selection.
                                    if (trackNames[selectedIndex].equals("Auto")) {
                                        player.setVideoTrack("Auto");
                                    } else {
                                        // With several tracks, row n maps to videoTracks[n - 1];
                                        // with a single track, row 0 gives index -1, get throws,
                                        // and the catch reads the track at the unshifted index 0.
                                        try {
                                            TextTrack track = videoTracks.get(selectedIndex - 1);
                                            log("|||| Video Track ID:" + track.id);
                                            updateHdLabel(track);
                                            player.setVideoTrack(track.id);
                                        } catch (Exception e) {
                                            TextTrack track = videoTracks.get(selectedIndex);
                                            log("|||| Video Track ID:" + track.id);
                                            updateHdLabel(track);
                                            player.setVideoTrack(track.id);
                                        }
                                    }
                                }
                                break;
                                case 1: {
                                    // "Mute" is row 0 of the audio list and is passed to the
                                    // player as a sentinel instead of a track id.
                                    if (trackNames[selectedIndex].equals("Mute")) {
                                        player.setAudioTrack("Mute");
                                    } else {
                                        try {
                                            AudioTrackInfo audioTrackInfo = audioTracks.get(selectedIndex - 1);
                                            log("|||| Audio Track ID:" + audioTrackInfo.id);
                                            player.setAudioTrack(audioTrackInfo.id);
                                        } catch (Exception e) {
                                            AudioTrackInfo audioTrackInfo = audioTracks.get(selectedIndex);
                                            log("|||| Audio Track ID:" + audioTrackInfo.id);
                                            player.setAudioTrack(audioTrackInfo.id);
                                        }
                                    }
                                }
                                break;
                                case 3: {
                                    // "OFF" is row 0 of the caption list and is passed as a
                                    // sentinel; other rows map to captionTracks[row - 1].
                                    if (trackNames[selectedIndex].equals("OFF")) {
                                        player.setCaptionTrack("OFF");
                                    } else {
                                        AudioTrack track = captionTracks.get(selectedIndex - 1);
                                        log("|||| Caption Track ID:" + track.id);
                                        player.setCaptionTrack(track.id);
                                    }
                                }
                                break;
                                case 4: {
                                    // Marks only the chosen option selected, so the next speed
                                    // dialog preselects it.
                                    for (int i = 0; i < speedOptions.size(); i++) {
                                        speedOptions.get(i).selected = (i == selectedIndex);
                                    }
                                    player.setPlaybackSpeed(trackNames[selectedIndex]);
                                }
                                break;
                            }
                        }
                    }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

            // Kept in trackDialog so a later dialog or onDetachedFromWindow can dismiss it.
            trackDialog = builder.create();
            trackDialog.show();
        }
    }

    /**
     * Negative times are clamped to zero; the hour field appears only when at least one full hour
     * is present.
     */
    private String formatTime(long time) {
        if (time < 0) {
            time = 0;
        }
        // Adding 500 rounds to the nearest second: 3725400 ms gives 3725 s, which formats as
        // "1:02:05", and 65499 ms gives 65 s, "01:05".
        final long totalSeconds = (time + 500) / 1000;
        final long seconds = totalSeconds % 60;
        final long minutes = (totalSeconds / 60) % 60;
        final long hours = totalSeconds / 3600;
        // The Formatter appends to formatBuilder, so clearing it first keeps earlier results out
        // of this one.
        formatBuilder.setLength(0);
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * Refreshes the icon-driven buttons first, then applies every enable flag to its button; the
     * skip buttons go INVISIBLE rather than GONE so the centre row keeps its spacing.
     */
    private void updateControlsVisibility() {
        updatePlayButton();
        updateMuteButton();
        updateCastButton();
        updateProgress();

        fullscreenButton.setVisibility(isFullscreenEnabled() ? View.VISIBLE : View.GONE);
        bottomContainer.setVisibility(isBottomBarEnabled() ? View.VISIBLE : View.GONE);
        qualityButton.setVisibility(videoTracksEnabled ? View.VISIBLE : View.GONE);
        speedButton.setVisibility(speedEnabled ? View.VISIBLE : View.GONE);
        audioButton.setVisibility(audioTracksEnabled ? View.VISIBLE : View.GONE);
        captionsButton.setVisibility(captionsEnabled ? View.VISIBLE : View.GONE);
        hdButton.setVisibility(hdEnabled ? View.VISIBLE : View.GONE);
        skipForwardButton.setVisibility(nextEnabled ? View.VISIBLE : View.INVISIBLE);
        skipBackButton.setVisibility(prevEnabled ? View.VISIBLE : View.INVISIBLE);
        liveButton.setVisibility(liveEnabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Converts a seek bar percent (its max is 100) to milliseconds: duration 600000 and percent 25
     * give 150000. Returns 0 when there is no player or no duration.
     */
    private long percentToPosition(int percent) {
        long duration = player == null ? 0L : player.getDuration();
        return duration == 0 ? 0 : (duration * percent) / 100L;
    }

    /**
     * Shows the "behind" icon when the position is more than 5000 ms before the duration, for
     * example position 50000 with duration 60000, and the "at edge" icon otherwise. For non-live
     * content the button is hidden.
     */
    private void updateLiveIcon() {
        if (player.isLiveStream()) {
            if (player.getCurrentPosition() < player.getDuration() - 5000) {
                Drawable d = ResourcesCompat.getDrawable(getResources(), R.drawable.liveBehind, null);
                liveButton.setImageDrawable(d);
            } else {
                Drawable d = ResourcesCompat.getDrawable(getResources(), R.drawable.liveAtEdge, null);
                liveButton.setImageDrawable(d);
            }
        } else {
            liveButton.setVisibility(GONE);
            Log.d(tag, "insta_live_tag: 1");
        }
    }

    /**
     * Inverse of percentToPosition: position 150000 of 600000 gives 25. The result is truncated,
     * and zero duration gives 0 to avoid dividing by zero.
     */
    private int positionToPercent(long position) {
        long duration = player == null ? 0L : player.getDuration();
        return duration == 0 ? 0 : (int) (position * 100L / duration);
    }

    /**
     * Skipped while the controls are hidden or the view is detached, so the next
     * updateControlsVisibility must run to bring it up to date. Icons set on the button take
     * priority over the bundled drawables.
     */
    private void updateMuteButton() {
        if (!isControlsVisible() || !attachedToWindow) {
            return;
        }
        muteButton.setVisibility(muteButtonVisible ? View.VISIBLE : View.INVISIBLE);
        boolean isMuted = player != null && player.getMuteState();
        String contentDesc = isMuted ? "muted" : "unmuted";
        muteButton.setContentDescription(contentDesc);

        Drawable muteIcon = muteButton.getMuteTag();
        Drawable unmuteIcon = muteButton.getUnMuteTag();

        if (muteIcon == null) {
            muteIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.mute, null);
        }
        if (unmuteIcon == null) {
            unmuteIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.unmute, null);
        }

        // The icon shows the action on offer: a muted player shows the unmute icon.
        muteButton.setImageDrawable(isMuted ? unmuteIcon : muteIcon);
    }

    /**
     * Sets the icon and content description from isPlaying; the description is later read by the
     * click handler to choose onPlay or onPause.
     */
    private void updatePlayButton() {
        if (!isControlsVisible() || !attachedToWindow) {
            return;
        }
        boolean isPlaying = player != null && player.isPlaying();
        String contentDesc = isPlaying ? "Pause" : "Play";
        playButton.setContentDescription(contentDesc);

        Drawable playIcon = playButton.getPlayTag();
        Drawable pauseIcon = playButton.getPauseTag();
        if (playIcon == null) {
            playIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.play, null);
        }
        if (pauseIcon == null) {
            pauseIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.pause, null);
        }

        playButton.setImageDrawable(isPlaying ? pauseIcon : playIcon);
        // A missing player is treated as state 1, which shows the play button and hides the
        // loading indicator and rewind button.
        int playerState = player == null ? 1 : player.getPlayerState();
        log("|||| Player State " + playerState);
        if (playerState == 1) {
            playButton.setVisibility(playButtonVisible ? View.VISIBLE : View.INVISIBLE);
            loadingIndicator.setVisibility(View.INVISIBLE);
            rewindButton.setVisibility(View.INVISIBLE);
        } else if (playerState == 2) {
            playButton.setVisibility(View.INVISIBLE);
            loadingIndicator.setVisibility(loadingEnabled ? View.VISIBLE : View.INVISIBLE);
            rewindButton.setVisibility(View.INVISIBLE);
        } else if (playerState == 4) {
            playButton.setVisibility(View.INVISIBLE);
            loadingIndicator.setVisibility(View.INVISIBLE);
            rewindButton.setVisibility(View.VISIBLE);
        } else if (playerState == 7) {
            playButton.setVisibility(View.INVISIBLE);
            loadingIndicator.setVisibility(View.INVISIBLE);
            rewindButton.setVisibility(View.VISIBLE);
        } else {
            playButton.setVisibility(playButtonVisible ? View.VISIBLE : View.INVISIBLE);
            loadingIndicator.setVisibility(View.INVISIBLE);
            rewindButton.setVisibility(View.INVISIBLE);
        }
        // The error text set by onError stays only while the state is 7; any other state clears
        // and hides it.
        if (playerState != 7) {
            if (errorView != null) {
                errorView.setVisibility(View.INVISIBLE);
                errorView.setText("");
            }
        }
    }

    /**
     * Skipped while the controls are hidden or detached; hideControls removes the pending refresh,
     * and updateControlsVisibility restarts the loop.
     */
    private void updateProgress() {
        if (!isControlsVisible() || !attachedToWindow) {
            return;
        }
        try {
            if (seekBar != null) {
                if (!seekBarEnabled) {
                    seekBar.setVisibility(View.INVISIBLE);
                } else {
                    seekBar.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!durationEnabled) {
            durationView.setVisibility(GONE);
        } else {
            durationView.setVisibility(VISIBLE);
        }
        if (!positionEnabled) {
            positionView.setVisibility(GONE);
        } else {
            positionView.setVisibility(VISIBLE);
        }
        // Runs after updatePlayButton in updateControlsVisibility, so playButtonVisible false
        // overrides any state that would show the button.
        if (!playButtonVisible) {
            playButton.setVisibility(View.INVISIBLE);
        }
        long duration = player == null ? 0 : player.getDuration();
        long position = player == null ? 0 : player.getCurrentPosition();

        log("|||| Update Progress " + formatTime(position) + "/" + formatTime(duration));
        durationView.setText(formatTime(duration));

        // While the user drags, the time text and thumb position are left alone so the refresh
        // does not snap the thumb back.
        if (!isSeeking) {
            if (showElapsedTime) {
                positionView.setText(formatTime(position));
            } else {
                positionView.setText(formatTime(duration - position));
            }
            seekBar.setProgress(positionToPercent(position));

            if (player.isLiveStream()) {
                if (liveEnabled) {
                    liveButton.setVisibility(View.VISIBLE);
                } else {
                    liveButton.setVisibility(GONE);
                }
                Log.d(tag, "insta_live_tag: 2");
            } else {
                Log.d(tag, "insta_live_tag: 3");
            }
        }
        // The buffered position is drawn as secondary progress in the same 0-100 scale.
        long bufferedPosition = player != null ? player.getBufferedPosition() : 0;
        seekBar.setSecondaryProgress(positionToPercent(bufferedPosition));
        // Removing first keeps a single pending refresh even when updateProgress is also called
        // directly from updateControlsVisibility.
        removeCallbacks(progressRunnable);
        int playerState = player == null ? 1 : player.getPlayerState();
        // Reposts every 1000 ms except in states 1, 4, 3 and 6, where it reposts only while the
        // player reports playing, so the loop stops once playback stops in those states.
        if (playerState != 1 && playerState != 4 && playerState != 3 && playerState != 6) {
            postDelayed(progressRunnable, 1000);
        } else if (player.isPlaying()) {
            postDelayed(progressRunnable, 1000);
        }
    }

    /**
     * Tracks of height 720 or more colour the HD label as selected; shorter ones use the
     * unselected colour.
     */
    private void updateHdLabel(TextTrack track) {
        if (track.height >= 720) {
            hdButton.setTextColor(ContextCompat.getColor(getContext(), R.color.hdSelected));
        } else {
            hdButton.setTextColor(ContextCompat.getColor(getContext(), R.color.hdUnselected));
        }
    }

    private void log(String m) {
        Log.d(tag, m);
    }

    /**
     * Called from the constructor; the context is cast to FragmentActivity for its window and
     * content resolver, so any other context type throws a ClassCastException.
     */
    private void initViews() {
        window = ((FragmentActivity) context).getWindow();
        // FLAG_SECURE makes the whole activity window secure, which blocks screenshots and showing
        // its content on non-secure displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        Log.d(tag, "initUI: ");
        clickListener = new ControlClickListener();
        playerListener = new PlayerEventListener();
        contentResolver = ((FragmentActivity) context).getContentResolver();
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());
        // A layout id of zero or below, including the -1 set by setPlayer(null), falls back to the
        // bundled controls layout.
        if (layoutResId > 0) {
            LayoutInflater.from(context).inflate(layoutResId, this);
        } else {
            LayoutInflater.from(context).inflate(R.layout.playerControls, this);
        }

        playButton = findViewById(R.id.playButton);
        if (playButton != null) {
            playButton.setOnClickListener(clickListener);
        }
        rewindButton = findViewById(R.id.rewindButton);
        if (rewindButton != null) {
            rewindButton.setOnClickListener(clickListener);
        }
        skipForwardButton = findViewById(R.id.skipForwardButton);
        if (skipForwardButton != null) {
            skipForwardButton.setOnClickListener(clickListener);
        }
        skipBackButton = findViewById(R.id.skipBackButton);
        if (skipBackButton != null) {
            skipBackButton.setOnClickListener(clickListener);
        }
        fullscreenButton = findViewById(R.id.fullscreenButton);
        if (fullscreenButton != null) {
            fullscreenButton.setOnClickListener(clickListener);
        }
        loadingIndicator = findViewById(R.id.loadingIndicator);
        if (loadingIndicator != null) {
            loadingIndicator.setVisibility(View.INVISIBLE);
        }

        qualityButton = findViewById(R.id.qualityButton);
        if (qualityButton != null) {
            qualityButton.setOnClickListener(clickListener);
            qualityButton.setVisibility(View.GONE);
        }
        speedButton = findViewById(R.id.speedButton);
        if (speedButton != null) {
            speedButton.setOnClickListener(clickListener);
            speedButton.setVisibility(View.GONE);
        }

        audioButton = findViewById(R.id.audioButton);
        if (audioButton != null) {
            audioButton.setOnClickListener(clickListener);
            audioButton.setVisibility(View.GONE);
        }
        captionsButton = findViewById(R.id.captionsButton);
        if (captionsButton != null) {
            captionsButton.setOnClickListener(clickListener);
            captionsButton.setVisibility(View.GONE);
        }
        hdButton = findViewById(R.id.hdButton);
        if (hdButton != null) {
            hdButton.setOnClickListener(clickListener);
            hdButton.setVisibility(View.VISIBLE);
        }

        errorView = findViewById(R.id.errorView);
        durationView = findViewById(R.id.durationView);
        positionView = findViewById(R.id.positionView);
        seekBar = findViewById(R.id.seekBar);

        previewContainer = findViewById(R.id.previewContainer);
        previewThumb = findViewById(R.id.previewThumb);
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(clickListener);
            seekBar.setPreviewLoader(this);
            seekBar.setPreviewContainer(previewContainer);
            seekBar.setOnScrubListener(clickListener);
            seekBar.setMax(100);
        }
        muteButton = findViewById(R.id.muteButton);
        if (muteButton != null) {
            muteButton.setOnClickListener(clickListener);
        }
        previewImageView = findViewById(R.id.previewImage);
        if (previewImageView != null) {
            previewImageView.setOnClickListener(clickListener);
        }
        liveButton = findViewById(R.id.liveButton);
        if (liveButton != null) {
            liveButton.setOnClickListener(clickListener);
        }
        volumeLayout = findViewById(R.id.volumeLayout);
        brightnessLayout = findViewById(R.id.brightnessLayout);
        volumeBar = findViewById(R.id.volumeBar);
        brightnessBar = findViewById(R.id.brightnessBar);
        pipButton = findViewById(R.id.pipButton);
        settingsButton = findViewById(R.id.settingsButton);

        controlsLayout = findViewById(R.id.controlsLayout);
        castLayout = findViewById(R.id.castLayout);
        bottomContainer = findViewById(R.id.bottomContainer);
        titleView = findViewById(R.id.titleView);
        castPlayButton = findViewById(R.id.castPlayButton);
        if (castPlayButton != null) {
            castPlayButton.setOnClickListener(clickListener);
        }
        // A layout missing any of these views fails construction with an IllegalStateException;
        // views not listed here (such as skip, replay, live, HD, pip and settings) are optional
        // and null-checked where bound.
        if (playButton == null ||
                rewindButton == null ||
                fullscreenButton == null ||
                audioButton == null ||
                captionsButton == null ||
                qualityButton == null ||
                speedButton == null ||
                errorView == null ||
                loadingIndicator == null ||
                controlsLayout == null ||
                castLayout == null ||
                titleView == null ||
                castPlayButton == null ||
                durationView == null ||
                positionView == null ||
                seekBar == null ||
                volumeLayout == null ||
                brightnessLayout == null) {
            throw new IllegalStateException("VIEWS NOT ATTACHED, " + "Please ensure all required views are " + "included in the layout file " + getResources().getResourceName(layoutResId));
        }

        // The track buttons stay hidden until track callbacks or updateControlsVisibility show
        // them according to the enable flags.
        hideControlButtons();
        replayView = findViewById(R.id.replayView);
        skipView = findViewById(R.id.skipView);
        if (replayView != null) {
            replayView.setOnClickListener(clickListener);
        }

        if (skipView != null) {
            skipView.setOnClickListener(clickListener);
        }

        // Index 1, "1x", starts as the selected speed so the first speed dialog preselects normal
        // speed.
        String[] speeds = new String[]{"0.5x", "1x", "1.5x", "1.75x", "2x"};
        for (int i = 0; i < speeds.length; i++) {
            SpeedOption item;
            if (i == 1) {
                item = new SpeedOption(speeds[i], true);
            } else {
                item = new SpeedOption(speeds[i], false);
            }
            speedOptions.add(item);
        }
    }

    /**
     * The argument is unboxed, so it must not be null. Switching to the cast layout hides
     * controlsLayout, which makes isControlsVisible false and pauses the play, mute and progress
     * refreshes.
     */
    protected void updateCastingState(Boolean isCasting) {
        Log.d(tag, "isCasting: " + isCasting);
        if (isCasting) {
            castLayout.setVisibility(VISIBLE);
            controlsLayout.setVisibility(GONE);
        } else {
            castLayout.setVisibility(GONE);
            controlsLayout.setVisibility(VISIBLE);
            Log.d(tag, "isCasting: >>>>>" + controlsLayout);
        }
    }

    /**
     * Moves both listeners from the old player to the new one; passing the same player does
     * nothing. Passing null also stops the progress and hide callbacks and resets the preview,
     * artwork, hide delay and layout id.
     */
    protected void setPlayer(InstaPlayView player) {
        if (this.player == player) {
            return;
        }

        if (player == null) {
            previewEnabled = false;
            setDefaultArtwork(null);
            setHideDelay(2000);
        }

        if (this.player != null) {
            if (this.playerListener != null) {
                this.player.removePlaybackListener(this.playerListener);
                this.player.removeTrackListener(this.playerListener);
            }
        }
        this.player = player;
        if (player == null) {
            removeCallbacks(progressRunnable);
            removeCallbacks(hideRunnable);
            // Resets the static layout id, so views created after this use the default layout.
            layoutResId = INSTAPLAY_LAYOUT_RES_ID;
        }
        // Cleared for any new player so the rewind button does not retry at a position from
        // previous content.
        savedPosition = 0;
        if (player != null) {
            if (playerListener != null) {
                player.addPlaybackListener(playerListener);
                player.addTrackListener(playerListener);
                updateControlsVisibility();
            }
        }
    }

    /**
     * Based on controlsLayout rather than this view, so controls count as hidden while the cast
     * layout is showing.
     */
    protected boolean isControlsVisible() {
        return controlsLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Icons set on the button take priority; the exit icon is shown while fullscreen so the button
     * offers the opposite action.
     */
    protected void updateFullScreen(boolean fullscreenMode) {
        isFullScreen = fullscreenMode;
        if (fullscreenButton != null) {
            Drawable exitIcon = fullscreenButton.getExitFullScreenTag();
            Drawable enterIcon = fullscreenButton.getEnterFullScreenTag();
            if (exitIcon == null) {
                exitIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.exitFullScreen, null);
            }
            if (enterIcon == null) {
                enterIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.enterFullScreen, null);
            }
            fullscreenButton.setImageDrawable(isFullScreen ? exitIcon : enterIcon);
        }
    }

    /**
     * Unlike the other icon updates, this only checks attachment, so it still runs while the cast
     * layout replaces the normal controls.
     */
    protected void updateCastButton() {
        if (!attachedToWindow) {
            return;
        }
        boolean isPlaying = player != null && player.isPlaying();
        String contentDesc = isPlaying ? "Pause" : "Play";
        castPlayButton.setContentDescription(contentDesc);

        Drawable playIcon = castPlayButton.getCastPlayTag();
        Drawable pauseIcon = castPlayButton.getCastPauseTag();
        if (playIcon == null) {
            playIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.play, null);
        }
        if (pauseIcon == null) {
            pauseIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.pause, null);
        }
        castPlayButton.setImageDrawable(isPlaying ? pauseIcon : playIcon);
    }

    /**
     * A color of -1 leaves every view untouched. Image buttons get a SRC_ATOP filter, which
     * recolours their pixels while keeping each pixel's alpha, and text views get the color
     * directly.
     */
    protected void applyTint(int color) {
        if (color == -1) {
            return;
        }

        ColorFilter filter = createColorFilter(color);
        if (playButton != null) playButton.setColorFilter(filter);
        if (rewindButton != null) rewindButton.setColorFilter(filter);
        if (fullscreenButton != null) fullscreenButton.setColorFilter(filter);
        if (audioButton != null) audioButton.setTextColor(color);
        if (qualityButton != null) qualityButton.setColorFilter(filter);
        if (speedButton != null) speedButton.setColorFilter(filter);
        if (captionsButton != null) captionsButton.setColorFilter(filter);
        if (durationView != null) durationView.setTextColor(color);
        if (positionView != null) positionView.setTextColor(color);
        if (muteButton != null) muteButton.setColorFilter(filter);
        if (pipButton != null) pipButton.setColorFilter(filter);
        if (settingsButton != null) settingsButton.setColorFilter(filter);
        if (volumeBar != null) {
            // Layer 0 of each bar's progress drawable is treated as the track and layer 1 as the
            // fill; the track gets the fixed progressBackground colour and only the fill takes the
            // tint.
            LayerDrawable layerDrawable = (LayerDrawable) volumeBar.getProgressDrawable();
            Drawable background = layerDrawable.getDrawable(0);
            Drawable progress = layerDrawable.getDrawable(1);
            background.setColorFilter(context.getResources().getColor(R.color.progressBackground), PorterDuff.Mode.SRC_IN);
            progress.setColorFilter(filter);
        }
        if (brightnessBar != null) {
            LayerDrawable layerDrawable = (LayerDrawable) brightnessBar.getProgressDrawable();
            Drawable background = layerDrawable.getDrawable(0);
            Drawable progress = layerDrawable.getDrawable(1);
            background.setColorFilter(context.getResources().getColor(R.color.progressBackground), PorterDuff.Mode.SRC_IN);
            progress.setColorFilter(filter);
        }
    }

    private ColorFilter createColorFilter(int color) {
        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    private void applyAudioFilter() {
        if (filterAudio && audioTracks != null) {
            List<AudioTrackInfo> copy = new ArrayList<>(audioTracks);
            for (int i = 0; i < copy.size(); i++) {
                if (copy.get(i).language.equals(preferredLanguage)) {
                    audioTracks.remove(copy.get(i));
                }
            }
        }
    }

    /**
     * Iterates a copy and removes from the original, so removals do not disturb the loop; heights
     * 1080, 720, 480 with excluded {480} leave 1080 and 720.
     */
    private void applyVideoFilter() {
        if (videoTracks != null) {
            List<TextTrack> copy = new ArrayList<>(videoTracks);
            for (int i = 0; i < copy.size(); i++) {
                for (int height : excludedHeights) {
                    if (copy.get(i).height == height) {
                        videoTracks.remove(copy.get(i));
                    }
                }
            }
        }
    }

    /**
     * Required by PreviewLoader but left empty; thumbnails are loaded through updatePreview from
     * onScrubMove.
     */
    @Override
    public void loadPreview(long currentPosition, long max) {
    }

    protected void setExcludedHeights(int[] heights) {
        this.excludedHeights = heights;
    }

    /**
     * Advances the shared WebVTT module to the scrub position and uses its current cue text to
     * find a thumbnail file; it returns quietly when the module is missing or not ready, there is
     * no cue, or the text lacks a "#" separator.
     */
    public void updatePreview(long position) {
        Log.e("Preview_latest", "setPreviewSeekBar:  currentPosition :" + position);
        WebVttModule webVttModule = InstaPlayView.webVttModule;
        if (webVttModule != null && webVttModule.isReady()) {
            Log.e("Preview_latest", "calling web vtt module");
            InstaPlayView.webVttModule.update(position);
            WebVttData webVttData = InstaPlayView.webVttModule.getCurrentData();
            if (webVttData == null) {
                Log.e("Preview_latest", "returning web vtt module as null");
                return;
            }
            Log.e(tag, "webVTTData.getText()" + webVttData.getText());
            String text = webVttData.getText();
            String[] parts;
            try {
                Log.e("Preview_latest", "calling web vtt module");
                // The cue text must split at "#" into at least two parts with a non-empty first
                // part; that first part is the thumbnail file name.
                parts = text.split("#");
                if (parts == null || parts.length <= 1 || TextUtils.isEmpty(parts[0])) {
                    return;
                }
            } catch (Exception e) {
                Log.e("Preview_latest", "calling web vtt module exception");
                e.printStackTrace();
                return;
            }
            // Thumbnails are read from the app's files directory under a folder named by
            // InstaPlayView.mediaId.
            File file = new File(context.getFilesDir() + File.separator + InstaPlayView.mediaId + File.separator + parts[0]);
            Log.e("Preview_latest", "load picasso image");
            // The container is only made visible while a scrub is in progress; once visible it is
            // not hidden here, and the seek stop handlers hide it.
            if (previewContainer.getVisibility() == View.GONE || previewContainer.getVisibility() == View.INVISIBLE) {
                if (isSeeking) {
                    previewContainer.setVisibility(View.VISIBLE);
                } else {
                    previewContainer.setVisibility(View.GONE);
                }
            }
            // PreviewTransformation receives the scrub position, and the thumb's current drawable
            // is the placeholder so the previous frame stays until the new one is decoded.
            Glide.with(previewThumb).load(file)
                    .apply(new RequestOptions().priority(Priority.IMMEDIATE)
                            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new PreviewTransformation(position)))
                    .placeholder(previewThumb.getDrawable()).into(previewThumb);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        log("|||onAttachedToWindow");
        // The refresh methods check this flag and return early before attachment, and
        // scheduleAutoHide only posts while it is true.
        attachedToWindow = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        log("|||onDetachedToWindow");
        attachedToWindow = false;
        // Pending refresh and hide callbacks are dropped so they do not fire after detachment, and
        // an open track dialog is dismissed so it does not outlive the window.
        removeCallbacks(progressRunnable);
        removeCallbacks(hideRunnable);
        if (trackDialog != null) {
            trackDialog.dismiss();
        }
    }

    /**
     * One listener serves every button, the preview scrub callbacks and the plain SeekBar
     * callbacks; both seek paths end the same way with a seek, the live icon update and onSeek.
     */
    private class ControlClickListener implements OnClickListener, PreviewSeekBar.OnScrubListener, SeekBar.OnSeekBarChangeListener {
        @Override
        public void onScrubStart(PreviewSeekBar timeBar) {
            isSeeking = true;
        }

        @Override
        public void onScrubMove(PreviewSeekBar timeBar, int position, boolean fromUser) {
            // Scrub positions are percentages of the 0-100 seek bar, converted to milliseconds
            // before looking up a thumbnail.
            long time = percentToPosition(position);
            updatePreview(time);
        }

        @Override
        public void onScrubStop(PreviewSeekBar timeBar) {
            // Clearing isSeeking first lets the next progress refresh update the time text and
            // thumb again.
            isSeeking = false;
            log("Seek to " + percentToPosition(timeBar.getProgress()));
            if (player != null) {
                player.seekTo(percentToPosition(timeBar.getProgress()));
                previewContainer.setVisibility(View.GONE);
            }
            updateLiveIcon();

            if (controlListener != null) {
                controlListener.onSeek();
            }
        }

        /**
         * Left empty: seeking happens only when the drag stops, not on each progress change.
         */
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            isSeeking = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            isSeeking = false;
            log("Seek to " + percentToPosition(seekBar.getProgress()));
            if (player != null) {
                player.seekTo(percentToPosition(seekBar.getProgress()));
                previewContainer.setVisibility(View.GONE);
            }
            updateLiveIcon();

            if (controlListener != null) {
                controlListener.onSeek();
            }
        }

        @Override
        public void onClick(View v) {
            if (playButton == v) {
                if (controlListener != null) {
                    // The content description set by updatePlayButton tells whether this tap means
                    // play or pause; the listener is told before the player toggles.
                    if (playButton.getContentDescription().toString().equals("Play")) {
                        controlListener.onPlay();
                    } else if (playButton.getContentDescription().toString().equals("Pause")) {
                        controlListener.onPause();
                    }
                }
                if (player != null) {
                    player.togglePlay();
                }

            } else if (rewindButton == v) {
                if (player != null) {
                    // Retries from the position saved by onError, or from the start when it is -1
                    // or below.
                    if (savedPosition > -1) {
                        player.retry(savedPosition);
                    } else {
                        player.retry(0);
                    }
                }
                if (controlListener != null) {
                    controlListener.onReplay();
                }

            } else if (fullscreenButton == v) {
                if (controlListener != null) {
                    controlListener.onFullScreen();
                }

            } else if (qualityButton == v || audioButton == v || speedButton == v || captionsButton == v) {
                // The button's view tag picks the dialog type; an unknown tag keeps the previous
                // trackType, and a view without a tag throws a NullPointerException here.
                String tag = v.getTag().toString();
                if (tag.equals("videoTracks")) trackType = 2;
                else if (tag.equals("audioTracks")) trackType = 1;
                else if (tag.equals("captionTracks")) trackType = 3;
                else if (tag.equals("videoSpeed")) trackType = 4;

                // Clears the local tag name's shadowing of the log tag field only within this
                // block; the dialog is built from trackType, not from this string.
                showTrackDialog(tag);
            } else if (castPlayButton == v) {
                if (controlListener != null) {
                    if (castPlayButton.getContentDescription().toString().equals("Play")) {
                        controlListener.onPlay();
                    } else if (castPlayButton.getContentDescription().toString().equals("Pause")) {
                        controlListener.onPause();
                    }
                }

                if (player != null) {
                    updateCastButton();
                    player.togglePlay();
                }

            } else if (skipForwardButton == v) {
                if (player != null) player.playNext();

            } else if (skipBackButton == v) {
                if (player != null) player.playPrevious();
            } else if (hdButton == v) {
                // Selects the first track, in the player's order, whose height is at least 720;
                // with none, nothing changes.
                if (player != null) {
                    videoTracks = player.getVideoTracks();
                    for (TextTrack track : videoTracks) {
                        if (track.height >= 720) {
                            player.setVideoTrack(track.id);
                            updateHdLabel(track);
                            break;
                        }
                    }
                }
            } else if (muteButton == v) {
                if (player != null) {
                    // Toggles from the player's own mute state, then refreshes the icon, which
                    // only changes while the controls are visible.
                    player.setMute(!player.getMuteState());
                    updateMuteButton();
                }

            } else if (previewImageView == v) {
                // no action for the preview image
            } else if (liveButton == v) {
                if (player != null) {
                    // Seeking to 5000 ms before the duration puts the position exactly at the
                    // threshold updateLiveIcon uses, so the icon switches to "at edge".
                    player.seekTo(player.getDuration() - 5000);
                    updateLiveIcon();
                }

            } else if (replayView == v) {
                if (player != null) {
                    player.seekTo(lastSeekPosition);
                    replayView.setVisibility(View.GONE);
                }

            } else if (skipView == v) {
                if (player != null) {
                    // The player is paused before the listener is notified, and the skip view is
                    // hidden after the tap.
                    if (player.isPlaying()) {
                        player.pause();
                    }
                    if (controlListener != null) {
                        controlListener.onSkipIntro();
                    }
                    skipView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Called on each onPlaying, so the preview image shown before playback disappears once
     * playback starts.
     */
    private void hidePreview() {
        if (previewImageView != null)
            previewImageView.setVisibility(View.GONE);
    }

    /**
     * With a positive delay, records the deadline and posts the hide if attached; a detached view
     * keeps the deadline but posts nothing. Zero or less cancels auto-hide so controls stay up.
     */
    private void scheduleAutoHide() {
        removeCallbacks(hideRunnable);
        if (autoHideDelay > 0) {
            autoHideTime = SystemClock.uptimeMillis() + autoHideDelay;
            if (attachedToWindow) {
                postDelayed(hideRunnable, autoHideDelay);
            }
        } else {
            autoHideTime = C.TIME_UNSET;
        }
    }

    /**
     * When controls are hidden, chooses the cast or normal layout, refreshes all buttons and
     * reports visibility; auto-hide is rescheduled in either case, so each call restarts the
     * countdown.
     */
    public void updateVisibility() {
        if (!isControlsVisible()) {
            if (player != null && player.castingActive) {
                updateCastingState(true);
            } else {
                updateCastingState(false);
            }
            updateControlsVisibility();
            if (controlListener != null) {
                controlListener.onControlsVisibilityChanged(true);
            }
        }
        scheduleAutoHide();
    }

    public int getAutoHideTimeout() {
        return autoHideDelay;
    }

    /**
     * Stops the progress loop and pending hide along with hiding, so no refresh work runs while
     * the controls are off screen.
     */
    public void hideControls() {
        if (isControlsVisible()) {
            controlsLayout.setVisibility(View.GONE);
            bottomContainer.setVisibility(View.GONE);
            if (controlListener != null) {
                controlListener.onControlsVisibilityChanged(false);
            }

            removeCallbacks(progressRunnable);
            removeCallbacks(hideRunnable);
            autoHideTime = C.TIME_UNSET;
        }
    }

    /**
     * Makes this view visible and refreshes buttons only when controlsLayout is not already
     * visible; it does not change controlsLayout itself.
     */
    public void showControls() {
        if (!isControlsVisible()) {
            setVisibility(VISIBLE);
            updateControlsVisibility();
        }
    }

    /**
     * Needs an attached player, because the listener is installed on it. Screen size is measured
     * once here, so it reflects the display at setup time.
     */
    public void setupTouchGestures() {
        if (isVolumeGestureEnabled() || isBrightnessGestureEnabled()) {

            DisplayMetrics displayMetrics = new DisplayMetrics();
            (((FragmentActivity) context).getWindowManager().getDefaultDisplay()).getMetrics(displayMetrics);
            screenWidth = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels;
            player.setOnTouchListener(new TouchGestureListener(context) {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // The left half controls brightness and the right half volume; a touch
                            // exactly at the midpoint keeps the sides from the previous gesture.
                            if (event.getX() < screenWidth / 2) {
                                isBrightnessSide = true;
                                isVolumeSide = false;
                            } else if (event.getX() > screenWidth / 2) {
                                isBrightnessSide = false;
                                isVolumeSide = true;
                            }
                            touchDownX = event.getX();
                            touchDownY = event.getY();
                            // Reset per gesture so the first qualifying move reads the current
                            // system brightness and volume as the base of this drag.
                            startVolume = -1;
                            startBrightness = -1;
                            writeSettingsAsked = false;
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // Math.ceil rounds the float distance up before the cast, so a move of
                            // -0.4 px becomes 0.
                            deltaX = (long) Math.ceil(event.getX() - touchDownX);
                            deltaY = (long) Math.ceil(event.getY() - touchDownY);
                            // Only a drag of more than 100 px that is more vertical than
                            // horizontal counts; on API levels below 23 the move does nothing.
                            if (Math.abs(deltaY) > 100 && Math.abs(deltaY) > Math.abs(deltaX)) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    // Brightness needs the write-settings permission; volume
                                    // proceeds without it when the touch is on the volume side and
                                    // volume gestures are on.
                                    if (Settings.System.canWrite(context) || (isVolumeSide && isVolumeGestureEnabled())) {
                                        if (isBrightnessSide && isBrightnessGestureEnabled()) {
                                            try {
                                                // Switching to manual brightness mode lets the value
                                                // written below take effect.
                                                Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                                                if (startBrightness < 0) startBrightness = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS);
                                            } catch (Settings.SettingNotFoundException e) {
                                                throw new RuntimeException(e);
                                            }
                                            // Dragging up raises brightness by one step per 100
                                            // px: start 128 and deltaY -500 give 133, shown as
                                            // ceil(133 / 255 * 100) = 53 percent.
                                            int brightness = (int) (startBrightness - deltaY * 0.01);

                                            // keep the brightness within 1..255
                                            brightness = brightness > 255 ? 255 : brightness < 1 ? 1 : brightness;
                                            // brightness as a percentage of the maximum
                                            double brightnessPercentage = Math.ceil(brightness / 255.0d * 100);
                                            brightnessLayout.setVisibility(VISIBLE);
                                            volumeLayout.setVisibility(GONE);
                                            brightnessBar.setProgress((int) brightnessPercentage);
                                            // change the system brightness to our brightness
                                            Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, brightness);
                                            // and finally change the actual window brightness to our brightness
                                            WindowManager.LayoutParams layoutParams = window.getAttributes();
                                            // The window attribute changes this activity's
                                            // brightness immediately, in addition to the system
                                            // setting written above.
                                            layoutParams.screenBrightness = brightness / 255.0F;
                                            window.setAttributes(layoutParams);
                                        } else if (isVolumeSide && isVolumeGestureEnabled()) {
                                            if (startVolume < 0) startVolume = player.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                                            int maxVolume = player.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                                            // volume change scaled by the screen height
                                            double change = (double) deltaY * (maxVolume / (double) (screenHeight * 2 - 0.01));
                                            int volume = startVolume - ((int) change);
                                            // this shouldn't be more than maxVolume or 0
                                            volume = volume > maxVolume ? maxVolume : volume < 1 ? 0 : volume;
                                            // FLAG_REMOVE_SOUND_AND_VIBRATE suppresses the
                                            // feedback sound and vibration on each step.
                                            player.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                                            double volPercentage = Math.ceil((volume / (double) maxVolume) * 100);
                                            volumeLayout.setVisibility(VISIBLE);
                                            brightnessLayout.setVisibility(GONE);
                                            volumeBar.setProgress((int) volPercentage);
                                        }
                                    } else if (!writeSettingsAsked) {
                                        // Shows a toast and opens the system write-settings screen
                                        // for this package; the flag keeps it to one request per
                                        // gesture.
                                        writeSettingsAsked = true;
                                        Toast.makeText(context, "Please allow write settings", Toast.LENGTH_SHORT).show();
                                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                                        ((FragmentActivity) context).startActivityForResult(intent, 100);
                                    }
                                }
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            // The brightness and volume overlays are hidden 5 seconds after the
                            // finger lifts; a new drag within that time shows its overlay again.
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    volumeLayout.setVisibility(GONE);
                                    brightnessLayout.setVisibility(GONE);
                                }
                            }, 5000);
                            break;
                    }
                    // The event is still passed to the base listener's gesture detector, whose
                    // result decides whether the touch is consumed.
                    return super.onTouch(v, event);
                }
            });
        }
    }

    /**
     * A touch listener that feeds every event to a GestureDetector with an empty
     * SimpleOnGestureListener; setupTouchGestures subclasses it and adds its own handling before
     * delegating here.
     */
    public static class TouchGestureListener implements OnTouchListener {

        private final GestureDetector gestureDetector;

        public TouchGestureListener(Context context) {
            gestureDetector = new GestureDetector(context, new SimpleGestureAdapter());
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }

        public static final class SimpleGestureAdapter extends GestureDetector.SimpleOnGestureListener {
        }
    }

    /**
     * Receives playback and track callbacks from the player attached in setPlayer and turns them
     * into control refreshes and auto-hide timing.
     */
    private class PlayerEventListener implements InstaPlayView.PlaybackListener, InstaPlayView.TrackListener {

        @Override
        public void onPlaying() {
            // While playing, controls hide 5000 ms after they were last shown or touched.
            PlayerControlView.this.autoHideDelay = 5000;
            scheduleAutoHide();
            hidePreview();
        }

        @Override
        public void onPaused() {
            // A zero delay cancels auto-hide, so paused controls stay on screen.
            PlayerControlView.this.autoHideDelay = 0;
            updateVisibility();
        }

        @Override
        public void onCompleted() {
            // Completion clears the saved retry position, so the rewind button starts from the
            // beginning.
            savedPosition = 0;
            PlayerControlView.this.autoHideDelay = 0;
            updateVisibility();
        }

        @Override
        public void onBuffering() {
            log("||||  OnReady ");
        }

        @Override
        public void onLoading() {
            updateVisibility();
        }

        @Override
        public void onError(int errorCode, String message) {
            // Saves the failure position for the rewind button, then keeps controls up and shows
            // the message if error text is enabled.
            savedPosition = (player.getCurrentPosition() > -1) ? player.getCurrentPosition() : 0;
            updateControlsVisibility();
            PlayerControlView.this.autoHideDelay = 0;
            updateVisibility();

            if (errorView != null) {
                errorView.setVisibility(errorTextEnabled ? View.VISIBLE : View.INVISIBLE);
                errorView.setText(message);
            }
        }

        @Override
        public void onPlayerState(int state) {
            log("|||| UI Player State " + state);
            updateControlsVisibility();
        }

        @Override
        public void onDurationChanged(long duration) {
        }

        @Override
        public void onPositionChanged(long position, long bufferPosition) {
        }

        @Override
        public void onCastEnded() {
        }

        @Override
        public void onCastStarted() {
        }

        /**
         * The quality button appears only when the new list is non-empty and video tracks are
         * enabled; an empty list does not hide it.
         */
        @Override
        public void onVideoTracksChanged(List<TextTrack> tracks) {
            log("|||| OnVideoTracks");
            if (tracks != null && tracks.size() > 0) {
                if (videoTracksEnabled) {
                    qualityButton.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onVideoSelected(TextTrack track) {
        }

        @Override
        public void onAudioTracksChanged(List<AudioTrackInfo> tracks) {
            log("|||| OnAudioTracks");
            // Same rule as for video: the audio button is shown for a non-empty list when audio
            // tracks are enabled.
            if (tracks != null && tracks.size() > 0) {
                if (audioTracksEnabled) {
                    audioButton.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onAudioSelected(AudioTrackInfo track) {
        }

        @Override
        public void onCaptionTracksChanged(List<AudioTrack> tracks) {
            log("|||| OnCaptionTracks");
            // Same rule for captions: a non-empty list shows the captions button only when
            // captions are enabled.
            if (tracks != null && tracks.size() > 0) {
                if (captionsEnabled) {
                    captionsButton.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onCaptionSelected(AudioTrack track) {
        }

        @Override
        public void onMuteChanged(boolean isMuted) {
        }
    }
}
