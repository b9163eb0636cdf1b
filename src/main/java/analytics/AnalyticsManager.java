package analytics;

import android.content.Context;
import android.util.Log;

import com.torlator.hellomegha.model.NewEvents;
import com.torlator.hellomegha.model.NewPaymentEvents;

/** The app's analytics facade. The analytics service it feeds is not rebuilt here: each event goes to the log. */
public class AnalyticsManager {

    private static final String TAG = "AnalyticsManager";
    public static boolean mediaEventsEnabled;
    private static AnalyticsManager instance;

    public static AnalyticsManager getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsManager();
        }
        return instance;
    }

    public void trackEvent(NewEvents event) {
        Log.i(TAG, event.getEventName() + " " + event.getFields());
    }

    public void trackEvent(NewPaymentEvents event, String eventName) {
        Log.i(TAG, eventName + " " + event.getFields());
    }
}
