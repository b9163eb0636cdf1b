/*
 * Sets the image and parentPanel fields of a StarCastAdapter view holder to views looked up by id
 * in its item layout, and clears them later. The constructor does the lookups, and unbind releases
 * the references once.
 */
package com.torlator.hellomegha.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.torlator.hellomegha.R;

import butterknife.internal.Utils;

public class StarCastAdapter$StarCastViewHolder_ViewBinding implements Unbinder {
  private StarCastAdapter.StarCastViewHolder target;

  @UiThread
  public StarCastAdapter$StarCastViewHolder_ViewBinding(StarCastAdapter.StarCastViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.parentPanel = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentPanel'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StarCastAdapter.StarCastViewHolder target = this.target;
    // A null target means unbind has already run, so a repeat call is rejected instead of clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.parentPanel = null;
  }
}
