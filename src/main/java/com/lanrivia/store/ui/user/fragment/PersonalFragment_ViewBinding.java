/*
 * Connects PersonalFragment's layout to its fields and its click handler. The constructor looks up
 * each required view in source and stores five of them in the fragment's fields. It attaches a
 * debouncing listener to nine clickable views, and each listener forwards its tap to
 * onViewClicked. The clickable views are also kept in this object's own fields so unbind can
 * detach their listeners. unbind clears the fragment fields and those listeners and works once; a
 * second call throws IllegalStateException. Construction is marked for the UI thread and needs the
 * inflated layout as source.
 */
package com.lanrivia.store.ui.user.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrivia.store.R;
import com.ruking.frame.library.view.animation.RKAnimationImageView;

public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind and serves as the marker that bindings were already cleared.
   */
  private PersonalFragment target;

  /**
   * Each clickable view is held here only so unbind can remove its listener.
   */
  private View viewHead;

  private View viewName;

  private View viewPersonal;

  private View viewLayout01;

  private View viewLayout02;

  private View viewLayout03;

  private View viewLayout04;

  private View viewLayout05;

  private View viewLogoutBut;

  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the description string names
    // the field in that error.
    target.mStatueBar = Utils.findRequiredView(source, R.id.statue_bar, "field 'mStatueBar'");
    view = Utils.findRequiredView(source, R.id.head, "field 'mHead' and method 'onViewClicked'");
    // castView throws if the view found under head is not an RKAnimationImageView.
    target.mHead = Utils.castView(view, R.id.head, "field 'mHead'", RKAnimationImageView.class);
    viewHead = view;
    // The debouncing listener suppresses rapid repeat clicks before doClick forwards the tapped
    // view, whose id onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.name, "field 'mName' and method 'onViewClicked'");
    target.mName = Utils.castView(view, R.id.name, "field 'mName'", TextView.class);
    viewName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLayout03Text = Utils.findRequiredViewAsType(source, R.id.layout03_text, "field 'mLayout03Text'", TextView.class);
    target.mLayout04Text = Utils.findRequiredViewAsType(source, R.id.layout04_text, "field 'mLayout04Text'", TextView.class);
    // The personal row and the layout rows have no fragment field; they are looked up only to
    // attach a click listener.
    view = Utils.findRequiredView(source, R.id.personal, "method 'onViewClicked'");
    viewPersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout01, "method 'onViewClicked'");
    viewLayout01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout02, "method 'onViewClicked'");
    viewLayout02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout03, "method 'onViewClicked'");
    viewLayout03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout04, "method 'onViewClicked'");
    viewLayout04 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout05, "method 'onViewClicked'");
    viewLayout05 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_but, "method 'onViewClicked'");
    viewLogoutBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is nulled before the cleanup, so a repeated unbind fails at the check above
    // instead of touching views again.
    PersonalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatueBar = null;
    target.mHead = null;
    target.mName = null;
    target.mLayout03Text = null;
    target.mLayout04Text = null;

    // Removing each listener drops the reference its anonymous class holds to the fragment.
    viewHead.setOnClickListener(null);
    viewHead = null;
    viewName.setOnClickListener(null);
    viewName = null;
    viewPersonal.setOnClickListener(null);
    viewPersonal = null;
    viewLayout01.setOnClickListener(null);
    viewLayout01 = null;
    viewLayout02.setOnClickListener(null);
    viewLayout02 = null;
    viewLayout03.setOnClickListener(null);
    viewLayout03 = null;
    viewLayout04.setOnClickListener(null);
    viewLayout04 = null;
    viewLayout05.setOnClickListener(null);
    viewLayout05 = null;
    viewLogoutBut.setOnClickListener(null);
    viewLogoutBut = null;
  }
}
