/*
 * Binds SelectedDateActivity's title and list to its fields and routes back clicks to its
 * onClick(View); the list's own row taps are set by the activity, not here.
 */
package com.dorvabex.app.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorvabex.app.R;

public class SelectedDateActivity_ViewBinding<T extends SelectedDateActivity> implements Unbinder {
  protected T target;

  private View backviewView;

  public SelectedDateActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTxTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTxTitle'", TextView.class);
    target.mListView = finder.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
    // The error text names only the method, since no field receives this view.
    view = finder.findRequiredView(source, R.id.backview, "method 'onClick'");
    backviewView = view;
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
    // A second unbind throws here; the first ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxTitle = null;
    target.mListView = null;

    // Detaching the listener stops this view from keeping the activity reachable.
    backviewView.setOnClickListener(null);
    backviewView = null;

    this.target = null;
  }
}
