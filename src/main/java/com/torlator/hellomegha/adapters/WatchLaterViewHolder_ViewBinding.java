/*
 * Sets six view fields of a WatchLaterViewHolder to views looked up by id in the given source
 * view, and nulls them again on unbind. Unbind may run only once; a second call finds the target
 * already cleared and throws.
 */
package com.torlator.hellomegha.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.torlator.hellomegha.R;

import butterknife.internal.Utils;

public class WatchLaterViewHolder_ViewBinding implements Unbinder {
  private WatchLaterViewHolder target;

  @UiThread
  public WatchLaterViewHolder_ViewBinding(WatchLaterViewHolder target, View source) {
    this.target = target;

    // Each lookup must find a view of the stated type under source, so the layout must contain all
    // six ids.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.episode = Utils.findRequiredViewAsType(source, R.id.episode, "field 'episode'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.premium = Utils.findRequiredViewAsType(source, R.id.premium, "field 'premium'", ImageView.class);
    target.parentPanel = Utils.findRequiredViewAsType(source, R.id.parentPanel, "field 'parentPanel'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchLaterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so even a partly finished unbind counts
    // as done.
    this.target = null;

    target.image = null;
    target.titleText = null;
    target.episode = null;
    target.delete = null;
    target.premium = null;
    target.parentPanel = null;
  }
}
