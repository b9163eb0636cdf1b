package com.torlator.hellomegha.fragments;

import androidx.fragment.app.Fragment;

/** Only its TAG is used: the payment page's back arrow tells the OTP flow by it. */
public class OtpScreen extends Fragment {

    public static final String TAG = OtpScreen.class.getSimpleName();
}
