/*
 * Fills DateTestActivity's mListView with the required view R.id.list as a ListView when
 * constructed, failing if that view is missing, and unbind later sets the field back to null.
 */
package com.dorvabex.app.ui;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorvabex.app.R;

public class DateTestActivity_ViewBinding<T extends DateTestActivity> implements Unbinder {
  protected T target;

  public DateTestActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mListView = finder.findRequiredViewAsType(source, R.id.list, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;

    // Clearing target makes any later unbind call throw, so each binding can be undone only once.
    this.target = null;
  }
}
