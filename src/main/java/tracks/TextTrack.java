package tracks;

/** A video track (one quality) of the playing media. trackId is "renderer group track"; id and selected are the names the controls read. */
public class TextTrack {

    public String trackId;
    public String mimeType;
    public String codecs;
    public int bitrate;
    public float frameRate;
    public int width;
    public int height;
    public String formatId;
    public boolean active;
    public String id;
    public boolean selected;

    public TextTrack(String trackId, String mimeType, String codecs, int bitrate, float frameRate, int width, int height,
                     String formatId, boolean active) {
        this.trackId = this.id = trackId;
        this.mimeType = mimeType;
        this.codecs = codecs;
        this.bitrate = bitrate;
        this.frameRate = frameRate;
        this.width = width;
        this.height = height;
        this.formatId = formatId;
        this.active = this.selected = active;
    }
}
