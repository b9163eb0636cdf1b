package com.torlator.hellomegha.fragments;

import androidx.fragment.app.Fragment;

/** Only its TAG is used: the sign-up flow names it as where the OTP screen came from. */
public class LoginFragment extends Fragment {

    public static final String TAG = LoginFragment.class.getSimpleName();
}
