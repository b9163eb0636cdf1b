/*
 * Extends the seek bar with one internal listener, installed in the constructor, that fans each
 * seek event out to an optional change listener, an optional scrub listener and the preview.
 * Starting a touch shows the preview container when previews are enabled. User-driven progress
 * asks the loader for the frame at that position, and stopping hides the container. Callers wire
 * the loader, container and enabled flag through setters in any order, since each event checks
 * them when it fires.
 */
package preview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/** A seek bar that shows a preview frame above itself while the user scrubs, and tells a listener of the scrub. */
public class PreviewSeekBar extends AppCompatSeekBar {

    public interface OnScrubListener {
        void onScrubStart(PreviewSeekBar seekBar);

        void onScrubMove(PreviewSeekBar seekBar, int progress, boolean fromUser);

        void onScrubStop(PreviewSeekBar seekBar);
    }

    private OnSeekBarChangeListener changeListener;
    private OnScrubListener scrubListener;
    private PreviewLoader previewLoader;
    private FrameLayout previewContainer;
    private boolean previewEnabled;

    public PreviewSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Calls super directly because the overridden setter below only stores the listener;
        // without this the internal listener would never be attached.
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (changeListener != null) {
                    changeListener.onProgressChanged(seekBar, progress, fromUser);
                }
                if (scrubListener != null) {
                    scrubListener.onScrubMove(PreviewSeekBar.this, progress, fromUser);
                }
                // Only user moves load previews, so programmatic progress updates during playback
                // fetch no frames. Progress and max are passed in the bar's own units.
                if (fromUser && previewEnabled && previewLoader != null) {
                    previewLoader.loadPreview(progress, getMax());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (changeListener != null) {
                    changeListener.onStartTrackingTouch(seekBar);
                }
                if (scrubListener != null) {
                    scrubListener.onScrubStart(PreviewSeekBar.this);
                }
                if (previewEnabled && previewContainer != null) {
                    previewContainer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (changeListener != null) {
                    changeListener.onStopTrackingTouch(seekBar);
                }
                if (scrubListener != null) {
                    scrubListener.onScrubStop(PreviewSeekBar.this);
                }
                // Hides the container regardless of previewEnabled, so turning previews off
                // mid-scrub still hides a container already shown.
                if (previewContainer != null) {
                    previewContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Keeps the caller's listener for the internal one to forward to, instead of replacing the
     * internal listener.
     */
    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        changeListener = listener;
    }

    public void setOnScrubListener(OnScrubListener listener) {
        scrubListener = listener;
    }

    public void setPreviewLoader(PreviewLoader loader) {
        previewLoader = loader;
    }

    public void setPreviewContainer(FrameLayout container) {
        previewContainer = container;
    }

    public void setPreviewEnabled(boolean enabled) {
        previewEnabled = enabled;
    }
}
