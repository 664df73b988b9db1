/*
 * Connects WelcomeActivity's annotated fields to its layout. The constructor looks up the pager,
 * indicator and login button under the given root view (the window's decor view by default),
 * assigns them to the activity, and routes login button clicks to onViewClicked through a
 * debouncing listener. unbind reverses this by clearing the fields and the listener. A second
 * unbind call throws IllegalStateException because target is nulled on the first call.
 */
package com.lanrivia.store.ui.common.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrivia.store.R;
import com.ruking.frame.library.view.animation.RKAnimationButton;
import com.zhy.autolayout.AutoLinearLayout;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View loginButView;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field when the id is missing or has
    // another type, so a layout that drops one of these ids breaks here at bind time.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'mViewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_but, "field 'loginBut' and method 'onViewClicked'");
    target.loginBut = Utils.castView(view, R.id.login_but, "field 'loginBut'", RKAnimationButton.class);
    loginButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.indicator = null;
    target.loginBut = null;

    loginButView.setOnClickListener(null);
    loginButView = null;
  }
}
