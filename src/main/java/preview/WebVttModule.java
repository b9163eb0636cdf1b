package preview;

import java.util.List;

/** A parsed WebVTT thumbnail track, and the cue of the position the seek bar is at. */
public class WebVttModule {

    /** The module the seek bar last moved in, whose cues the preview transformation crops by. */
    static WebVttModule current;
    public final List<WebVttData> cues;
    private WebVttData currentData;

    public WebVttModule(List<WebVttData> cues) {
        this.cues = cues;
    }

    public boolean isReady() {
        return !cues.isEmpty();
    }

    public void update(long positionMs) {
        current = this;
        currentData = cueAt(positionMs);
    }

    public WebVttData getCurrentData() {
        return currentData;
    }

    public WebVttData cueAt(long positionMs) {
        for (WebVttData cue : cues) {
            if (positionMs >= cue.startMs && positionMs < cue.endMs) {
                return cue;
            }
        }
        return null;
    }
}
