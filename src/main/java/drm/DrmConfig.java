package drm;

import java.util.UUID;

/** The DRM of a media item: scheme, licence server and its request headers (key, value, key, value, ...). */
public class DrmConfig {

    public UUID schemeUuid;
    public String licenseUrl;
    public String[] keyRequestProperties;
    public boolean multiSession;
}
