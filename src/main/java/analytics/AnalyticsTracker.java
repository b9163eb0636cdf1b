/*
 * Keeps the Context it is given; it has no other state and no methods.
 */
package analytics;

import android.content.Context;

public class AnalyticsTracker {

    private final Context context;

    public AnalyticsTracker(Context context) {
        this.context = context;
    }
}
