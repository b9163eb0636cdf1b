package tracks;

import java.util.Locale;

/** An audio track of the playing media. trackId is "renderer group track"; id, selected and label are the names the controls read. */
public class AudioTrackInfo {

    public String trackId;
    public String language;
    public String mimeType;
    public int sampleRate;
    public int channelCount;
    public int bitrate;
    public String formatId;
    public boolean active;
    public String id;
    public boolean selected;
    public String label;

    public AudioTrackInfo(String trackId, String language, String mimeType, int sampleRate, int channelCount, int bitrate,
                          String formatId, boolean active) {
        this.trackId = this.id = trackId;
        this.language = language;
        this.mimeType = mimeType;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.bitrate = bitrate;
        this.formatId = formatId;
        this.active = this.selected = active;
        this.label = language == null ? "unknown" : new Locale(language).getDisplayLanguage(Locale.ENGLISH);
    }
}
