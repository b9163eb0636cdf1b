/*
 * Shows where the registration code was sent and, on Verify, checks the typed code with the
 * server. An "email_id" argument makes it an email check against that address; otherwise it is an
 * "msisdn" check against "user_id". On success the session, user id and logged-in flag are stored
 * and the hosting activity is finished; on failure the server's message is toasted. onDestroy
 * unsubscribes any check still pending.
 */
package com.torlator.hellomegha.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.torlator.hellomegha.R;
import com.torlator.hellomegha.Utils.Constants;
import com.torlator.hellomegha.Utils.Helper;
import com.torlator.hellomegha.Utils.PreferenceHandler;
import com.torlator.hellomegha.model.Data;
import com.torlator.hellomegha.rest.ApiService;
import com.torlator.hellomegha.rest.RestClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** The code sent on registration: verified with the server, it signs the user in and closes the sign-up flow. */
public class RegisterOtpFragment extends Fragment {

    public static final String TAG = RegisterOtpFragment.class.getSimpleName();

    private ApiService apiService;
    private EditText otp;
    /**
     * Held so onDestroy can cancel a check still in flight; only the latest check is kept.
     */
    private Subscription verification;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_otp, container, false);
        apiService = new RestClient(getActivity()).getApiService();
        otp = view.findViewById(R.id.otp);
        ((TextView) view.findViewById(R.id.otp_sent_to)).setText(getUserId());
        // Spaces around the typed code are trimmed before the check.
        view.findViewById(R.id.verify).setOnClickListener(v -> verifyOtp(otp.getText().toString().trim()));
        return view;
    }

    private String getUserId() {
        Bundle bundle = getArguments();
        // getArguments must be set. email_id wins when both keys are present.
        return bundle.containsKey("email_id") ? bundle.getString("email_id") : bundle.getString("user_id");
    }

    private void verifyOtp(String code) {
        String type = getArguments().containsKey("email_id") ? "email" : "msisdn";
        Helper.showProgressDialog(getActivity());
        verification = apiService.checkOtp(code, type, getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loggedInData -> {
                    Helper.dismissProgressDialog();
                    Data data = loggedInData.getData();
                    // Written before the activity is finished.
                    PreferenceHandler.setSessionId(getActivity(), data.getSession());
                    PreferenceHandler.setUserLoginId(getActivity(), data.getUser_id());
                    PreferenceHandler.setIsLoggedIn(getActivity(), true);
                    getActivity().finish();
                }, throwable -> {
                    Helper.dismissProgressDialog();
                    Helper.showWrongOTPToast(getActivity(), Constants.getErrorMessage(throwable).getError().getMessage());
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null if Verify was never tapped.
        if (verification != null) {
            verification.unsubscribe();
        }
    }
}
