/*
 * Launches MainActivity with the stub backend running and waits until the layout scheme is loaded
 * and the home container has children. It then draws the decor view into an ARGB bitmap and writes
 * it as PNG. Last, it walks the view tree printing each visible, non-empty text. NATIVE graphics
 * mode makes Robolectric draw with real native graphics, so the bitmap holds actual pixels.
 */
package com.torlator.hellomegha;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlator.hellomegha.Utils.Constants;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The start command (README): starts the stub backend, runs MainActivity, writes target/screen.png and prints the visible texts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both parts are needed: the scheme is a static filled from the backend, and the container
        // existing does not mean it has been filled.
        Waits.until(() -> Constants.layoutDbScheme != null && activity.findViewById(R.id.homePageItem) != null
                && ((ViewGroup) activity.findViewById(R.id.homePageItem)).getChildCount() > 0);
        View root = activity.getWindow().getDecorView();
        // createBitmap throws when width or height is 0, so the decor view must already be laid
        // out by setup().
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream fails if the target directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A hidden view's whole subtree is skipped, whether it is INVISIBLE or GONE.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("screen text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
