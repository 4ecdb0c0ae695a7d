/*
 * Binds SaleCodeActivity's code input and title to its fields, and routes clicks on the back, desc
 * and commit views to the activity's onClick(View), which has to tell them apart by view id. Those
 * three views are found only for their clicks, so their references live here rather than on the
 * activity. unbind() clears both sides once.
 */
package com.dorvabex.app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorvabex.app.R;

public class SaleCodeActivity_ViewBinding<T extends SaleCodeActivity> implements Unbinder {
  protected T target;

  private View backviewView;

  private View descView;

  private View commitView;

  public SaleCodeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mEdCode = finder.findRequiredViewAsType(source, R.id.ed_code, "field 'mEdCode'", EditText.class);
    target.mTxTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTxTitle'", TextView.class);
    // Found only for its click: no activity field receives this view, so the error text names just
    // the method.
    view = finder.findRequiredView(source, R.id.backview, "method 'onClick'");
    backviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.desc, "method 'onClick'");
    descView = view;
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
    // Guards against a repeat unbind; the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdCode = null;
    target.mTxTitle = null;

    backviewView.setOnClickListener(null);
    backviewView = null;
    descView.setOnClickListener(null);
    descView = null;
    commitView.setOnClickListener(null);
    commitView = null;

    this.target = null;
  }
}
