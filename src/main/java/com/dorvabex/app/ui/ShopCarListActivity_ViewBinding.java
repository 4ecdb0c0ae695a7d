/*
 * Binds a ShopCarListActivity's title TextView and PullToRefreshListView by resource id through
 * the Finder. It routes backview clicks through a debouncing listener to the activity's onClick,
 * whose switch calls finish. unbind nulls both fields and removes the listener, then clears
 * target, so a second call throws IllegalStateException.
 */
package com.dorvabex.app.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.base.framwork.widget.scroll.pulltorefresh.PullToRefreshListView;
import com.dorvabex.app.R;

public class ShopCarListActivity_ViewBinding<T extends ShopCarListActivity> implements Unbinder {
  protected T target;

  private View view2131558683;

  public ShopCarListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTxTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTxTitle'", TextView.class);
    target.mListView = finder.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", PullToRefreshListView.class);
    // backview has no activity field; view2131558683 is the only reference unbind can use to
    // detach its listener.
    view = finder.findRequiredView(source, R.id.backview, "method 'onClick'");
    view2131558683 = view;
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

    view2131558683.setOnClickListener(null);
    view2131558683 = null;

    this.target = null;
  }
}
