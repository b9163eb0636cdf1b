package com.torlator.hellomegha.fragments;

/** A details page for its theme: the show details page, reloaded by the name the payment page calls. */
public class MovieDetailsFragment extends ShowDetailsPageFragment {

    public static final String TAG = MovieDetailsFragment.class.getSimpleName();

    public void loadMovieDetails() {
        loadShowDetails();
    }
}
