/*
 * Lets the user pick a block (sub-district) from a list fetched from the server, narrow it by
 * typing, and send the chosen name and index back to a listener. onCreateView binds the views,
 * creates the API service and starts the request; when the response arrives, a RecyclerView
 * adapter is built from it. Selection changes in the adapter activate Save, and Save reports the
 * selection and then navigates back. The adapter stays null until a list arrives, so the Save and
 * search handlers do nothing before then.
 */
package com.torlator.hellomegha.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torlator.hellomegha.R;
import com.torlator.hellomegha.Utils.Helper;
import com.torlator.hellomegha.Utils.PreferenceHandler;
import com.torlator.hellomegha.adapters.SubDistrictSelectionAdapter;
import com.torlator.hellomegha.customeUI.GradientTextView;
import com.torlator.hellomegha.customeUI.MyEditText;
import com.torlator.hellomegha.customeUI.MyTextView;
import com.torlator.hellomegha.model.SubDistrict;
import com.torlator.hellomegha.model.SubDistrictResponse;
import com.torlator.hellomegha.rest.ApiService;
import com.torlator.hellomegha.rest.RestClient;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

import rx.functions.Action1;

import rx.schedulers.Schedulers;

public class SubDistrictSelectionFragment extends Fragment implements SubDistrictSelectionAdapter.OnSelectionChangedListener {

    public static final String TAG = SelectionFragment.class.getName();

    /**
     * Null until showSubDistricts runs; the click and text handlers check for null before using
     * it.
     */
    SubDistrictSelectionAdapter adapter;
    /**
     * Set by the listener constructor, or, after the fragment is recreated through the empty
     * constructor, recovered from the target fragment in onCreate.
     */
    private OnSubDistrictPickedListener listener;
    private ApiService apiService;

    @BindView(R.id.back) ImageView mBack;
    @BindView(R.id.title) MyTextView mHeader;
    @BindView(R.id.action_btn) GradientTextView save;
    @BindView(R.id.selection_list) RecyclerView selection_list;
    @BindView(R.id.searchEditText) MyEditText searchEditText;


    public interface OnSubDistrictPickedListener {
        void onNameSelected(String name);
        void onIndexSelected(int index);
    }

    public SubDistrictSelectionFragment() {
    }

    /**
     * Registering a Fragment listener as the target fragment lets onCreate find it again after a
     * recreation through the no-argument constructor, which leaves this field null.
     */
    public SubDistrictSelectionFragment(OnSubDistrictPickedListener listener) {
        this.listener = listener;
        if (listener instanceof Fragment) setTargetFragment((Fragment) listener, 0);
    }

    /**
     * Changes the drawable and the enabled state together, so the button's look matches whether it
     * can be clicked; the inactive branch does nothing while getContext() returns null.
     */
    private void updateSaveButton(boolean showActive) {
        if (showActive) {
            save.setBackground(getContext().getDrawable(R.drawable.round_button_active));
            save.setEnabled(true);
        } else {
            if (getContext() != null) {
                save.setBackground(getContext().getDrawable(R.drawable.round_button_inactive));
                save.setEnabled(false);
            }

        }
    }

    /**
     * The state code is fixed, and the district and block codes come from preferences. The call
     * runs on the IO scheduler and delivers on the main thread because showSubDistricts touches
     * views. It needs apiService, which onCreateView sets just before calling this.
     */
    public void loadSubDistricts() {

         String state = "ML";
         String districtCode = PreferenceHandler.getRegion(getActivity());
         String blockCode = PreferenceHandler.getMDDS_DTC(getActivity());


        apiService.getSubDistricts(state, districtCode, blockCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SubDistrictResponse>() {
                    @Override
                    public void call(SubDistrictResponse subDistrictResponse) {
                        Helper.dismissProgressDialog();
                        List<SubDistrict> subDistricts = subDistrictResponse.getSubDistricts();
                        // A null list builds no adapter, so Save and search remain no-ops.
                        if (subDistricts != null) {
                            showSubDistricts(subDistricts);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures are only logged; the dialog is still dismissed so the screen is
                        // not left blocked.
                        throwable.printStackTrace();
                        Helper.dismissProgressDialog();
                    }
                });
    }

    /**
     * Builds a new adapter on each call, replacing any earlier one together with its selection.
     */
    public void showSubDistricts(List<SubDistrict> subDistrictList) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        selection_list.setLayoutManager(mLayoutManager);
        this.adapter = new SubDistrictSelectionAdapter(subDistrictList, getActivity());
        adapter.setListener(this);
        selection_list.setAdapter(this.adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSelectionChanged(boolean isValid) {
        // The save button is activated on any selection, regardless of isValid
        updateSaveButton(true);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies only when the constructor did not supply a listener; a target that does not
        // implement the interface fails here with a ClassCastException.
        if (listener == null) listener = (OnSubDistrictPickedListener) getTargetFragment();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_district_selection, container, false);
        ButterKnife.bind(this, rootView);

        // Has to come before loadSubDistricts, which uses apiService.
        apiService = new RestClient(getActivity()).getApiService();

        save.setText("Save");
        mHeader.setText("Select Block");

        // load sub-districts
        loadSubDistricts();

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null) {
                    String selectedDistrict = adapter.getSelectedName();
                    int index = adapter.getSelectedIndex();
                    // The name is reported before the index, and onBackPressed then leaves this
                    // screen.
                    listener.onNameSelected(selectedDistrict);
                    listener.onIndexSelected(index);
                    getActivity().onBackPressed();
                }
            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Surrounding spaces are trimmed before filtering, so typing "ab " filters the
                // same as "ab".
                String searchText = charSequence.toString().trim();
                if (adapter != null) {
                    adapter.filter(searchText);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
