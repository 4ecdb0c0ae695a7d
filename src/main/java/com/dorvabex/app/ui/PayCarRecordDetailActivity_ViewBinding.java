/*
 * Binds PayCarRecordDetailActivity's views for Butter Knife: the constructor finds each required
 * view by id in source, casts it to the field's type and stores it on the target, then gives the
 * back view a debouncing click listener that forwards to target.onClick. unbind reverses this by
 * clearing every field and the listener, and may be called only once.
 */
package com.dorvabex.app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorvabex.app.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class PayCarRecordDetailActivity_ViewBinding<T extends PayCarRecordDetailActivity> implements Unbinder {
  protected T target;

  private View backView;

  public PayCarRecordDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the quoted field, when the layout lacks the id or holds
    // a different view type.
    target.mTxDate = finder.findRequiredViewAsType(source, R.id.date, "field 'mTxDate'", TextView.class);
    target.mTxName = finder.findRequiredViewAsType(source, R.id.name, "field 'mTxName'", TextView.class);
    target.mTxDetail = finder.findRequiredViewAsType(source, R.id.detail, "field 'mTxDetail'", TextView.class);
    target.mTxState = finder.findRequiredViewAsType(source, R.id.state, "field 'mTxState'", TextView.class);
    target.mPhoto = finder.findRequiredViewAsType(source, R.id.img, "field 'mPhoto'", ImageView.class);
    target.mTxTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTxTitle'", TextView.class);
    target.mHintView = finder.findRequiredViewAsType(source, R.id.hintview, "field 'mHintView'", TextView.class);
    target.mEmptyView = finder.findRequiredViewAsType(source, R.id.emptyview, "field 'mEmptyView'", TextView.class);
    target.mListView = finder.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
    target.mMengView = finder.findRequiredView(source, R.id.mengban, "field 'mMengView'");
    view = finder.findRequiredView(source, R.id.backview, "method 'onClick'");
    // Kept so that unbind can remove the listener set here.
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxDate = null;
    target.mTxName = null;
    target.mTxDetail = null;
    target.mTxState = null;
    target.mPhoto = null;
    target.mTxTitle = null;
    target.mHintView = null;
    target.mEmptyView = null;
    target.mListView = null;
    target.mMengView = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
