/*
 * Binds SelectedLogoActivity's title, list, side bar, search field and search button by looking up
 * each id in the source. Clicks on the search button and the back view go to the activity's
 * onClick through debouncing listeners. Every lookup is required and typed, so a missing or
 * wrongly typed view fails at bind time, with the quoted field text in the message. unbind undoes
 * all of it: it nulls the fields, removes the listeners and clears the target, so a second call
 * throws.
 */
package com.dorvabex.app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.base.framwork.widget.scroll.pinyinsort.SideBar;
import com.dorvabex.app.R;

public class SelectedLogoActivity_ViewBinding<T extends SelectedLogoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View searchBtnView;
  private View backView;

  public SelectedLogoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTxTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTxTitle'", TextView.class);
    target.mListView = finder.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
    target.mSideBar = finder.findRequiredViewAsType(source, R.id.school_friend_sidrbar, "field 'mSideBar'", SideBar.class);
    target.mSearchView = finder.findRequiredViewAsType(source, R.id.search, "field 'mSearchView'", EditText.class);
    // One lookup serves both the mSearchBtn field and its click handler, so the view is found
    // first, then cast.
    View view = finder.findRequiredView(source, R.id.searchBtn, "field 'mSearchBtn' and method 'onClick'");
    target.mSearchBtn = finder.castView(view, R.id.searchBtn, "field 'mSearchBtn'", ImageView.class);
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view has no field in the activity; only its listener is wired.
    view = finder.findRequiredView(source, R.id.backview, "method 'onClick'");
    backView = view;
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
    // A cleared target marks a finished unbind, and calling again is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxTitle = null;
    target.mListView = null;
    target.mSideBar = null;
    target.mSearchView = null;
    target.mSearchBtn = null;

    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
