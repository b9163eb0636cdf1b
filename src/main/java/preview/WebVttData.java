package preview;

/** One cue of a WebVTT thumbnail track: its time range and its text ("sprite.jpg#xywh=x,y,w,h"). */
public class WebVttData {

    final long startMs;
    final long endMs;
    private final String text;

    public WebVttData(long startMs, long endMs, String text) {
        this.startMs = startMs;
        this.endMs = endMs;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return startMs + " --> " + endMs + " " + text;
    }
}
