/*
 * Fills a post row holder's eight view fields from the row view by id, and clears them again on
 * unbind. Each lookup is required and typed, so a missing id or a view of the wrong class fails
 * binding at once. The binding keeps the holder until unbind, which may run only once.
 */
package com.dorvabex.app.data.adapter;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.base.framwork.widget.scroll.ListViewForGridView;
import com.dorvabex.app.R;

public class FriendAdapter$ViewHolder_ViewBinding<T extends FriendAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public FriendAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mName = finder.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mPhoto = finder.findRequiredViewAsType(source, R.id.photo, "field 'mPhoto'", ImageView.class);
    target.mDate = finder.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mContent = finder.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mGridView = finder.findRequiredViewAsType(source, R.id.gridview, "field 'mGridView'", ListViewForGridView.class);
    target.mZan = finder.findRequiredViewAsType(source, R.id.zan, "field 'mZan'", TextView.class);
    // The listview id fills the comment list field, mPingLun.
    target.mPingLun = finder.findRequiredViewAsType(source, R.id.listview, "field 'mPingLun'", ListView.class);
    target.mReplay = finder.findRequiredViewAsType(source, R.id.replay, "field 'mReplay'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mName = null;
    target.mPhoto = null;
    target.mDate = null;
    target.mContent = null;
    target.mGridView = null;
    target.mZan = null;
    target.mPingLun = null;
    target.mReplay = null;

    this.target = null;
  }
}
