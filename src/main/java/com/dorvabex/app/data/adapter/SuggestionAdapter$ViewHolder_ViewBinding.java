/*
 * Binds the six views of one item_suggestion row into a SuggestionAdapter.ViewHolder and clears
 * them again. The constructor looks up each id in source and stores the view in the holder's
 * matching field. unbind nulls those fields, so the holder no longer keeps the row's views.
 */
package com.dorvabex.app.data.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.base.framwork.widget.scroll.ListViewForGridView;
import com.dorvabex.app.R;

public class SuggestionAdapter$ViewHolder_ViewBinding<T extends SuggestionAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SuggestionAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if an id is missing from the layout or has another
    // view type, so the layout and the holder must change together.
    target.mName = finder.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mPhoto = finder.findRequiredViewAsType(source, R.id.photo, "field 'mPhoto'", ImageView.class);
    target.mDate = finder.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mContent = finder.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mGridView = finder.findRequiredViewAsType(source, R.id.gridview, "field 'mGridView'", ListViewForGridView.class);
    target.mZan = finder.findRequiredViewAsType(source, R.id.zan, "field 'mZan'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind is refused with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mName = null;
    target.mPhoto = null;
    target.mDate = null;
    target.mContent = null;
    target.mGridView = null;
    target.mZan = null;

    this.target = null;
  }
}
