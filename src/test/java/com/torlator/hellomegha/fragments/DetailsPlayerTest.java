/*
 * Robolectric tests that drive the app from its Home feed into an item's details page, then check
 * the embedded player, the star-cast pages, the premium flow and the download service. Most tests
 * start with openDetails, which builds a fresh MainActivity and taps an item in a named rail. The
 * page's holder then gives the test its views and its InstaPlayView. The field main is shared by
 * every helper that looks up fragments or registers receivers, so openDetails must run before
 * them. Waits.until polls a condition, and explicit idling of the main looper lets time pass for
 * the player's own thread.
 */
package com.torlator.hellomegha.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Process;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.C;
import com.lansarex.ott.instaplaysdk.InstaPlayView;
import com.lansarex.ott.instaplaysdk.instaplaydownload.DownloadService;
import com.torlator.hellomegha.BackendRule;
import com.torlator.hellomegha.Database.AppDatabase;
import com.torlator.hellomegha.Database.DownloadDbScheme;
import com.torlator.hellomegha.MainActivity;
import com.torlator.hellomegha.MyApplication;
import com.torlator.hellomegha.R;
import com.torlator.hellomegha.Utils.Constants;
import com.torlator.hellomegha.Utils.PreferenceHandler;
import com.torlator.hellomegha.Waits;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import com.sun.net.httpserver.HttpServer;

import download.DownloadController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.Semaphore;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import backend.StubBackend;
import media.MediaConfig;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.concurrent.atomic.AtomicInteger;

/** The details page opened from the Home feed, and its player fed by the item's smart URL. */
@RunWith(RobolectricTestRunner.class)
public class DetailsPlayerTest {

    /**
     * A JUnit rule applied around each test method.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    private final MyApplication app = MyApplication.getAppContext();
    /**
     * Replaced by each openDetails call; top, layout and broadcast read whichever activity was
     * built last.
     */
    private MainActivity main;

    /** Room outlives a test here: no download of an earlier test is left. */
    @Before
    public void forgetDownloads() throws Exception {
        // Room refuses queries on the main thread by default, so the delete runs on a worker
        // thread. get() blocks until it is done, so the test never starts while rows are still
        // being removed.
        Executors.newSingleThreadExecutor().submit(() -> AppDatabase.getInstance(app).downloadDao().deleteAll()).get();
    }

    @Test
    public void playOnAFreeItemPlaysItsSmartUrlAndListsTheManifestTracks() throws Exception {
        ShowDetailsPageFragment page = openDetails("Trending Movies", 0);
        // The header fills in only after the item's details have loaded, so its text is the signal
        // that the page has its item.
        Waits.until(() -> "Ka Jingieit".equals(((TextView) page.holder.header).getText().toString()));
        assertEquals("A story from the hills of Meghalaya.", page.holder.description.getText().toString());
        assertEquals(View.VISIBLE, page.holder.free_tag.getVisibility());
        // getBoolean defaults to true here, so this passes only if "session" is stored explicitly
        // as false.
        assertFalse("no licence in this build", PreferenceManager.getDefaultSharedPreferences(app).getBoolean("session", true));

        InstaPlayView player = play(page);
        // The played URL is the API base URL plus the item's manifest path. This shows the smart
        // URL was resolved against the backend, not against a fixed host.
        assertEquals(app.getString(R.string.api_base_url) + "media/ka-jingieit/manifest.mpd", player.getMediaItem().contentUrl);
        assertEquals(2, player.getAudioTracks().size());
        assertEquals(1, player.getCaptionTracks().size());
        // A free item carries no DRM configuration, unlike the Widevine case further down.
        assertEquals(null, player.getMediaItem().getDrmConfig());
    }

    @Test
    public void scrubbingShowsTheThumbnailFrameCutFromItsSprite() throws Exception {
        InstaPlayView player = play(openDetails("Trending Movies", 0));
        Waits.layout(main);
        SeekBar seekBar = player.findViewById(R.id.seekBar);
        ImageView thumb = player.findViewById(R.id.previewThumb);
        float y = seekBar.getHeight() / 2f;
        // The finger goes down at the bar's left edge, halfway up its height, so the moves that
        // follow count as a drag on the bar.
        seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, y, 0));
        AtomicInteger moves = new AtomicInteger();
        Waits.until(() -> {
            // the user scrubs to and fro until the thumbnails have come
            float x = seekBar.getWidth() * (moves.incrementAndGet() % 2 == 0 ? 0.5f : 0.6f);
            seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, x, y, 0));
            return thumb.getDrawable() instanceof BitmapDrawable;
        });
        assertEquals(View.VISIBLE, player.findViewById(R.id.previewContainer).getVisibility());
        // The preview is a single 160 by 90 frame taken out of the sprite image, not the whole
        // sprite.
        assertEquals(160, ((BitmapDrawable) thumb.getDrawable()).getBitmap().getWidth());
        assertEquals(90, ((BitmapDrawable) thumb.getDrawable()).getBitmap().getHeight());
    }

    @Test
    public void theDialogsChoicesReachTheTrackSelectorAndThePlayer() throws Exception {
        InstaPlayView player = play(openDetails("Trending Movies", 0));
        choose(player, R.id.qualityButton, "240");
        // Every active video track must be 240 high, so an Auto selection that still let other
        // heights through would fail here.
        Waits.until(() -> player.getVideoTracks().stream().filter(track -> track.active).allMatch(track -> track.height == 240));
        choose(player, R.id.audioButton, "English");
        Waits.until(() -> player.getAudioTracks().stream().anyMatch(track -> track.active && "en".equals(track.language)));
        choose(player, R.id.captionsButton, "English");
        Waits.until(() -> player.getCaptionTracks().stream().anyMatch(track -> track.active));
        choose(player, R.id.captionsButton, "OFF");
        Waits.until(() -> player.getCaptionTracks().stream().noneMatch(track -> track.active));
        // turning side subtitles off keeps the chosen quality
        choose(player, R.id.captionsButton, "English");
        Waits.until(() -> player.getCaptionTracks().stream().anyMatch(track -> track.active));
        // "OFF" through the external API must clear the captions the same way the dialog's OFF
        // entry does.
        player.setCaptionTrackExternally("OFF");
        Waits.until(() -> player.getCaptionTracks().stream().noneMatch(track -> track.active));
        // Exactly one active video height, 240, survives the captions being turned off.
        assertEquals(List.of(240), player.getVideoTracks().stream().filter(track -> track.active).map(track -> track.height).collect(Collectors.toList()));
        // a side subtitle re-prepares the DASH source with it
        player.setCaptionTrackExternally(app.getString(R.string.api_base_url) + "media/ka-jingieit/captions-en.vtt");
        Waits.until(() -> {
            // The player only advances while main-looper time passes, so each poll lets 100 ms go
            // by. The wait ends once the player is in state 5 with its three video heights listed
            // again after the re-prepare.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return player.getPlayerState() == 5 && player.getVideoTracks().size() == 3;
        });
        choose(player, R.id.speedButton, "1.5x");
        // The speed dialog is reopened to read what it now shows as checked, which must be the
        // speed chosen just before.
        player.findViewById(R.id.speedButton).performClick();
        AlertDialog speeds = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("1.5x", speeds.getListView().getItemAtPosition(speeds.getListView().getCheckedItemPosition()));
    }

    @Test
    public void theControlsActOnThePlayerAndTellTheListener() throws Exception {
        InstaPlayView player = play(openDetails("Trending Movies", 0));
        List<String> heard = new ArrayList<>();
        player.addUiListener((InstaPlayView.UiEventListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{InstaPlayView.UiEventListener.class},
                (proxy, method, args) -> method.getName().equals("equals") ? proxy == args[0] : heard.add(method.getName())));
        player.findViewById(R.id.muteButton).performClick();
        assertTrue(player.getMuteState());
        player.findViewById(R.id.fullscreenButton).performClick();
        assertTrue(heard.contains("onFullScreen"));
        player.seekTo(120000);
        assertEquals(120000, player.getCurrentPosition());
        // 600000 ms is the stub's ten-minute length. A duration that is still unknown (zero or
        // negative) is also accepted.
        assertTrue(player.getDuration() == 600000 || player.getDuration() <= 0);
        assertTrue(player.isPlaying());
        // A becoming-noisy broadcast, as sent when headphones are unplugged, must pause playback.
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        Waits.until(() -> !player.isPlaying());
        player.togglePlay();
        Waits.until(player::isPlaying);
        AudioManager.OnAudioFocusChangeListener focus = shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE))
                .getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        Waits.until(() -> !player.isPlaying());
        // a re-prepare keeps the controls as they were: the HD label shown, no live tag on this show
        player.setHDVisibility(true);
        player.reprepare();
        Waits.until(() -> player.getVideoTracks().size() == 3);
        // Hiding and showing the controls again must not reset the HD and live labels set before
        // the re-prepare.
        player.setControlsHidden(true);
        player.setControlsHidden(false);
        assertEquals(View.VISIBLE, player.findViewById(R.id.hdButton).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.liveButton).getVisibility());
        assertFalse(InstaPlayView.isReleased());
        // isReleased is static, so it reports the player class as a whole, not just this instance.
        player.release();
        assertTrue(InstaPlayView.isReleased());
    }

    @Test
    public void theControlsHideWithinFiveSecondsWhilePlayingAndStayWhilePaused() throws Exception {
        InstaPlayView player = play(openDetails("Trending Movies", 0));
        Waits.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The wait ends once the player reports state 5; the five-second hide timer is
            // measured from this point.
            return player.getPlayerState() == 5;
        });
        View controls = player.findViewById(R.id.controlsLayout);
        assertEquals(View.VISIBLE, controls.getVisibility());
        // Five seconds of main-looper time must be enough for the controls to hide while playing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, controls.getVisibility());
        player.pause();
        // After a pause, even ten seconds must not hide the controls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.VISIBLE, controls.getVisibility());
    }

    @Test
    public void aTapTogglesControlsAndTitleAndASwipeChangesTheBrightnessOnlyWithTheSettingsGrantAndTheVolumeFromWhereItStarted() throws Exception {
        InstaPlayView player = play(openDetails("Trending Movies", 0));
        ShowDetailsPageFragment page = (ShowDetailsPageFragment) top();
        Waits.layout(main);
        int width = main.getResources().getDisplayMetrics().widthPixels;
        // A "swipe" with dy 0 is a tap. On the left quarter of the player it hides both the title
        // and the controls.
        swipe(player, width / 4f, 0, 1);
        assertEquals(View.GONE, page.holder.mPlayerTitleView.getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.controlsLayout).getVisibility());

        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // WRITE_SETTINGS is denied through app ops, so a brightness swipe must ask for the grant
        // instead of changing the brightness.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        swipe(player, width / 4f, -300, 1);
        // The grant is requested by starting the system's manage-write-settings screen for a
        // result.
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
        assertEquals(View.VISIBLE, page.holder.mPlayerTitleView.getVisibility());

        // the volume needs no grant; a finger that rests sets it from where the swipe started
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
        // The right quarter controls volume. One move of 300 px upward from volume 2 must raise
        // it.
        swipe(player, width * 3 / 4f, -300, 1);
        int swiped = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        assertTrue(swiped > 2);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
        // Three moves all end at the same point. The volume must equal the one-move result, so it
        // is worked out from the starting volume and the total distance, not added again on each
        // move.
        swipe(player, width * 3 / 4f, -300, 3);
        assertEquals(swiped, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // No further activity was started, so the volume swipes asked for no grant.
        assertEquals(null, shadowOf(main).getNextStartedActivityForResult());
    }

    /** A finger down on the player at x, moved up or down by dy in that many moves to the same point, and lifted. */
    private static void swipe(InstaPlayView player, float x, float dy, int moves) {
        // The touch is at the player's vertical centre. dy is added to it, so a negative dy moves
        // the finger up.
        float y = player.getHeight() / 2f;
        player.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 0; i < moves; i++) {
            // Every move goes to the same end point, so extra moves add no distance. The fixed
            // event times are 0, 50 and 100 ms for down, moves and up.
            player.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        }
        player.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, x, y + dy, 0));
        // The looper is idled so any work the gesture posted, such as starting an activity, runs
        // before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPlayerErrorReachesThePlaybackListenerWithTheSdksCode() throws Exception {
        // Index 1 of the Festivals rail is the item whose playback ends in the player error tested
        // here.
        ShowDetailsPageFragment page = openDetails("Festivals", 1);
        Waits.until(() -> "Behdienkhlam".equals(((TextView) page.holder.header).getText().toString()));
        AtomicInteger error = errorCode(page.holder.mInstaPlayView);
        page.holder.mPlayIcon.performClick();
        Waits.until(() -> {
            // the player's thread works on a clock of its own steps: let time pass for it
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return error.get() != 0;
        });
        // The listener gets the same code that getPlayerState then reports.
        assertEquals(7, error.get());
        assertEquals(7, page.holder.mInstaPlayView.getPlayerState());
    }

    @Test
    public void aPlayerThatLostTheNetworkRetriesWhenItReturns() throws Exception {
        ShowDetailsPageFragment page = openDetails("Trending Movies", 0);
        Waits.until(() -> page.holder.header.getText().length() > 0);
        InstaPlayView player = page.holder.mInstaPlayView;
        AtomicInteger error = errorCode(player);
        int port;
        // Binding to port 0 and closing right away gives a local port that nothing listens on, so
        // the player's connection is refused.
        try (ServerSocket unreachable = new ServerSocket(0)) {
            port = unreachable.getLocalPort();
        }
        // The page's own item is replaced by a manifest URL on that dead port.
        player.setMediaItem(new MediaConfig("http://localhost:" + port + "/media/ka-jingieit/manifest.mpd"));
        player.prepare();
        player.play();
        Waits.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return error.get() != 0;
        });
        // Error code 5 is what the SDK reports for this failed connection.
        assertEquals(5, error.get());
        // The stub backend now serves on the very port the player failed on, so a retry of the
        // same URL can succeed.
        HttpServer returned = StubBackend.start("http://localhost:" + port + "/");
        try {
            // A connectivity broadcast is what makes the player retry.
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            Waits.until(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return player.getVideoTracks().size() == 3;
            });
            // the failed player and its controls were let go
            assertEquals(1, controls(player));
        } finally {
            returned.stop(0);
        }
    }

    private static int controls(ViewGroup player) {
        int count = 0;
        for (int i = 0; i < player.getChildCount(); i++) {
            // Only direct children are counted, and they are matched by simple class name.
            count += player.getChildAt(i).getClass().getSimpleName().equals("PlayerControlView") ? 1 : 0;
        }
        return count;
    }

    /** The code of the last error the player reports to its playback listeners (0 while none). */
    private static AtomicInteger errorCode(InstaPlayView player) {
        // An AtomicInteger so that a code set from the listener is seen by the polling wait.
        AtomicInteger error = new AtomicInteger();
        player.addPlaybackListener((InstaPlayView.PlaybackListener) Proxy.newProxyInstance(DetailsPlayerTest.class.getClassLoader(),
                new Class<?>[]{InstaPlayView.PlaybackListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onError")) {
                        // The first argument of onError is taken as the integer error code. A
                        // later error overwrites an earlier one.
                        error.set((Integer) args[0]);
                    }
                    // Methods other than equals return null, which is only valid for listener
                    // methods returning void or an object.
                    return method.getName().equals("equals") ? proxy == args[0] : null;
                }));
        return error;
    }

    @Test
    public void aWidevineItemHandsItsLicenceServerToThePlayersDrm() throws Exception {
        ShowDetailsPageFragment page = openDetails("Romance", 0);
        Waits.until(() -> page.holder.header.getText().length() > 0);
        page.holder.mPlayIcon.performClick();
        InstaPlayView player = page.holder.mInstaPlayView;
        Waits.until(() -> player.getMediaItem() != null);
        // The scheme is ExoPlayer's Widevine UUID, and the licence URL ends in the item's own
        // licence path.
        assertEquals(C.WIDEVINE_UUID, player.getMediaItem().getDrmConfig().schemeUuid);
        assertTrue(player.getMediaItem().getDrmConfig().licenseUrl.endsWith("/licences/widevine/shillong-rain"));
    }

    @Test
    public void starringOpensTheActorsMoviesAndVideosTwoPerRowAndEachOpensItsPage() throws Exception {
        ShowDetailsPageFragment page = openDetails("Trending Movies", 0);
        RecyclerView starring = page.holder.actor_recyclerview;
        // layout() both lays out the activity and returns the starring list, so the two actor
        // cells must exist as laid-out children.
        Waits.until(() -> starring.getAdapter() != null && layout().getChildCount() == 2);
        assertEquals("Lapdiang Syiem", ((TextView) starring.getChildAt(0)).getText().toString());
        starring.getChildAt(0).performClick();
        Waits.until(() -> top() instanceof StarCastFragment);
        View actor = top().getView();
        RecyclerView movies = actor.findViewById(R.id.movies_list);
        RecyclerView videos = actor.findViewById(R.id.videos_list);
        Waits.until(() -> movies.getAdapter().getItemCount() == 2 && videos.getAdapter().getItemCount() == 1);
        // Called for its layout pass, so both lists have child views to read and click.
        layout();
        // Two cells per row: each image takes half of the screen width that remains after px_38 is
        // taken off.
        int width = (app.getResources().getDisplayMetrics().widthPixels - (int) app.getResources().getDimension(R.dimen.px_38)) / 2;
        assertEquals(width, movies.getChildAt(0).findViewById(R.id.image).getLayoutParams().width);

        movies.getChildAt(1).performClick();
        Waits.until(() -> top() instanceof MovieDetailsFragment);
        // The second movie cell opens its item by id.
        assertEquals("rangbah", top().getArguments().getString("item_id"));
        // The back stack is popped at once so the actor page is on top again for the videos list.
        main.getSupportFragmentManager().popBackStackImmediate();
        videos.getChildAt(0).performClick();
        Waits.until(() -> top() instanceof MovieDetailsFragment && "khasi-folk-tales".equals(top().getArguments().getString("item_id")));
        // An item opened from the videos list carries the "shows" catalog, unlike the movies list.
        assertEquals("shows", top().getArguments().getString("catalog_id"));
    }

    @Test
    public void anActorWithNothingPublishedShowsTheEmptyMessage() throws Exception {
        // Only needed for its MainActivity; the page it opens is left underneath.
        openDetails("Trending Movies", 0);
        StarCastFragment nobody = new StarCastFragment();
        Bundle bundle = new Bundle();
        bundle.putString("actor_id", "unknown-actor");
        nobody.setArguments(bundle);
        // The actor page is added straight into the container with an id the stub knows nothing
        // about.
        main.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, nobody).commit();
        Waits.until(() -> nobody.getView() != null && nobody.getView().findViewById(R.id.star_cast_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void downloadEncryptsTheRenditionBlockByBlockAndTheRowEndsFinished() throws Exception {
        ShowDetailsPageFragment page = openDetails("Trending Movies", 0);
        List<String> states = download(page);
        Waits.until(() -> states.contains("FINISHED"));
        // The first state broadcast after the tap is STARTED.
        assertEquals("STARTED", states.get(0));
        assertEquals("FINISHED", page.holder.downloadText.getText().toString());
        // The stored file must be the 240 rendition encrypted block by block with the kept key and
        // IV.
        assertTrue(Arrays.equals(encrypted(StubBackend.renditionBytes("ka-jingieit", 240)), Files.readAllBytes(downloaded("ka-jingieit").toPath())));
        // The row is written asynchronously, so the wait also covers it not existing yet. Its
        // length 5 * 4096 = 20480 is the plain rendition size, not anything derived from the
        // encryption.
        Waits.until(() -> row("ka-jingieit") != null && row("ka-jingieit").isDownloadFinished() && row("ka-jingieit").getContentLength() == 5 * 4096);

        ShowDetailsPageFragment again = openDetails("Trending Movies", 0);
        Waits.until(() -> again.holder.header.getText().length() > 0);
        // the page looks up finished downloads on the serial executor: a read through it runs after that lookup
        row("ka-jingieit");
        // The page's lookup result is applied on the main thread, so the looper is idled before
        // play is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        again.holder.mPlayIcon.performClick();
        InstaPlayView player = again.holder.mInstaPlayView;
        Waits.until(() -> player.getMediaItem() != null && player.getDuration() > 0);
        // With a finished download the page plays the stored file, not the network stream.
        assertTrue(player.getMediaItem().offline);
        // (5 * 4096 - 44) * 1000 / 16000 = 20436000 / 16000. Integer division gives 1277, the
        // expected duration in milliseconds.
        assertEquals((5 * 4096 - 44) * 1000L / 16000, player.getDuration());
        Waits.until(() -> player.getAudioTracks().size() == 1);
        // an audio choice, then the quality dialog of a file without video: OK keeps Auto
        choose(player, R.id.audioButton, "Unknown");
        player.findViewById(R.id.qualityButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aFileShorterThanABlockOrEndingInAPartBlockIsStoredWholeUnderItsOwnRequestId() throws Exception {
        ShowDetailsPageFragment page = openDetails("Trending Movies", 0);
        // 1000 bytes is less than one block. 3 * 4096 + 1000 = 13288 is three whole blocks and a
        // 1000-byte tail.
        for (int length : new int[]{1000, 3 * 4096 + 1000}) {
            byte[] file = Arrays.copyOf(StubBackend.renditionBytes("ka-jingieit", 240), length);
            HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
            // Each pass serves its truncated copy for any path, with the exact length as
            // Content-Length.
            server.createContext("/", exchange -> {
                exchange.sendResponseHeaders(200, file.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(file);
                }
            });
            server.start();
            // Fresh receivers are registered in each pass, so each pass's lists see only its own
            // broadcasts.
            List<String> states = states();
            List<String> requestIds = broadcast("RequestId");
            try {
                Robolectric.buildService(DownloadService.class, tapDownload(page)
                        .putExtra("adaptiveUrl", "http://localhost:" + server.getAddress().getPort() + "/")).create().startCommand(0, 1);
                Waits.until(() -> states.contains("FINISHED"));
            } finally {
                server.stop(0);
            }
            assertTrue(Arrays.equals(encrypted(file), Files.readAllBytes(downloaded("ka-jingieit").toPath())));
            // Every RequestId broadcast must carry the content id. An empty list fails as well, so
            // at least one broadcast is required.
            assertTrue(!requestIds.isEmpty() && requestIds.stream().allMatch("ka-jingieit"::equals));
            // The file is removed so the next length starts from nothing. The assert also confirms
            // the file existed.
            assertTrue(downloaded("ka-jingieit").delete());
        }
    }

    @Test
    public void aTapWhileItDownloadsPausesAndTheNextResumesByRange() throws Exception {
        ShowDetailsPageFragment page = openDetails("Trending Movies", 0);
        List<String> states = states();
        try (SlowNetwork slow = new SlowNetwork()) {
            Robolectric.buildService(DownloadService.class, tapDownload(page).putExtra("adaptiveUrl", slow.url("ka-jingieit")))
                    .create().startCommand(0, 1);
            // PROGRESS can only come while the server holds the response at its half.
            Waits.until(() -> states.contains("PROGRESS"));
            assertTrue(page.holder.circleProgressView.getValue() > 0);
            // A second tap on download while it runs is the pause.
            page.holder.download.performClick();
            // The held half is let go only after the service has handled the pause, so the pause
            // is not overtaken by the transfer finishing.
            slow.release();
            Waits.until(() -> states.contains("PAUSED"));
        }
        assertEquals("PAUSED", page.holder.downloadText.getText().toString());
        // The stored part is less than the whole 5 * 4096 rendition, so the pause stopped the
        // download midway.
        assertTrue(downloaded("ka-jingieit").length() < 5 * 4096);
        // The second tap starts the service again with no URL override; the final file must still
        // match the whole encrypted rendition.
        List<String> resumed = download(page);
        Waits.until(() -> resumed.contains("FINISHED"));
        assertEquals(100f, page.holder.circleProgressView.getValue(), 0f);
        assertTrue(Arrays.equals(encrypted(StubBackend.renditionBytes("ka-jingieit", 240)), Files.readAllBytes(downloaded("ka-jingieit").toPath())));
    }

    @Test
    public void aPausedDownloadWhoseConnectionDropsEndsPaused() throws Exception {
        ShowDetailsPageFragment page = openDetails("Trending Movies", 0);
        List<String> states = states();
        Semaphore cut = new Semaphore(0);
        ServerSocket server = new ServerSocket(0);
        new Thread(() -> {
            try (Socket client = server.accept()) {
                // A chunked response whose first chunk is announced as 0x1770 bytes, with no final
                // zero-length chunk. The body stays open until the socket goes.
                client.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n1770\r\n".getBytes(StandardCharsets.US_ASCII));
                // Exactly the announced 0x1770 bytes of the rendition are written, so the chunk is
                // complete but the body is not.
                client.getOutputStream().write(Arrays.copyOf(StubBackend.renditionBytes("ka-jingieit", 240), 0x1770));
                client.getOutputStream().flush();
                // The connection is held until the test releases the semaphore. Closing the
                // listening socket and then leaving the try block closes the client, which drops
                // the connection.
                cut.acquireUninterruptibly();
                server.close();
            } catch (IOException ignored) {
            }
        }).start();
        Robolectric.buildService(DownloadService.class, tapDownload(page)
                .putExtra("adaptiveUrl", "http://localhost:" + server.getLocalPort() + "/")).create().startCommand(0, 1);
        // Waiting for STARTED on the page shows the service has begun before the tap that pauses
        // it.
        Waits.until(() -> "STARTED".equals(page.holder.downloadText.getText().toString()));
        page.holder.download.performClick();
        // Posting to the service's handler makes the drop come after the pause is handled, so the
        // service sees a connection lost while already paused.
        DownloadService.getHandler().post(cut::release);
        Waits.until(() -> states.contains("PAUSED"));
        // The dropped connection must not be reported as a failure.
        assertFalse(states.contains("FAILED"));
    }

    @Test
    public void aSecondStartIsQueuedCancelDeletesTheFileAndAServerErrorReportsFailed() throws Exception {
        ShowDetailsPageFragment first = openDetails("Trending Movies", 0);
        List<String> states = states();
        try (SlowNetwork slow = new SlowNetwork()) {
            ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class,
                    tapDownload(first).putExtra("adaptiveUrl", slow.url("ka-jingieit"))).create().startCommand(0, 1);
            Waits.until(() -> states.contains("PROGRESS"));
            ShowDetailsPageFragment second = openDetails("Festivals", 1);
            // The same service gets a second start with startId 2 while the first download is
            // still held.
            service.withIntent(tapDownload(second)).startCommand(0, 2);
            Waits.until(() -> states.contains("QUEUED"));
            assertEquals("QUEUED", second.holder.downloadText.getText().toString());
            // cancelAll runs while the first response is still held; the release then lets the
            // service notice it.
            DownloadController.getInstance().cancelAll();
            slow.release();
            Waits.until(() -> states.contains("CANCELED"));
        }
        // Cancelling removes the partly written file.
        assertFalse(downloaded("ka-jingieit").exists());
        Waits.until(() -> states.contains("FAILED"));
        // indexOf finds the first FAILED and lastIndexOf is -1 until a FINISHED appears, so this
        // waits for a FINISHED broadcast after that failure.
        Waits.until(() -> states.lastIndexOf("FINISHED") > states.indexOf("FAILED"));
        // Neither row may be marked finished, whatever states were broadcast.
        assertFalse(row("ka-jingieit").isDownloadFinished());
        assertFalse(row("behdienkhlam").isDownloadFinished());
    }

    /** The item's row in Room's download_table, read after the writes DownloadController has queued. */
    private DownloadDbScheme row(String contentId) {
        FutureTask<DownloadDbScheme> read = new FutureTask<>(() -> AppDatabase.getInstance(app).downloadDao().getByContentId(contentId));
        // AsyncTask.SERIAL_EXECUTOR runs tasks one after another, so this read runs after every
        // task already queued on it.
        AsyncTask.SERIAL_EXECUTOR.execute(read);
        try {
            // get blocks the calling thread until the read is done. Any failure comes back wrapped
            // in an IllegalStateException.
            return read.get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps download on the page and runs the service it starts, as the host would; answers the states broadcast. */
    private List<String> download(ShowDetailsPageFragment page) throws Exception {
        // The receiver is registered before the service starts, so no early broadcast is missed.
        List<String> states = states();
        // Robolectric does not run a started service by itself; the test builds it and delivers
        // the intent with startId 1.
        Robolectric.buildService(DownloadService.class, tapDownload(page)).create().startCommand(0, 1);
        return states;
    }

    /** Taps download on the page; answers the intent it starts the service with. */
    private Intent tapDownload(ShowDetailsPageFragment page) throws Exception {
        // Download only acts once the page has its item, which the header text shows.
        Waits.until(() -> page.holder.header.getText().length() > 0);
        page.holder.download.performClick();
        // peek leaves the intent queued while waiting. getNextStartedService then takes it off, so
        // a later tap is seen as new.
        Waits.until(() -> shadowOf(app).peekNextStartedService() != null);
        return shadowOf(app).getNextStartedService();
    }

    /** The download states broadcast from now on. */
    private List<String> states() {
        return broadcast("State");
    }

    /** That extra of each download broadcast from now on. */
    private List<String> broadcast(String extra) {
        List<String> values = new ArrayList<>();
        // Registered on the activity for the download progress action. The list is filled on the
        // main looper, and an intent lacking the extra adds null.
        main.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                values.add(intent.getStringExtra(extra));
            }
        }, new IntentFilter("com.instaplay.download.broadcast.PROGRESS"));
        return values;
    }

    /** A slow network: serves an item's rendition as the stub does, but holds it at its half until released. */
    private static class SlowNetwork implements AutoCloseable {
        /**
         * No permits at first, so every response waits at its half until release or close.
         */
        private final Semaphore permits = new Semaphore(0);
        private final HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);

        SlowNetwork() throws IOException {
            server.createContext("/", exchange -> {
                // The request path without its leading slash is the content id, served at height
                // 240.
                byte[] file = StubBackend.renditionBytes(exchange.getRequestURI().getPath().substring(1), 240);
                exchange.sendResponseHeaders(200, file.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    // The full length is declared, but only the first half is sent at first. For
                    // 1001 bytes that is 500 bytes now and 501 after release.
                    out.write(file, 0, file.length / 2);
                    out.flush();
                    permits.acquireUninterruptibly();
                    out.write(file, file.length / 2, file.length - file.length / 2);
                }
            });
            server.start();
        }

        String url(String contentId) {
            return "http://localhost:" + server.getAddress().getPort() + "/" + contentId;
        }

        /** Lets the held answer go on once the service has handled the messages sent to it before. */
        void release() {
            DownloadService.getHandler().post(permits::release);
        }

        @Override
        public void close() {
            // Two permits let up to two held responses finish, so stopping the server does not
            // leave a handler waiting forever.
            permits.release(2);
            server.stop(0);
        }
    }

    private File downloaded(String contentId) {
        // Downloads are stored as the content id plus ".mp4" in the app's files directory.
        return new File(app.getFilesDir(), contentId + ".mp4");
    }

    /** The bytes encrypted as the service stores them: AES/CTR block by block, with the key and IV it kept. */
    private byte[] encrypted(byte[] plain) throws Exception {
        SharedPreferences keys = PreferenceManager.getDefaultSharedPreferences(app);
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int block = 0; block < plain.length; block += 4096) {
            // The cipher is initialised again for each 4096-byte block with the same key and IV,
            // so every block starts its CTR counter afresh. For 13288 bytes that gives blocks of
            // 4096, 4096, 4096 and 1000.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keys.getString("skey", "").getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(keys.getString("ivkey", "").getBytes(StandardCharsets.UTF_8)));
            // The last block may be shorter than 4096; with no padding its output has the same
            // length as its input.
            out.write(cipher.doFinal(plain, block, Math.min(4096, plain.length - block)));
        }
        return out.toByteArray();
    }

    private ViewGroup layout() {
        Waits.layout(main);
        // The fragment tagged with MovieDetailsFragment.TAG is read as a ShowDetailsPageFragment,
        // and its starring list is returned after the layout pass.
        return (ViewGroup) ((ShowDetailsPageFragment) main.getSupportFragmentManager().findFragmentByTag(MovieDetailsFragment.TAG)).holder.actor_recyclerview;
    }

    /** Taps play on the page and waits for the player to list the manifest's three video heights. */
    private static InstaPlayView play(ShowDetailsPageFragment page) throws Exception {
        Waits.until(() -> page.holder.header.getText().length() > 0);
        page.holder.mPlayIcon.performClick();
        InstaPlayView player = page.holder.mInstaPlayView;
        // Three video tracks show the manifest has been parsed, not merely that a media item was
        // set.
        Waits.until(() -> player.getMediaItem() != null && player.getVideoTracks().size() == 3);
        return player;
    }

    /** Opens a track dialog of the player's controls, checks the entry with that text and taps OK. */
    private static void choose(InstaPlayView player, int button, String entry) {
        player.findViewById(button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        for (int i = 0; i < list.getCount(); i++) {
            // Every entry whose text contains the given text is clicked, in list order.
            if (list.getItemAtPosition(i).toString().contains(entry)) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            }
        }
        // OK applies the choice; idling runs whatever it posts before the caller checks.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPremiumPageKeepsItsItemUnderAnotherPageAndOpensThePaymentPageForANonSubscriber() throws Exception {
        ShowDetailsPageFragment page = openDetails("Trending Movies", 1);
        Waits.until(() -> "U Hynniewtrep".equals(((TextView) page.holder.header).getText().toString()));
        assertEquals(View.VISIBLE, page.holder.premium_tag.getVisibility());
        // Metadata joins the genres with a comma and sets the language after a bar.
        assertEquals("History, Drama | Khasi", page.holder.meta_data.getText().toString());
        // the actor's free show is opened over it, then the user goes back twice
        RecyclerView starring = page.holder.actor_recyclerview;
        Waits.until(() -> starring.getAdapter() != null && layout().getChildCount() == 1);
        starring.getChildAt(0).performClick();
        Waits.until(() -> top() instanceof StarCastFragment);
        RecyclerView videos = top().getView().findViewById(R.id.videos_list);
        Waits.until(() -> videos.getAdapter() != null && videos.getAdapter().getItemCount() == 1);
        layout();
        videos.getChildAt(0).performClick();
        Waits.until(() -> top() instanceof MovieDetailsFragment && "Dorbar Diaries".equals(((ShowDetailsPageFragment) top()).holder.header.getText().toString()));
        // The first back leaves the actor's show and the second leaves the actor page.
        main.onBackPressed();
        main.onBackPressed();
        Waits.until(() -> top() == page);
        // The page kept its own item while it was hidden under the other pages.
        assertEquals("U Hynniewtrep", page.holder.header.getText().toString());
        page.holder.mPlayIcon.performClick();
        Waits.until(() -> top() instanceof SubscriptionWebViewFragment);
        // The payment page is told it came from a details page, and it is given the premium item's
        // id.
        assertTrue(top().getArguments().getBoolean("is_from_details_page"));
        assertEquals("u-hynniewtrep", top().getArguments().getString("item_id"));
    }

    private ShowDetailsPageFragment openDetails(String rail, int index) throws Exception {
        // Cleared so every test starts as a new, not subscribed user.
        PreferenceHandler.clearAll(app);
        // Reset so that the wait below sees a layout loaded by this activity, not one left from an
        // earlier test.
        Constants.layoutDbScheme = null;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Waits.until(() -> Constants.layoutDbScheme != null && main.findViewById(R.id.homePageItem) != null
                && ((ViewGroup) main.findViewById(R.id.homePageItem)).getChildCount() >= 8);
        Waits.layout(main);
        ViewGroup trays = main.findViewById(R.id.homePageItem);
        for (int i = 0; i < trays.getChildCount(); i++) {
            TextView title = trays.getChildAt(i).findViewById(R.id.display_title);
            if (title != null && title.getText().toString().equals(rail)) {
                ((RecyclerView) trays.getChildAt(i).findViewById(R.id.recyclerViewItem)).getChildAt(index).performClick();
            }
        }
        // The page's view must exist, because tests read its holder right after.
        Waits.until(() -> top() instanceof ShowDetailsPageFragment && top().getView() != null);
        return (ShowDetailsPageFragment) top();
    }

    private Fragment top() {
        // Whatever fragment is currently shown in the main container.
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
