/*
 * Binds MyZoneActivity's title and pull-to-refresh list, and forwards back and send clicks to its
 * onClick(View); unbind reverses this once and throws on a repeat.
 */
package com.dorvabex.app.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.base.framwork.widget.scroll.pulltorefresh.PullToRefreshListView;
import com.dorvabex.app.R;

public class MyZoneActivity_ViewBinding<T extends MyZoneActivity> implements Unbinder {
  protected T target;

  private View backviewView;

  private View sendView;

  public MyZoneActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTxTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTxTitle'", TextView.class);
    // Must be a PullToRefreshListView in the layout, since findRequiredViewAsType checks the type
    // and throws otherwise.
    target.mListView = finder.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", PullToRefreshListView.class);
    view = finder.findRequiredView(source, R.id.backview, "method 'onClick'");
    backviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // send has no field; the activity sees it only as the view passed into onClick.
    view = finder.findRequiredView(source, R.id.send, "method 'onClick'");
    sendView = view;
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
    // target is nulled at the end of unbind, so this check is what rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxTitle = null;
    target.mListView = null;

    backviewView.setOnClickListener(null);
    backviewView = null;
    sendView.setOnClickListener(null);
    sendView = null;

    this.target = null;
  }
}
