/*
 * Fetches a WebVTT thumbnail track from a URL, parses its cues into a WebVttModule, then downloads
 * each distinct sprite image the cues name into a folder named by the media id under the app's
 * files directory. The constructor starts one background thread that does all of this, so every
 * listener callback arrives on that thread, not the main thread. On success the listener hears
 * TRACK progress, onParseComplete, SPRITES progress, onDownloadSuccess and
 * onParseDownloadComplete, in that order. A failed fetch or parse ends the run after a single
 * onDownloadFailed or onParseFailed call.
 */
package preview;

import android.content.Context;

import com.lansarex.ott.instaplaysdk.previewSeekBar.VttData;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Downloads a WebVTT thumbnail track and the sprite images its cues name into filesDir/&lt;mediaId&gt;/, parses the
 * cues, and reports each step to the listener. It starts on construction, on a thread of its own.
 */
public class VttParser {

    public enum DownloadProgress { TRACK, SPRITES }

    public interface ParseListener {
        void onParseFailed();

        void onParseComplete(WebVttModule webVttModule, boolean showPreviewBar);

        void onDownloadFailed();

        void onDownloadSuccess(boolean showPreviewBar);

        void onDownloadProgress(DownloadProgress progress);

        void onParseDownloadComplete(WebVttModule webVttModule);
    }

    public VttParser(WeakReference<Context> context, VttData vttData, String previewUrl, ParseListener listener) {
        // The context is only held weakly, so it may already be gone. Then no thread starts and
        // the listener is never called.
        Context app = context.get();
        if (app == null) {
            return;
        }
        File folder = new File(app.getFilesDir(), vttData.getMediaId());
        new Thread(() -> run(folder, previewUrl, listener), "VttParser").start();
    }

    private static void run(File folder, String previewUrl, ParseListener listener) {
        String track;
        // The whole track is read into memory and decoded as UTF-8 before parsing starts.
        try (InputStream in = new URL(previewUrl).openStream()) {
            track = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            listener.onDownloadFailed();
            return;
        }
        listener.onDownloadProgress(DownloadProgress.TRACK);
        List<WebVttData> cues;
        try {
            cues = parse(track);
        } catch (RuntimeException e) {
            listener.onParseFailed();
            return;
        }
        WebVttModule module = new WebVttModule(cues);
        // showPreviewBar is false for a track with no cues. Such a run still goes on, downloads no
        // sprites and reports success with false.
        listener.onParseComplete(module, !cues.isEmpty());
        // The set keeps each sprite once, in first-seen order. For example, cues
        // "a.jpg#xywh=0,0,160,90" and "a.jpg#xywh=160,0,160,90" give a single download of a.jpg.
        Set<String> sprites = new LinkedHashSet<>();
        for (WebVttData cue : cues) {
            sprites.add(cue.getText().split("#")[0]);
        }
        try {
            folder.mkdirs();
            for (String sprite : sprites) {
                // The canonical-path test turns away names that resolve outside the folder, such
                // as "../x.jpg". The trailing separator stops a sibling folder whose name merely
                // starts with the media id from passing.
                if (!new File(folder, sprite).getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator)) {
                    throw new IOException("sprite outside the media folder: " + sprite);
                }
                // written aside and moved in whole: the seek bar's preview may read a sprite while the others come
                File part = new File(folder, sprite + ".part");
                // The sprite name is resolved against the track's URL, so "a.jpg" beside
                // ".../thumbs.vtt" is fetched from ".../a.jpg".
                try (InputStream in = new URL(new URL(previewUrl), sprite).openStream()) {
                    Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                Files.move(part.toPath(), new File(folder, sprite).toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            }
        } catch (IOException e) {
            listener.onDownloadFailed();
            return;
        }
        listener.onDownloadProgress(DownloadProgress.SPRITES);
        listener.onDownloadSuccess(!cues.isEmpty());
        listener.onParseDownloadComplete(module);
    }

    /** The cues of a WebVTT file: "start --> end" lines, each followed by its text. */
    static List<WebVttData> parse(String track) {
        if (!track.startsWith("WEBVTT")) {
            throw new IllegalArgumentException("not a WebVTT file");
        }
        List<WebVttData> cues = new ArrayList<>();
        // Splitting on an optional carriage return accepts both LF and CRLF line endings.
        String[] lines = track.split("\r?\n");
        // The loop stops one line short because a timing line takes its text from the next line.
        // Only that one text line is kept per cue.
        for (int i = 0; i < lines.length - 1; i++) {
            if (lines[i].contains("-->")) {
                String[] times = lines[i].split("-->");
                cues.add(new WebVttData(millis(times[0]), millis(times[1]), lines[i + 1].trim()));
            }
        }
        return cues;
    }

    private static long millis(String time) {
        // Every part but the last is folded in base 60 as hours, minutes and seconds, and the last
        // part is added as milliseconds. For example, "01:02.500" gives 1*60+2 = 62, then
        // 62*1000+500 = 62500; "00:01:05.250" gives 65250.
        String[] parts = time.trim().split("[:.]");
        long ms = 0;
        for (int i = 0; i < parts.length - 1; i++) {
            ms = ms * 60 + Long.parseLong(parts[i]);
        }
        return ms * 1000 + Long.parseLong(parts[parts.length - 1]);
    }
}
