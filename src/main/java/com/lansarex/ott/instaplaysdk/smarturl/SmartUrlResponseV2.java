/*
 * Models a stream-lookup response as plain nested data. The outer object groups a list of adaptive
 * streams, a list of per-rendition playback entries, a list of thumbnails, a subtitle wrapper, an
 * la_url string and an HD flag. Each nested static class is a bean of the same kind, set and read
 * only through getters and setters that neither check nor copy. There are no annotations, so a
 * name-based binder such as Gson's default would match JSON keys to these exact snake_case field
 * names. No state is shared between instances and no call order is needed.
 */
package com.lansarex.ott.instaplaysdk.smarturl;

import java.util.List;

public class SmartUrlResponseV2 {

    /**
     * Under a name-based binder each field name doubles as its JSON key, so renaming a field
     * changes the key it reads. The lists stay null until set.
     */
    private List<AdaptiveUrls> adaptive_urls;

    private String la_url;

    private List<PlaybackUrls> playback_urls;

    private SubtitlesX subtitles;

    private List<Thumbnails> thumbnails;

    /**
     * This is a primitive, so when never set it reads false. That case cannot be told apart from
     * an explicit false.
     */
    private boolean hd_available;

    /**
     * Getters hand back the stored list itself, not a copy, so a caller's additions or removals
     * change this object.
     */
    public List<AdaptiveUrls> getAdaptive_urls() {
        return adaptive_urls;
    }

    public String getLa_url() {
        return la_url;
    }

    public List<PlaybackUrls> getPlayback_urls() {
        return playback_urls;
    }

    public SubtitlesX getSubtitles() {
        return subtitles;
    }

    public List<Thumbnails> getThumbnails() {
        return thumbnails;
    }

    public boolean isHd_available() {
        return hd_available;
    }

    /**
     * Setters keep the given reference as-is, null included, so a list passed in stays shared with
     * the caller.
     */
    public void setAdaptive_urls(List<AdaptiveUrls> adaptive_urls) {
        this.adaptive_urls = adaptive_urls;
    }

    public void setHd_available(boolean hd_available) {
        this.hd_available = hd_available;
    }

    public void setLa_url(String la_url) {
        this.la_url = la_url;
    }

    public void setPlayback_urls(List<PlaybackUrls> playback_urls) {
        this.playback_urls = playback_urls;
    }

    public void setSubtitles(SubtitlesX subtitles) {
        this.subtitles = subtitles;
    }

    public void setThumbnails(List<Thumbnails> thumbnails) {
        this.thumbnails = thumbnails;
    }

    /**
     * One adaptive stream entry. Its profiles field is a list of plain strings, and nothing here
     * gives them a meaning or checks them.
     */
    public static class AdaptiveUrls {
        private String cdn;

        private String label;

        private String playback_url;

        private List<String> profiles;

        private String protocol;

        public String getCdn() {
            return cdn;
        }

        public String getLabel() {
            return label;
        }

        public String getPlayback_url() {
            return playback_url;
        }

        public List<String> getProfiles() {
            return profiles;
        }

        public String getProtocol() {
            return protocol;
        }

        public void setCdn(String cdn) {
            this.cdn = cdn;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setPlayback_url(String playback_url) {
            this.playback_url = playback_url;
        }

        public void setProfiles(List<String> profiles) {
            this.profiles = profiles;
        }

        public void setProtocol(String protocol) {
            this.protocol = protocol;
        }
    }

    /**
     * One thumbnail entry. Its type field is declared as Object, so callers must check the runtime
     * class before casting.
     */
    public static class Thumbnails {
        private String resolution;

        private Object type;

        private String url;

        public String getResolution() {
            return resolution;
        }

        public Object getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setResolution(String resolution) {
            this.resolution = resolution;
        }

        public void setType(Object type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * One rendition, carrying video width and height, video and audio bitrates, byte size, status
     * and protocol.
     */
    public static class PlaybackUrls {
        private String label;

        /**
         * The int and long fields default to 0 when never set, so 0 may mean either absent or a
         * real zero. size is a long so it can hold values past 2147483647, the int limit.
         */
        private int vwidth;

        private String playback_url;

        private String display_name;

        private String status;

        private String profile;

        /**
         * Like Thumbnails.type, sal_id is an untyped Object, so its runtime class depends on what
         * was stored.
         */
        private Object sal_id;

        private int vbitrate;

        private long size;

        private int vheight;

        private String protocol;

        private int abitrate;

        public String getLabel() {
            return label;
        }

        public int getVwidth() {
            return vwidth;
        }

        public String getPlayback_url() {
            return playback_url;
        }

        public String getDisplay_name() {
            return display_name;
        }

        public String getStatus() {
            return status;
        }

        public String getProfile() {
            return profile;
        }

        public Object getSal_id() {
            return sal_id;
        }

        public int getVbitrate() {
            return vbitrate;
        }

        public long getSize() {
            return size;
        }

        public int getVheight() {
            return vheight;
        }

        public String getProtocol() {
            return protocol;
        }

        public int getAbitrate() {
            return abitrate;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setVwidth(int vwidth) {
            this.vwidth = vwidth;
        }

        public void setPlayback_url(String playback_url) {
            this.playback_url = playback_url;
        }

        public void setDisplay_name(String display_name) {
            this.display_name = display_name;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }

        public void setSal_id(Object sal_id) {
            this.sal_id = sal_id;
        }

        public void setVbitrate(int vbitrate) {
            this.vbitrate = vbitrate;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public void setVheight(int vheight) {
            this.vheight = vheight;
        }

        public void setProtocol(String protocol) {
            this.protocol = protocol;
        }

        public void setAbitrate(int abitrate) {
            this.abitrate = abitrate;
        }
    }

    /**
     * Wraps the subtitle list one level deep, so reaching the entries takes
     * getSubtitles().getSubtitles() from the response. Either step may return null.
     */
    public static class SubtitlesX {
        private List<Subtitles> subtitles;

        public List<Subtitles> getSubtitles() {
            return subtitles;
        }

        public void setSubtitles(List<Subtitles> subtitles) {
            this.subtitles = subtitles;
        }

        /**
         * One subtitle track made of language, tag and url, all stored as strings with no
         * validation.
         */
        public static class Subtitles {
            private String language;

            private String tag;

            private String url;

            public String getLanguage() {
                return language;
            }

            public String getTag() {
                return tag;
            }

            public String getUrl() {
                return url;
            }

            public void setLanguage(String language) {
                this.language = language;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
