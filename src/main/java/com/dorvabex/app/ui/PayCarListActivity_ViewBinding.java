/*
 * Binds PayCarListActivity's menu, list, bottom button, title, clear text and back image, and
 * forwards clicks on menu, bottom, clear and backview to its onClick(View). Four of the six fields
 * are also click sources, each found once and then cast; only the list and the title are
 * display-only. unbind nulls all six fields and four listeners, then target.
 */
package com.dorvabex.app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.base.framwork.widget.scroll.pulltorefresh.PullToRefreshListView;
import com.dorvabex.app.R;

public class PayCarListActivity_ViewBinding<T extends PayCarListActivity> implements Unbinder {
  protected T target;

  private View menuView;

  private View bottomView;

  private View clearView;

  private View backviewView;

  public PayCarListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.menu, "field 'mTxMenu' and method 'onClick'");
    target.mTxMenu = finder.castView(view, R.id.menu, "field 'mTxMenu'", TextView.class);
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list must be a PullToRefreshListView; it has no click binding.
    target.mListView = finder.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", PullToRefreshListView.class);
    // The bottom id is bound as a Button into mDelButton; castView fails at bind time if the
    // layout puts another type there.
    view = finder.findRequiredView(source, R.id.bottom, "field 'mDelButton' and method 'onClick'");
    target.mDelButton = finder.castView(view, R.id.bottom, "field 'mDelButton'", Button.class);
    bottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTxTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTxTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.clear, "field 'mTxClear' and method 'onClick'");
    target.mTxClear = finder.castView(view, R.id.clear, "field 'mTxClear'", TextView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike the other screens, backview is also kept as mImgBack, so it must be an ImageView in
    // this layout.
    view = finder.findRequiredView(source, R.id.backview, "field 'mImgBack' and method 'onClick'");
    target.mImgBack = finder.castView(view, R.id.backview, "field 'mImgBack'", ImageView.class);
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
    // A second unbind stops here, because target is set to null as the final step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxMenu = null;
    target.mListView = null;
    target.mDelButton = null;
    target.mTxTitle = null;
    target.mTxClear = null;
    target.mImgBack = null;

    // Each listener is removed while its view field is still set; nulling first would lose the
    // reference needed to detach it.
    menuView.setOnClickListener(null);
    menuView = null;
    bottomView.setOnClickListener(null);
    bottomView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    backviewView.setOnClickListener(null);
    backviewView = null;

    this.target = null;
  }
}
