/*
 * Shows the signed-in user's profile screen and keeps local preferences in step with the server's
 * account record. When the view is created, loadAccountDetails fetches the account and fills the
 * widgets through populateProfile. It also caches KYC, identity-proof and address values, then
 * chains lookup requests that turn stored district, sub-district and state ids into names.
 * Resident addresses go districts then sub-districts; non-resident addresses go states then
 * districts. populateProfile fills profileBundle, which the edit button hands to
 * UpdatePersonalFragment. The delete button opens a confirmation dialog; on success deleteAccount
 * wipes downloads and login data and restarts MainActivity.
 */
package com.torlator.hellomegha.fragments;

import analytics.AnalyticsManager;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.torlator.hellomegha.MainActivity;
import com.torlator.hellomegha.MyApplication;
import com.torlator.hellomegha.R;
import com.torlator.hellomegha.Utils.Constants;
import com.torlator.hellomegha.Utils.Helper;
import com.torlator.hellomegha.Utils.PreferenceHandler;
import com.torlator.hellomegha.customeUI.GradientTextView;
import com.torlator.hellomegha.customeUI.MyTextView;
import com.torlator.hellomegha.model.Address;
import com.torlator.hellomegha.model.Data;
import com.torlator.hellomegha.model.DataError;
import com.torlator.hellomegha.model.District;
import com.torlator.hellomegha.model.DistrictResponse;
import com.torlator.hellomegha.model.ListResonse;
import com.torlator.hellomegha.model.State;
import com.torlator.hellomegha.model.StateResponse;
import com.torlator.hellomegha.model.SubDistrict;
import com.torlator.hellomegha.model.SubDistrictResponse;
import com.torlator.hellomegha.rest.ApiService;
import com.torlator.hellomegha.rest.RestClient;

import retrofit2.adapter.rxjava.HttpException;

import viewmodel.AccountViewModel;
import viewmodel.DownloadViewModel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

import rx.functions.Action1;

import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import download.DownloadController;

public class AccountDetailsFragment extends Fragment {

    /**
     * Fully qualified class name, used as the fragment tag when this screen is added elsewhere.
     */
    public static final String TAG = AccountDetailsFragment.class.getName();
    View rootView;
    private AnalyticsManager analyticsManager;
    /**
     * Static, so one reference is shared by every instance of this fragment; it is replaced on
     * each onCreateView and read by the delete-success handler.
     */
    private static DownloadViewModel downloadViewModel;
    private AccountViewModel accountViewModel;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.category_back_img)
    ImageView mCategoryBackImg;

    @BindView(R.id.category_grad_back)
    TextView mCategoryGradBack;

    @BindView(R.id.close)
    AppCompatImageView mClose;

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.header)
    MyTextView mHeader;
    @BindView(R.id.edit_profile)
    ImageView edit_profile;

    @BindView(R.id.residence)
    ImageView residence;
    /**
     * Collects profile values from the latest server response under keys such as "profile_name",
     * "lastname" and "email_id". The edit screen receives it, so it stays empty until
     * populateProfile has run.
     */
    private Bundle profileBundle;

    @BindView(R.id.update_gip)
    GradientTextView updateGIP;
    @BindView(R.id.name)
    MyTextView nameEditText;
    @BindView(R.id.residence_field)
    MyTextView residenceField;
    @BindView(R.id.mail)
    MyTextView mailEditText;
    @BindView(R.id.gender)
    MyTextView gender;
    @BindView(R.id.dateOfBirth)
    MyTextView dateOfBirth;
    private String name, userEmailId;
    private String mobileNumber;
    private String genderValue;
    private String callingCode;
    private ApiService apiService;
    /**
     * Holds the account and lookup requests so onDestroyView can unsubscribe them all at once,
     * stopping callbacks against a destroyed view.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private Dialog deleteDialog;
    @BindView(R.id.delete_my_account)
    GradientTextView delete_my_account;

    /**
     * Asks the server to delete the account for the session id stored in preferences. The progress
     * dialog shown here is dismissed on both success and failure. On failure nothing else is shown
     * to the user.
     */
    private void deleteAccount(String session_id) {
        Helper.showProgressDialog(getActivity());
        apiService.deleteMyAccount(PreferenceHandler.getSessionId(getActivity()), "user")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {

                    @Override
                    public void call(final JsonObject response) {
                        // Drops stored download records and cancels running downloads before any
                        // login data is cleared.
                        downloadViewModel.clearAll();
                        DownloadController.getInstance().cancelAll();

                        Helper.dismissProgressDialog();
                        Helper.showSuccessToast(getActivity(), "Account deleted successfully!");
                        Helper.clearLoginDetails(getActivity());
                        Helper.deleteSearchHistory(getActivity());
                        Intent in = new Intent(getActivity(), MainActivity.class);
                        // CLEAR_TASK together with CLEAR_TOP discards the whole back stack, so the
                        // user cannot navigate back into screens of the deleted account.
                        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(in);

                        // Resets the cached front and back document image URLs for both the
                        // resident and non-resident paths to empty strings.
                        PreferenceHandler.setFrontImageUrl(MyApplication.getAppContext(), "");
                        PreferenceHandler.setBackImageUrl(MyApplication.getAppContext(), "");

                        PreferenceHandler.setNonMeghalayanFrontImageUrl(getActivity(), "");
                        PreferenceHandler.setNonMeghalayanBackImageUrl(getActivity(), "");

                    }
                }, new Action1<Throwable>() {

                    @Override
                    public void call(final Throwable error) {
                        Helper.dismissProgressDialog();
                    }
                });

    }

    /**
     * Reuses the login popup layout and overwrites its texts to turn it into a yes/no
     * confirmation. The dialog is stored in deleteDialog so getDeleteDialog can reach it.
     */
    private void showDeleteConfirmation(String session_id) {
        deleteDialog = new Dialog(getActivity());
        deleteDialog.setContentView(R.layout.new_login_popup);
        // With cancel disabled on back press and on outside touch, the dialog closes only through
        // one of its two buttons.
        deleteDialog.setCancelable(false);
        deleteDialog.setCanceledOnTouchOutside(false);
        deleteDialog.show();

        RelativeLayout signInLayout = deleteDialog.findViewById(R.id.sign_in_popup);
        RelativeLayout cancelLayout = deleteDialog.findViewById(R.id.cancel_popup);
        TextView warningTitle = deleteDialog.findViewById(R.id.title);
        TextView warningSubTitle = deleteDialog.findViewById(R.id.sub_title);
        TextView warningNote = deleteDialog.findViewById(R.id.note);
        TextView btnSignIn = deleteDialog.findViewById(R.id.btn_signin);
        TextView btnCanceln = deleteDialog.findViewById(R.id.btn_cancel);

        // The note view is made visible here, so it shows whatever text the layout gives it.
        warningNote.setVisibility(View.VISIBLE);
        warningTitle.setText("Alert!");
        warningSubTitle.setText("Are you sure you want to \ndelete your account?");
        btnSignIn.setText("YES");
        btnCanceln.setText("NO");


        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDialog.cancel();
            }
        });


        // The layout's sign-in button serves as YES. It clears search history, starts the delete
        // request, then closes the dialog without waiting for the result.
        signInLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Helper.deleteSearchHistory(getActivity());
                deleteAccount(session_id);
                deleteDialog.cancel();
            }
        });
    }

    /**
     * Fills the visible fields and profileBundle from the response data and caches several values
     * in preferences. It does nothing when the data is null. Fields whose value is null or empty
     * are mostly left as they were, so values prefilled from the arguments in onCreateView stay
     * visible.
     */
    private void populateProfile(ListResonse listResonse) {

        Data mLoginData = listResonse.getData();

        if (mLoginData != null) {
            // The identity-proof update button becomes visible only once account data has arrived.
            updateGIP.setVisibility(View.VISIBLE);

            if (mLoginData.getKyc_verification_status() != null) {
                // Matching ignores case, so "Pending", "REVIEW" and "review" all show the
                // under-review tag. A status outside the four listed values leaves the residence
                // views untouched.
                if (mLoginData.getKyc_verification_status().equalsIgnoreCase("pending") || mLoginData.getKyc_verification_status().equalsIgnoreCase("review")) {
                    residenceField.setVisibility(View.VISIBLE);
                    residence.setVisibility(View.VISIBLE);
                    residence.setImageResource(R.drawable.underreview_tag);
                } else if (mLoginData.getKyc_verification_status().equalsIgnoreCase("rejected")) {
                    residenceField.setVisibility(View.VISIBLE);
                    residence.setVisibility(View.VISIBLE);
                    residence.setImageResource(R.drawable.rejected_tag);
                } else if (mLoginData.getKyc_verification_status().equalsIgnoreCase("approved")) {
                    residenceField.setVisibility(View.VISIBLE);
                    residence.setVisibility(View.VISIBLE);
                    residence.setImageResource(R.drawable.verified_tag);
                }
            }

            // These cached flags drive later decisions; for example, the updateGIP click handler
            // picks its target screen from the citizen flag stored here.
            boolean isSubscribed = mLoginData.isSubscribed();
            PreferenceHandler.setIsSubscribed(getActivity(), isSubscribed);
            boolean isMeghalayaResident = mLoginData.isMeghalayan_citizen();
            PreferenceHandler.setIsMeghalayanCitizen(getActivity(), isMeghalayaResident);

            PreferenceHandler.setProfileImageURL(getActivity(), mLoginData.getProfilePic());

            PreferenceHandler.setAge(getActivity(), mLoginData.getAge());
            PreferenceHandler.setGender(getActivity(), mLoginData.getGender());

            // Expects the first upload to be the front image and the second the back. With fewer
            // than two entries, get(1) throws IndexOutOfBoundsException, which the catch below
            // swallows, leaving the cached URLs unchanged.
            try {
                if((mLoginData.getDocUploads() != null) && (mLoginData.getDocUploads().get(0) != null) && (mLoginData.getDocUploads().get(1) != null)) {
                    if(mLoginData.isMeghalayan_citizen()) {
                        PreferenceHandler.setFrontImageUrl(MyApplication.getAppContext(), mLoginData.getDocUploads().get(0));
                        PreferenceHandler.setBackImageUrl(getActivity(), mLoginData.getDocUploads().get(1));
                    }else{
                        PreferenceHandler.setNonMeghalayanFrontImageUrl(getActivity(), mLoginData.getDocUploads().get(0));
                        PreferenceHandler.setNonMeghalayanBackImageUrl(getActivity(), mLoginData.getDocUploads().get(1));
                    }

                }
            }catch (Exception ex){
              ex.printStackTrace();
            }


            String firstName = mLoginData.getFirstname();
            if (firstName != null && !TextUtils.isEmpty(firstName)) {
                name = mLoginData.getFirstname();
                nameEditText.setText(name);
                // The bundle always gets a "profile_name" entry, even when empty, so the edit
                // screen can tell that no first name exists.
                profileBundle.putString("profile_name", firstName);
                PreferenceHandler.setFirstName(MyApplication.getAppContext(), firstName);
            } else {
                nameEditText.setText("");
                profileBundle.putString("profile_name", "");
            }

            String middle_name = mLoginData.getMiddle_name();
            if (middle_name != null && !TextUtils.isEmpty(middle_name)) {
                profileBundle.putString("middle_name", middle_name);
            }

            // When a last name is present it also replaces the name field's value set above. Only
            // the first name is shown on screen.
            String lastName = mLoginData.getLastname();
            if (lastName != null && !TextUtils.isEmpty(lastName)) {
                name = mLoginData.getLastname();
                profileBundle.putString("lastname", lastName);
            }else{
                profileBundle.putString("lastname", "");
            }

            String mobile = mLoginData.getMobileNumber();
            if (mobile != null && !TextUtils.isEmpty(mobile)) {
                mobileNumber = mLoginData.getMobileNumber();
                Log.d("MobileNumber", mobileNumber);
                profileBundle.putString("mobile", mobile);
                mailEditText.setText(mLoginData.getEmailId());

            }

            // The visible text comes from getEmailId, while the field, the bundle entry and the
            // preference take getUserEmialId. The email row is hidden entirely when getEmailId is
            // null or empty.
            String emailId = mLoginData.getEmailId();
            if (emailId != null && !TextUtils.isEmpty(emailId)) {
                mailEditText.setVisibility(View.VISIBLE);
                userEmailId = mLoginData.getUserEmialId();
                mailEditText.setText(mLoginData.getEmailId());
                profileBundle.putString("email_id", mLoginData.getUserEmialId());

                PreferenceHandler.setUserEMailId(getActivity(), userEmailId);
            } else {
                mailEditText.setVisibility(View.GONE);
                profileBundle.putString("email_id", "");
            }

            // The field is assigned through this.gender because the local variable of the same
            // name shadows the bound view.
            String gender = mLoginData.getGender();
            if (gender != null && !TextUtils.isEmpty(gender)) {
                genderValue = mLoginData.getGender();
                this.gender.setText(mLoginData.getGender());
                profileBundle.putString("gender", gender);
            }

            // The birth date string is shown and passed on exactly as the server sends it, with no
            // parsing.
            String dob = mLoginData.getBirthDate();
            if (dob != null && !TextUtils.isEmpty(dob)) {
                dateOfBirth.setText(dob);
                profileBundle.putString("dob", dob);
            }

        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Everything set up here is needed by onViewCreated and the click handlers, so this method
        // must run first. That includes the API service, the view models, profileBundle and the
        // ButterKnife bindings.
        rootView = inflater.inflate(R.layout.fragment_account_details, container, false);
        analyticsManager = AnalyticsManager.getInstance(getContext());
        accountViewModel = ViewModelProviders.of(this).get(AccountViewModel.class);
        apiService = new RestClient(getActivity()).getApiService();


        ((MainActivity) getActivity()).navigation.setVisibility(View.GONE);

        downloadViewModel = ViewModelProviders.of(this).get(DownloadViewModel.class);

        // Binding must come before any access to the @BindView fields, such as mClose just below.
        ButterKnife.bind(this, rootView);
        mClose.setVisibility(View.GONE);
        profileBundle = new Bundle();

        // Falls back to the preference value only when the constant is the empty string.
        callingCode = Constants.CALLING_CODE;

        if (callingCode.equals("")) {
            callingCode = PreferenceHandler.getCallingCode(getActivity());
        }

        // Arguments prefill the name, email and gender so the screen is not blank while the
        // request runs. A value of "-" is skipped the same way as null or empty. populateProfile
        // overwrites these fields when the server returns values for them.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String userName = bundle.getString("profile_name");
            if ((userName != null) && !TextUtils.isEmpty(userName) && !userName.equalsIgnoreCase("-")) {
                nameEditText.setText(userName);
            }

            String emailIDText = bundle.getString("email_id");
            if ((emailIDText != null) && !TextUtils.isEmpty(emailIDText) && !emailIDText.equalsIgnoreCase("-")) {
                mailEditText.setText(emailIDText);
            }

            String genderValue = bundle.getString("gender");
            if ((genderValue != null) && !TextUtils.isEmpty(genderValue) && !genderValue.equalsIgnoreCase("-")) {
                gender.setText(genderValue);
            }

        }

        edit_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If tapped before the account response arrives, the edit screen receives an empty
                // bundle, because profileBundle is created empty above.
                Fragment updatePersonalFragment = new UpdatePersonalFragment();
                if (profileBundle != null) {
                    updatePersonalFragment.setArguments(profileBundle);
                }
                Helper.addFragment(getActivity(), updatePersonalFragment, UpdatePersonalFragment.TAG);
            }
        });

        updateGIP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the citizen flag cached by populateProfile; with no cached value the
                // result depends on PreferenceHandler's default.
                if (PreferenceHandler.getIsMeghalayanCitizen(getActivity())) {
                    Fragment updateGip = new GIPUpdateFragment();
                    Helper.addFragment(getActivity(), updateGip, GIPUpdateFragment.TAG);
                } else {
                    Fragment updateNonMeghalayanGip = new NonMeghalayanGIPUpdateFragment();
                    Helper.addFragment(getActivity(), updateNonMeghalayanGip, NonMeghalayanGIPUpdateFragment.LOG_TAG);
                }
            }
        });

        delete_my_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the mobile number captured by populateProfile, which is null until a
                // response with a mobile number has arrived.
                showDeleteConfirmation(mobileNumber);
            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() unsubscribes the pending account and lookup requests without preventing later
        // additions, so a recreated view can subscribe again.
        subscriptions.clear();
        ((MainActivity) getActivity()).navigation.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The header reuses the shared toolbar layout, so it is titled and made visible here.
        mHeader.setText(getResources().getString(R.string.my_profile));
        mHeader.setVisibility(View.VISIBLE);
        // Starts the network load only after the view and bindings exist, since the success
        // handler writes straight into the bound widgets.
        loadAccountDetails();

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against taps that arrive after the fragment has been detached, when
                // getActivity() returns null.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });
    }

    /**
     * Fetches the account for the stored session id, fills the screen and caches KYC, proof and
     * address data in preferences. It then starts the lookups that resolve the address ids into
     * names. The progress dialog shown here is dismissed by the first handler that runs, including
     * any of the chained lookups.
     */
    public void loadAccountDetails() {

        String sessionID = PreferenceHandler.getSessionId(getActivity());
        Helper.showProgressDialog(getActivity());
        subscriptions.add(apiService.getAccountDetails(sessionID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ListResonse>() {

                    @Override
                    public void call(final ListResonse listResonse) {
                        if (listResonse != null) {
                            Helper.dismissProgressDialog();
                            // populateProfile runs before the null-data check because it does its
                            // own null check. Everything after the check needs non-null data.
                            populateProfile(listResonse);
                            if (listResonse.getData() == null) return;
                            PreferenceHandler.setKYCVerificationStatus(getActivity(), listResonse.getData().getKyc_verification_status());
                            PreferenceHandler.setDocumentsUploaded(getActivity(), listResonse.getData().getDoc_status());

                            PreferenceHandler.setKYCRejectionFlag(MyApplication.getAppContext(), listResonse.getData().isKyc_rejection_flag());
                            PreferenceHandler.setKYCRejectionReason(getActivity(), listResonse.getData().getKyc_rejection_reason());
                            PreferenceHandler.setKYCRejectionPopupTitle(getActivity(), listResonse.getData().getKyc_rejection_popup_title());
                            String idProofStatus = listResonse.getData().getId_proof_status();

                            // Comparing from the literal side tolerates a null status. "TRUE" or
                            // "true" stores "yes"; null, "false" or anything else stores "no".
                            if("true".equalsIgnoreCase(idProofStatus)) {
                                PreferenceHandler.setIDProofStatus(getActivity(), "yes");
                            }else {
                                PreferenceHandler.setIDProofStatus(getActivity(), "no");
                            }

                            PreferenceHandler.setState(getActivity(), listResonse.getData().getState());
                            PreferenceHandler.setAnalyticsDistrict(getActivity(), listResonse.getData().getDistrict());

                            // Non-residents get a sub-district of "NA" because only resident
                            // addresses carry a sub-district.
                            if (listResonse.getData().isMeghalayan_citizen()) {
                                PreferenceHandler.setAnalyticsSubDistrict(getActivity(), listResonse.getData().getSub_district());
                            } else {
                                PreferenceHandler.setAnalyticsSubDistrict(getActivity(), "NA");
                            }

                            Address address = listResonse.getData().getAddress();
                            if (listResonse.getData().isMeghalayan_citizen()) {
                                residenceField.setText("Resident of Meghalaya");

                                // The address fields and ids are cached whenever an address
                                // exists. The name lookups start only when both the district and
                                // sub-district ids are present.
                                if (address != null) {
                                    if((address.getDistictId() != null) && (address.getSubDistrictId() != null)) {
                                        // "ML" is passed as the country code for the resident
                                        // district list. The matched district's code then drives
                                        // the sub-district request.
                                        loadMeghalayanDistrict("ML", listResonse.getData().getAddress().getDistictId(), listResonse.getData().getAddress().getSubDistrictId());
                                    }
                                    PreferenceHandler.setAddress1MandateSelected(getActivity(), listResonse.getData().getAddress().getAddress1());
                                    PreferenceHandler.setAddress1Selected(getActivity(), listResonse.getData().getAddress().getAddress2());
                                    PreferenceHandler.setAddress2Selected(getActivity(), listResonse.getData().getAddress().getAddress3());
                                    PreferenceHandler.setPincodeSelected(getActivity(), listResonse.getData().getAddress().getPinCode());
                                    PreferenceHandler.setIsUserAddressAdded(getActivity(), true);
                                    PreferenceHandler.setMeghalayanDistrictID(listResonse.getData().getAddress().getDistictId(), getActivity());
                                    PreferenceHandler.setMeghalayanSubDistrictID(listResonse.getData().getAddress().getSubDistrictId(), getActivity());
                                    PreferenceHandler.setMeghalayanVillageID(listResonse.getData().getAddress().getVillageId(), getActivity());
                                }
                                // Proof name and number are cached even without an address, under
                                // keys separate from the non-resident ones.
                                PreferenceHandler.setGIPProofNAme(getActivity(), listResonse.getData().getGovt_identity_proof());
                                PreferenceHandler.setGIPProofNumber(getActivity(), listResonse.getData().getGovt_identity_proof_no());

                            } else {
                                residenceField.setText("Non-Resident of Meghalaya");
                                if(listResonse.getData().getAddress() != null) {
                                    // "IN" selects the state list. The matched state then triggers
                                    // the district lookup for the stored district id.
                                    loadNonMeghalayanState("IN", listResonse.getData().getAddress().getStateId(), listResonse.getData().getAddress().getDistictId());

                                    PreferenceHandler.setNonMeghalayanAddress1MandateSelected(getActivity(), listResonse.getData().getAddress().getAddress1());
                                    PreferenceHandler.setNonMeghalayanAddress1Selected(getActivity(), listResonse.getData().getAddress().getAddress2());
                                    PreferenceHandler.setNonMeghalayanAddress2Selected(getActivity(), listResonse.getData().getAddress().getAddress3());
                                    PreferenceHandler.setNonMeghalayanPincodeSelected(getActivity(), listResonse.getData().getAddress().getPinCode());
                                    PreferenceHandler.setIsNonMegUserAddressAdded(getActivity(), true);
                                    PreferenceHandler.setNonMeghalayanDistrictID(listResonse.getData().getAddress().getDistictId(), getActivity());
                                    PreferenceHandler.setNonMeghalayanStateID(listResonse.getData().getAddress().getStateId(), getActivity());
                                }
                                PreferenceHandler.setNonMegGIPProofNAme(getActivity(), listResonse.getData().getGovt_identity_proof());
                                PreferenceHandler.setNonMegGIPProofNumber(getActivity(), listResonse.getData().getGovt_identity_proof_no());

                            }


                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable error) {
                        Helper.dismissProgressDialog();
                        error.printStackTrace();
                        // The parsed error supplies an application-level code, which is checked
                        // together with the HTTP status below.
                        DataError dataError = Constants.getErrorMessage(error);
                        int statusCode = dataError.getError().getCode();

                        // error code 1016 with HTTP 422 means the session has expired
                        if ((getActivity() != null) && (statusCode == 1016) && (((HttpException) error).code() == 422)) {
                            // Clears the local login, shows the session-expired prompt and wipes
                            // search history. Other errors only dismiss the progress dialog and
                            // print the trace.
                            Helper.clearLoginDetails(getActivity());
                            Helper.showSessionExpired((AppCompatActivity) getActivity());
                            Helper.deleteSearchHistory(getActivity());
                        }
                    }
                }));
    }

    /**
     * Loads the district list and, for the entry whose id equals the given id, caches its name and
     * code. It then requests that district's sub-districts. The int id is boxed to Integer for the
     * equals check, so a district id of 5 matches only an Integer 5 from getId. Every matching
     * entry triggers its own sub-district request.
     */
    public void loadMeghalayanDistrict(String country_code, int id, int sub_district_id) {
        subscriptions.add(apiService.getDistricts(country_code, PreferenceHandler.getRegion(getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<DistrictResponse>() {

                    @Override
                    public void call(final DistrictResponse response) {
                        Helper.dismissProgressDialog();
                        final List<District> districts = response.getDistricts();
                        if (districts != null) {
                            for (District district : districts) {
                                if (district.getId().equals(id)) {
                                    PreferenceHandler.setMeghalayanAddressDistrictSelected(getActivity(), district.getName());
                                    PreferenceHandler.setMDDS_DTC(getActivity(), district.getMddsDtc());
                                    // Passes the district code rather than the numeric id, because
                                    // the sub-district request is keyed by that code.
                                    loadMeghalayanSubDistrict(district.getMddsDtc(), sub_district_id);
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable error) {
                        error.printStackTrace();
                        Helper.dismissProgressDialog();
                    }
                }));

    }

    /**
     * Resolves the non-resident district name. The caller passes the state code as country_code,
     * so the same getDistricts request returns that state's districts. Each district whose id
     * equals district_id has its name cached as the selected region.
     */
    public void loadNonMeghalayanRegion(String country_code, int state_id, int district_id) {
        subscriptions.add(apiService.getDistricts(country_code, PreferenceHandler.getRegion(getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<DistrictResponse>() {

                    @Override
                    public void call(final DistrictResponse response) {
                        Helper.dismissProgressDialog();

                        final List<District> districts = response.getDistricts();
                        if (districts != null) {
                            for (District district : districts) {
                                if (district.getId().equals(district_id)) {
                                    PreferenceHandler.setNonMeghalayanAddressRegionSelected(getActivity(), district.getName());
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable error) {
                        error.printStackTrace();
                        Helper.dismissProgressDialog();
                    }
                }));

    }

    /**
     * Loads the state list for the given country code and looks for the entry whose id equals
     * state_id. For a match it caches the state name and code and starts the district lookup keyed
     * by that state's code.
     */
    public void loadNonMeghalayanState(String country_code, int state_id, int district_id) {
        subscriptions.add(apiService.getStates(country_code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<StateResponse>() {

                    @Override
                    public void call(final StateResponse response) {
                        Helper.dismissProgressDialog();
                        final List<State> states = response.getStates();
                        if (states != null) {
                            for (State state : states) {
                                if (state.getId().equals(state_id)) {
                                    PreferenceHandler.setNonMeghalayanAddressStateSelected(getActivity(), state.getName());
                                    loadNonMeghalayanRegion(state.getStateCode(), state_id, district_id);
                                    PreferenceHandler.setStateCode(getActivity(), state.getStateCode());
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable error) {
                        error.printStackTrace();
                        Helper.dismissProgressDialog();
                    }
                }));

    }
    /**
     * Returns null until showDeleteConfirmation has run at least once; afterwards it returns the
     * most recently created dialog, even after it was closed.
     */
    public Dialog getDeleteDialog(){
        return deleteDialog;
    }
    /**
     * Loads the sub-districts of the district identified by its code, always under "ML", and
     * caches the name of each entry whose id equals subDistrictId. It is the last step of the
     * resident address chain started in loadAccountDetails.
     */
    public void loadMeghalayanSubDistrict(String mdds, int subDistrictId) {
        subscriptions.add(apiService.getSubDistricts("ML", PreferenceHandler.getRegion(getActivity()), mdds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SubDistrictResponse>() {

                    @Override
                    public void call(final SubDistrictResponse response) {
                        Helper.dismissProgressDialog();
                        final List<SubDistrict> subDistricts = response.getSubDistricts();
                        if (subDistricts != null) {
                            for (SubDistrict subDistrict : subDistricts) {
                                if (subDistrict.getId().equals(subDistrictId)) {
                                    PreferenceHandler.setMeghalayanAddressSubDistrictSelected(getActivity(), subDistrict.getName());
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable error) {
                        error.printStackTrace();
                        Helper.dismissProgressDialog();
                    }
                }));

    }
}
