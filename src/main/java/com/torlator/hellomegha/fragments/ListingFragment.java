package com.torlator.hellomegha.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/** The full listing of a tray, showing the tray's title and link it was opened with. */
public class ListingFragment extends Fragment {

    public static final String TAG = ListingFragment.class.getSimpleName();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getContext());
        // Needs the "displayTitle" and "homeLink" arguments. A missing one shows as "null" in the
        // text.
        view.setText(getArguments().getString("displayTitle") + " " + getArguments().getString("homeLink"));
        return view;
    }
}
