/*
 * Drives one ExoPlayer inside a StyledPlayerView. initPlayer builds the track selector, load
 * control, player and an optional DRM session manager, and buildMediaSource picks a completed
 * download, an offline file, or a DASH, SmoothStreaming, HLS or progressive stream, optionally
 * merged with a SubRip subtitle. setMediaConfig and createPlayerView must both run before
 * initPlayer, since it reads the factories and the view they create. Track lists go to a
 * PlaybackCallback with three-digit ids, and those ids come back through setAudioTrack,
 * setCaptionTrack and setVideoTrack as selection overrides. PlayerEventListener receives player
 * and media source events and forwards state, errors, durations and track changes.
 */
package com.lansarex.ott.instaplaysdk;

import tracks.AudioTrack;
import tracks.AudioTrackInfo;
import tracks.TextTrack;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.crypto.DecryptingDataSource;
import app.crypto.RoutingDataSourceFactory;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;

import media.MediaConfig;
import drm.DrmConfig;
import download.DownloadController;
import download.DownloadManagerHolder;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

class ExoPlayerWrapper {

    /**
     * Shared by every instance and read only when initPlayer builds the load control, so a change
     * applies from the next initPlayer. DefaultLoadControl.Builder asserts that minBufferMs is at
     * least the 2500 and 5000 ms start thresholds used there and that maxBufferMs is at least
     * minBufferMs, so keep minBufferMs at 5000 or more.
     */
    public static int minBufferMs = 15 * 1000;
    public static int maxBufferMs = 50 * 1000;

    /**
     * One meter shared by all instances; createHttpDataSourceFactory attaches it as the transfer
     * listener when asked, so bandwidth estimates are pooled across players.
     */
    private static final DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(null).build();
    private static final CookieManager cookieManager = new CookieManager();

    static {
        // With ACCEPT_ORIGINAL_SERVER, cookies are stored only when their domain matches the host
        // that sent them. The constructor installs this manager as the process-wide CookieHandler,
        // which HttpURLConnection-based requests such as DefaultHttpDataSource consult.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * Replaced in the constructor by the class name plus "@" and the hex identity hash, so log
     * lines from several instances can be told apart.
     */
    private String tag = "ExoWrapper";
    /**
     * setMediaConfig sets only one of these two, chosen by mediaConfig.offline. buildMediaSource
     * uses cacheDataSourceFactory on the offline path and httpDataSourceFactory for streams, so
     * that flag should only change through another setMediaConfig call.
     */
    private DataSource.Factory cacheDataSourceFactory;
    private DataSource.Factory httpDataSourceFactory;
    private Handler handler;
    private InstaPlayView instaPlayView;
    private Player.Listener playerListener;
    private MediaConfig mediaConfig;
    private PlaybackCallback playbackCallback;
    private Context context;
    private ExoPlayer player;
    private StyledPlayerView playerView;
    /**
     * Written by getTracks as a side effect of building the lists. Values are three-digit ids, and
     * the video id becomes "Auto" when more than one video track is selected.
     */
    private String selectedAudioTrackId = null;
    private String selectedVideoTrackId = null;
    private String selectedCaptionTrackId = null;

    /**
     * Set true by onTracksChanged and reset by initPlayer and releasePlayer.
     */
    private boolean tracksAvailable = false;
    private UserTextListener userTextListener;

    /**
     * Receives the value of each ID3 TXXX frame found by the metadata listener that initPlayer
     * adds.
     */
    public interface UserTextListener {
        void onUserTextReceived(String userText);
    }
    /**
     * The video and audio formats are updated from onDownstreamFormatChanged, and the audio one
     * also from getTracks when it meets a selected audio track. initPlayer and releasePlayer clear
     * all three.
     */
    private Format currentVideoFormat = null;
    private Format currentAudioFormat = null;
    private Format currentCaptionFormat = null;

    /**
     * Replaced by each initPlayer, so overrides from a previous playback do not carry over. Most
     * track methods dereference it and need initPlayer to have run, while getTracks returns an
     * empty list when it is null.
     */
    private DefaultTrackSelector trackSelector;
    private String userAgent;
    /**
     * Owned by createDrmSessionManager, which releases the previous instance before making a new
     * one. The session manager built in initPlayer uses FrameworkMediaDrm.DEFAULT_PROVIDER instead
     * of this field.
     */
    private FrameworkMediaDrm mediaDrm;

    /**
     * Receives events forwarded by PlayerEventListener. Audio tracks arrive as AudioTrackInfo,
     * caption tracks as AudioTrack and video tracks as TextTrack, matching the objects getTracks
     * builds for each track type.
     */
    protected interface PlaybackCallback {

        /**
         * play is the player's playWhenReady flag and state is one of the Player.STATE_ constants;
         * both are passed through unchanged.
         */
        void onPlayerStateChanged(boolean play, int state);

        void onAudioTrackSelected(AudioTrackInfo track);

        void onAudioTracks(List<AudioTrackInfo> tracks);

        void onCaptionTrackSelected(AudioTrack track);

        void onCaptionTracks(List<AudioTrack> tracks);

        void onVideoTrackSelected(TextTrack track);

        void onVideoTracks(List<TextTrack> tracks);

        void onPositionDiscontinuity();

        /**
         * errorCode is one of 2, 3, 4, 5, 7, 8 or 11 as mapped in
         * PlayerEventListener.onPlayerError, or -1 when no mapping applies, in which case error
         * may be null.
         */
        void onPlayerError(int errorCode, String error);

        /**
         * Called from onTimelineChanged only with a non-negative duration in milliseconds, so an
         * unknown duration is never reported.
         */
        void onDurationChanged(long duration);
    }

    /**
     * new Handler() binds to the Looper of the constructing thread, so the wrapper must be created
     * on a thread that has one, and media source events are posted there. The identity check keeps
     * repeated constructions from resetting the default handler, but any other default
     * CookieHandler is replaced.
     */
    protected ExoPlayerWrapper(Context context) {
        this.context = context;
        this.handler = new Handler();
        String hashString = "@" + Integer.toHexString(hashCode());
        tag = ExoPlayerWrapper.class.getSimpleName() + hashString;
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }
    }

    /**
     * Setting the field to null after release makes a second call do nothing.
     */
    private void releaseMediaDrm() {
        if (mediaDrm != null) {
            mediaDrm.release();
            mediaDrm = null;
        }
    }

    // Returns the selected format of the given renderer, or its last format if none is selected
    private Format getSelectedFormat(int rendererIndex) {
        // Needs a non-null mapped track info, which getTracks checks before calling. Example:
        // group A has two tracks and group B has one. If the selection covers A's track 1, the
        // loop returns A[1]. With no selection it falls through and returns B[0], the last format
        // visited. A renderer with no groups yields null.
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        TrackSelectionArray trackSelectionArray = player.getCurrentTrackSelections();
        TrackSelection trackSelection;
        TrackGroupArray groups = mappedTrackInfo.getTrackGroups(rendererIndex);
        Format format = null;
        trackSelection = trackSelectionArray.get(rendererIndex);
        for (int j = 0; j < groups.length; j++) {
            TrackGroup trackGroup = groups.get(j);
            for (int k = 0; k < trackGroup.length; k++) {
                format = trackGroup.getFormat(k);
                if (isTrackSelected(trackSelection, trackGroup, k)) {
                    return format;
                }
            }
        }
        return format;
    }

    private static boolean isTrackSelected(TrackSelection selection, TrackGroup group, int trackIndex) {
        // TrackGroup is compared by reference, so the selection must come from the same mapped
        // info as the group. indexOf returns -1 when the track index is not part of the selection.
        return (selection != null && selection.getTrackGroup() == group && selection.indexOf(trackIndex) != -1);
    }


    public long getBufferedPosition() {
        if (player != null) {
            return player.getBufferedPosition();
        }
        return 0;
    }

    // Fetch the track info
    protected List getTrackList(int type) {
        // The element type depends on type: AudioTrackInfo for C.TRACK_TYPE_AUDIO, TextTrack for
        // video, AudioTrack for text, and an empty list for any other type. Calling it also
        // refreshes the selected track id fields, as getTracks does.
        return getTracks(type, null);
    }

    // Track ids are three digits: renderer index, group index and track index
    private void setTrackOverride(int trackType, String id) {
        // Character.getNumericValue reads each digit, so each index must be 0 to 9. An id such as
        // "102" selects renderer 1, group 0, track 2. A null id, or one of any other length, is
        // ignored without effect.
        if (id != null && id.length() == 3) {
            int rendererIndex = Character.getNumericValue(id.charAt(0));
            int groupIndex = Character.getNumericValue(id.charAt(1));
            int trackIndex = Character.getNumericValue(id.charAt(2));

            MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
            // Before the player has mapped any tracks there is nothing to override, so the request
            // is dropped rather than stored.
            if (mappedTrackInfo == null) {
                logDebug("|||Set Track Returning NULL");
                return;
            }
            TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
            DefaultTrackSelector.SelectionOverride selectionOverride = new DefaultTrackSelector.SelectionOverride(groupIndex, trackIndex);
            // Re-enabling the renderer undoes an earlier "Mute" or "OFF" from setAudioTrack or
            // setCaptionTrack. The override replaces any earlier one for this renderer and group
            // array and pins exactly one track. For video this stops adaptive switching until
            // setVideoTrack("Auto") clears it.
            trackSelector.setParameters(trackSelector.buildUponParameters()
                    .setRendererDisabled(rendererIndex, Boolean.FALSE)
                    .setSelectionOverride(rendererIndex, trackGroups, selectionOverride));
        }
    }


    //This function is to get all the Tracks
    private List getTracks(int trackType, String activeTrackID) {
        // Walks every renderer whose type matches, then each of its groups and tracks, building
        // one entry per track and marking it active when the current selection includes it. Audio
        // and WebVTT caption entries are kept once per language, compared without case and with
        // null treated as its own value; video entries are all kept. Returns empty lists when
        // there is no track selector, no mapped info or no player.
        if (trackSelector == null) {
            return Collections.emptyList();
        }
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null) {
            return Collections.emptyList();
        }
        List<AudioTrackInfo> audioTracks = new ArrayList<>();
        List<TextTrack> videoTracks = new ArrayList<>();
        List<AudioTrack> captionTracks = new ArrayList<>();
        if (player != null) {
            TrackSelectionArray trackSelections = player.getCurrentTrackSelections();
            int rendererCount = mappedTrackInfo.getRendererCount();
            int videoTrackCount = 0;
            for (int rendererIndex = 0; rendererIndex < rendererCount; rendererIndex++) {
                // getRendererType returns C.TRACK_TYPE_ values, so the same constant chooses both
                // the renderers scanned and the kind of entry built below.
                if (trackType == player.getRendererType(rendererIndex)) {
                    TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
                    TrackSelection trackSelection = trackSelections.get(rendererIndex);
                    if (trackGroups.length > 0) {
                        for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
                            TrackGroup trackGroup = trackGroups.get(groupIndex);
                            for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
                                // Indices are joined as decimal text: renderer 1, group 0, track 2
                                // gives "102". An index of 10 or more makes a longer string, which
                                // setTrackOverride ignores.
                                String selectedTrackId = "" + rendererIndex + groupIndex + trackIndex;
                                Format currentFormat = trackGroup.getFormat(trackIndex);
                                if (trackType == C.TRACK_TYPE_AUDIO) {
                                    if (activeTrackID == null) {
                                        activeTrackID = getSelectedFormat(rendererIndex).id;
                                    }
                                    boolean trackActive = isTrackSelected(trackSelection, trackGroup, trackIndex);
                                    // The selected track becomes currentAudioFormat before the
                                    // duplicate check, so it is recorded even if its entry is
                                    // dropped below.
                                    if (trackActive) {
                                        selectedAudioTrackId = selectedTrackId;
                                        currentAudioFormat = currentFormat;
                                    }
                                    AudioTrackInfo track = new AudioTrackInfo(selectedTrackId, currentFormat.language, currentFormat.sampleMimeType, currentFormat.sampleRate, currentFormat.channelCount, currentFormat.bitrate, currentFormat.id, trackActive);
                                    boolean trackFound = false;
                                    // Keeps the first track seen per language. Example: en at 128
                                    // kbit/s, en at 64 kbit/s and fr give two entries, en at 128
                                    // kbit/s and fr. The active flag of a skipped duplicate is not
                                    // moved onto the kept entry.
                                    for (int index = 0; index < audioTracks.size(); index++) {
                                        String language = audioTracks.get(index).language;
                                        if (language == null ? track.language == null : language.equalsIgnoreCase(track.language)) {
                                            trackFound = true;
                                            break;
                                        }
                                    }
                                    if (!trackFound) {
                                        audioTracks.add(track);
                                    }
                                } else if (trackType == C.TRACK_TYPE_VIDEO) {
                                    boolean isTrackActive = isTrackSelected(trackSelection, trackGroup, trackIndex);
                                    if (isTrackActive) {
                                        videoTrackCount++;
                                        selectedVideoTrackId = selectedTrackId;
                                    }
                                    // videoTrackCount counts selected video tracks across all
                                    // groups, so an adaptive selection spanning several tracks
                                    // reports "Auto", the same value setVideoTrack accepts to
                                    // clear overrides. With a single selected track the field
                                    // holds that track's three-digit id.
                                    if(videoTrackCount > 1)
                                        selectedVideoTrackId = "Auto";
                                    TextTrack track = new TextTrack(selectedTrackId, currentFormat.sampleMimeType, currentFormat.codecs, currentFormat.bitrate, currentFormat.frameRate, currentFormat.width, currentFormat.height, currentFormat.id, isTrackActive);
                                    videoTracks.add(track);
                                } else if (trackType == C.TRACK_TYPE_TEXT) {
                                    boolean trackActive = isTrackSelected(trackSelection, trackGroup, trackIndex);
                                    if (trackActive) {
                                        selectedCaptionTrackId = selectedTrackId;
                                    }
                                    // Only WebVTT text tracks get an entry. Other caption formats,
                                    // such as a sideloaded SubRip track, are still recorded in
                                    // selectedCaptionTrackId above when selected.
                                    if (currentFormat.sampleMimeType.equals(MimeTypes.TEXT_VTT)) {
                                        AudioTrack track = new AudioTrack(selectedTrackId, currentFormat.language, currentFormat.sampleMimeType, currentFormat.id, trackActive);
                                        boolean trackFound = false;
                                        for (int index = 0; index < captionTracks.size(); index++) {
                                            String language = captionTracks.get(index).language;
                                            if (language == null ? track.language == null : language.equalsIgnoreCase(track.language)) {
                                                trackFound = true;
                                                break;
                                            }
                                        }
                                        if (!trackFound) {
                                            captionTracks.add(track);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Each branch returns the list filled for its type; any other type returns the empty video
        // list.
        if (trackType == C.TRACK_TYPE_AUDIO) {
            return audioTracks;
        } else if (trackType == C.TRACK_TYPE_VIDEO) {
            return videoTracks;
        } else if (trackType == C.TRACK_TYPE_TEXT) {
            return captionTracks;
        }
        return videoTracks;
    }


    /**
     * Decides in a fixed order: a completed download first, then mediaConfig.offline, then the
     * content type inferred for a stream. Downloads and offline files ignore
     * httpDataSourceFactory. Any inferred type other than DASH, SmoothStreaming, HLS or other
     * throws IllegalStateException, which initPlayer does not catch.
     */
    private MediaSource buildMediaSource(Uri contentUrl, String extension, DefaultDrmSessionManager drmSessionManager) {

        // A non-empty extension is inferred as "." plus that extension, so "m3u8" gives ".m3u8"
        // and C.TYPE_HLS. Otherwise the URI's last path segment is used, so "manifest.mpd" gives
        // C.TYPE_DASH and an unknown suffix gives C.TYPE_OTHER.
        int contentType = Util.inferContentType(!TextUtils.isEmpty(extension) ? "." + extension : contentUrl.getLastPathSegment());
        DataSource.Factory dataSourceFactory = DownloadManagerHolder.getInstance().getDataSourceFactory();
        DownloadRequest downloadRequest = DownloadManagerHolder.getInstance().getDownloadTracker().getDownloadRequest(contentUrl);
        boolean isDownload = false;
        if (downloadRequest != null) {
            // A download request can exist while the download is unfinished. Only a completed
            // download is played from storage; the rest fall through to the offline or streaming
            // paths.
            if (DownloadManagerHolder.getInstance().isDownloaded(contentUrl)) {
                isDownload = true;
            }
        }
        if (isDownload) {
            if (contentType == C.TYPE_DASH && drmSessionManager!= null) {
                Log.e(tag,"buildMediaSource: DRM session manager");
                // The preferences store a Base64 key set id under the content URI string. When
                // present, it is decoded and passed to the session manager with MODE_QUERY. When
                // absent but a license URL is configured, DownloadController.downloadLicense is
                // called, and this source is still built and returned.
                String kId = DownloadManagerHolder.getInstance().getPreferences().getString(String.valueOf(contentUrl), "");
                if (!TextUtils.isEmpty(kId)) {
                    drmSessionManager.setMode(DefaultDrmSessionManager.MODE_QUERY, Base64.decode(kId, Base64.DEFAULT));
                } else if (mediaConfig.getDrmConfig() != null
                    && !TextUtils.isEmpty(mediaConfig.getDrmConfig().licenseUrl)) {
                    DownloadController.downloadLicense(contentUrl, mediaConfig.getDrmConfig().licenseUrl, null);
                }
                // The download request's stream keys limit the DASH source to the representations
                // that were downloaded.
                MediaItem mediaItem = new MediaItem.Builder()
                    .setUri(contentUrl)
                    .setStreamKeys(downloadRequest.streamKeys)
                    .build();
                DashMediaSource.Factory dashMediaSource = new DashMediaSource.Factory(dataSourceFactory)
                    .setDrmSessionManagerProvider(item -> drmSessionManager);
                MediaSource mediaSource = dashMediaSource.createMediaSource(mediaItem);
                return mediaSource;
            } else {
                // Other downloaded content, and DASH without a DRM session manager, is rebuilt by
                // DownloadHelper from the request through the download manager's data source
                // factory.
                return DownloadHelper.createMediaSource(downloadRequest, dataSourceFactory);
            }
        }
        boolean isMediaOffline = mediaConfig.offline;
        if (isMediaOffline) {
            DefaultExtractorsFactory defaultExtractorsFactory = new DefaultExtractorsFactory();
            // cacheDataSourceFactory exists here because setMediaConfig created it under the same
            // offline flag. The file is read progressively through it with the default extractors.
            ProgressiveMediaSource progressiveMediaSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory, defaultExtractorsFactory)
                .createMediaSource(MediaItem.fromUri(contentUrl));

            if (mediaConfig.subtitleUri != null) {

                // The subtitle is fetched through its own DefaultDataSourceFactory with a new
                // bandwidth meter and a fixed user agent string, so mediaConfig.requestHeaders and
                // the userAgent field are not applied to it.
                DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();
                DefaultDataSourceFactory subtitleDataSourceFactory = new DefaultDataSourceFactory(context,
                    Util.getUserAgent(context, "zzzz"),
                    bandwidthMeter);

                // The sideloaded file is declared as English SubRip with the default selection
                // flag, so the track selector may enable it without an override.
                // SingleSampleMediaSource loads it as one sample with unset duration, and
                // MergingMediaSource plays it alongside the content.
                MediaItem.SubtitleConfiguration subtitle =
                    new MediaItem.SubtitleConfiguration.Builder(mediaConfig.subtitleUri)
                        .setMimeType(MimeTypes.APPLICATION_SUBRIP)
                        .setLanguage("en")
                        .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                        .setRoleFlags(C.ROLE_FLAG_ALTERNATE)
                        .build();

                MediaSource textMediaSource = new SingleSampleMediaSource.Factory(subtitleDataSourceFactory)
                    .createMediaSource(subtitle, C.TIME_UNSET);
                return new MergingMediaSource(progressiveMediaSource, textMediaSource);
            } else {
                return progressiveMediaSource;
            }

        } else if (contentType == C.TYPE_DASH) {

            MediaSource mediaSource;
            if (drmSessionManager != null) {
                // The provider returns the same session manager for every media item. Without one,
                // the factory keeps its default DRM handling.
                mediaSource = new DashMediaSource.Factory(httpDataSourceFactory).setDrmSessionManagerProvider(mediaItem -> drmSessionManager).createMediaSource(MediaItem.fromUri(contentUrl));
            } else {
                mediaSource = new DashMediaSource.Factory(httpDataSourceFactory).createMediaSource(MediaItem.fromUri(contentUrl));
            }
            return mediaSource;
        } else if (contentType == C.TYPE_SS) {
            // SmoothStreaming gets DrmSessionManager.DRM_UNSUPPORTED explicitly when no session
            // manager exists, so encrypted streams are rejected.
            return new SsMediaSource.Factory(httpDataSourceFactory).setDrmSessionManagerProvider(mediaItem -> drmSessionManager != null ? drmSessionManager : DrmSessionManager.DRM_UNSUPPORTED).createMediaSource(MediaItem.fromUri(contentUrl));
        } else if (contentType == C.TYPE_HLS) {

            MediaSource mediaSource;
            if (drmSessionManager != null) {
                mediaSource = new HlsMediaSource.Factory(httpDataSourceFactory).setDrmSessionManagerProvider(mediaItem -> drmSessionManager).createMediaSource(MediaItem.fromUri(contentUrl));
            } else {
                mediaSource = new HlsMediaSource.Factory(httpDataSourceFactory).createMediaSource(MediaItem.fromUri(contentUrl));
            }
            // Among the stream types, only HLS merges mediaConfig.subtitleUri; DASH,
            // SmoothStreaming and progressive streams are returned without it.
            if (mediaConfig.subtitleUri != null) {

                DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();
                DefaultDataSourceFactory subtitleDataSourceFactory = new DefaultDataSourceFactory(context,
                    Util.getUserAgent(context, "zzzz"),
                    bandwidthMeter);

                MediaItem.SubtitleConfiguration subtitle =
                    new MediaItem.SubtitleConfiguration.Builder(mediaConfig.subtitleUri)
                        .setMimeType(MimeTypes.APPLICATION_SUBRIP)
                        .setLanguage("en")
                        .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                        .setRoleFlags(C.ROLE_FLAG_ALTERNATE)
                        .build();

                MediaSource textMediaSource = new SingleSampleMediaSource.Factory(subtitleDataSourceFactory)
                    .createMediaSource(subtitle, C.TIME_UNSET);
                return new MergingMediaSource(mediaSource, textMediaSource);
            } else {
                return mediaSource;
            }

        } else if (contentType == C.TYPE_OTHER) {

            MediaSource mediaSource;
            if (drmSessionManager != null) {
                // C.TYPE_OTHER covers progressive files such as MP4, and any URI whose suffix is
                // not recognised; all of them are read through the HTTP factory.
                mediaSource = new ProgressiveMediaSource.Factory(httpDataSourceFactory).setDrmSessionManagerProvider(mediaItem -> drmSessionManager).createMediaSource(MediaItem.fromUri(contentUrl));
            } else {
                mediaSource = new ProgressiveMediaSource.Factory(httpDataSourceFactory).createMediaSource(MediaItem.fromUri(contentUrl));
            }
            return mediaSource;


        } else {
            throw new IllegalStateException("Unsupported type: " + contentType);
        }

    }


    /**
     * Starts from an HLS source and replaces it with buildMediaSource's result when the inferred
     * type is not HLS, then merges the SubRip file at subtitleUrl when one is given. For
     * downloaded or offline content that result may already include mediaConfig.subtitleUri, so
     * two subtitle sources can end up merged.
     */
    private MediaSource buildHlsMediaSource(Uri contentUrl, String extension, DefaultDrmSessionManager drmSessionManager, String subtitleUrl) {

        MediaSource mediaSource;
        if (drmSessionManager != null) {
            mediaSource = new HlsMediaSource.Factory(httpDataSourceFactory).setDrmSessionManagerProvider(mediaItem -> drmSessionManager).createMediaSource(MediaItem.fromUri(contentUrl));
        } else {
            mediaSource = new HlsMediaSource.Factory(httpDataSourceFactory).createMediaSource(MediaItem.fromUri(contentUrl));
        }
        if (Util.inferContentType(!TextUtils.isEmpty(extension) ? "." + extension : contentUrl.getLastPathSegment()) != C.TYPE_HLS) {
            mediaSource = buildMediaSource(contentUrl, extension, drmSessionManager);
        }
        if (subtitleUrl != null) {
            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();
            DefaultDataSourceFactory subtitleDataSourceFactory = new DefaultDataSourceFactory(context,
                Util.getUserAgent(context, "zzzz"),
                bandwidthMeter);
            MediaItem.SubtitleConfiguration subtitle =
                new MediaItem.SubtitleConfiguration.Builder(Uri.parse(subtitleUrl))
                    .setMimeType(MimeTypes.APPLICATION_SUBRIP)
                    .setLanguage("en")
                    .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                    .setRoleFlags(C.ROLE_FLAG_ALTERNATE)
                    .build();
            MediaSource textMediaSource = new SingleSampleMediaSource.Factory(subtitleDataSourceFactory)
                .createMediaSource(subtitle, C.TIME_UNSET);
            return new MergingMediaSource(mediaSource, textMediaSource);
        } else {
            return mediaSource;
        }

    }


    private void logDebug(String logStrings) {
        Log.d(tag, logStrings);
    }

    /**
     * keyRequestPropertiesArray holds flattened name and value pairs, and the loop stops before
     * the last index. Example: five elements give pairs (0,1) and (2,3), and element 4 is ignored.
     * FrameworkMediaDrm.newInstance throws UnsupportedDrmException when the device lacks the
     * scheme, after the previous mediaDrm has already been released.
     */
    private DefaultDrmSessionManager createDrmSessionManager(UUID uuid, String licenseUrl, String[] keyRequestPropertiesArray, boolean multiSession) throws UnsupportedDrmException {
        HttpDataSource.Factory licenseDataSourceFactory = new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);
        HttpMediaDrmCallback drmCallback = new HttpMediaDrmCallback(licenseUrl, licenseDataSourceFactory);
        if (keyRequestPropertiesArray != null) {
            for (int i = 0; i < keyRequestPropertiesArray.length - 1; i += 2) {
                drmCallback.setKeyRequestProperty(keyRequestPropertiesArray[i], keyRequestPropertiesArray[i + 1]);
            }
        }
        releaseMediaDrm();
        mediaDrm = FrameworkMediaDrm.newInstance(uuid);
        // The provider lambda reads the mediaDrm field when the manager asks for it, not when the
        // manager is built. License requests may follow redirects between http and https.
        DefaultDrmSessionManager drmSessionManager = new DefaultDrmSessionManager.Builder().setUuidAndExoMediaDrmProvider(uuid, id -> mediaDrm).setMultiSession(multiSession).build(drmCallback);
        return drmSessionManager;
    }


    /**
     * DefaultDataSourceFactory sends http and https URIs to the HTTP factory and serves file,
     * asset and content URIs itself. The shared meter, when requested, observes every transfer.
     * mediaConfig.requestHeaders become default properties on each HTTP request, and
     * cross-protocol redirects are followed.
     */
    private DataSource.Factory createHttpDataSourceFactory(boolean useBandwidthMeter) {
        DefaultBandwidthMeter meter = useBandwidthMeter ? bandwidthMeter : null;
        DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory().setUserAgent(userAgent).setAllowCrossProtocolRedirects(true);
        if (mediaConfig != null && mediaConfig.requestHeaders != null) {
            factory.setDefaultRequestProperties(mediaConfig.requestHeaders);
        }
        return new DefaultDataSourceFactory(context, meter, factory);
    }

    private DataSource.Factory createCacheDataSourceFactory(boolean bandwidthMeter) {
        // Passes the default factory, built with the userAgent string, to RoutingDataSourceFactory
        // together with mediaConfig's decryption key and IV. mediaConfig must be set before this
        // runs.
        DefaultDataSourceFactory defaultDatasourceFactory = new DefaultDataSourceFactory(context, userAgent);
        return new RoutingDataSourceFactory(
            context,
            null,
            defaultDatasourceFactory,
            mediaConfig.decryptionKey,
            mediaConfig.decryptionIv);
    }

    /**
     * Fills its parent and has the built-in controls turned off. initPlayer attaches the player to
     * the view kept here, so this must run first.
     */
    protected StyledPlayerView createPlayerView() {
        playerView = new StyledPlayerView(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        playerView.setLayoutParams(layoutParams);
        playerView.setUseController(false);
        return playerView;
    }

    protected long getCurrentPosition() {
        if (player != null) {
            return player.getCurrentPosition();
        }
        return 0;
    }

    /**
     * Passes through the player's duration, which is C.TIME_UNSET while unknown, or 0 without a
     * player.
     */
    protected long getDuration() {
        if (player != null) {
            return player.getDuration();
        }
        return 0;
    }

    /**
     * Null before initPlayer and after releasePlayer.
     */
    protected ExoPlayer getExoPlayer() {
        return player;
    }

    /**
     * Null when createPlayerView has not run.
     */
    public SubtitleView getSubtitleView() {
        SubtitleView view = null;
        if (playerView != null) {
            view = playerView.getSubtitleView();
        }
        return view;
    }

    /**
     * Resets per-playback state and releases any current player. It then builds the optional DRM
     * session manager, a new track selector, load control and player, attaches the view and
     * listeners, and prepares the media source from mediaConfig. playWhenReady is set before
     * preparing, so playback starts once bufferForPlaybackMs is buffered. setMediaConfig and
     * createPlayerView must have run first.
     */
    protected void initPlayer(boolean playWhenReady) {

        currentAudioFormat = null;
        currentVideoFormat = null;
        currentCaptionFormat = null;
        tracksAvailable = false;
        if (player != null) {
            releasePlayer();
        }
        // releasePlayer nulls player, so this block runs on every call.
        if (player == null) {
            DefaultDrmSessionManager drmSessionManager = null;
            if (mediaConfig.getDrmConfig() != null) {
                DrmConfig drmConfig = mediaConfig.getDrmConfig();
                // Assertions.checkNotNull throws when the DrmConfig has no license URL or scheme
                // UUID, which aborts initPlayer after the old player was already released.
                String drmLicenseUrl = Assertions.checkNotNull(drmConfig.licenseUrl);
                UUID drmSchemeUuid = Assertions.checkNotNull(drmConfig.schemeUuid);
                DefaultHttpDataSource.Factory licenseDataSourceFactory = new DefaultHttpDataSource.Factory();
                HttpMediaDrmCallback drmCallback = new HttpMediaDrmCallback(drmLicenseUrl, licenseDataSourceFactory);
                if (drmConfig.keyRequestProperties != null) {
                    // Uses the same flattened name and value pairs as createDrmSessionManager,
                    // with an odd trailing name ignored. This license factory does not enable
                    // cross-protocol redirects.
                    for (int i = 0; i < drmConfig.keyRequestProperties.length - 1; i += 2) {
                        drmCallback.setKeyRequestProperty(drmConfig.keyRequestProperties[i], drmConfig.keyRequestProperties[i + 1]);
                    }
                }
                drmSessionManager =
                    new DefaultDrmSessionManager.Builder()
                        .setUuidAndExoMediaDrmProvider(drmSchemeUuid, FrameworkMediaDrm.DEFAULT_PROVIDER)
                        .setMultiSession(drmConfig.multiSession)
                        .build(drmCallback);
            }
            trackSelector = new DefaultTrackSelector(context);
            //2.5s
            int bufferForPlaybackMs = 2500;
            //5s
            int bufferForPlaybackAfterRebufferMs = 5000;
            DefaultLoadControl.Builder builder = new DefaultLoadControl.Builder();
            // With trimOnReset true, the allocator frees unused segments when the load control
            // resets; each segment is C.DEFAULT_BUFFER_SEGMENT_SIZE bytes.
            builder.setAllocator(new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE));
            // Loading is kept going below minBufferMs and stops at maxBufferMs, 15 s and 50 s by
            // default. Playback starts once 2.5 s are buffered, and resumes after a rebuffer once
            // 5 s are buffered.
            builder.setBufferDurationsMs(minBufferMs,
                maxBufferMs,
                bufferForPlaybackMs,
                bufferForPlaybackAfterRebufferMs);
            // C.LENGTH_UNSET lets the load control derive its byte target from the selected tracks
            // instead of a fixed size.
            builder.setTargetBufferBytes(C.LENGTH_UNSET);
            DefaultLoadControl loadControl = builder.build();
            SimpleExoPlayer.Builder playerBuilder = new SimpleExoPlayer.Builder(context, new DefaultRenderersFactory(context)).setTrackSelector(trackSelector).setLoadControl(loadControl);
            player = playerBuilder.build();
            playerView.setPlayer(player);
            SubtitleView subtitleView = playerView.getSubtitleView();
            subtitleView.setVisibility(View.VISIBLE);
            // One PlayerEventListener serves both roles. The cast to MediaSourceEventListener when
            // the source is wired up works because the class implements that interface too.
            playerListener = new PlayerEventListener();
            player.addListener(playerListener);
            player.setPlayWhenReady(playWhenReady);
            // Preparing Media Source
            String contentUrlType = null;
            // A URI whose string contains "type=m3u8", such as a query "?type=m3u8", is treated as
            // HLS even when its path has no .m3u8 suffix. Otherwise the extension stays null and
            // buildMediaSource infers the type from the path.
            if (mediaConfig.contentUri != null && !mediaConfig.contentUri.toString().isEmpty() && mediaConfig.contentUri.toString().contains("type=m3u8")) {
                contentUrlType = "m3u8";
            }
            MediaSource mediaSource = buildMediaSource(mediaConfig.contentUri, contentUrlType, drmSessionManager);
            // Source load and format events are delivered on the handler's thread, which is the
            // thread that created this wrapper.
            mediaSource.addEventListener(handler, (MediaSourceEventListener) playerListener);
            player.prepare(mediaSource, true, true);
            player.setMediaSource(mediaSource, true);
            player.prepare();
            // A second listener handles only timed metadata. Each ID3 text frame whose id is TXXX
            // has its value logged and passed to userTextListener. The field is read at delivery
            // time, so a listener set after initPlayer still receives later frames.
            player.addListener(new Player.Listener() {

                @Override
                public void onMetadata(@NonNull Metadata metadata) {
                    for (int i = 0; i < metadata.length(); i++) {
                        Metadata.Entry entry = metadata.get(i);
                        if (entry instanceof TextInformationFrame) {
                            TextInformationFrame textFrame = (TextInformationFrame) entry;
                            if ("TXXX".equals(textFrame.id)) {
                                String userText = textFrame.value;
                                Log.d(tag, "Received user text: " + userText);
                                if (userTextListener != null) {
                                    userTextListener.onUserTextReceived(userText);
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    protected boolean isPlayWhenReady() {
        if (player != null) {
            return player.getPlayWhenReady();
        }
        return false;
    }

    /**
     * Only changes playWhenReady. Without a player nothing happens, and the request is not
     * remembered for a later initPlayer.
     */
    protected void play() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }



    protected void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    /**
     * The view is detached first so it stops rendering from the player, and the fields are cleared
     * last so the next initPlayer builds from scratch. trackSelector is kept, but getTracks
     * returns empty lists while player is null.
     */
    protected void releasePlayer() {
        if (player != null) {
            setCaptionTrack("disable");
            playerView.setPlayer(null);
            player.stop();
            player.release();
            player.removeListener(playerListener);
            playerListener = null;
            player = null;
            currentAudioFormat = null;
            currentVideoFormat = null;
            currentCaptionFormat = null;
            tracksAvailable = false;
        }
    }

    protected void seekTo(long positionMS) {
        if (player != null) {
            player.seekTo(positionMS);
        }
    }

    /**
     * null is ignored. "Mute" disables the audio renderer and clears its overrides; any other
     * value goes to setTrackOverride as a three-digit id.
     */
    protected void setAudioTrack(String selectedTrackID) {
        if (player != null) {
            if (selectedTrackID != null) {
                if (selectedTrackID.equals("Mute")) {
                    MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
                    if (mappedTrackInfo == null) {
                        return;
                    }
                    TrackSelectionArray trackSelections = player.getCurrentTrackSelections();
                    if (trackSelections == null) {
                        return;
                    }
                    int rendererCount = mappedTrackInfo.getRendererCount();
                    int selectedRenderer = 0;
                    // The loop keeps the last audio renderer found, or 0 when none matches.
                    // Example: renderers video, audio, text give renderer 1.
                    for (int rendererIndex = 0; rendererIndex < rendererCount; rendererIndex++) {
                        if (C.TRACK_TYPE_AUDIO == player.getRendererType(rendererIndex)) {
                            selectedRenderer = rendererIndex;
                        }
                    }
                    trackSelector.setParameters(trackSelector.buildUponParameters().setRendererDisabled(selectedRenderer, Boolean.TRUE).clearSelectionOverrides(selectedRenderer));
                } else
                    setTrackOverride(C.TRACK_TYPE_AUDIO, selectedTrackID);
            }
        }
    }

    /**
     * Rebuilds the whole source with a fresh DRM session manager from createDrmSessionManager, the
     * same m3u8 detection as initPlayer, and the SubRip file at subtitleUrl. It then prepares with
     * resetPosition and resetState false, so position and state carry over. player must exist. If
     * the DRM scheme is unsupported, the stack trace is printed and the source is built without
     * DRM.
     */
    protected void loadSubtitleSource(String subtitleUrl){

        DefaultDrmSessionManager drmSessionManager = null;
        if (mediaConfig.getDrmConfig() != null) {
            DrmConfig drmConfig = mediaConfig.getDrmConfig();
            try {
                drmSessionManager = createDrmSessionManager(drmConfig.schemeUuid, drmConfig.licenseUrl, drmConfig.keyRequestProperties, drmConfig.multiSession);
            } catch (UnsupportedDrmException e) {
                e.printStackTrace();
            }
        }
        String extension = null;
        if (mediaConfig.contentUri != null && !mediaConfig.contentUri.toString().isEmpty() && mediaConfig.contentUri.toString().contains("type=m3u8")) {
            extension = "m3u8";
        }
        MediaSource mediaSource = buildHlsMediaSource(mediaConfig.contentUri, extension, drmSessionManager, subtitleUrl);
        mediaSource.addEventListener(handler, (MediaSourceEventListener) playerListener);
        player.prepare(mediaSource, false, false);

    }

    /**
     * Works like setAudioTrack with "OFF" in place of "Mute": the last text renderer is disabled
     * and its overrides cleared, and other values go to setTrackOverride.
     */
    protected void setCaptionTrack(String selectedTrackID) {
        if (player != null) {
            if (selectedTrackID != null) {
                if (selectedTrackID.equals("OFF")) {

                    MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
                    if (mappedTrackInfo == null) {
                        return;
                    }
                    TrackSelectionArray trackSelections = player.getCurrentTrackSelections();
                    if (trackSelections == null) {
                        return;
                    }
                    int rendererCount = mappedTrackInfo.getRendererCount();
                    int selectedRenderer = 0;
                    for (int rendererIndex = 0; rendererIndex < rendererCount; rendererIndex++) {
                        if (C.TRACK_TYPE_TEXT == player.getRendererType(rendererIndex)) {
                            selectedRenderer = rendererIndex;
                        }
                    }
                    trackSelector.setParameters(trackSelector.buildUponParameters().setRendererDisabled(selectedRenderer, Boolean.TRUE).clearSelectionOverrides(selectedRenderer));

                } else
                    setTrackOverride(C.TRACK_TYPE_TEXT, selectedTrackID);
            }
        }
    }

    /**
     * Addresses renderer index 2 directly, unlike setCaptionTrack, which looks the text renderer
     * up by type. A URL other than "OFF" re-enables that renderer before the source is rebuilt
     * with it. A null URL or a missing player does nothing.
     */
    protected void setSubtitleTrack(String subtitleUrl){

        if (player !=null && subtitleUrl != null ) {

            if (subtitleUrl.equals("OFF")){
                trackSelector.setParameters(
                    trackSelector.buildUponParameters()
                        .setRendererDisabled(2, true)
                        .build()
                );
            } else {
                trackSelector.setParameters(
                    trackSelector.buildUponParameters()
                        .setRendererDisabled(2, false)
                        .build()
                );
                loadSubtitleSource(subtitleUrl);
            }
        }
    }

    protected void setPlaybackCallback(PlaybackCallback playbackCallback) {
        this.playbackCallback = playbackCallback;
    }

    public void setInstaPlayView(InstaPlayView instaPlayView){
        this.instaPlayView = instaPlayView;
    }
    /**
     * Must precede initPlayer. Creates exactly one data source factory, chosen by the offline
     * flag. Calling it again with the other flag leaves the earlier factory in place alongside the
     * new one.
     */
    protected void setMediaConfig(MediaConfig mediaConfig) {
        this.mediaConfig = mediaConfig;
        this.userAgent = Util.getUserAgent(context, "InstaPlay Android SDK");
        if (this.mediaConfig.offline) {
            this.cacheDataSourceFactory = createCacheDataSourceFactory(true);
        } else {
            this.httpDataSourceFactory = createHttpDataSourceFactory(true);
        }
    }

    /**
     * Matches exact labels such as "1.25x"; any other string leaves the speed unchanged. player
     * must not be null.
     */
    public void setPlaybackSpeed(String selectedSpeed) {
        switch (selectedSpeed){
            case "0.5x":{
                player.setPlaybackSpeed(0.5f);
                break;
            }
            case "0.75x":{
                player.setPlaybackSpeed(0.75f);
                break;
            }
            case "1x":{
                player.setPlaybackSpeed(1f);
                break;
            }
            case "1.25x":{
                player.setPlaybackSpeed(1.25f);
                break;
            }
            case "1.5x":{
                player.setPlaybackSpeed(1.5f);
                break;
            }
            case "1.75x":{
                player.setPlaybackSpeed(1.75f);
                break;
            }
            case "2x":{
                player.setPlaybackSpeed(2f);
                break;
            }
        }
    }

    /**
     * viewMode is one of the AspectRatioFrameLayout resize mode constants; createPlayerView must
     * have run.
     */
    public void setResizeMode(int viewMode){
        playerView.setResizeMode(viewMode);
    }


    public void setUserTextListener(UserTextListener listener) {
        this.userTextListener = listener;
    }

    /**
     * The fraction is of the subtitle view's height, so 0.1f lifts cues by a tenth. Nothing
     * happens without a view.
     */
    public void setSubtitleBottomPadding(float percentage){
        if (playerView!=null) {
            SubtitleView view = playerView.getSubtitleView();
            view.setBottomPaddingFraction(percentage);
        }
    }

    /**
     * "Auto" clears overrides on every video renderer so the selector returns to adaptive choice;
     * other ids go to setTrackOverride. The Auto branch needs trackSelector and player, and it
     * returns early before tracks are mapped.
     */
    protected void setVideoTrack(String selectedTrackID) {
        if (selectedTrackID != null) {
            if (selectedTrackID.equals("Auto")) {

                MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
                if (mappedTrackInfo == null) {
                    return;
                }
                TrackSelectionArray trackSelections = player.getCurrentTrackSelections();
                if (trackSelections == null) {
                    return;
                }
                int rendererCount = mappedTrackInfo.getRendererCount();
                for (int rendererIndex = 0; rendererIndex < rendererCount; rendererIndex++) {
                    if (C.TRACK_TYPE_VIDEO == player.getRendererType(rendererIndex)) {
                        trackSelector.setParameters(trackSelector.buildUponParameters().clearSelectionOverrides(rendererIndex));
                    }
                }
            } else {
                setTrackOverride(C.TRACK_TYPE_VIDEO, selectedTrackID);
            }
        }
    }

    /**
     * Same as releasePlayer, which already checks for a player.
     */
    protected void stopPlayer() {
        if (player != null) {
            releasePlayer();
        }
    }

    /**
     * Flips playWhenReady. A buffering player stays buffering but starts once ready.
     */
    protected void togglePlayPause() {
        if (player != null) {
            player.setPlayWhenReady(!player.getPlayWhenReady());
        }
    }


    /**
     * Inner class that reads and writes the wrapper's fields. Player callbacks arrive on the
     * player's application thread and source callbacks on the handler's thread.
     */
    private class PlayerEventListener implements Player.Listener, MediaSourceEventListener {

        private PlayerEventListener() {
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
        }

        @Override
        public void onLoadStarted(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            if (playbackCallback != null) {
                playbackCallback.onPlayerStateChanged(playWhenReady, playbackState);
            }
        }

        @Override
        public void onPositionDiscontinuity(@NonNull Player.PositionInfo oldPosition, @NonNull Player.PositionInfo newPosition, int reason) {
            // Every discontinuity, such as a seek or a move to the next period, is reported
            // without its positions or reason.
            if (playbackCallback != null) {
                playbackCallback.onPositionDiscontinuity();
            }
        }

        @Override
        public void onPlayerError(@NonNull PlaybackException exception) {
            // Maps the exception to a code. Renderer errors give 8, source errors are classified
            // by cause, unexpected errors give "Unknown Error" with -1, and anything else keeps -1
            // and a null message. The callback is invoked for every error, including a
            // BehindLiveWindowException that is also answered with instaPlayView.reprepare.
            String errorString = null;
            int errorCode = -1;
            // Errors that are not ExoPlaybackException switch on -1, which matches no case;
            // TYPE_REMOTE also matches none.
            switch (exception instanceof ExoPlaybackException ? ((ExoPlaybackException) exception).type : -1) {
                case ExoPlaybackException.TYPE_RENDERER:
                  {
                    errorString = "Decoding Error";
                    errorCode = 8;
                    break;
                }
                case ExoPlaybackException.TYPE_SOURCE:
                    Throwable cause = exception.getCause();
                    // An InvalidResponseCodeException, an HTTP status the data source rejects,
                    // gives 7, and any other HTTP data source error gives 5. Both report the
                    // cause's toString as the message.
                    if (cause instanceof HttpDataSource.HttpDataSourceException) {
                        HttpDataSource.HttpDataSourceException httpError = (HttpDataSource.HttpDataSourceException) cause;
                        if (httpError instanceof HttpDataSource.InvalidResponseCodeException) {
                            errorCode = 7;
                        } else {
                            errorCode = 5; // no answer: the network is down, InstaPlayView retries when it returns
                        }
                        errorString = cause.toString();
                    }
                    // The checks below are independent ifs, so when a cause matches several, the
                    // last match wins.
                    if (cause instanceof DecryptingDataSource.DataSourceIoException) {

                        String causeMsg = cause.getMessage();
                        final boolean noSuchFile = causeMsg.toLowerCase().contains("No such file or directory".toLowerCase());
                        // The permission check comes first, so a denied READ_EXTERNAL_STORAGE
                        // gives 3 whatever the message says. Otherwise a message containing "no
                        // such file or directory", in any letter case, gives 2, and any other
                        // message gives 4.
                        final int readPermission = context.checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
                        if (readPermission == PackageManager.PERMISSION_DENIED) {
                            errorCode = 3;
                            errorString = "Read External Storage Permission Denied";
                        } else {
                            if (noSuchFile) {
                                errorCode = 2;
                                errorString = cause.getLocalizedMessage();

                            } else {
                                errorCode = 4;
                                errorString = cause.getLocalizedMessage();

                            }
                        }
                    }
                    // DRM session failures, such as a failed license request, give 11.
                    if (cause instanceof DrmSession.DrmSessionException) {
                        errorCode = 11;
                        errorString = cause.getLocalizedMessage();
                    }
                    if (cause instanceof BehindLiveWindowException) {
                        Log.i(tag, "onPlayerError: + BehindLiveWindowException + reinit");
                        // instaPlayView must have been set through setInstaPlayView before this
                        // cause occurs.
                        instaPlayView.reprepare();
                    }

                    break;
                case ExoPlaybackException.TYPE_UNEXPECTED:

                    errorString = "Unknown Error";
                    break;
            }
            if (playbackCallback != null) {
                playbackCallback.onPlayerError(errorCode, errorString);
            }
        }

        @Override
        public void onPlayerErrorChanged(@Nullable PlaybackException error) {
            Player.Listener.super.onPlayerErrorChanged(error);
        }

        @Override
        public void onTimelineChanged(Timeline timeline, int reason ) {
            // getDuration returns C.TIME_UNSET, a negative value, until the duration is known, and
            // the check filters it out.
            if (player.getDuration() >= 0 && playbackCallback != null) {
                playbackCallback.onDurationChanged(player.getDuration());
            }
        }

        @Override
        public void onDownstreamFormatChanged(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
            // Fires when the player starts using a new format. For video, it records the format,
            // refreshes the video list, reports each active track whose bitrate equals the new
            // format's, and may switch audio to match the video format id. For audio, it records
            // the format and reports active audio entries; for text, it reports active caption
            // entries.
            logDebug("|||On DownStream group ID : " + windowIndex + " Format : " + mediaPeriodId + " Reason : " + mediaLoadData);
            switch (mediaLoadData.trackType) {
                // C.TRACK_TYPE_DEFAULT, which loads of muxed media report, is treated as video.
                case C.TRACK_TYPE_DEFAULT:
                case C.TRACK_TYPE_VIDEO: {
                    currentVideoFormat = mediaLoadData.trackFormat;
                    List<TextTrack> videoTracks = getTracks(C.TRACK_TYPE_VIDEO, null);
                    for (int i = 0; i < videoTracks.size(); i++) {
                        TextTrack track = videoTracks.get(i);
                        if (track.active) {
                            // Bitrate is the only link between the loaded format and a list entry,
                            // so two active tracks with equal bitrates are both reported.
                            if (track.bitrate == currentVideoFormat.bitrate) {
                                logDebug("| Selected Video " + track.formatId + "Track ID :" + track.trackId + " Resolution : " + track.width + " x " + track.height + " Bitrate : " + track.bitrate);
                                if (playbackCallback != null) {
                                    playbackCallback.onVideoTrackSelected(track);
                                }
                            }
                        }
                    }
                    // When the audio and video format ids differ, looks for an audio entry in the
                    // current language whose format id equals the video format id, and selects it
                    // with setAudioTrack. Example: video id "2" with an "en" audio format of id
                    // "1"; an "en" entry with format id "2" gets selected.
                    if (currentAudioFormat != null) {
                        if (currentVideoFormat.id != null && currentAudioFormat.id != null) {
                            if (!currentVideoFormat.id.equals(currentAudioFormat.id)) {
                                List<AudioTrackInfo> audioTracks = getTracks(C.TRACK_TYPE_AUDIO, currentVideoFormat.id);
                                for (int i = 0; i < audioTracks.size(); i++) {
                                    // Any exception from an entry, such as one with a null
                                    // language, is swallowed so the remaining entries are still
                                    // checked.
                                    try {
                                        AudioTrackInfo track = audioTracks.get(i);
                                        if (track.language.equals(currentAudioFormat.language) && track.formatId.equals(currentVideoFormat.id)) {
                                            setAudioTrack(track.trackId);
                                            Log.d(tag, "In IF : Track ID :" + track.formatId);
                                            logDebug("||| Change Audio Track ID :" + track.trackId + " Language Type : " + track.language + "Group ID " + track.formatId);
                                        } else {
                                            Log.d(tag, "ELse : Track ID :" + track.formatId + " mCurr" + currentVideoFormat.id);
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    }
                    break;

                }
                case C.TRACK_TYPE_AUDIO: {
                    // The current video format id is passed when known, and each active entry in
                    // the returned list goes to onAudioTrackSelected.
                    currentAudioFormat = mediaLoadData.trackFormat;
                    String activeTrackID = null;
                    if (currentVideoFormat != null) {
                        activeTrackID = currentVideoFormat.id;
                    }
                    List<AudioTrackInfo> audioTracks = getTracks(C.TRACK_TYPE_AUDIO, activeTrackID);
                    for (int i = 0; i < audioTracks.size(); i++) {
                        AudioTrackInfo track = audioTracks.get(i);
                        if (track.active) {
                            logDebug("||| Audio Track ID :" + track.trackId +
                                " MimeType : " + track.mimeType +
                                " Language Type : " + track.language +
                                " Channel Count " + track.channelCount +
                                " SampleRate  : " + track.sampleRate +
                                " Bitrate " + track.bitrate +
                                " Active " + track.active);
                            if (playbackCallback != null) {
                                playbackCallback.onAudioTrackSelected(track);
                            }
                        }
                    }
                    break;
                }
                case C.TRACK_TYPE_TEXT: {
                    // getTracks limits caption entries to WebVTT tracks, so SubRip tracks are
                    // never reported here.
                    List<AudioTrack> captionTracks = getTracks(C.TRACK_TYPE_TEXT, null);
                    for (int i = 0; i < captionTracks.size(); i++) {
                        AudioTrack track = captionTracks.get(i);
                        if (track.active) {
                            logDebug("||| Caption Track ID :" + track.trackId +
                                " MimeType : " + track.mimeType +
                                " Language Type : " + track.language +
                                " Name " + track.name +
                                " Active " + track.active);
                            if (playbackCallback != null) {
                                playbackCallback.onCaptionTrackSelected(track);
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onTracksChanged(@NonNull Tracks trackGroups) {
            logDebug("||| On onTracksInfoChanged");
            tracksAvailable = true;

            if (playbackCallback != null) {
                MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
                if (mappedTrackInfo == null) {
                    return;
                }
                List<TextTrack> videoTracks = getTracks(C.TRACK_TYPE_VIDEO, null);
                playbackCallback.onVideoTracks(videoTracks);
                List<AudioTrackInfo> audioTracks;
                // The current video format id is passed along when known, as in the audio case of
                // onDownstreamFormatChanged.
                if (currentVideoFormat != null && currentVideoFormat.id != null) {
                    audioTracks = getTracks(C.TRACK_TYPE_AUDIO, currentVideoFormat.id);
                } else {
                    audioTracks = getTracks(C.TRACK_TYPE_AUDIO, null);
                }
                logDebug("||| Tracks Changed OnAUdioTracks Callback");
                playbackCallback.onAudioTracks(audioTracks);
                List<AudioTrack> captionTracks = getTracks(C.TRACK_TYPE_TEXT, null);
                playbackCallback.onCaptionTracks(captionTracks);
            }
        }

        @Override
        public void onLoadCompleted(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        }


        @Override
        public void onLoadCanceled(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        }

        @Override
        public void onLoadError(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
            // Do nothing.
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            // Do nothing.
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
            // Do nothing.
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            // Do nothing.
        }

        @Override
        public void onUpstreamDiscarded(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
            // Do nothing.
        }

        // Appends a placeholder cue to the received cues before showing them
        @Override
        public void onCues(List<Cue> cues) {
            // The placeholder copies the text alignment and size of the first cue, and its start
            // is anchored at the centre of the view both ways. An empty list makes cues.get(0)
            // throw; the catch prints the trace and the view is not updated on that call, but the
            // cue list is still logged.
            try{
                cues.add(new Cue.Builder().setText("qwdinwidniwnd").setTextAlignment(cues.get(0).textAlignment).setLine(0.5f, Cue.LINE_TYPE_FRACTION).setLineAnchor(Cue.ANCHOR_TYPE_START).setPosition(0.5f).setPositionAnchor(Cue.ANCHOR_TYPE_START).setSize(cues.get(0).size).build());
                playerView.getSubtitleView().setCues(cues);
            }catch (Exception e){
                e.printStackTrace();
            }
            Log.e("exoplayer", cues.toString());
        }

    }


}
