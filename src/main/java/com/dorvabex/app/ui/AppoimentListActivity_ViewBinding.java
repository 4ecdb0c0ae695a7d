/*
 * Looks up AppoimentListActivity's title and PullToRefreshListView by id, and both must exist with
 * those types. Taps on the back view go to the activity's onClick through a debouncing listener.
 * unbind clears both fields and the listener and drops the target; a second call throws
 * IllegalStateException.
 */
package com.dorvabex.app.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.base.framwork.widget.scroll.pulltorefresh.PullToRefreshListView;
import com.dorvabex.app.R;

public class AppoimentListActivity_ViewBinding<T extends AppoimentListActivity> implements Unbinder {
  protected T target;

  /**
   * The back view is kept only so unbind can clear its listener.
   */
  private View backViewView;

  public AppoimentListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTxTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTxTitle'", TextView.class);
    target.mListView = finder.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", PullToRefreshListView.class);
    view = finder.findRequiredView(source, R.id.backview, "method 'onClick'");
    backViewView = view;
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
    target.mListView = null;

    backViewView.setOnClickListener(null);
    backViewView = null;

    // The target is cleared last, so a repeated unbind fails the null check above.
    this.target = null;
  }
}
