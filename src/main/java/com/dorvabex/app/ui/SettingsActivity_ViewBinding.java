/*
 * Binds SettingsActivity's title to its field and routes clicks on seven views (modify, back,
 * user, car, push, about, loginout) to its single onClick(View), which must switch on view id to
 * tell them apart. None of the seven is stored on the activity, so this binder keeps each one only
 * so unbind() can detach its listener. unbind() clears the title field, removes all seven
 * listeners and drops target; it throws if called again.
 */
package com.dorvabex.app.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorvabex.app.R;

public class SettingsActivity_ViewBinding<T extends SettingsActivity> implements Unbinder {
  protected T target;

  private View modifyView;

  private View backviewView;

  private View userView;

  private View carView;

  private View pushView;

  private View aboutView;

  private View loginoutView;

  public SettingsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTxTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTxTitle'", TextView.class);
    // Each lookup fails with the quoted text if the id is not found in source, so all seven ids
    // have to exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.modify, "method 'onClick'");
    modifyView = view;
    // All seven listeners share one debounce gate, so a fast tap on a second row right after the
    // first is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.backview, "method 'onClick'");
    backviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user, "method 'onClick'");
    userView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.car, "method 'onClick'");
    carView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.push, "method 'onClick'");
    pushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about, "method 'onClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loginout, "method 'onClick'");
    loginoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxTitle = null;

    // Each listener holds the activity through target; removing them stops the views from keeping
    // it reachable after unbind.
    modifyView.setOnClickListener(null);
    modifyView = null;
    backviewView.setOnClickListener(null);
    backviewView = null;
    userView.setOnClickListener(null);
    userView = null;
    carView.setOnClickListener(null);
    carView = null;
    pushView.setOnClickListener(null);
    pushView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    loginoutView.setOnClickListener(null);
    loginoutView = null;

    this.target = null;
  }
}
