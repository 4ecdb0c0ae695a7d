/*
 * Binds PayCarActivity's title into mTxtitle, spelled with a lowercase t unlike the other screens,
 * and sends back, commit and menu clicks to its onClick(View). unbind clears the field and the
 * three listeners once.
 */
package com.dorvabex.app.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorvabex.app.R;

public class PayCarActivity_ViewBinding<T extends PayCarActivity> implements Unbinder {
  protected T target;

  private View backviewView;

  private View commitView;

  private View menuView;

  public PayCarActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The activity must declare a field named exactly mTxtitle, or this binding does not compile.
    target.mTxtitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTxtitle'", TextView.class);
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
    // menu is click-only here; no field holds it, unlike screens that bind it as mTxMenu.
    view = finder.findRequiredView(source, R.id.menu, "method 'onClick'");
    menuView = view;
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

    target.mTxtitle = null;

    // Removing the listeners cuts the reference from each view back to target through the
    // anonymous classes.
    backviewView.setOnClickListener(null);
    backviewView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    menuView.setOnClickListener(null);
    menuView = null;

    this.target = null;
  }
}
