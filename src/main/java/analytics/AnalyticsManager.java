package analytics;

import android.content.Context;

public class AnalyticsManager {

    public static boolean mediaEventsEnabled;
    private static AnalyticsManager instance;

    public static AnalyticsManager getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsManager();
        }
        return instance;
    }
}
