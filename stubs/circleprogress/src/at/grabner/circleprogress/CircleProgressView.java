package at.grabner.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for CircleProgressView (at.grabner:circleprogress, not served here): the details page's download
 * progress circle, a view that draws the arc of its value (0-100) with the members the app uses.
 */
public class CircleProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float value;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Ignores XML attrs, unlike the library; fixed 4px stroke.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
    }

    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    public float getValue() {
        return value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawArc(2, 2, getWidth() - 2, getHeight() - 2, -90, value * 3.6f, false, paint);
    }
}
