package media;

import android.net.Uri;

import drm.DrmConfig;

import java.util.Map;

/**
 * What the player plays: the content (as contentUrl for the view and contentUri for the engine, set together), its
 * headers, DRM, subtitles, preview thumbnails, ads and the keys of an offline copy.
 */
public class MediaConfig {

    public String contentUrl;
    public Uri contentUri;
    public Map<String, String> requestHeaders;
    public Uri subtitleUri;
    public String previewUrl;
    public String mediaId;
    public String adTagUrl;
    public String assetKey;
    public boolean isLive;
    public boolean offline;
    public byte[] decryptionKey;
    public byte[] decryptionIv;
    private DrmConfig drmConfig;
    private final Metadata metadata = new Metadata();

    public MediaConfig(String url) {
        contentUrl = url;
        contentUri = Uri.parse(url);
    }

    public DrmConfig getDrmConfig() {
        return drmConfig;
    }

    public void setDrmConfig(DrmConfig drmConfig) {
        this.drmConfig = drmConfig;
    }

    public Map<String, String> getHeaders() {
        return requestHeaders;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    /** What a Cast receiver shows of the item. */
    public static class Metadata {
        public String title;
        public String subtitle;
        public String posterUrl;
        public String thumbUrl;
    }
}
