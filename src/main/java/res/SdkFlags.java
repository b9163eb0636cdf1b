package res;

/** The SDK's build flags. */
public final class SdkFlags {

    private SdkFlags() {
    }

    /** Whether the audio-language filter is switched off (it is: every audio track is offered). */
    public static boolean isEnabled() {
        return true;
    }
}
