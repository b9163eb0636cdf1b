package download;

/** Where the player keeps its media cache, under the app's files directory. */
public final class CacheConfig {

    public static String DIR_NAME = "instaplay_cache";

    private CacheConfig() {
    }
}
