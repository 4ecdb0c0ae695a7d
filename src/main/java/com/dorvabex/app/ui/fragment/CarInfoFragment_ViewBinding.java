/*
 * Looks up the views of a CarInfoFragment inside a given source and stores them in the fragment's
 * fields. It also gives three of those views click listeners that all forward to the fragment's
 * onClick. The constructor does all the binding in one pass. unbind later nulls every field it
 * set, removes the three listeners and clears the target, so the two must run in that order and
 * unbind only once. Three private fields keep the clickable views, because the fragment's own
 * fields are cleared first and the last clickable view has no fragment field at all.
 */
package com.dorvabex.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.base.framwork.widget.scroll.ListViewForListView;
import com.base.framwork.widget.scroll.autoscrollview.InfiniteIndicatorLayout;
import com.dorvabex.app.R;

/**
 * The type parameter T lets the same code bind a subclass of CarInfoFragment through the fields it
 * inherits.
 */
public class CarInfoFragment_ViewBinding<T extends CarInfoFragment> implements Unbinder {

  /**
   * Holds the bound fragment until unbind; a null value marks the bindings as cleared and makes a
   * second unbind throw.
   */
  protected T target;
  /**
   * Kept only so unbind can still remove the click listener after the fragment's shopname field
   * has been nulled.
   */
  private View viewShopname;
  private View viewFenqiinfo;
  private View viewMore;

  /**
   * Each lookup searches source by resource id and, per Butter Knife's Finder, throws if the view
   * is missing or not of the requested class, using the quoted text to name the field in the
   * error. A failure stops the constructor part way, leaving earlier fields already set on the
   * fragment and no Unbinder for the caller.
   */
  public CarInfoFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;
    // The field named scrollview is looked up and type-checked as an InfiniteIndicatorLayout.
    target.scrollview = finder.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", InfiniteIndicatorLayout.class);
    target.carname = finder.findRequiredViewAsType(source, R.id.carname, "field 'carname'"   , TextView.class);
    target.price = finder.findRequiredViewAsType(source, R.id.price, "field 'price'"  , TextView.class);
    target.sheng = finder.findRequiredViewAsType(source, R.id.sheng, "field 'sheng'"  , TextView.class);
    target.new_car_price = finder.findRequiredViewAsType(source, R.id.new_car_price, "field 'new_car_price'"  , TextView.class);
    target.ly_care = finder.findRequiredViewAsType(source, R.id.ly_care, "field 'ly_care'"  , LinearLayout.class);
    target.care = finder.findRequiredViewAsType(source, R.id.care, "field 'care'"  , TextView.class);
    target.ly_view = finder.findRequiredViewAsType(source, R.id.ly_view, "field 'ly_view'"  , LinearLayout.class);
    target.view = finder.findRequiredViewAsType(source, R.id.view, "field 'view'"  , TextView.class);
    target.fenqifukuan = finder.findRequiredViewAsType(source, R.id.fenqifukuan, "field 'fenqifukuan'"  , TextView.class);

    
    target.lictime = finder.findRequiredViewAsType(source, R.id.lictime, "field 'lictime'"  , TextView.class);
    target.kim = finder.findRequiredViewAsType(source, R.id.kim, "field 'kim'"  , TextView.class);
    target.paifang = finder.findRequiredViewAsType(source, R.id.paifang, "field 'paifang'"  , TextView.class);
    target.city = finder.findRequiredViewAsType(source, R.id.city, "field 'city'"  , TextView.class);
    // The shopname view is fetched once untyped and then cast for the field, so the same instance
    // serves both as the TextView field and as the click source.
    View view = finder.findRequiredView(source, R.id.shopname, "field 'shopname' and method 'onClick'");
    target.shopname = finder.castView(view, R.id.shopname, "field 'shopname'"  , TextView.class);
    viewShopname = view;
    // The anonymous listener captures target, so while it stays attached the view keeps the
    // fragment reachable; unbind detaches it for that reason.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.check_lictime = finder.findRequiredViewAsType(source, R.id.check_lictime, "field 'check_lictime'"  , TextView.class);
    target.check_kim = finder.findRequiredViewAsType(source, R.id.check_kim, "field 'check_kim'"  , TextView.class);
    target.check_paifang = finder.findRequiredViewAsType(source, R.id.check_paifang, "field 'check_paifang'"  , TextView.class);
    target.check_city = finder.findRequiredViewAsType(source, R.id.check_city, "field 'check_city'"  , TextView.class);
    target.check_year = finder.findRequiredViewAsType(source, R.id.check_year, "field 'check_year'"  , TextView.class);
    target.jiaoqiangxian = finder.findRequiredViewAsType(source, R.id.jiaoqiangxian, "field 'jiaoqiangxian'"  , TextView.class);
    target.bussiesxian = finder.findRequiredViewAsType(source, R.id.bussiesxian, "field 'bussiesxian'"  , TextView.class);
    target.transcount = finder.findRequiredViewAsType(source, R.id.transcount, "field 'transcount'"  , TextView.class);
    target.usetype = finder.findRequiredViewAsType(source, R.id.usetype, "field 'usetype'"  , TextView.class);
    target.baoyang = finder.findRequiredViewAsType(source, R.id.baoyang, "field 'baoyang'"  , TextView.class);
	target.chekpeople = finder.findRequiredViewAsType(source, R.id.chekpeople, "field 'chekpeople'"  , TextView.class);
	target.accidentCount = finder.findRequiredViewAsType(source, R.id.accidentCount, "field 'accidentCount'"  , TextView.class);
	// The accidentCount and accidentResult pair, like the four pairs below it, binds a TextView
	// and an ImageView; id, field and class must all match, or the lookup throws.
	target.accidentResult = finder.findRequiredViewAsType(source, R.id.accidentResult, "field 'accidentResult'"  , ImageView.class);

	target.appearCount = finder.findRequiredViewAsType(source, R.id.appearCount, "field 'appearCount'"  , TextView.class);
	target.appearResult = finder.findRequiredViewAsType(source, R.id.appearResult, "field 'appearResult'"  , ImageView.class);


	target.systemCount = finder.findRequiredViewAsType(source, R.id.systemCount, "field 'systemCount'"  , TextView.class);
	target.systemResult = finder.findRequiredViewAsType(source, R.id.systemResult, "field 'systemResult'"  , ImageView.class);

	target.mainCount = finder.findRequiredViewAsType(source, R.id.mainCount, "field 'mainCount'"  , TextView.class);
	target.mainResult = finder.findRequiredViewAsType(source, R.id.mainResult, "field 'mainResult'"  , ImageView.class);

	target.driverCount = finder.findRequiredViewAsType(source, R.id.driverCount, "field 'driverCount'"  , TextView.class);
	target.driverResult = finder.findRequiredViewAsType(source, R.id.driverResult, "field 'driverResult'"  , ImageView.class);

    // mFenqiInfo is assigned without a cast, so it is bound as a plain View with no type check.
    view = finder.findRequiredView(source, R.id.fenqiinfo, "field 'mFenqiInfo' and method 'onClick'");
    target.mFenqiInfo = view;
    viewFenqiinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.listview = finder.findRequiredViewAsType(source, R.id.listview, "field 'listview'"  , ListViewForListView.class);
    // The more view gets only a listener and no fragment field; viewMore is its sole reference,
    // which unbind needs.
    view = finder.findRequiredView(source, R.id.more, "method 'onClick'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.scrollview = null;

    target.carname = null;
    target.price = null;
    target.sheng = null;
    target.new_car_price = null;
    target.ly_care = null;
    target.care = null;
    target.ly_view = null;
    target.view = null;
    target.fenqifukuan = null;
    target.lictime = null;
    target.kim = null;
    target.paifang = null;
    target.city = null;
    target.shopname = null;
    target.check_lictime = null;
    target.check_kim = null;
    target.check_paifang = null;
    target.check_city = null;
    target.check_year = null;
    target.jiaoqiangxian = null;
    target.bussiesxian = null;
    target.transcount = null;
    target.usetype = null;
    target.baoyang = null;
	target.chekpeople = null;
	target.accidentCount = null;
	target.accidentResult = null;
	target.appearCount = null;
	target.appearResult = null;
	target.systemCount = null;
	target.systemResult = null;
	target.mainCount = null;
	target.mainResult = null;
	target.driverCount = null;
	target.driverResult = null;
    target.mFenqiInfo = null;
    target.listview = null;

    // Setting null listeners drops the listener objects, and with them the captured fragment, from
    // views that may outlive this binding.
    viewShopname.setOnClickListener(null);
    viewShopname = null;
    viewFenqiinfo.setOnClickListener(null);
    viewFenqiinfo = null;
    viewMore.setOnClickListener(null);
    viewMore = null;

    // Cleared last, so any later unbind call fails the null check above.
    this.target = null;
  }
}
