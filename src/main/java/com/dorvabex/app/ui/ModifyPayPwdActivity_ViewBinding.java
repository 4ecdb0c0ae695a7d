/*
 * Binds ModifyPayPwdActivity's title, password grid and hint views and sends clicks on the
 * password grid, back and commit views to the activity's onClick(View). unbind clears the three
 * fields and three listeners and then target, so it works only once.
 */
package com.dorvabex.app.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorvabex.app.R;
import com.jungly.gridpasswordview.GridPasswordView;

public class ModifyPayPwdActivity_ViewBinding<T extends ModifyPayPwdActivity> implements Unbinder {
  protected T target;

  /**
   * Kept for unbind only; it is the same object as target.mPwdView.
   */
  private View pwdviewView;

  private View backviewView;

  private View commitView;

  public ModifyPayPwdActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTxTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTxTitle'", TextView.class);
    // The GridPasswordView is both a field and a click source; castView fails at bind time if the
    // pwdview id holds some other type.
    view = finder.findRequiredView(source, R.id.pwdview, "field 'mPwdView' and method 'onClick'");
    target.mPwdView = finder.castView(view, R.id.pwdview, "field 'mPwdView'", GridPasswordView.class);
    pwdviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mTxHintView is display only and gets no listener.
    target.mTxHintView = finder.findRequiredViewAsType(source, R.id.hintview, "field 'mTxHintView'", TextView.class);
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxTitle = null;
    target.mPwdView = null;
    target.mTxHintView = null;

    // Each listener is removed before its reference is dropped; otherwise the views keep pointing
    // at target through the anonymous listeners.
    pwdviewView.setOnClickListener(null);
    pwdviewView = null;
    backviewView.setOnClickListener(null);
    backviewView = null;
    commitView.setOnClickListener(null);
    commitView = null;

    this.target = null;
  }
}
