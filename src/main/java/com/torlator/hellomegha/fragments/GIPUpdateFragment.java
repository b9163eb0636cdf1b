/*
 * Shows one tappable TextView, built in code, that starts with the sub-district saved in
 * preferences. A tap adds a SubDistrictSelectionFragment with this fragment as its callback, and
 * onNameSelected writes the picked name back into the row.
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

/** A resident's identity update: the block row opens the block picker and shows the block picked. */
public class GIPUpdateFragment extends Fragment implements SubDistrictSelectionFragment.OnSubDistrictPickedListener {

    public static final String TAG = GIPUpdateFragment.class.getSimpleName();

    private TextView block;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        block = new TextView(getContext());
        // Shows the stored choice until a new one is picked on the selection screen.
        block.setText(PreferenceHandler.getMeghalayanAddressSubDistrictSelected(MyApplication.getAppContext()));
        block.setOnClickListener(v -> Helper.addFragment(getActivity(), new SubDistrictSelectionFragment(this), SubDistrictSelectionFragment.TAG));
        return block;
    }

    @Override
    public void onNameSelected(String name) {
        block.setText(name);
    }

    /**
     * Only the name is shown, so the index is ignored.
     */
    @Override
    public void onIndexSelected(int index) {
    }
}
