/*
 * Binds the itemRv field of a LanguageSpecificContentFragment.BannerItemViewHolder to a
 * RecyclerView found under a given root view, and clears that field again when unbind runs.
 */
package com.torlator.hellomegha.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.torlator.hellomegha.R;

public class LanguageSpecificContentFragment$BannerItemViewHolder_ViewBinding implements Unbinder {
  private LanguageSpecificContentFragment.BannerItemViewHolder target;

  @UiThread
  public LanguageSpecificContentFragment$BannerItemViewHolder_ViewBinding(LanguageSpecificContentFragment.BannerItemViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException, naming the field, when no view with R.id.itemRv exists under
    // source or when that view is not a RecyclerView.
    target.itemRv = Utils.findRequiredViewAsType(source, R.id.itemRv, "field 'itemRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageSpecificContentFragment.BannerItemViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target before clearing the field makes a second unbind call throw instead of
    // repeating the work.
    this.target = null;

    target.itemRv = null;
  }
}
