/*
 * Runs the sign-up screen: the user picks a mobile-number tab or an email tab, enters an
 * identifier, a password twice and accepts the terms, and a successful registration request opens
 * the OTP screen. onCreateView binds the views, starts a region lookup whose result goes into
 * Constants and PreferenceHandler, and wires the tab, button and link listeners. onViewCreated
 * then attaches text watchers that keep the calling-code prefix in the mobile field and enable the
 * action button through the shared isIdValid flag. A press on the next or verify button runs
 * checkCredentials, which calls registerWithMobile or registerWithEmail. Both send the same JSON
 * shape through ApiService.registration on the io scheduler and handle the reply on the main
 * thread.
 */
package com.torlator.hellomegha.fragments;

import analytics.AnalyticsManager;
import analytics.AnalyticsTracker;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.torlator.hellomegha.OnBoardingActivity;
import com.torlator.hellomegha.R;
import com.torlator.hellomegha.Utils.Constants;
import com.torlator.hellomegha.Utils.Helper;
import com.torlator.hellomegha.Utils.KeyboardUtils;
import com.torlator.hellomegha.Utils.PreferenceHandler;
import com.torlator.hellomegha.customeUI.GradientTextView;
import com.torlator.hellomegha.customeUI.MyTextView;
import com.torlator.hellomegha.model.DataError;
import com.torlator.hellomegha.rest.ApiService;
import com.torlator.hellomegha.rest.RestClient;

import viewmodel.RegisterViewModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RegisterFragment extends Fragment {
    /**
     * Used as the log tag, as the tag passed to Helper.removeCurrentFragment on back, and as the
     * "from" extra given to OnBoardingActivity.
     */
    public static final String TAG = RegisterFragment.class.getSimpleName();
    @BindView(R.id.next_btn)
    GradientTextView action_btn;
    /**
     * Mobile number field; while it has focus its text always begins with callingCode, followed by
     * the typed digits.
     */
    @BindView(R.id.enter_mobile_number)
    EditText user_id;
    @BindView(R.id.enter_email_id)
    EditText email_id;
    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;
    @BindView(R.id.enter_number_input_layout)
    TextInputLayout user_id_text_input;
    @BindView(R.id.email_input_layout)
    TextInputLayout email_id_text_input;
    @BindView(R.id.enter_password_input_layout)
    TextInputLayout enter_password_text_input;
    @BindView(R.id.confirm_password_input_layout)
    TextInputLayout re_enter_password_input;
    /**
     * Only one of the two input containers is visible at a time; the tab click handlers in
     * onCreateView swap them.
     */
    @BindView(R.id.linear_lyt_for_mobile)
    LinearLayout linear_lyt_for_mobile;
    @BindView(R.id.linear_lyt_for_email)
    LinearLayout linear_lyt_for_email;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.back)
    AppCompatImageView back;
    @BindView(R.id.title)
    MyTextView title;
    @BindView(R.id.close_button)
    ImageView close_button;
    @BindView(R.id.end_text)
    MyTextView end_text;
    @BindView(R.id.end_text_for_email)
    MyTextView end_text_for_email;
    @BindView(R.id.enter_password_layout)
    LinearLayout enter_password_layout;
    @BindView(R.id.confirm_password_layout)
    LinearLayout re_enter_password_layout;
    /**
     * Tab backgrounds that mark the selected mode: the mobile one gets the left-corner drawable,
     * the email one the right-side drawable.
     */
    @BindView(R.id.number_back_ground)
    RelativeLayout number_back_ground;
    @BindView(R.id.emali_back_ground)
    RelativeLayout emali_back_ground;
    /**
     * Tapping this tab switches to mobile mode; email_id_layout below switches to email mode.
     */
    @BindView(R.id.mobile_number_text)
    GradientTextView mobile_number_layout;
    @BindView(R.id.email_id_text)
    GradientTextView email_id_layout;
    @BindView(R.id.enter_password)
    EditText enter_password;
    @BindView(R.id.confirm_password)
    EditText re_enter_password;
    @BindView(R.id.enter_password_icon)
    ImageView enter_passord_icon;
    @BindView(R.id.confirm_password_icon)
    ImageView re_enter_password_icon;
    @BindView(R.id.terms_of_use_txt)
    MyTextView terms_of_use;

    @BindView(R.id.check_box)
    AppCompatCheckBox check_box;
    @BindView(R.id.privacy_txt)
    MyTextView privacy_policies;
    @BindView(R.id.parent_panel)
    RelativeLayout parentPanel;

@BindView(R.id.forgot_id)
GradientTextView forgot_id;
@BindView(R.id.login_from_register)
MyTextView login_from_register;
/**
 * Second trigger for checkCredentials alongside next_btn, which reaches it through onViewClicked.
 */
@BindView(R.id.click_on_verify)
Button click_on_verify;

    /**
     * Created in onCreateView and shared by loadRegionInfo, registerWithMobile and
     * registerWithEmail.
     */
    private ApiService apiService;
    /**
     * Captured by checkCredentials in mobile mode; registerWithMobile strips a leading "+" from it
     * in place, so the OTP screen receives the stripped value.
     */
    private String mobileNumber;
    /**
     * Set only in the email branch of checkCredentials and read by registerWithEmail when it
     * builds the request and the OTP bundle.
     */
    private String emailId;
    /**
     * Shared by the mobile and email watchers and focus handlers, so whichever handler ran last
     * decides its value; the check box listener combines it with the checked state.
     */
    private boolean isIdValid = false;
    /**
     * The two tab handlers always set isMobileMode and isEmailMode to opposite values, and they
     * start as true and false, so exactly one branch of checkCredentials runs per call.
     */
    private boolean isMobileMode = true;
    private boolean isEmailMode = false;
    /**
     * Resolved once in onCreateView, before onViewCreated attaches the watchers and focus handlers
     * that read it.
     */
    private String callingCode;
    /**
     * Mirrors the check box state; checkCredentials reads check_box.isChecked() directly instead.
     */
    private boolean isTermsAccepted = false;


    /**
     * Validates the identifier for the current mode, then the two passwords and the terms box, and
     * starts registration only when every check passes. An identifier failure returns at once and
     * disables the action button. For the passwords the if/else chain stops at the first failing
     * condition, so each press shows at most one message.
     */
    private void checkCredentials() {
        if (isMobileMode) {
            Log.d(TAG, "checkCredentials: " + user_id.getText().toString());
            mobileNumber = user_id.getText().toString();

            // The trimmed mobile text must be exactly 13 characters: "" shows the empty-field
            // error, a 12-character entry only turns the error state on, and a 13-character entry
            // marks the identifier valid and goes on to the passwords.
            if (mobileNumber.trim().length() == 0) {
                user_id_text_input.setError(getString(R.string.is_field_empty));
                isIdValid = false;
                setActionEnabled(false);
                return;
            } else if (mobileNumber.trim().length() != 13) {
                user_id_text_input.setErrorEnabled(true);
                isIdValid = false;
                setActionEnabled(false);
                return;
            } else if (mobileNumber.trim().length() == 13) {
                isIdValid = true;
                user_id_text_input.setErrorEnabled(false);
            }
            String enterPasswords = enter_password.getText().toString();
            String reEnterPasswords = re_enter_password.getText().toString();

            // Checked in order: first password format, first password length, confirm password
            // format, confirm length, equality, then terms. For example, with both passwords valid
            // and equal but the box unchecked, only the terms toast appears and no request is
            // sent.
            if (!Helper.isValidPassword(enterPasswords)) {//shows error if password is not valid
                enter_password_text_input.setError("Please enter a valid password");
            } else if (enter_password.length() < 8) {
                enter_password_text_input.setError("Password must contain min 8 characters");
            } else if (!Helper.isValidPassword(reEnterPasswords)) {//shows error if re enter password is not valid
                re_enter_password_input.setError("Please enter a valid password");
            } else if (re_enter_password.length() < 8) {
                //shows error if re enter password is not valid
                re_enter_password_input.setError("Password must contain min 8 characters");
            }
            else if (!enter_password.getText().toString().equals(re_enter_password.getText().toString())) {

                // Shown when both entries pass the format and length checks but differ, for
                // example two different valid passwords.
                Helper.showWrongOTPToast(getActivity(), "Please make sure you have entered same password");
            } else if (!check_box.isChecked()) {

                Helper.showErrorToast(getActivity(),"Please agree the Terms of Use and Privacy Policy",R.drawable.error_icon_red);
            }
            else if (TextUtils.isEmpty(enter_password.getText().toString())&& TextUtils.isEmpty(re_enter_password.getText().toString())) {

                Helper.showWrongOTPToast(getActivity(), "Please enter your password");
            } else if (enter_password.length() < 8 && re_enter_password.length() < 8) {

                Helper.showWrongOTPToast(getActivity(), "Password must contain minimum 8 characters");
            }
            else{
                // Clears any stale field errors before the request so that they are not left on
                // screen while the OTP screen loads.
                enter_password_text_input.setError(null);
                re_enter_password_input.setError(null);
                registerWithMobile();
            }

        }
        // Email mode follows the same pattern: emailId is read from the field, must be non-empty
        // and pass Constants.isEmailValid, and then the same password chain decides whether
        // registerWithEmail runs.
        if (isEmailMode) {
            Log.d(TAG, "checkCredentials: " + email_id.getText().toString());
            if (email_id != null)
                emailId = email_id.getText().toString();

            if (TextUtils.isEmpty(emailId)) {
                isIdValid = false;
                setActionEnabled(false);
                return;
            } else if (!Constants.isEmailValid(emailId)) {
                isIdValid = false;
                setActionEnabled(false);
                return;
            } else {
                isIdValid = true;
                email_id_text_input.setErrorEnabled(false);
                // Enables the action button as soon as the email is valid, before the passwords
                // are checked, so the button stays active even if a password check below fails.
                if (isIdValid)

                    setActionEnabled(true);

            }



            String enterPasswords = enter_password.getText().toString();
            String reEnterPasswords = re_enter_password.getText().toString();

            if (!Helper.isValidPassword(enterPasswords)) {//shows error if password is not valid
                enter_password_text_input.setError("Please enter a valid password");
            } else if (enter_password.length() < 8) {
                enter_password_text_input.setError("Password must contain min 8 characters");
            } else if (!Helper.isValidPassword(reEnterPasswords)) {//shows error if re enter password is not valid
                re_enter_password_input.setError("Please enter a valid password");
            } else if (re_enter_password.length() < 8) {
                //shows error if re enter password is not valid
                re_enter_password_input.setError("Password must contain min 8 characters");
            }
            else if (!enter_password.getText().toString().equals(re_enter_password.getText().toString())) {

                Helper.showWrongOTPToast(getActivity(), "Please make sure you have entered same password");
            } else if (!check_box.isChecked()) {

                Helper.showErrorToast(getActivity(),"Please agree the Terms of Use and Privacy Policy",R.drawable.error_icon_red);
            }
            else if (TextUtils.isEmpty(enter_password.getText().toString())&& TextUtils.isEmpty(re_enter_password.getText().toString())) {

                Helper.showWrongOTPToast(getActivity(), "Please enter your password");
            } else if (enter_password.length() < 8 && re_enter_password.length() < 8) {

                Helper.showWrongOTPToast(getActivity(), "Password must contain minimum 8 characters");
            }
            else{
                enter_password_text_input.setError(null);
                re_enter_password_input.setError(null);
                registerWithEmail();
            }
        }
    }

    /**
     * Fetches region details once per view creation and copies ip, city_name, country_name and
     * postal_code from the "region" object into Constants and preferences. Empty values are stored
     * as "NA". The progress dialog covers the whole request.
     */
    private void loadRegionInfo() {
        Helper.showProgressDialog(getActivity());
        apiService.getRegions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject regionInfo) {
                        // Closed first so the dialog disappears even if reading the fields below
                        // throws.
                        Helper.dismissProgressDialog();
                        JsonObject jsonObject;
                        if (regionInfo != null) {
                            // Read outside the try block, so a reply without a "region" object is
                            // not caught by the handler further down.
                            jsonObject = regionInfo.get("region").getAsJsonObject();
                            try {
                                if (jsonObject != null) {
                                    // JsonObject.get returns null for a missing member, so a
                                    // missing key throws here; the catch below then skips every
                                    // field not yet written.
                                    if (!TextUtils.isEmpty(jsonObject.get("ip").getAsString())) {
                                        // A non-empty IP goes to Constants.IP and to two
                                        // preference entries; an empty one writes "NA" only
                                        // through setIp.
                                        Constants.IP = jsonObject.get("ip").getAsString();
                                        PreferenceHandler.setIp(getActivity(), Constants.IP);
                                        PreferenceHandler.setIPAddress(getActivity(), Constants.IP);
                                    } else {
                                        PreferenceHandler.setIp(getActivity(), "NA");
                                    }
                                    // City follows the same pattern: a non-empty value is written
                                    // to Constants.CITY, setCityName and setCity, and an empty one
                                    // stores "NA" only through setCity.
                                    if (!TextUtils.isEmpty(jsonObject.get("city_name").getAsString())) {
                                        Constants.CITY = jsonObject.get("city_name").getAsString();
                                        PreferenceHandler.setCityName(getActivity(), Constants.CITY);
                                        PreferenceHandler.setCity(getActivity(), Constants.CITY);
                                    } else {
                                        PreferenceHandler.setCity(getActivity(), "NA");
                                    }
                                    if (!TextUtils.isEmpty(jsonObject.get("country_name").getAsString())) {
                                        String countryName = jsonObject.get("country_name").getAsString();
                                        PreferenceHandler.setCountryName(getActivity(), countryName);
                                    } else {
                                        PreferenceHandler.setCountryName(getActivity(), "NA");
                                    }
                                    if (!TextUtils.isEmpty(jsonObject.get("postal_code").getAsString())) {
                                        String postalCode = jsonObject.get("postal_code").getAsString();
                                        PreferenceHandler.setPostalCode(getActivity(), postalCode);
                                    } else {
                                        PreferenceHandler.setPostalCode(getActivity(), "NA");
                                    }
                                }
                            } catch (Exception e) {
                                // Only printed; any preferences already written stay in place and
                                // the screen carries on.
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On a network failure the dialog closes and the stored region values keep
                        // whatever they held before.
                        Helper.dismissProgressDialog();
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Sends the mobile registration with the region stored in preferences. On success it shows a
     * toast and pushes RegisterOtpFragment; on failure it shows the server's error message.
     */
    private void registerWithMobile() {
        Helper.dismissKeyboard(getActivity());
        Helper.showProgressDialog(getActivity());
        String region = PreferenceHandler.getRegion(getActivity());
        // Removes the "+" that the calling-code prefix adds, e.g. "+12…" becomes "12…".
        // String.replace drops every "+", not only the first.
        if (mobileNumber.startsWith("+")) {
            mobileNumber = mobileNumber.replace("+", "");
        }
        JsonObject jsonObject = new JsonObject();
        // The number travels under the "email_id" key; the "type" value "msisdn" tells it apart
        // from an email registration, which uses the same key.
        jsonObject.addProperty("email_id", mobileNumber);
        jsonObject.addProperty("region", region);
        jsonObject.addProperty("type", "msisdn");
        // Taken from the confirm field; checkCredentials only reaches this method after both
        // fields matched.
        jsonObject.addProperty("password", re_enter_password.getText().toString());
        apiService.registration(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject registerResponse) {
                        Helper.dismissProgressDialog();
                        // A null reply only closes the dialog, and the user stays on this screen.
                        if (registerResponse != null) {
                            Log.d(TAG, "call: " + registerResponse.toString());
                            Helper.showSuccessToast(getActivity(), "OTP sent to your Registered Mobile number");
                            Fragment fragment = new RegisterOtpFragment();
                            Bundle bundle = new Bundle();
                            // The OTP screen gets the stripped number, a "mobileRegister" marker
                            // and LoginFragment.TAG as its origin.
                            bundle.putString("user_id", mobileNumber);
                            bundle.putString("mobileRegister", "mobile");
                            bundle.putString("from", LoginFragment.TAG);
                            fragment.setArguments(bundle);
                            Helper.addFragment(getActivity(), fragment, RegisterOtpFragment.TAG);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        Helper.dismissProgressDialog();
                        Helper.dismissProgressDialog();
                        // Constants.getErrorMessage turns the throwable into a DataError, and its
                        // nested message becomes the toast text.
                        DataError error = Constants.getErrorMessage(throwable);
                        String errorMsg = error.getError().getMessage();
                        Helper.showWrongOTPToast(getActivity(), errorMsg);
                    }
                });
    }

    /**
     * Switches the action button between active and inactive drawables along with its enabled
     * state. Disabling does nothing when the fragment has no context, for example after it has
     * detached.
     */
    private void setActionEnabled(boolean enable) {
        if (enable) {
            action_btn.setBackground(getContext().getDrawable(R.drawable.round_button_active));
            action_btn.setEnabled(true);
        } else {
            if (getContext() != null) {
                action_btn.setBackground(getContext().getDrawable(R.drawable.round_button_inactive)
                );
                action_btn.setEnabled(false);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout, binds views, builds the API client, starts the region lookup and
        // wires every click listener. The text watchers and the copy-blocking setup are added
        // later in onViewCreated.
        View view = inflater.inflate(R.layout.regester_screen, container, false);
        ButterKnife.bind(this, view);
        apiService = new RestClient(getContext()).getApiService();
        // Keeps the soft keyboard hidden when the screen opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Runs every time the view is created, so returning to this fragment repeats the lookup.
        loadRegionInfo();
        analyticsTracker=new AnalyticsTracker(getContext());
        analyticsManager=AnalyticsManager.getInstance(getContext());
        back.setVisibility(View.VISIBLE);
        // Starts with the mobile tab highlighted, matching isMobileMode being true by default.
        number_back_ground.setBackground(getResources().getDrawable(R.drawable.login_left_corner_button));
        title.setText("Sign In");
        action_btn.setText("Verify");
        // Disabled until a watcher or focus handler finds a valid identifier.
        action_btn.setEnabled(false);
        user_id.setInputType(InputType.TYPE_CLASS_PHONE);
        user_id.setLongClickable(false);
        email_id.setLongClickable(false);
        // Both password fields start masked, which matches passwordVisible starting false in the
        // toggle listeners below.
        enter_password.setTransformationMethod(new Helper.AsteriskPasswordTransformationMethod());
        re_enter_password.setTransformationMethod(new Helper.AsteriskPasswordTransformationMethod());
        close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        // A value in Constants takes priority; an empty one falls back to the calling code saved
        // in preferences.
        callingCode = Constants.CALLING_CODE;
        if (callingCode.equals("")) {
            callingCode = PreferenceHandler.getCallingCode(getActivity());
        }
        // Rewrites a "00" international prefix as "+", e.g. "0012" becomes "+12". String.replace
        // swaps every "00" pair in the string, not only the leading one.
        if (callingCode.startsWith("00")) {
            callingCode = callingCode.replace("00", "+");
        }
        // When the keyboard opens the activity goes full screen; when it closes it is dismissed if
        // it still reports as visible.
        KeyboardUtils.addKeyboardToggleListener(getActivity(), this::onKeyboardToggle);
        setFocusListeners();
        email_id_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching to email clears the mobile field so that a half-typed number does not
                // stay behind when the user returns to the mobile tab.
                isEmailMode = true;
                isMobileMode = false;
                user_id.getText().clear();
                end_text_for_email.setVisibility(View.VISIBLE);
                linear_lyt_for_mobile.setVisibility(View.GONE);
                linear_lyt_for_email.setVisibility(View.VISIBLE);
                email_id_layout.setTextColor(getResources().getColor(R.color.back_arrow_color));
                mobile_number_layout.setTextColor(getResources().getColor(R.color.new_text_white));

                number_back_ground.setBackgroundColor(getResources().getColor(R.color.color_background));
                emali_back_ground.setBackground(getResources().getDrawable(R.drawable.rigth_side_button_bg));
                number_back_ground.setBackground(null);
            }
        });
        mobile_number_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isMobileMode = true;
                isEmailMode = false;
                // Switching back to mobile clears the email field the same way.
                email_id.getText().clear();
                end_text.setVisibility(View.VISIBLE);
                linear_lyt_for_mobile.setVisibility(View.VISIBLE);
                linear_lyt_for_email.setVisibility(View.GONE);
                email_id_layout.setTextColor(getResources().getColor(R.color.new_text_white));
                mobile_number_layout.setTextColor(getResources().getColor(R.color.back_arrow_color));

                number_back_ground.setBackground(getResources().getDrawable(R.drawable.login_left_corner_button));
                emali_back_ground.setBackground(null);
            }
        });
        click_on_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                checkCredentials();
            }
        });
        // onViewCreated runs after this method and sets a new checked-change listener, which
        // replaces this one.
        check_box.setOnCheckedChangeListener((buttonView, isChecked) -> updateCheckBoxDrawable(buttonView,isChecked));

        terms_of_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Terms of use and privacy policy open the same fragment; the "typ" argument
                // selects which text it shows.
                Fragment fragment = new TermsOfUserFragment();
                Bundle bundle = new Bundle();
                bundle.putString("typ", "termsOfUse");
                fragment.setArguments(bundle);
                Helper.addFragmentForDetailsScreen(getActivity(), fragment, TermsOfUserFragment.TAG);
            }
        });
        privacy_policies.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new TermsOfUserFragment();
                Bundle bundle = new Bundle();
                bundle.putString("typ", "privacyPolicy");
                fragment.setArguments(bundle);
                Helper.addFragmentForDetailsScreen(getActivity(), fragment, TermsOfUserFragment.TAG);
            }
        });

        // Each toggle keeps its own visibility flag. Since the field starts masked, the first tap
        // shows the plain text, and each later tap switches between plain text and asterisks.
        enter_passord_icon.setOnClickListener(new View.OnClickListener() {
             boolean passwordVisible=false;
            @Override
            public void onClick(View view) {
                if (passwordVisible) {
                    enter_password.setTransformationMethod(new Helper.AsteriskPasswordTransformationMethod());
                    enter_passord_icon.setImageResource(R.drawable.ic_hide_password);
                } else {
                    enter_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    enter_passord_icon.setImageResource(R.drawable.ic_show_password);
                }
                passwordVisible = !passwordVisible;
            }

        });
        re_enter_password_icon.setOnClickListener(new View.OnClickListener() {
            boolean passwordVisible=false;
            @Override
            public void onClick(View view) {
                if (passwordVisible) {
                    re_enter_password.setTransformationMethod(new Helper.AsteriskPasswordTransformationMethod());
                    re_enter_password_icon.setImageResource(R.drawable.ic_hide_password);
                } else {
                    re_enter_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    re_enter_password_icon.setImageResource(R.drawable.ic_show_password);
                }
                passwordVisible = !passwordVisible;
            }
        });
        // Tapping the confirm field checks the first password and shows the full rule text if it
        // fails, as feedback before the user types the second entry.
        re_enter_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Helper.isValidPassword(enter_password.getText().toString())) {
                    enter_password_text_input.setError(null);
                } else{
                    enter_password_text_input.setError("Password must contain: min 8 characters, an uppercase letter, a lowercase letter, a number, and a symbol.");
                }
            }
        });

        return view;
    }

    /**
     * Only the check box drawable changes here; the button argument is ignored.
     */
    private void updateCheckBoxDrawable(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            check_box.setButtonDrawable(R.drawable.checkbox_active);
        } else {
            check_box.setButtonDrawable(R.drawable.checkbox_default);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Puts the calling code back into an empty mobile field and moves the cursor after it, so
     * typing continues after the prefix.
     */
    private void restoreUserIdPrefix() {
        if (TextUtils.isEmpty(user_id.getText())) {
            user_id.setText(callingCode);
            Selection.setSelection(user_id.getText(), user_id.getText().length());
        }
    }

    private void onKeyboardToggle(boolean show) {
        if (show) {
            Helper.fullScreenView(getActivity());
        } else if (Helper.isKeyboardVisible(getActivity())) {
            Helper.dismissKeyboard(getActivity());
        }
    }

    /**
     * On focus gain it schedules the prefix restore. On focus loss a field that holds only the
     * prefix is emptied, and the number is then checked against the same 13-character rule as
     * checkCredentials.
     */
    private void onUserIdFocusChanged(View view, boolean hasFocus) {
        end_text.setVisibility(View.VISIBLE);
        // Delayed by 200 ms so the restore runs after the focus change has finished.
        if (hasFocus)
            new Handler().postDelayed(() -> restoreUserIdPrefix(), 200);
        else {
            // Compared case-insensitively, so a field holding just "+12" when callingCode is "+12"
            // is emptied and the prefix does not count as input.
            if (user_id.getText().toString().equalsIgnoreCase(callingCode)) {
                user_id.setText("");
            }
        }
        user_id.setInputType(InputType.TYPE_CLASS_PHONE);
        user_id.setLongClickable(false);
        // Validation runs only when focus leaves the field.
        if (hasFocus) return;
        String mobileNumber = user_id.getText().toString();
        user_id_text_input.setHintAnimationEnabled(false);
        user_id_text_input.setLongClickable(false);
        if (mobileNumber.trim().length() == 0) {
            isIdValid = false;
            setActionEnabled(false);
        } else if (mobileNumber.length() != 13) {
            isIdValid = false;
            setActionEnabled(false);
        } else if (mobileNumber.trim().length() == 13) {
            isIdValid = true;
            user_id_text_input.setErrorEnabled(false);
            if (isIdValid)
                setActionEnabled(true);

        }
    }

    /**
     * Validates the trimmed email when the field loses focus. Unlike the text watcher, an invalid
     * non-empty address also shows an error on the input layout.
     */
    private void onEmailFocusChanged(View view, boolean hasFocus) {
        end_text_for_email.setVisibility(View.VISIBLE);
        if (hasFocus) return;
        String emailId = email_id.getText().toString().trim();
        if (TextUtils.isEmpty(emailId)) {
            isIdValid = false;
            setActionEnabled(false);
        } else if (!Constants.isEmailValid(emailId)) {
            isIdValid = false;
            setActionEnabled(false);
            // The error uses the same field-empty string that is used for an empty mobile number.
            email_id_text_input.setError(getString(R.string.is_field_empty));
        } else {
            isIdValid = true;
            email_id_text_input.setErrorEnabled(false);
            if (isIdValid)
                setActionEnabled(true);
        }
    }

    private void setFocusListeners() {
        user_id.setOnFocusChangeListener((view, focused) -> onUserIdFocusChanged(view, focused));
        email_id.setOnFocusChangeListener((v, hasFocus) -> onEmailFocusChanged(v, hasFocus));
    }

    /**
     * Handles the back arrow, the next button and the "log in" link. Back removes this fragment
     * and finishes the whole activity.
     */
    @OnClick({R.id.back, R.id.next_btn,R.id.login_from_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                Helper.removeCurrentFragment(getActivity(), TAG);
                getActivity().finish();
                break;
            case R.id.next_btn:
                checkCredentials();
                break;
            case R.id.login_from_register:
                Intent intent = new Intent(getActivity(), OnBoardingActivity.class);
                intent.putExtra("from", TAG);
                intent.putExtra("isLoggedIn", true);
                // Opens OnBoardingActivity with request code 100, passing this fragment's TAG as
                // the origin and isLoggedIn set to true.
                startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        user_id.setLongClickable(false);
        user_id.setTextIsSelectable(false);

        // Restricts keyboard input to digits; the "+" of the prefix comes only from setText calls.
        user_id.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        email_id.setLongClickable(false);
        email_id.setTextIsSelectable(false);

        // The ViewModel is scoped to this fragment, so it lasts across view recreation while the
        // fragment lives.
        viewModel = ViewModelProviders.of(this).get(RegisterViewModel.class);
        // Returning false from onCreateActionMode stops the selection action mode from starting.
        // Together with disabled long-click, this keeps the copy and paste menu off the mobile
        // field.
        user_id.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                menu.clear();
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {

                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

                return false;
            }
        });
        user_id.setLongClickable(false);
        user_id.setInputType(InputType.TYPE_CLASS_PHONE);

        user_id.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the error shown on the mobile input layout.
                user_id_text_input.setError(null);
                user_id_text_input.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // keeps the calling code as prefix while the field has focus
                if (!editable.toString().startsWith(callingCode)) {
                    if (user_id.hasFocus()) {
                        user_id.setText(callingCode);
                        Selection.setSelection(user_id.getText(), user_id.getText().length());
                    }
                }
                // Uses the same rule as checkCredentials: only a trimmed length of exactly 13
                // enables the action button; any other length disables it.
                if (editable.toString().trim().length() == 0) {
                    isIdValid = false;
                    setActionEnabled(false);

                } else if (editable.toString().trim().length() != 13) {
                    isIdValid = false;
                    setActionEnabled(false);
                } else if (editable.toString().trim().length() == 13) {
                    isIdValid = true;
                    user_id_text_input.setErrorEnabled(false);
                    if (isIdValid)
                        setActionEnabled(true);
                }
            }
        });

        // Keeps the cursor at the end after each edit and enables the action button only while the
        // text passes Constants.isEmailValid.
        email_id.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                email_id_text_input.setError(null);
                email_id_text_input.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)) {
                    isIdValid = false;
                    setActionEnabled(false);
                    Selection.setSelection(email_id.getText(), email_id.getText().length());
                } else if (!Constants.isEmailValid(editable)) {
                    isIdValid = false;
                    setActionEnabled(false);
                    Selection.setSelection(email_id.getText(), email_id.getText().length());
                } else {
                    isIdValid = true;
                    email_id_text_input.setErrorEnabled(false);
                    Selection.setSelection(email_id.getText(), email_id.getText().length());
                    if (isIdValid)
                        setActionEnabled(true);
                }
            }
        });
        // Replaces the listener set in onCreateView; it also records the state in isTermsAccepted
        // and enables the button only when the box is checked and the identifier is valid.
        check_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
                isTermsAccepted = isChecked;
                updateCheckBoxDrawable(checkBox, isChecked);
                // Unchecking the box disables the button even when the identifier is valid, e.g.
                // checked true and isIdValid false gives a disabled button.
                setActionEnabled(isChecked && isIdValid);
            }
        });
        enter_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Errors on the first password are only cleared here once it becomes valid; new
                // errors come from checkCredentials or the confirm-field tap.
                if (Helper.isValidPassword(enter_password.getText().toString())) {
                    enter_password_text_input.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

        });
        re_enter_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clears the confirm field's error as soon as its text passes
                // Helper.isValidPassword.
                if (Helper.isValidPassword(re_enter_password.getText().toString())) {
                    re_enter_password_input.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

        });

    }



    /**
     * Both analytics objects are created in onCreateView from the fragment's context.
     */
    AnalyticsTracker analyticsTracker;
    private AnalyticsManager analyticsManager;
    private RegisterViewModel viewModel;
    /**
     * Email counterpart of registerWithMobile: it sends emailId with type "email", shows the
     * success toast and opens RegisterOtpFragment with the email arguments. On failure it shows
     * the mapped server message.
     */
    public void registerWithEmail() {
        Helper.dismissKeyboard(getActivity());
        Helper.showProgressDialog(getActivity());
        String region = PreferenceHandler.getRegion(getActivity());

        JsonObject jsonObject = new JsonObject();
        // Uses the value captured by checkCredentials, not the live field text.
        jsonObject.addProperty("email_id", this.emailId);
        jsonObject.addProperty("region", region);
        jsonObject.addProperty("type", "email");
        jsonObject.addProperty("password", re_enter_password.getText().toString());
        apiService.registration(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject registerResponse) {
                        Helper.dismissProgressDialog();
                        if (registerResponse != null) {
                            Log.d(TAG, "call: " + registerResponse.toString());
                            Helper.showSuccessToast(getActivity(), "OTP sent to your Registered Mobile number");
                            Fragment fragment = new RegisterOtpFragment();
                            Bundle bundle = new Bundle();
                            // The OTP screen gets the email under "email_id", plus an
                            // "emailRegister" marker and LoginFragment.TAG as its origin.
                            bundle.putString("email_id", emailId);
                            bundle.putString("emailRegister", "email_id");
                            bundle.putString("from", LoginFragment.TAG);
                            fragment.setArguments(bundle);
                            Helper.addFragment(getActivity(), fragment, RegisterOtpFragment.TAG);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        Helper.dismissProgressDialog();
                        Helper.dismissProgressDialog();
                        DataError error = Constants.getErrorMessage(throwable);
                        String errorMsg = error.getError().getMessage();
                        Helper.showWrongOTPToast(getActivity(), errorMsg);
                    }
                });
    }
}
