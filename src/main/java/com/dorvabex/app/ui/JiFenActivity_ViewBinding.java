/*
 * Wires the views of a JiFenActivity. It fills four view fields and routes clicks on the back and
 * description views to the activity's onClick. unbind reverses all of this once and clears the
 * target. Calling unbind a second time throws.
 */
package com.dorvabex.app.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.base.framwork.widget.scroll.pulltorefresh.PullToRefreshListView;
import com.dorvabex.app.R;

public class JiFenActivity_ViewBinding<T extends JiFenActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View desView;

  public JiFenActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the view is missing or of
    // the wrong type.
    target.mTxTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTxTitle'", TextView.class);
    target.mListView = finder.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", PullToRefreshListView.class);
    target.mTxScore = finder.findRequiredViewAsType(source, R.id.jifen, "field 'mTxScore'", TextView.class);
    target.mTxHostoryScore = finder.findRequiredViewAsType(source, R.id.hostoryscore, "field 'mTxHostoryScore'", TextView.class);
    // Click-only views are kept in fields so that unbind can detach their listeners later.
    view = finder.findRequiredView(source, R.id.backview, "method 'onClick'");
    backView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first one
    // is handled. This stops double taps from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.des, "method 'onClick'");
    desView = view;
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
    // The null target marks a binding that was already cleared, so a second unbind fails here and
    // touches nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxTitle = null;
    target.mListView = null;
    target.mTxScore = null;
    target.mTxHostoryScore = null;

    backView.setOnClickListener(null);
    backView = null;
    desView.setOnClickListener(null);
    desView = null;

    this.target = null;
  }
}
