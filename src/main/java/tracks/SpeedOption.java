package tracks;

/** A playback speed the controls offer. */
public class SpeedOption {

    public String label;
    public boolean selected;

    /**
     * Both fields are public and mutable; callers toggle selected directly.
     */
    public SpeedOption(String label, boolean selected) {
        this.label = label;
        this.selected = selected;
    }
}
