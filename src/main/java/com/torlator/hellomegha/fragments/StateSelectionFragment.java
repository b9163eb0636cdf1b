/*
 * Shows a searchable list of states fetched from the API and reports the user's choice back to a
 * listener. onCreateView binds the views, starts the fetch and wires the back, save and search
 * controls. The fetch result arrives on the main thread, and showStates builds the adapter from
 * it. The adapter field is shared state: it stays null until a fetch succeeds, so save and search
 * do nothing before then. Saving passes the selected name and index to OnStateSelectedListener,
 * then leaves the screen through the activity's back handling.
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
import com.torlator.hellomegha.Utils.Constants;
import com.torlator.hellomegha.Utils.Helper;
import com.torlator.hellomegha.Utils.PreferenceHandler;
import com.torlator.hellomegha.adapters.StateSelectionAdapter;
import com.torlator.hellomegha.customeUI.GradientTextView;
import com.torlator.hellomegha.customeUI.MyEditText;
import com.torlator.hellomegha.customeUI.MyTextView;
import com.torlator.hellomegha.model.State;
import com.torlator.hellomegha.model.StateResponse;
import com.torlator.hellomegha.rest.ApiService;
import com.torlator.hellomegha.rest.RestClient;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

import rx.functions.Action1;

import rx.schedulers.Schedulers;

public class StateSelectionFragment extends Fragment implements StateSelectionAdapter.OnSelectionChangeListener{

    public static final String TAG = StateSelectionFragment.class.getName();

    @BindView(R.id.back)
    ImageView mBack;

    @BindView(R.id.title)
    MyTextView mHeader;

    @BindView(R.id.action_btn)
    GradientTextView save;

    @BindView(R.id.selection_list)
    RecyclerView selection_list;

    @BindView(R.id.searchEditText)
    MyEditText searchEditText;

    StateSelectionAdapter adapter;

    private ApiService apiService;

    /**
     * Receives the chosen state; set by the one-argument constructor or, after recreation,
     * recovered from the target fragment in onCreate.
     */
    private OnStateSelectedListener listener;

    public StateSelectionFragment() {
    }

    public  StateSelectionFragment(OnStateSelectedListener listener){
        this.listener = listener;
        // Registering the listener as target fragment lets onCreate restore the link when the
        // framework recreates this fragment through the no-argument constructor, where listener
        // starts out null.
        if (listener instanceof Fragment) setTargetFragment((Fragment) listener, 0);
    }

    /**
     * Swaps the background drawable and toggles enabled state together, so the button's look
     * matches whether it accepts taps.
     */
    private void updateSaveButton(boolean isEnabled){
        if (isEnabled) {
            save.setBackground(getContext().getDrawable(R.drawable.round_button_active));
            save.setEnabled(true);
        } else {
            if(getContext() != null) {
                save.setBackground(getContext().getDrawable(R.drawable.round_button_inactive));
                save.setEnabled(false);
            }
        }
    }

    @Override
    public void onSelectionChanged(boolean isSelected) {
        // The flag is not consulted: any selection change enables saving.
        updateSaveButton(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to the target fragment; the cast throws ClassCastException if that fragment
        // does not implement OnStateSelectedListener.
        if (listener == null) listener = (OnStateSelectedListener) getTargetFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_state_selection, container, false);
        ButterKnife.bind(this, view);
        // The API service has to exist before loadStates runs a few lines below, since the request
        // is built from it.
        apiService = new RestClient(getActivity()).getApiService();

        save.setText("Save");
        mHeader.setText("Select State");

        loadStates();

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // adapter stays null until a fetch succeeds, so a tap before then is ignored.
                if(adapter != null){

                    String stateName = adapter.getSelectedStateName();
                    int index = adapter.getSelectedIndex();

                    // The globally held state code is persisted only when one has been set.
                    if(!Constants.STATE_CODE.equalsIgnoreCase("")){
                        PreferenceHandler.setStateCode(getActivity(), Constants.STATE_CODE);
                    }

                    // The listener callbacks run before the back press, so the receiver gets the
                    // name and index while this screen is still attached.
                    listener.onStateSelected(stateName);
                    listener.onStateIndexSelected(index);
                    getActivity().onBackPressed();
                }
            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming keeps surrounding spaces out of the match, so " Kerala " filters the
                // same as "Kerala".
                String search = s.toString().trim();

                if (adapter != null) {
                    adapter.filter(search);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void loadStates(){

        // The network call runs on the IO scheduler, and results are delivered on the main thread
        // because showStates touches views.
        apiService.getStates("IN")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Action1<StateResponse>() {
                            @Override
                            public void call(StateResponse stateResponse) {

                                // The progress dialog is dismissed on both the success path and
                                // the error path.
                                Helper.dismissProgressDialog();

                                List<State> states = stateResponse.getStates();
                                // A null list leaves the adapter unset, so search and save remain
                                // inert.
                                if (states != null) {
                                    showStates(states);
                                }

                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                                Helper.dismissProgressDialog();
                            }
                        }
                );
    }

    public void showStates(List<State> states){

        LinearLayoutManager mManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        selection_list.setLayoutManager(mManager);

        // Each call builds a fresh adapter, replacing any earlier one, and registers this fragment
        // so selection changes reach onSelectionChanged.
        adapter = new StateSelectionAdapter(states, getActivity());
        adapter.setOnSelectionChangeListener(this);
        selection_list.setAdapter(adapter);

        adapter.notifyDataSetChanged();

    }

    /**
     * Implemented by whoever opened this screen; on save, onStateSelected is called before
     * onStateIndexSelected.
     */
    public interface OnStateSelectedListener {
        void onStateSelected(String stateName);
        void onStateIndexSelected(int index);
    }

}
