/*
 * Binds MoneyActivity's title, menu, score text and pull-to-refresh list, and forwards clicks on
 * menu, back and desc to the activity's onClick(View). Constructing it needs every id present with
 * the right type, or it throws; unbind releases all of it and then refuses a second call.
 */
package com.dorvabex.app.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.base.framwork.widget.scroll.pulltorefresh.PullToRefreshListView;
import com.dorvabex.app.R;

public class MoneyActivity_ViewBinding<T extends MoneyActivity> implements Unbinder {
  protected T target;

  private View menuView;

  private View backviewView;

  private View descView;

  public MoneyActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTxTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTxTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.menu, "field 'mTxMenu' and method 'onClick'");
    target.mTxMenu = finder.castView(view, R.id.menu, "field 'mTxMenu'", TextView.class);
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field mTxScore is taken from id jifen; the field name and the id differ, so search by id
    // when changing the layout.
    target.mTxScore = finder.findRequiredViewAsType(source, R.id.jifen, "field 'mTxScore'", TextView.class);
    // The list is bound as PullToRefreshListView, so that type, not a plain ListView, must be in
    // the layout.
    target.mListView = finder.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", PullToRefreshListView.class);
    view = finder.findRequiredView(source, R.id.backview, "method 'onClick'");
    backviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // desc is click-only and has no field on the activity.
    view = finder.findRequiredView(source, R.id.desc, "method 'onClick'");
    descView = view;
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
    target.mTxMenu = null;
    target.mTxScore = null;
    target.mListView = null;

    menuView.setOnClickListener(null);
    menuView = null;
    backviewView.setOnClickListener(null);
    backviewView = null;
    descView.setOnClickListener(null);
    descView = null;

    this.target = null;
  }
}
