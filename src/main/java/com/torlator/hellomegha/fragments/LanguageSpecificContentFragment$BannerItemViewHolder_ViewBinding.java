package com.torlator.hellomegha.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.torlator.hellomegha.R;

public class LanguageSpecificContentFragment$BannerItemViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public LanguageSpecificContentFragment$BannerItemViewHolder_ViewBinding(LanguageSpecificContentFragment.BannerItemViewHolder target,
      View source) {
    RecyclerView itemRv = Utils.findRequiredViewAsType(source, R.id.itemRv, "field 'itemRv'", RecyclerView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
