package at.grabner.circleprogress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for CircleProgressView (at.grabner:circleprogress, not served here): the details page's download
 * progress circle, a plain view with the members the app uses.
 */
public class CircleProgressView extends View {

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
