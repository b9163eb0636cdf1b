package com.torlator.hellomegha.fragments;

/** A details page for its theme: the show details page, reloaded by the name the payment page calls. */
public class LiveTvDetailsFragment extends ShowDetailsPageFragment {

    public static final String TAG = LiveTvDetailsFragment.class.getSimpleName();

    public void loadNextPrograms() {
        loadShowDetails();
    }
}
