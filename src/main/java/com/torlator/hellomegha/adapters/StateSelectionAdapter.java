/*
 * Shows states as checkable rows, with filter narrowing the shown rows to names that contain the
 * search text, ignoring case. The full list and shownStates are kept apart, so the selection and
 * getSelectedIndex refer to the full list while onBindViewHolder positions refer to the filtered
 * one. A row tap records the state, writes its code to the shared static Constants.STATE_CODE,
 * redraws all rows so the old check clears, and notifies the listener.
 */
package com.torlator.hellomegha.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlator.hellomegha.R;
import com.torlator.hellomegha.Utils.Constants;
import com.torlator.hellomegha.model.State;

import java.util.ArrayList;
import java.util.List;

/** Single-choice list of states, filtered by the search text; the chosen state's code goes to Constants.STATE_CODE. */
public class StateSelectionAdapter extends RecyclerView.Adapter<StateSelectionAdapter.ViewHolder> {

    public interface OnSelectionChangeListener {
        void onSelectionChanged(boolean isSelected);
    }

    private final List<State> states;
    private final Context context;
    private List<State> shownStates;
    private State selectedState;
    private OnSelectionChangeListener listener;

    public StateSelectionAdapter(List<State> states, Context context) {
        this.states = states;
        // Shares the caller's list until the first filter call replaces it with a new one.
        this.shownStates = states;
        this.context = context;
    }

    public void setOnSelectionChangeListener(OnSelectionChangeListener listener) {
        this.listener = listener;
    }

    public String getSelectedStateName() {
        return selectedState == null ? "" : selectedState.getName();
    }

    public int getSelectedIndex() {
        // Index in the full list, or -1 while nothing is picked, provided the list holds no null.
        return states.indexOf(selectedState);
    }

    public void filter(String search) {
        shownStates = new ArrayList<>();
        for (State state : states) {
            // An empty search matches every name and so brings back the whole list.
            if (state.getName().toLowerCase().contains(search.toLowerCase())) {
                shownStates.add(state);
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder((CheckedTextView) LayoutInflater.from(context).inflate(R.layout.selection_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        State state = shownStates.get(position);
        holder.name.setText(state.getName());
        // Compared by identity, so the check mark follows the same State object across filtering.
        holder.name.setChecked(state == selectedState);
        holder.name.setOnClickListener(v -> {
            selectedState = state;
            Constants.STATE_CODE = state.getStateCode();
            // The whole list is redrawn because the previously checked row may sit at any
            // position.
            notifyDataSetChanged();
            if (listener != null) {
                listener.onSelectionChanged(true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shownStates.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckedTextView name;

        ViewHolder(CheckedTextView name) {
            super(name);
            this.name = name;
        }
    }
}
