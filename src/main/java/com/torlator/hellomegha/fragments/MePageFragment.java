/*
 * Wires the three entry rows once in onCreateView and sets their visibility in onResume from the
 * saved login state. So coming back from sign-up shows the logged-in rows without rebuilding the
 * view. Sign up starts OnBoardingActivity; the other two rows add fragments over the current
 * screen through Helper.addFragment.
 */
package com.torlator.hellomegha.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.torlator.hellomegha.OnBoardingActivity;
import com.torlator.hellomegha.R;
import com.torlator.hellomegha.Utils.Helper;
import com.torlator.hellomegha.Utils.PreferenceHandler;

/** The "Me" tab: sign up when logged out; my profile and the plans page when logged in. */
public class MePageFragment extends Fragment {

    public static final String TAG = MePageFragment.class.getSimpleName();

    private View signUp;
    private View myProfile;
    private View viewPlan;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me_page, container, false);
        signUp = view.findViewById(R.id.sign_up);
        myProfile = view.findViewById(R.id.my_profile);
        viewPlan = view.findViewById(R.id.view_plan);
        signUp.setOnClickListener(v -> startActivity(new Intent(getActivity(), OnBoardingActivity.class)));
        myProfile.setOnClickListener(v -> Helper.addFragment(getActivity(), new AccountDetailsFragment(), AccountDetailsFragment.TAG));
        viewPlan.setOnClickListener(v -> {
            Fragment plans = new SubscriptionWebViewFragment();
            Bundle bundle = new Bundle();
            // Tells the plans page it was opened from here and that the user is logged in; this
            // row is visible only when PreferenceHandler reports a login.
            bundle.putString("fromwhere", TAG);
            bundle.putBoolean("isLoggedIn", true);
            plans.setArguments(bundle);
            Helper.addFragment(getActivity(), plans, SubscriptionWebViewFragment.TAG);
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on each resume, since the login state can change while this fragment sits behind
        // another screen or activity.
        boolean loggedIn = PreferenceHandler.isLoggedIn(getActivity());
        signUp.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        myProfile.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        viewPlan.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
    }
}
