/*
 * A searchable single-choice list like the state picker, but here the choice lives in each
 * SubDistrict's checked flag rather than in the adapter. A tap clears the flag on every item of
 * the full list and sets it on the tapped one. So after a tap, exactly one item is checked, even
 * if the current filter hides it. getSelectedIndex and getSelectedName scan the full list, so they
 * also see flags that were set before this adapter existed.
 */
package com.torlator.hellomegha.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlator.hellomegha.R;
import com.torlator.hellomegha.model.SubDistrict;

import java.util.ArrayList;
import java.util.List;

/** Single-choice list of blocks (sub-districts), filtered by the search text; the choice is kept on the item. */
public class SubDistrictSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnSelectionChangedListener {
        void onSelectionChanged(boolean isValid);
    }

    private final List<SubDistrict> subDistricts;
    private final Context context;
    private List<SubDistrict> filtered;
    private OnSelectionChangedListener listener;

    public SubDistrictSelectionAdapter(List<SubDistrict> subDistricts, Context context) {
        this.subDistricts = subDistricts;
        // Shares the caller's list until filter builds a new one.
        this.filtered = subDistricts;
        this.context = context;
    }

    public void setListener(OnSelectionChangedListener listener) {
        this.listener = listener;
    }

    public int getSelectedIndex() {
        // Returns the first checked item if the supplied list already had several.
        for (int i = 0; i < subDistricts.size(); i++) {
            if (subDistricts.get(i).isChecked()) {
                return i;
            }
        }
        return -1;
    }

    public String getSelectedName() {
        int index = getSelectedIndex();
        return index < 0 ? "" : subDistricts.get(index).getName();
    }

    public void filter(String text) {
        filtered = new ArrayList<>();
        for (SubDistrict subDistrict : subDistricts) {
            // Matches substrings while ignoring case; empty text keeps every item.
            if (subDistrict.getName().toLowerCase().contains(text.toLowerCase())) {
                filtered.add(subDistrict);
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A plain anonymous holder is enough because onBindViewHolder reads the row straight from
        // itemView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.selection_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SubDistrict subDistrict = filtered.get(position);
        CheckedTextView name = (CheckedTextView) holder.itemView;
        name.setText(subDistrict.getName());
        name.setChecked(subDistrict.isChecked());
        name.setOnClickListener(v -> {
            // Walks the full list rather than filtered, so a checked item hidden by the search is
            // cleared too.
            for (SubDistrict other : subDistricts) {
                other.setChecked(other == subDistrict);
            }
            notifyDataSetChanged();
            if (listener != null) {
                listener.onSelectionChanged(true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return filtered.size();
    }
}
