/*
 * Adapts a VideoView to the IMA VideoAdPlayer interface. IMA registers callbacks and then calls
 * loadAd, playAd, pauseAd and stopAd; each call drives the VideoView, and loading, playing and
 * pausing also tell every callback. The VideoView's completion and error listeners report to the
 * callbacks for the last loaded ad, tracked in currentAd. IMA polls getAdProgress and getVolume.
 */
package ima;

import android.media.AudioManager;
import android.net.Uri;
import android.widget.VideoView;

import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import java.util.ArrayList;
import java.util.List;

/** The IMA SDK's ad player: plays each ad on a VideoView and reports its progress and end to IMA. */
public class ImaVideoPlayer implements VideoAdPlayer {

    private final VideoView videoView;
    private final AudioManager audioManager;
    private final List<VideoAdPlayerCallback> callbacks = new ArrayList<>();
    /**
     * Set by loadAd and never cleared, so completion, error and progress refer to the most
     * recently loaded ad.
     */
    private AdMediaInfo currentAd;

    public ImaVideoPlayer(VideoView videoView, AudioManager audioManager) {
        this.videoView = videoView;
        this.audioManager = audioManager;
        videoView.setOnCompletionListener(player -> {
            for (VideoAdPlayerCallback callback : callbacks) {
                callback.onEnded(currentAd);
            }
        });
        videoView.setOnErrorListener((player, what, extra) -> {
            for (VideoAdPlayerCallback callback : callbacks) {
                callback.onError(currentAd);
            }
            // Returning true marks the error as handled, so the VideoView does not show its own
            // error dialog.
            return true;
        });
    }

    @Override
    public void loadAd(AdMediaInfo adMediaInfo, AdPodInfo adPodInfo) {
        currentAd = adMediaInfo;
        // Setting the URI starts preparation; onLoaded fires right away, before preparation
        // finishes.
        videoView.setVideoURI(Uri.parse(adMediaInfo.getUrl()));
        for (VideoAdPlayerCallback callback : callbacks) {
            callback.onLoaded(adMediaInfo);
        }
    }

    @Override
    public void playAd(AdMediaInfo adMediaInfo) {
        videoView.start();
        for (VideoAdPlayerCallback callback : callbacks) {
            callback.onPlay(adMediaInfo);
        }
    }

    @Override
    public void pauseAd(AdMediaInfo adMediaInfo) {
        videoView.pause();
        for (VideoAdPlayerCallback callback : callbacks) {
            callback.onPause(adMediaInfo);
        }
    }

    @Override
    public void stopAd(AdMediaInfo adMediaInfo) {
        videoView.stopPlayback();
    }

    @Override
    public void release() {
        videoView.stopPlayback();
    }

    @Override
    public VideoProgressUpdate getAdProgress() {
        // Until the VideoView knows a duration, IMA gets VIDEO_TIME_NOT_READY instead of a
        // zero-length progress.
        if (currentAd == null || videoView.getDuration() <= 0) {
            return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        }
        return new VideoProgressUpdate(videoView.getCurrentPosition(), videoView.getDuration());
    }

    @Override
    public int getVolume() {
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Scales the music stream volume to 0-100 with integer division. For example, 7 of 15
        // gives 700 / 15 = 46. A zero maximum returns 0 instead of dividing by zero.
        return max == 0 ? 0 : audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / max;
    }

    @Override
    public void addCallback(VideoAdPlayerCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeCallback(VideoAdPlayerCallback callback) {
        callbacks.remove(callback);
    }
}
