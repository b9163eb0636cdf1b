package com.torlator.hellomegha.fragments;

/** A details page for its theme: the show details page, reloaded by the name the payment page calls. */
public class EventDetailsFragment extends ShowDetailsPageFragment {

    public static final String TAG = EventDetailsFragment.class.getSimpleName();

    public void loadDetails() {
        loadShowDetails();
    }
}
