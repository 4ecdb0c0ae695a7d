/*
 * Fills a notice row holder's six view fields from the row view by id and clears them on unbind.
 * Each lookup is required and typed, so a missing id or a view of the wrong class fails binding at
 * once.
 */
package com.dorvabex.app.data.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorvabex.app.R;

public class NoticeAdapter$ViewHolder_ViewBinding<T extends NoticeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public NoticeAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.date = finder.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.createDate = finder.findRequiredViewAsType(source, R.id.createdate, "field 'createDate'", TextView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // The img id fills the field named photo.
    target.photo = finder.findRequiredViewAsType(source, R.id.img, "field 'photo'", ImageView.class);
    target.code = finder.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so clearing happens only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.date = null;
    target.createDate = null;
    target.title = null;
    target.content = null;
    target.photo = null;
    target.code = null;

    this.target = null;
  }
}
