package com.torlator.hellomegha.fragments;

import androidx.fragment.app.Fragment;

/** Only named for SubDistrictSelectionFragment's TAG. */
public class SelectionFragment extends Fragment {
}
