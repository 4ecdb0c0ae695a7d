/*
 * Binds PayManagerActivity's title and forwards clicks on modify, backview and findpwd to its
 * onClick(View), which must branch on the view id. Only mTxTitle is stored on the activity; unbind
 * clears it and the three listeners, then target, and throws if called again.
 */
package com.dorvabex.app.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorvabex.app.R;

public class PayManagerActivity_ViewBinding<T extends PayManagerActivity> implements Unbinder {
  protected T target;

  private View modifyView;

  private View backviewView;

  private View findpwdView;

  public PayManagerActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTxTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTxTitle'", TextView.class);
    // modify, backview and findpwd are click-only; each view is kept in a private field solely so
    // unbind can detach its listener.
    view = finder.findRequiredView(source, R.id.modify, "method 'onClick'");
    modifyView = view;
    // DebouncingOnClickListener passes the click on through doClick and ignores rapid repeat taps,
    // so onClick is not run twice for one quick double tap.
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
    view = finder.findRequiredView(source, R.id.findpwd, "method 'onClick'");
    findpwdView = view;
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

    modifyView.setOnClickListener(null);
    modifyView = null;
    backviewView.setOnClickListener(null);
    backviewView = null;
    findpwdView.setOnClickListener(null);
    findpwdView = null;

    this.target = null;
  }
}
