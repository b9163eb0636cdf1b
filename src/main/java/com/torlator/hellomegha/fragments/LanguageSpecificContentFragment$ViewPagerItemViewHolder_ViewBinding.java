/*
 * Binds the holder's looping pager and its indicator row from a view by id, and releases both
 * fields on unbind. Unbind is single-use: after the first call the stored target is null.
 */
package com.torlator.hellomegha.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.torlator.hellomegha.R;

public class LanguageSpecificContentFragment$ViewPagerItemViewHolder_ViewBinding implements Unbinder {
  private LanguageSpecificContentFragment.ViewPagerItemViewHolder target;

  @UiThread
  public LanguageSpecificContentFragment$ViewPagerItemViewHolder_ViewBinding(LanguageSpecificContentFragment.ViewPagerItemViewHolder target,
      View source) {
    this.target = target;

    // The pager and indicator are required views, so a layout lacking either id fails here during
    // construction.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.myviewpager, "field 'viewPager'", LoopingViewPager.class);
    target.indicatorLayout = Utils.findRequiredViewAsType(source, R.id.indicatorLayout, "field 'indicatorLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageSpecificContentFragment.ViewPagerItemViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the stored reference first makes any later unbind hit the null check above.
    this.target = null;

    target.viewPager = null;
    target.indicatorLayout = null;
  }
}
