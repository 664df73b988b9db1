/*
 * Binds PersonalCenterActivity's fields to views found under the given root (the decor view by
 * default). It wires both the back and menu01 views to the single onViewClicked(View) method
 * through debouncing listeners. The two clickable views are also kept in their own fields so
 * unbind can remove their listeners later. unbind nulls every bound field and throws
 * IllegalStateException if called again.
 */
package com.lanrivia.store.ui.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrivia.store.R;
import com.ruking.frame.library.view.animation.RKAnimationButton;
import com.ruking.frame.library.view.animation.RKAnimationImageView;
import com.zhy.autolayout.AutoLinearLayout;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
  private PersonalCenterActivity target;

  private View backView;

  private View menuView;

  @UiThread
  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // The listener forwards p0, the clicked view, unchanged. onViewClicked switches on its id to
    // tell back from menu01, so both views can share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are only read or updated by the activity, so they are bound without
    // listeners. A missing id or wrong view type still fails here with the field named in the
    // message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu01, "field 'mMenu01' and method 'onViewClicked'");
    target.mMenu01 = Utils.castView(view, R.id.menu01, "field 'mMenu01'", ImageView.class);
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRedImage = Utils.findRequiredViewAsType(source, R.id.red_image, "field 'mRedImage'", RKAnimationButton.class);
    target.mLayout01Image = Utils.findRequiredViewAsType(source, R.id.layout01_image, "field 'mLayout01Image'", RKAnimationImageView.class);
    target.mLayout01 = Utils.findRequiredViewAsType(source, R.id.layout01, "field 'mLayout01'", AutoLinearLayout.class);
    target.mLayout02Text = Utils.findRequiredViewAsType(source, R.id.layout02_text, "field 'mLayout02Text'", TextView.class);
    target.mLayout03Text = Utils.findRequiredViewAsType(source, R.id.layout03_text, "field 'mLayout03Text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalCenterActivity target = this.target;
    // target works as the bound flag: it stays non-null until the first unbind, which clears it
    // before touching the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mMenu01 = null;
    target.mRedImage = null;
    target.mLayout01Image = null;
    target.mLayout01 = null;
    target.mLayout02Text = null;
    target.mLayout03Text = null;

    // Listeners are removed only from the two views that received one in the constructor.
    backView.setOnClickListener(null);
    backView = null;
    menuView.setOnClickListener(null);
    menuView = null;
  }
}
