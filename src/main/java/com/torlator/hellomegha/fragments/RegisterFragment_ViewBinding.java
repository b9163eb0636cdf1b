/*
 * Connects RegisterFragment's fields to the views of its layout. Taps on next_btn, back and
 * login_from_register go to the fragment's single onViewClicked, which receives the tapped View.
 * Those three views are also kept in view_ fields, because unbind has to remove the click
 * listeners set here. Lookups throw if an id is missing or a view has the wrong type. unbind nulls
 * target first, so any later call throws.
 */
package com.torlator.hellomegha.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.torlator.hellomegha.R;
import com.torlator.hellomegha.customeUI.GradientTextView;
import com.torlator.hellomegha.customeUI.MyTextView;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value is how unbind detects a repeat call.
   */
  private RegisterFragment target;
  /**
   * The three views given click listeners here, kept so unbind can detach them.
   */
  private View view_next_btn;
  private View view_back;
  private View view_login_from_register;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener.
    View view;
    // Looked up as a plain View first so the same object can take a listener; on failure the
    // message names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'action_btn' and method 'onViewClicked'");
    // castView checks the type on its own and names the field if the view is not a
    // GradientTextView.
    target.action_btn = Utils.castView(view, R.id.next_btn, "field 'action_btn'", GradientTextView.class);
    view_next_btn = view;
    // DebouncingOnClickListener ignores clicks until the re-enable it posts to the main thread has
    // run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same method serves all three listeners; p0 is the tapped view, so its id tells which
        // one fired.
        target.onViewClicked(p0);
      }
    });
    // Field names need not match ids: user_id is the R.id.enter_mobile_number EditText, and
    // email_id is the R.id.enter_email_id one.
    target.user_id = Utils.findRequiredViewAsType(source, R.id.enter_mobile_number, "field 'user_id'", EditText.class);
    target.email_id = Utils.findRequiredViewAsType(source, R.id.enter_email_id, "field 'email_id'", EditText.class);
    target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
    target.user_id_text_input = Utils.findRequiredViewAsType(source, R.id.enter_number_input_layout, "field 'user_id_text_input'", TextInputLayout.class);
    target.email_id_text_input = Utils.findRequiredViewAsType(source, R.id.email_input_layout, "field 'email_id_text_input'", TextInputLayout.class);
    target.enter_password_text_input = Utils.findRequiredViewAsType(source, R.id.enter_password_input_layout, "field 'enter_password_text_input'", TextInputLayout.class);
    // re_enter_password_input is bound to the confirm_password_input_layout id; the other re_enter
    // fields below also use confirm_ ids.
    target.re_enter_password_input = Utils.findRequiredViewAsType(source, R.id.confirm_password_input_layout, "field 're_enter_password_input'", TextInputLayout.class);
    target.linear_lyt_for_mobile = Utils.findRequiredViewAsType(source, R.id.linear_lyt_for_mobile, "field 'linear_lyt_for_mobile'", LinearLayout.class);
    target.linear_lyt_for_email = Utils.findRequiredViewAsType(source, R.id.linear_lyt_for_email, "field 'linear_lyt_for_email'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // back is bound the same way as next_btn, with its own debounced listener to onViewClicked.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", AppCompatImageView.class);
    view_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", MyTextView.class);
    target.close_button = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'close_button'", ImageView.class);
    target.end_text = Utils.findRequiredViewAsType(source, R.id.end_text, "field 'end_text'", MyTextView.class);
    target.end_text_for_email = Utils.findRequiredViewAsType(source, R.id.end_text_for_email, "field 'end_text_for_email'", MyTextView.class);
    target.enter_password_layout = Utils.findRequiredViewAsType(source, R.id.enter_password_layout, "field 'enter_password_layout'", LinearLayout.class);
    target.re_enter_password_layout = Utils.findRequiredViewAsType(source, R.id.confirm_password_layout, "field 're_enter_password_layout'", LinearLayout.class);
    target.number_back_ground = Utils.findRequiredViewAsType(source, R.id.number_back_ground, "field 'number_back_ground'", RelativeLayout.class);
    target.emali_back_ground = Utils.findRequiredViewAsType(source, R.id.emali_back_ground, "field 'emali_back_ground'", RelativeLayout.class);
    // mobile_number_layout and email_id_layout are GradientTextViews, not layouts, bound to the
    // mobile_number_text and email_id_text ids.
    target.mobile_number_layout = Utils.findRequiredViewAsType(source, R.id.mobile_number_text, "field 'mobile_number_layout'", GradientTextView.class);
    target.email_id_layout = Utils.findRequiredViewAsType(source, R.id.email_id_text, "field 'email_id_layout'", GradientTextView.class);
    target.enter_password = Utils.findRequiredViewAsType(source, R.id.enter_password, "field 'enter_password'", EditText.class);
    target.re_enter_password = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 're_enter_password'", EditText.class);
    target.enter_passord_icon = Utils.findRequiredViewAsType(source, R.id.enter_password_icon, "field 'enter_passord_icon'", ImageView.class);
    target.re_enter_password_icon = Utils.findRequiredViewAsType(source, R.id.confirm_password_icon, "field 're_enter_password_icon'", ImageView.class);
    target.terms_of_use = Utils.findRequiredViewAsType(source, R.id.terms_of_use_txt, "field 'terms_of_use'", MyTextView.class);
    target.check_box = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'check_box'", AppCompatCheckBox.class);
    target.privacy_policies = Utils.findRequiredViewAsType(source, R.id.privacy_txt, "field 'privacy_policies'", MyTextView.class);
    target.parentPanel = Utils.findRequiredViewAsType(source, R.id.parent_panel, "field 'parentPanel'", RelativeLayout.class);
    target.forgot_id = Utils.findRequiredViewAsType(source, R.id.forgot_id, "field 'forgot_id'", GradientTextView.class);
    // The third clickable view, wired like the other two.
    view = Utils.findRequiredView(source, R.id.login_from_register, "field 'login_from_register' and method 'onViewClicked'");
    target.login_from_register = Utils.castView(view, R.id.login_from_register, "field 'login_from_register'", MyTextView.class);
    view_login_from_register = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // click_on_verify is only stored; this binding attaches no listener to it.
    target.click_on_verify = Utils.findRequiredViewAsType(source, R.id.click_on_verify, "field 'click_on_verify'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so a second unbind throws at the check above rather than
    // touching released views.
    this.target = null;

    // Releases every bound view, so the fragment holds none of its old layout once the binding is
    // gone.
    target.action_btn = null;
    target.user_id = null;
    target.email_id = null;
    target.app_bar_layout = null;
    target.user_id_text_input = null;
    target.email_id_text_input = null;
    target.enter_password_text_input = null;
    target.re_enter_password_input = null;
    target.linear_lyt_for_mobile = null;
    target.linear_lyt_for_email = null;
    target.toolbar = null;
    target.back = null;
    target.title = null;
    target.close_button = null;
    target.end_text = null;
    target.end_text_for_email = null;
    target.enter_password_layout = null;
    target.re_enter_password_layout = null;
    target.number_back_ground = null;
    target.emali_back_ground = null;
    target.mobile_number_layout = null;
    target.email_id_layout = null;
    target.enter_password = null;
    target.re_enter_password = null;
    target.enter_passord_icon = null;
    target.re_enter_password_icon = null;
    target.terms_of_use = null;
    target.check_box = null;
    target.privacy_policies = null;
    target.parentPanel = null;
    target.forgot_id = null;
    target.login_from_register = null;
    target.click_on_verify = null;
    // The kept views lose their listeners as well, so a tap after unbind no longer reaches the
    // fragment; each view_ field is then nulled to drop the last reference held here.
    view_back.setOnClickListener(null);
    view_back = null;
    view_next_btn.setOnClickListener(null);
    view_next_btn = null;
    view_login_from_register.setOnClickListener(null);
    view_login_from_register = null;
  }
}
