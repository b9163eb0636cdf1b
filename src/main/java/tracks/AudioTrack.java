package tracks;

import java.util.Locale;

/** A caption (text) track of the playing media. trackId is "renderer group track"; id, selected and label are the names the controls read. */
public class AudioTrack {

    public String trackId;
    public String language;
    public String mimeType;
    public String formatId;
    public String name;
    public boolean active;
    public String id;
    public boolean selected;
    public String label;

    public AudioTrack(String trackId, String language, String mimeType, String formatId, boolean active) {
        this.trackId = this.id = trackId;
        this.language = language;
        this.mimeType = mimeType;
        this.formatId = formatId;
        this.active = this.selected = active;
        this.name = language == null ? "Unknown" : new Locale(language).getDisplayLanguage(Locale.ENGLISH);
        this.label = "text:" + name;
    }
}
