package com.torlator.hellomegha.fragments;

import androidx.fragment.app.Fragment;

/** The details page. The details-page issue fills it in; the payment page already calls its reload. */
public class ShowDetailsPageFragment extends Fragment {

    public static final String TAG = ShowDetailsPageFragment.class.getSimpleName();

    public void loadShowDetails() {
    }
}
