/*
 * Fills the five NewsAdapter.ViewHolder fields from the item_news views, four TextViews and one
 * ImageView, and nulls them all on unbind.
 */
package com.dorvabex.app.data.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorvabex.app.R;

public class NewsAdapter$ViewHolder_ViewBinding<T extends NewsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public NewsAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.type = finder.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.createDate = finder.findRequiredViewAsType(source, R.id.createdate, "field 'createDate'", TextView.class);
    // photo is looked up by the img id and must be an ImageView; otherwise the lookup throws with
    // "field 'photo'" in its message.
    target.photo = finder.findRequiredViewAsType(source, R.id.img, "field 'photo'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.type = null;
    target.content = null;
    target.createDate = null;
    target.photo = null;

    this.target = null;
  }
}
