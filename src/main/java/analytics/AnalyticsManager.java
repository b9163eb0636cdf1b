package analytics;

public class AnalyticsManager {

    public static boolean mediaEventsEnabled;
}
