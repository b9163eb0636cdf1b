/*
 * Binds the subscription web page's views into its fragment. The constructor looks up each
 * required view in source, casts it and stores it in the matching field of target, and it gives
 * the back button a click listener that calls backPress. unbind must follow that constructor: it
 * nulls every bound field, removes the back listener and drops target. A second unbind throws,
 * because target is already null by then. While bound, the binding holds both the fragment and the
 * back view, so unbind is what lets them go.
 */
package com.torlator.hellomegha.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.torlator.hellomegha.R;
import com.torlator.hellomegha.customeUI.MyTextView;

public class SubscriptionWebViewFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this as its "already cleared" check.
   */
  private SubscriptionWebViewFragment target;
  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view_back;

  @UiThread
  public SubscriptionWebViewFragment_ViewBinding(final SubscriptionWebViewFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is absent from source or the view has
    // the wrong type, so a layout change surfaces here at bind time.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MyTextView.class);
    // Looked up as a plain View first because it needs both a typed field and a click listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'backPress'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view_back = view;
    // ButterKnife's debouncing listener drops a second click that arrives right after the first,
    // so backPress does not fire twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPress();
      }
    });
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", AppCompatImageView.class);
    target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionWebViewFragment target = this.target;
    // Guards against a second unbind, when target and view_back are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.toolbar = null;
    target.header = null;
    target.back = null;
    target.close = null;
    target.app_bar_layout = null;

    // The listener is removed before the reference is dropped; it holds target, so leaving it on
    // the view would keep the fragment reachable.
    view_back.setOnClickListener(null);
    view_back = null;
  }
}
