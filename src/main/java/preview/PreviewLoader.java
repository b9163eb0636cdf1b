package preview;

/** Loads the preview thumbnail for a seek position. */
public interface PreviewLoader {
    void loadPreview(long currentPosition, long max);
}
