/*
 * Wires the views of a Fragment3 layout into that fragment's fields and routes five of them to its
 * onClick handler, then undoes all of it on request. The constructor looks up each view by id in
 * source through the Finder and stores it on target. The clickable views are also kept in private
 * fields so that unbind can detach their listeners later. unbind clears the target's fields,
 * removes those listeners and drops the target, so it can run once per binding.
 */
package com.dorvabex.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.base.framwork.widget.scroll.pulltorefresh.PullToRefreshListView;
import com.dorvabex.app.R;

public class Fragment3_ViewBinding<T extends Fragment3> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener set on this view; the next four fields serve
   * the same purpose for their views.
   */
  private View serviceView;

  private View gonglveView;

  private View noticeView;

  private View suggestView;

  private View sendView;

  public Fragment3_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTxTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTxTitle'", TextView.class);
    target.mImgBack = finder.findRequiredViewAsType(source, R.id.backview, "field 'mImgBack'", ImageView.class);
    View view;
    // findRequiredView fails, with the quoted description, when the id is absent. The view is
    // fetched untyped first because the same object is both cast into the field and given a
    // listener.
    view = finder.findRequiredView(source, R.id.service, "field 'mTxService' and method 'onClick'");
    target.mTxService = finder.castView(view, R.id.service, "field 'mTxService'", TextView.class);
    serviceView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, then hands the
    // clicked view to target.onClick. That one method receives all five click views and must tell
    // them apart by the view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gonglve, "field 'mTxGongLve' and method 'onClick'");
    target.mTxGongLve = finder.castView(view, R.id.gonglve, "field 'mTxGongLve'", TextView.class);
    gonglveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.notice, "field 'mTxNotice' and method 'onClick'");
    target.mTxNotice = finder.castView(view, R.id.notice, "field 'mTxNotice'", TextView.class);
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.suggest, "field 'mTxSuggest' and method 'onClick'");
    target.mTxSuggest = finder.castView(view, R.id.suggest, "field 'mTxSuggest'", TextView.class);
    suggestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The four pull-to-refresh lists are bound without listeners, so unbind only nulls their
    // fields.
    target.mListFriend = finder.findRequiredViewAsType(source, R.id.listview, "field 'mListFriend'", PullToRefreshListView.class);
    target.mListNews = finder.findRequiredViewAsType(source, R.id.listview2, "field 'mListNews'", PullToRefreshListView.class);
    target.mListNotice = finder.findRequiredViewAsType(source, R.id.listview3, "field 'mListNotice'", PullToRefreshListView.class);
    target.mListSuggest = finder.findRequiredViewAsType(source, R.id.listview4, "field 'mListSuggest'", PullToRefreshListView.class);
    view = finder.findRequiredView(source, R.id.send, "field 'mSendView' and method 'onClick'");
    target.mSendView = finder.castView(view, R.id.send, "field 'mSendView'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is set to null at the end of unbind, so a second call lands here and throws
    // instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxTitle = null;
    target.mImgBack = null;
    target.mTxService = null;
    target.mTxGongLve = null;
    target.mTxNotice = null;
    target.mTxSuggest = null;
    target.mListFriend = null;
    target.mListNews = null;
    target.mListNotice = null;
    target.mListSuggest = null;
    target.mSendView = null;

    // Removing each listener drops the anonymous listener's captured reference to target, so these
    // views no longer hold the fragment after unbinding.
    serviceView.setOnClickListener(null);
    serviceView = null;
    gonglveView.setOnClickListener(null);
    gonglveView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
    suggestView.setOnClickListener(null);
    suggestView = null;
    sendView.setOnClickListener(null);
    sendView = null;

    this.target = null;
  }
}
