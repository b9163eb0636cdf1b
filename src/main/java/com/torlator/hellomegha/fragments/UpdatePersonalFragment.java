/*
 * Builds its whole view in code, with no layout and no use of the container: a single TextView
 * showing TAG, a space, then the argument Bundle's string form. With no arguments the text reads
 * "UpdatePersonalFragment null".
 */
package com.torlator.hellomegha.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/** Shows the arguments it was opened with. */
public class UpdatePersonalFragment extends Fragment {

    public static final String TAG = UpdatePersonalFragment.class.getSimpleName();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getContext());
        view.setText(TAG + " " + getArguments());
        return view;
    }
}
