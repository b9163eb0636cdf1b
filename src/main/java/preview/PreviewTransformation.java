/*
 * A Glide transformation that crops one frame out of a thumbnail sprite. It looks up the cue for
 * its position in the WebVTT module the seek bar last updated, parses the x,y,w,h after #xywh= in
 * the cue text, and cuts that rectangle out of the loaded bitmap. Without a current module, a
 * matching cue or that fragment, the bitmap is returned uncropped.
 */
package preview;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Crops, from a thumbnail sprite, the frame of one position: the cue's "#xywh=x,y,w,h". */
public class PreviewTransformation extends BitmapTransformation {

    private final long position;

    public PreviewTransformation(long position) {
        this.position = position;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        WebVttData cue = WebVttModule.current == null ? null : WebVttModule.current.cueAt(position);
        if (cue == null || !cue.getText().contains("#xywh=")) {
            return toTransform;
        }
        // For the text "sprite.jpg#xywh=160,90,160,90", the split gives 160, 90, 160 and 90.
        String[] xywh = cue.getText().substring(cue.getText().indexOf("#xywh=") + 6).split(",");
        int x = Integer.parseInt(xywh[0].trim());
        int y = Integer.parseInt(xywh[1].trim());
        // Width and height are clamped to the bitmap's edge: an x of 300 on a 400-pixel-wide
        // sprite with a w of 160 gives a width of 100.
        int width = Math.min(Integer.parseInt(xywh[2].trim()), toTransform.getWidth() - x);
        int height = Math.min(Integer.parseInt(xywh[3].trim()), toTransform.getHeight() - y);
        return Bitmap.createBitmap(toTransform, x, y, width, height);
    }

    /**
     * Equality, hash and disk cache key all depend only on position, so Glide reuses a cached crop
     * for the same position.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof PreviewTransformation && ((PreviewTransformation) other).position == position;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(position);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("preview" + position).getBytes(StandardCharsets.UTF_8));
    }
}
