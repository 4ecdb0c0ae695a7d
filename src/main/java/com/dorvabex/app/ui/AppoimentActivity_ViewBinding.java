/*
 * Wires AppoimentActivity's views from its layout into the activity's fields and sends clicks on
 * the date, back and commit views to its single onClick(View) method. The constructor does every
 * lookup at once, so the content view must already be in place; unbind undoes all of it and can
 * run only once.
 */
package com.dorvabex.app.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorvabex.app.R;

public class AppoimentActivity_ViewBinding<T extends AppoimentActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listener from this view; the same object also sits in
   * target.mTxDate.
   */
  private View dateView;

  private View backviewView;

  private View commitView;

  public AppoimentActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTxTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTxTitle'", TextView.class);
    // One lookup serves both roles: castView checks the view is a TextView and stores it, and the
    // listener below reuses the same view.
    view = finder.findRequiredView(source, R.id.date, "field 'mTxDate' and method 'onClick'");
    target.mTxDate = finder.castView(view, R.id.date, "field 'mTxDate'", TextView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdName = finder.findRequiredViewAsType(source, R.id.name, "field 'mEdName'", EditText.class);
    target.mCheckLock = finder.findRequiredViewAsType(source, R.id.lock, "field 'mCheckLock'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.backview, "method 'onClick'");
    backviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commit, "method 'onClick'");
    commitView = view;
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
    // A second unbind reaches this throw, since the last step below sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxTitle = null;
    target.mTxDate = null;
    target.mEdName = null;
    target.mCheckLock = null;

    dateView.setOnClickListener(null);
    dateView = null;
    backviewView.setOnClickListener(null);
    backviewView = null;
    commitView.setOnClickListener(null);
    commitView = null;

    this.target = null;
  }
}
