/*
 * Looks up the title text view, the nested list and the "more items" container inside a row view
 * and assigns them to the given holder's fields, then clears those fields again on unbind. The
 * constructor fills the fields; unbind empties them and can run only once per binding.
 */
package com.torlator.hellomegha.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.torlator.hellomegha.R;
import com.torlator.hellomegha.customeUI.GradientTextView;

public class LanguageSpecificContentFragment$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  private LanguageSpecificContentFragment.RecyclerItemViewHolder target;

  @UiThread
  public LanguageSpecificContentFragment$RecyclerItemViewHolder_ViewBinding(LanguageSpecificContentFragment.RecyclerItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist in the source view and be castable to the stated class;
    // the quoted field name appears in the failure message.
    target.displayTitle = Utils.findRequiredViewAsType(source, R.id.display_title, "field 'displayTitle'", GradientTextView.class);
    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerViewItem, "field 'recyclerViewItem'", RecyclerView.class);
    target.more_items = Utils.findRequiredViewAsType(source, R.id.moreitems, "field 'more_items'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageSpecificContentFragment.RecyclerItemViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails instead of passing silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.displayTitle = null;
    target.recyclerViewItem = null;
    target.more_items = null;
  }
}
