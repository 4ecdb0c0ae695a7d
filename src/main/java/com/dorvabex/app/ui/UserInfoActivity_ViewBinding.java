/*
 * Connects a UserInfoActivity's layout to the activity. The constructor finds each required view
 * by id under source and stores the typed views in the activity's fields. It gives six views a
 * DebouncingOnClickListener that forwards every tap to the one target.onClick, which must tell the
 * views apart by the view it receives. The clickable views are also kept in private fields because
 * unbind needs them to detach the listeners. unbind is meant to run once after construction: it
 * clears the activity's fields, the listeners and target, and a second call throws.
 */
package com.dorvabex.app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorvabex.app.R;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null here to detect that it already
   * ran.
   */
  protected T target;

  private View menuView;

  private View txAddressView;

  private View txDateView;

  private View txSexView;

  private View photoView;

  /**
   * The activity has no field for the back view, so this is the only handle unbind has for
   * removing its listener.
   */
  private View backviewView;

  public UserInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.menu, "field 'mTxSave' and method 'onClick'");
    // castView reuses the view just found instead of doing a second lookup; the description
    // strings are what Finder reports if the id is absent or the view is of another type.
    target.mTxSave = finder.castView(view, R.id.menu, "field 'mTxSave'", TextView.class);
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTxTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTxTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.tx_address, "field 'mTxAddress' and method 'onClick'");
    target.mTxAddress = finder.castView(view, R.id.tx_address, "field 'mTxAddress'", TextView.class);
    txAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tx_date, "field 'mTxBirth' and method 'onClick'");
    target.mTxBirth = finder.castView(view, R.id.tx_date, "field 'mTxBirth'", TextView.class);
    txDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tx_sex, "field 'mTxSex' and method 'onClick'");
    target.mTxSex = finder.castView(view, R.id.tx_sex, "field 'mTxSex'", TextView.class);
    txSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdName = finder.findRequiredViewAsType(source, R.id.ed_name, "field 'mEdName'", EditText.class);
    target.mEdNews = finder.findRequiredViewAsType(source, R.id.ed_news, "field 'mEdNews'", EditText.class);
    view = finder.findRequiredView(source, R.id.photo, "field 'mImgPhoto' and method 'onClick'");
    target.mImgPhoto = finder.castView(view, R.id.photo, "field 'mImgPhoto'", ImageView.class);
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxSave = null;
    target.mTxTitle = null;
    target.mTxAddress = null;
    target.mTxBirth = null;
    target.mTxSex = null;
    target.mEdName = null;
    target.mEdNews = null;
    target.mImgPhoto = null;

    // Each listener captures target, so without this a view that outlived unbind would still call
    // onClick on the released activity and keep it reachable.
    menuView.setOnClickListener(null);
    menuView = null;
    txAddressView.setOnClickListener(null);
    txAddressView = null;
    txDateView.setOnClickListener(null);
    txDateView = null;
    txSexView.setOnClickListener(null);
    txSexView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    backviewView.setOnClickListener(null);
    backviewView = null;

    // Cleared last, so a second unbind fails at the guard above rather than on the already nulled
    // view fields.
    this.target = null;
  }
}
