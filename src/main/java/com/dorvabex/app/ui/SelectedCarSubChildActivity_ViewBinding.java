/*
 * Binds SelectedCarSubChildActivity's title text and list view into its fields and sends back-view
 * clicks to its onClick. unbind clears those fields and the listener, and may be called only once.
 */
package com.dorvabex.app.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorvabex.app.R;

public class SelectedCarSubChildActivity_ViewBinding<T extends SelectedCarSubChildActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the back view's click listener.
   */
  private View view2131558683;

  public SelectedCarSubChildActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTxTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTxTitle'", TextView.class);
    target.mListView = finder.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
    view = finder.findRequiredView(source, R.id.backview, "method 'onClick'");
    view2131558683 = view;
    // The debouncing listener suppresses rapid repeat taps before forwarding them to the activity.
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
    // Null here means the bindings were already cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxTitle = null;
    target.mListView = null;

    view2131558683.setOnClickListener(null);
    view2131558683 = null;

    this.target = null;
  }
}
