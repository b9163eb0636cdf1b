/*
 * Shows one tappable TextView, built in code, that starts with the state saved in preferences. A
 * tap adds a StateSelectionFragment with this fragment as callback, and onStateSelected puts the
 * chosen state name in the row.
 */
package com.torlator.hellomegha.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.torlator.hellomegha.MyApplication;
import com.torlator.hellomegha.Utils.Helper;
import com.torlator.hellomegha.Utils.PreferenceHandler;

/** A non-resident's identity update: the state row opens the state picker and shows the state picked. */
public class NonMeghalayanGIPUpdateFragment extends Fragment implements StateSelectionFragment.OnStateSelectedListener {

    public static final String LOG_TAG = NonMeghalayanGIPUpdateFragment.class.getSimpleName();

    private TextView state;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        state = new TextView(getContext());
        // The stored value stays on screen until the picker reports a new state.
        state.setText(PreferenceHandler.getNonMeghalayanAddressStateSelected(MyApplication.getAppContext()));
        state.setOnClickListener(v -> Helper.addFragment(getActivity(), new StateSelectionFragment(this), StateSelectionFragment.TAG));
        return state;
    }

    @Override
    public void onStateSelected(String stateName) {
        state.setText(stateName);
    }

    /**
     * Only the name is shown, so the index is ignored.
     */
    @Override
    public void onStateIndexSelected(int index) {
    }
}
