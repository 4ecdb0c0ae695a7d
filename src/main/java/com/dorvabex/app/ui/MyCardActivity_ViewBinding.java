/*
 * Connects MyCardActivity's title and list fields and its back-button click to views found in
 * source, and undoes all of it in unbind.
 */
package com.dorvabex.app.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorvabex.app.R;

public class MyCardActivity_ViewBinding<T extends MyCardActivity> implements Unbinder {
  protected T target;

  private View mBackView;

  public MyCardActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The required lookups fail with an error naming the field or method when an id is missing
    // from the layout.
    target.mTxTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTxTitle'", TextView.class);
    target.mListView = finder.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
    View view;
    view = finder.findRequiredView(source, R.id.backview, "method 'onClick'");
    mBackView = view;
    // DebouncingOnClickListener drops a click that follows right after another, so a double tap
    // calls onClick once.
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
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxTitle = null;
    target.mListView = null;

    mBackView.setOnClickListener(null);
    mBackView = null;

    this.target = null;
  }
}
