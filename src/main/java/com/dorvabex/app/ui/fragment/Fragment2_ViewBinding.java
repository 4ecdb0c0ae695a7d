/*
 * Connects a Fragment2's view fields to views found in source and wires the back view's clicks to
 * onCilck. The constructor does all the lookups, and every view is required, so a missing id fails
 * right there. unbind reverses this, clearing the fields and the click listener, and may run only
 * once.
 */
package com.dorvabex.app.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.base.framwork.widget.scroll.HorizontalListView;
import com.base.framwork.widget.scroll.pulltorefresh.PullToRefreshListView;
import com.dorvabex.app.R;

public class Fragment2_ViewBinding<T extends Fragment2> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the back view.
   */
  private View view2131558683;

  public Fragment2_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mHorListView = finder.findRequiredViewAsType(source, R.id.hor_listview, "field 'mHorListView'", HorizontalListView.class);
    target.mTxTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTxTitle'", TextView.class);
    target.mListView = finder.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", PullToRefreshListView.class);
    // The back view is both assigned to mImgBack and used as the click source, so it is found once
    // and then cast to TextView.
    view = finder.findRequiredView(source, R.id.backview, "field 'mImgBack' and method 'onCilck'");
    target.mImgBack = finder.castView(view, R.id.backview, "field 'mImgBack'", TextView.class);
    view2131558683 = view;
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCilck(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHorListView = null;
    target.mTxTitle = null;
    target.mListView = null;
    target.mImgBack = null;

    // Clearing the listener drops the anonymous listener's reference to the fragment, so the view
    // no longer holds it.
    view2131558683.setOnClickListener(null);
    view2131558683 = null;

    this.target = null;
  }
}
