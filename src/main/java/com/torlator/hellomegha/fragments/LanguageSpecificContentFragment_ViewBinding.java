/*
 * Binds three views of LanguageSpecificContentFragment's layout to its fields, and the constructor
 * throws if any id is missing or has the wrong type. unbind nulls those fields again and may run
 * only once.
 */
package com.torlator.hellomegha.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlator.hellomegha.R;
import com.torlator.hellomegha.customeUI.MyTextView;

public class LanguageSpecificContentFragment_ViewBinding implements Unbinder {
  private LanguageSpecificContentFragment target;

  @UiThread
  public LanguageSpecificContentFragment_ViewBinding(LanguageSpecificContentFragment target, View source) {
    this.target = target;

    target.homePageItem = Utils.findRequiredViewAsType(source, R.id.homePageItem, "field 'homePageItem'", LinearLayout.class);
    target.nestedScrollview = Utils.findRequiredViewAsType(source, R.id.nestedScrollview, "field 'nestedScrollview'", NestedScrollView.class);
    target.no_content_layout_home = Utils.findRequiredViewAsType(source, R.id.no_content_layout_home, "field 'no_content_layout_home'", MyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageSpecificContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind trips the guard above instead of nulling the fields again.
    this.target = null;

    target.homePageItem = null;
    target.nestedScrollview = null;
    // No listeners are attached here, so nulling the fields releases everything this binding set.
    target.no_content_layout_home = null;
  }
}
