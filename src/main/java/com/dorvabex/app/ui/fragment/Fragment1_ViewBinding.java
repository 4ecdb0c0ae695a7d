/*
 * Connects a Fragment1's layout to the fragment. The constructor finds four display views by id
 * under source and stores them in the fragment's fields. It then finds seventeen more views, five
 * named ones and twelve item views, that the fragment has no fields for, and gives each a
 * DebouncingOnClickListener forwarding taps to the one target.onClick. Those seventeen views are
 * kept only in this binder's private fields, which is how unbind reaches them later to remove the
 * listeners. unbind runs once per binding: it nulls the fragment's fields, detaches and forgets
 * every listener view, then drops target so a second call throws IllegalStateException.
 */
package com.dorvabex.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.base.framwork.widget.scroll.HorizontalListView;
import com.base.framwork.widget.scroll.autoscrollview.InfiniteIndicatorLayout;
import com.dorvabex.app.R;

public class Fragment1_ViewBinding<T extends Fragment1> implements Unbinder {
  /**
   * Set until unbind; the anonymous listeners capture the constructor's final parameter rather
   * than reading this field.
   */
  protected T target;

  /**
   * These seventeen fields exist only for unbind: the fragment holds no reference to these views,
   * so without them the listeners could not be detached.
   */
  private View allView;

  private View paycarView;

  private View pingguView;

  private View maicarView;

  private View nearView;

  private View itemOneView;

  private View itemTwoView;

  private View itemThreeView;

  private View itemFourView;

  private View itemFiveView;

  private View itemSixView;

  private View itemSevenView;

  private View itemEightView;

  private View itemNineView;

  private View itemTenView;

  private View itemElevenView;

  private View itemTwelveView;

  /**
   * Every lookup here is required, so a missing id makes the Finder call throw. Views bound before
   * that point keep their fields and listeners, since nothing here undoes them.
   */
  public Fragment1_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one call; it is used for these four views because
    // they need no listener and so no separate View field.
    target.mAutoScroll = finder.findRequiredViewAsType(source, R.id.autoscroll, "field 'mAutoScroll'", InfiniteIndicatorLayout.class);
    target.mHorListView = finder.findRequiredViewAsType(source, R.id.horlist, "field 'mHorListView'", HorizontalListView.class);
    // The back view is bound as an image field only; unlike UserInfoActivity's binder, this one
    // forwards no taps from it.
    target.mBackView = finder.findRequiredViewAsType(source, R.id.backview, "field 'mBackView'", ImageView.class);
    target.mTxTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTxTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.all, "method 'onClick'");
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seventeen listeners call the same onClick, so the fragment must branch on the id of
        // the view p0 it receives.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.paycar, "method 'onClick'");
    paycarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pinggu, "method 'onClick'");
    pingguView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.maicar, "method 'onClick'");
    maicarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.near, "method 'onClick'");
    nearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Twelve item ids follow, each bound like the five views above; a new item in the layout needs
    // its own lookup, field and unbind step here.
    view = finder.findRequiredView(source, R.id.item_one, "method 'onClick'");
    itemOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_two, "method 'onClick'");
    itemTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_three, "method 'onClick'");
    itemThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_four, "method 'onClick'");
    itemFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_five, "method 'onClick'");
    itemFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_six, "method 'onClick'");
    itemSixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_seven, "method 'onClick'");
    itemSevenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_eight, "method 'onClick'");
    itemEightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_nine, "method 'onClick'");
    itemNineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_ten, "method 'onClick'");
    itemTenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_eleven, "method 'onClick'");
    itemElevenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_twelve, "method 'onClick'");
    itemTwelveView = view;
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
    // Without this guard, a second call would fail on target.mAutoScroll with a
    // NullPointerException instead of this clearer message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields keeps the fragment from holding its old views after its layout is gone;
    // fragment code that touches them after this sees null.
    target.mAutoScroll = null;
    target.mHorListView = null;
    target.mBackView = null;
    target.mTxTitle = null;

    // Listeners are removed from the views themselves because each one captures target. A view
    // that lived on would otherwise keep the fragment reachable and still deliver taps to it.
    allView.setOnClickListener(null);
    allView = null;
    paycarView.setOnClickListener(null);
    paycarView = null;
    pingguView.setOnClickListener(null);
    pingguView = null;
    maicarView.setOnClickListener(null);
    maicarView = null;
    nearView.setOnClickListener(null);
    nearView = null;
    itemOneView.setOnClickListener(null);
    itemOneView = null;
    itemTwoView.setOnClickListener(null);
    itemTwoView = null;
    itemThreeView.setOnClickListener(null);
    itemThreeView = null;
    itemFourView.setOnClickListener(null);
    itemFourView = null;
    itemFiveView.setOnClickListener(null);
    itemFiveView = null;
    itemSixView.setOnClickListener(null);
    itemSixView = null;
    itemSevenView.setOnClickListener(null);
    itemSevenView = null;
    itemEightView.setOnClickListener(null);
    itemEightView = null;
    itemNineView.setOnClickListener(null);
    itemNineView = null;
    itemTenView.setOnClickListener(null);
    itemTenView = null;
    itemElevenView.setOnClickListener(null);
    itemElevenView = null;
    itemTwelveView.setOnClickListener(null);
    itemTwelveView = null;

    // Cleared last so the guard above catches any further call.
    this.target = null;
  }
}
