/*
 * Binds CarImgUploadActivity's views to its fields and sends clicks on ten views to the activity's
 * onClick. The constructor looks up each view in the source through the Finder, which fails when a
 * required view is missing or has the wrong type. It keeps every clickable view in its own field.
 * unbind() later nulls the activity's fields and removes those listeners, so it must follow the
 * constructor and may run only once.
 */
package com.dorvabex.app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorvabex.app.R;

/**
 * T may be CarImgUploadActivity or a subclass; target becomes null after unbind.
 */
public class CarImgUploadActivity_ViewBinding<T extends CarImgUploadActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners.
   */
  private View ly_left45View;

  private View centerView;

  private View right45View;

  private View img_topView;

  private View driver1View;

  private View driver2View;

  private View driver3View;

  private View driver4View;

  private View bottomView;

  private View backviewView;

  public CarImgUploadActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and it goes into the error the Finder
    // raises when the id is not found.
    view = finder.findRequiredView(source, R.id.ly_left45, "field 'ly_left45' and method 'onClick'");
    target.ly_left45 = finder.castView(view, R.id.ly_left45, "field 'ly_left45'", LinearLayout.class);
    ly_left45View = view;
    // DebouncingOnClickListener drops a click that closely follows another one, then calls
    // doClick, which passes the clicked view to the activity's onClick, where its id selects the
    // case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // left45 is bound as a field only; taps on that slot reach onClick through its container
    // ly_left45.
    target.left45 = finder.findRequiredViewAsType(source, R.id.left45, "field 'left45'", ImageView.class);
    // The containers other than ly_left45 are only looked up and cast, with no click listener
    // attached.
    target.ly_center = finder.findRequiredViewAsType(source, R.id.ly_center, "field 'ly_center'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.center, "field 'center' and method 'onClick'");
    target.center = finder.castView(view, R.id.center, "field 'center'", ImageView.class);
    centerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ly_right45 = finder.findRequiredViewAsType(source, R.id.ly_right45, "field 'ly_right45'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.right45, "field 'right45' and method 'onClick'");
    target.right45 = finder.castView(view, R.id.right45, "field 'right45'", ImageView.class);
    right45View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ly_top = finder.findRequiredViewAsType(source, R.id.ly_top, "field 'ly_top'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.img_top, "field 'img_top' and method 'onClick'");
    target.img_top = finder.castView(view, R.id.img_top, "field 'img_top'", ImageView.class);
    img_topView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ly_driver1 = finder.findRequiredViewAsType(source, R.id.ly_driver1, "field 'ly_driver1'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.driver1, "field 'driver1' and method 'onClick'");
    target.driver1 = finder.castView(view, R.id.driver1, "field 'driver1'", ImageView.class);
    driver1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ly_driver2 = finder.findRequiredViewAsType(source, R.id.ly_driver2, "field 'ly_driver2'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.driver2, "field 'driver2' and method 'onClick'");
    target.driver2 = finder.castView(view, R.id.driver2, "field 'driver2'", ImageView.class);
    driver2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ly_driver3 = finder.findRequiredViewAsType(source, R.id.ly_driver3, "field 'ly_driver3'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.driver3, "field 'driver3' and method 'onClick'");
    target.driver3 = finder.castView(view, R.id.driver3, "field 'driver3'", ImageView.class);
    driver3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ly_driver4 = finder.findRequiredViewAsType(source, R.id.ly_driver4, "field 'ly_driver4'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.driver4, "field 'driver4' and method 'onClick'");
    target.driver4 = finder.castView(view, R.id.driver4, "field 'driver4'", ImageView.class);
    driver4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bottom button is both a field and a click source; in onClick it starts the uploads.
    view = finder.findRequiredView(source, R.id.bottom, "field 'bottom' and method 'onClick'");
    target.bottom = finder.castView(view, R.id.bottom, "field 'bottom'", Button.class);
    bottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTxTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTxTitle'", TextView.class);
    // backview has a click binding but no field, so only its view is kept, for unbind.
    view = finder.findRequiredView(source, R.id.backview, "method 'onClick'");
    backviewView = view;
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
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled so the activity no longer holds these views after unbinding.
    target.ly_left45 = null;
    target.left45 = null;
    target.ly_center = null;
    target.center = null;
    target.ly_right45 = null;
    target.right45 = null;
    target.ly_top = null;
    target.img_top = null;
    target.ly_driver1 = null;
    target.driver1 = null;
    target.ly_driver2 = null;
    target.driver2 = null;
    target.ly_driver3 = null;
    target.driver3 = null;
    target.ly_driver4 = null;
    target.driver4 = null;
    target.bottom = null;
    target.mTxTitle = null;

    // The listener on each stored view is removed so that no later click reaches the activity.
    ly_left45View.setOnClickListener(null);
    ly_left45View = null;
    centerView.setOnClickListener(null);
    centerView = null;
    right45View.setOnClickListener(null);
    right45View = null;
    img_topView.setOnClickListener(null);
    img_topView = null;
    driver1View.setOnClickListener(null);
    driver1View = null;
    driver2View.setOnClickListener(null);
    driver2View = null;
    driver3View.setOnClickListener(null);
    driver3View = null;
    driver4View.setOnClickListener(null);
    driver4View = null;
    bottomView.setOnClickListener(null);
    bottomView = null;
    backviewView.setOnClickListener(null);
    backviewView = null;

    // Clearing target marks this binding as used up for the check at the start of unbind.
    this.target = null;
  }
}
