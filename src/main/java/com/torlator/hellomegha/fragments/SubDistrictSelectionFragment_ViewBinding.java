/*
 * Connects five views from an inflated layout to fields of SubDistrictSelectionFragment, then
 * clears them again. The constructor looks up each view in source by id and type, and unbind later
 * nulls the fields and the stored target.
 */
package com.torlator.hellomegha.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.torlator.hellomegha.R;
import com.torlator.hellomegha.customeUI.GradientTextView;
import com.torlator.hellomegha.customeUI.MyEditText;
import com.torlator.hellomegha.customeUI.MyTextView;

import butterknife.internal.Utils;

public class SubDistrictSelectionFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind runs; a null here marks the bindings as already cleared.
     */
    private SubDistrictSelectionFragment target;
    
    @UiThread
    public SubDistrictSelectionFragment_ViewBinding(SubDistrictSelectionFragment target, View source) {
        this.target = target;
        
        // Fails if the id is missing or the view has another type; the quoted string names the
        // field in that error.
        target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
        target.mHeader = Utils.findRequiredViewAsType(source, R.id.title, "field 'mHeader'", MyTextView.class);
        target.save = Utils.findRequiredViewAsType(source, R.id.action_btn, "field 'save'", GradientTextView.class);
        target.selection_list = Utils.findRequiredViewAsType(source, R.id.selection_list, "field 'selection_list'", RecyclerView.class);
        target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", MyEditText.class);
    }
    
    @CallSuper
    @Override
    public void unbind() {
        SubDistrictSelectionFragment target = this.target;
        // A second unbind call throws here, so each binding is unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        // Nulling every field means the fragment no longer holds the views after unbind.
        target.mBack = null;
        target.mHeader = null;
        target.save = null;
        target.selection_list = null;
        target.searchEditText = null;
    }
}
