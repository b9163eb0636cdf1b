/*
 * Binds AccountDetailsFragment's view fields to the views of its layout and clears them again. The
 * constructor looks up each id under source with ButterKnife's findRequiredViewAsType. That call
 * throws if the id is missing or the view has another type, and its message names the field.
 * unbind nulls every field so the fragment no longer holds views from its destroyed layout.
 */
package com.torlator.hellomegha.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlator.hellomegha.R;
import com.torlator.hellomegha.customeUI.GradientTextView;
import com.torlator.hellomegha.customeUI.MyTextView;

public class AccountDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here is how unbind detects a repeat call.
   */
  private AccountDetailsFragment target;

  @UiThread
  public AccountDetailsFragment_ViewBinding(final AccountDetailsFragment target, View source) {
    this.target = target;

    // Any failed lookup throws here, so a layout change that drops or retypes one of these ids
    // fails when the view is bound, not later.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCategoryBackImg = Utils.findRequiredViewAsType(source, R.id.category_back_img, "field 'mCategoryBackImg'", ImageView.class);
    target.mCategoryGradBack = Utils.findRequiredViewAsType(source, R.id.category_grad_back, "field 'mCategoryGradBack'", TextView.class);
    target.mClose = Utils.findRequiredViewAsType(source, R.id.close, "field 'mClose'", AppCompatImageView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", MyTextView.class);
    // Field names and ids need not match: nameEditText, for one, is bound to R.id.name and typed
    // as a MyTextView.
    target.edit_profile = Utils.findRequiredViewAsType(source, R.id.edit_profile, "field 'edit_profile'", ImageView.class);
    target.residence = Utils.findRequiredViewAsType(source, R.id.residence, "field 'residence'", ImageView.class);
    target.updateGIP = Utils.findRequiredViewAsType(source, R.id.update_gip, "field 'updateGIP'", GradientTextView.class);
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameEditText'", MyTextView.class);
    target.residenceField = Utils.findRequiredViewAsType(source, R.id.residence_field, "field 'residenceField'", MyTextView.class);
    target.mailEditText = Utils.findRequiredViewAsType(source, R.id.mail, "field 'mailEditText'", MyTextView.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", MyTextView.class);
    target.dateOfBirth = Utils.findRequiredViewAsType(source, R.id.dateOfBirth, "field 'dateOfBirth'", MyTextView.class);
    target.delete_my_account = Utils.findRequiredViewAsType(source, R.id.delete_my_account, "field 'delete_my_account'", GradientTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountDetailsFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so the guard trips on any later call.
    this.target = null;

    // No click listeners are set by this binding, so clearing the fields is all the release there
    // is.
    target.mToolbar = null;
    target.mCategoryBackImg = null;
    target.mCategoryGradBack = null;
    target.mClose = null;
    target.mBack = null;
    target.mHeader = null;
    target.edit_profile = null;
    target.residence = null;
    target.updateGIP = null;
    target.nameEditText = null;
    target.residenceField = null;
    target.mailEditText = null;
    target.gender = null;
    target.dateOfBirth = null;
    target.delete_my_account = null;
  }
}
