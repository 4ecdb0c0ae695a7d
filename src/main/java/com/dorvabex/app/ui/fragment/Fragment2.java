/*
 * Shows a pull-to-refresh list of cars for sale in one city, with a horizontal strip of filter
 * tabs above it; most tabs open a dropdown popup of choices. Picking a choice calls one of the
 * getCarListBy* methods. That method marks its tab, builds a parameter map from the city, page and
 * filter value, passes it to the host activity's presenter with a filter number, and records that
 * number in searchType. Results come back through onLoadData, and the shop list for the shop tab
 * comes back through onSearchGetShop. Pulling down or up replays the last filter from the stored
 * map, with the page reset to 0 or advanced by one.
 */
package com.dorvabex.app.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.framwork.utils.ActivityUtil;
import com.base.framwork.utils.StringUtils;
import com.base.framwork.utils.ToastUtil;
import com.base.framwork.widget.scroll.HorizontalListView;
import com.base.framwork.widget.scroll.pulltorefresh.PullToRefreshBase;
import com.base.framwork.widget.scroll.pulltorefresh.PullToRefreshListView;
import com.dorvabex.app.R;
import com.dorvabex.app.data.adapter.CarGridAdapter;
import com.dorvabex.app.data.adapter.CarListAdapter;
import com.dorvabex.app.data.adapter.CarTypeAdapter;
import com.dorvabex.app.data.model.Car;
import com.dorvabex.app.data.model.CarType;
import com.dorvabex.app.data.model.Shop;
import com.dorvabex.app.presenter.MainPresenter;
import com.dorvabex.app.ui.CarDetailActivity;
import com.dorvabex.app.ui.MainActivity;
import com.dorvabex.app.ui.SelectedAddressActivity;
import com.dorvabex.app.ui.SelectedLogoActivity;
import com.dorvabex.app.util.Contans;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Must be hosted by MainActivity, because onCreate casts the activity to reach its presenter;
 * other hosts would throw ClassCastException.
 */
public class Fragment2 extends Fragment {

    @BindView(R.id.listview)
    PullToRefreshListView mListView;
    @BindView(R.id.hor_listview)
    HorizontalListView mHorListView;
    /**
     * Shows the city part of address rather than a back arrow; tapping it opens the address
     * picker.
     */
    @BindView(R.id.backview)
    TextView mImgBack;
    @BindView(R.id.title)
    TextView mTxTitle;
    /**
     * Created on the first onLoadData call and kept afterwards, so later pages go through
     * updateData instead of a new adapter.
     */
    private CarListAdapter mAdapter;
    private CarTypeAdapter mCarTypeAdapter;

    /**
     * Tab models in strip order, so a tab's index here equals its position in the strip and the
     * searchType it sets; MyPopWindow's dismiss listener also looks tabs up here by position.
     */
    private List<CarType> list = new ArrayList<>();
    /**
     * The currently highlighted tab; each code path that highlights a tab first clears this one,
     * so normally only one tab is selected.
     */
    private CarType mCarType = null;
    /**
     * Expected as "province city" separated by one space; it is sent as the "city" value in every
     * new query map.
     */
    public String address = "陕西 西安";
    /**
     * At most one popup is tracked here; opening a new one first dismisses and drops the previous
     * one.
     */
    private PopupWindow mPopupWindow;
    /**
     * Stays null until the first shop request answers; after that it is reused until the city
     * changes.
     */
    private List<Shop> mShopList;

    public int getCurrentPage() {
        return mCurrentPage;
    }

    public void setCurrentPage(int currentPage) {
        mCurrentPage = currentPage;
    }

    /**
     * Zero-based page sent as the "id" entry of the query map; a new filter choice or a pull-down
     * sets it to 0, and a pull-up adds 1.
     */
    private int mCurrentPage = 0;
    /**
     * Parameters of the last query; the refresh listener reads filter values back out of it, so it
     * must hold the keys for the current searchType.
     */
    private Map<String, String> map;
    /**
     * Filter number of the last query, 0 to 8, matching the tab index; initData's first sort query
     * sets it to 0 before any refresh can run.
     */
    private int searchType = 1;
    private MainPresenter mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("dev_log", "onCreate fragment2");
        // The presenter is read once here, so the activity must create mMainPresenter before it
        // attaches this fragment.
        mPresenter = ((MainActivity) getActivity()).mMainPresenter;
    }

    private View mView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d("dev_log", "onCreateView fragment2");
        // The view is built only once per fragment instance, so binding and initData run once, and
        // tab state and the list adapter survive when the fragment's view is torn down and
        // recreated.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_car, null);
            ButterKnife.bind(this, mView);
            initData();
        }
        // A cached view may still be attached to its old container; returning it with a parent
        // would make the framework's addView throw IllegalStateException.
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null) {
            parent.removeView(mView);
        }
        return mView;
    }

    @OnClick({R.id.backview})
    public void onCilck(View view) {
        switch (view.getId()) {
            case R.id.backview:
                // Request code 19 identifies the address picker's result to the host activity.
                ActivityUtil.AccordingToActivity(getActivity(), SelectedAddressActivity.class, 19);
                break;
            default:
                break;
        }
    }

    private void initEmptyView() {
        // The list shows this view in place of rows whenever its adapter has no items.
        View mEmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.list_empty_view, null);
        ((TextView) mEmptyView.findViewById(R.id.empty_text)).setText("没有出售记录");
        mListView.setEmptyView(mEmptyView);
    }

    private void initData() {
        // BOTH enables pull-down and pull-up, which reach onPullDownToRefresh and
        // onPullUpToRefresh in onRefreshListener.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(onRefreshListener);
        mListView.getRefreshableView().setHeaderDividersEnabled(false);
        initEmptyView();
        // With the default "陕西 西安" the split yields two parts, and the label shows the second.
        mImgBack.setText(address.split(" ")[1]);
        mTxTitle.setText("示例车行");
        // Runs before the tab strip exists, so the tab reset in getCarListBySort is skipped; the
        // call builds a fresh map with sortType 0 and page 0 and sets searchType to 0.
        getCarListBySort(0, mCurrentPage);
        // Builds one tab per CARTYPE entry, using the index as id; tab 0 starts selected and
        // becomes mCarType. The click handler treats positions 5 and 8 specially, so the array's
        // order matters.
        for (int i = 0; i < Contans.CARTYPE.length; i++) {
            CarType ct = new CarType();
            ct.setName(Contans.CARTYPE[i]);
            if (i == 0) {
                ct.setOpen(false);
                ct.setSelected(true);
                mCarType = ct;
            } else {
                ct.setOpen(false);
                ct.setSelected(false);
            }
            ct.setId("" + i);
            list.add(ct);
        }
        mCarTypeAdapter = new CarTypeAdapter(list, getActivity());
        mHorListView.setAdapter(mCarTypeAdapter);
        mHorListView.setSelection(5);

        mHorListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CarType ct = list.get(position);
                // Clicking a different tab clears the previous tab's flags before the clicked tab
                // becomes mCarType; clicking the current tab skips this and only toggles its popup
                // below.
                if (!ct.equals(mCarType)) {
                    mCarType.setOpen(false);
                    mCarType.setSelected(false);
                    mCarType = ct;
                }
                // Tab 8 opens a separate activity with flag "1" and request code 22 instead of a
                // popup; the tab is marked selected but never open, so no popup state is touched.
                if (position == 8) {
                    Bundle data = new Bundle();
                    data.putString("flag", "1");
                    ActivityUtil.AccordingToActivity(getActivity(), SelectedLogoActivity.class, data, 22);
                    ct.setSelected(true);
                    mCarTypeAdapter.notifyDataSetChanged();
                } else {

                    // A second click on an open tab closes its popup; the dismiss listener also
                    // clears the open flag. The shop tab has no popup yet while its shops load.
                    if (ct.isOpen()) {
                        ct.setOpen(false);
                        if (mPopupWindow != null) {
                            mPopupWindow.dismiss();
                        }
                    } else {
                        // Opening a tab also selects it; the old popup's dismiss listener then
                        // clears the open flag of the tab that owned it.
                        ct.setSelected(true);
                        ct.setOpen(true);
                        if (mPopupWindow != null) {
                            mPopupWindow.dismiss();
                            mPopupWindow = null;
                        }
                        if (position == 5) {
                            // Shop list is loaded on demand; the popup opens in onSearchGetShop
                            if (mShopList == null) {
                                mPresenter.getShop(address);
                            } else {
                                mPopupWindow = new MyPopWindow(position);
                                mPopupWindow.showAsDropDown(mHorListView, 0, 0);
                            }
                        } else {
                            mPopupWindow = new MyPopWindow(position);
                            mPopupWindow.showAsDropDown(mHorListView, 0, 0);
                        }
                    }
                }

                // Redraws the strip so the changed open and selected flags show; this runs on
                // every branch.
                mCarTypeAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Both callbacks dispatch on searchType and pass the stored map values back into the matching
     * getCarListBy* method. For example, after a mileage choice of 1 to 3 on page 0, a pull-up
     * calls getCarListByKim("1", "3", 1), which rebuilds the map with id "1".
     */
    private PullToRefreshBase.OnRefreshListener2<ListView> onRefreshListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            // A pull-down always restarts from the first page with the same filter.
            mCurrentPage = 0;
            switch (searchType) {
                case 0: {
                    // -1 makes getCarListBySort keep the stored sort and city.
                    getCarListBySort(-1, mCurrentPage);
                }
                break;
                case 1: {
                    getCarListByKim(map.get("min"), map.get("max"), mCurrentPage);
                }
                break;
                case 2: {
                    getCarListByPaifang(map.get("type"), mCurrentPage);
                }
                break;
                case 3: {
                    getCarListByColor(map.get("color"), mCurrentPage);
                }
                break;
                case 4: {
                    getCarListByStyle(map.get("type"), mCurrentPage);
                }
                break;
                case 5: {
                    getCarListByShop(map.get("businessId"), mCurrentPage);
                }
                break;
                case 6: {
                    getCarListByPrice(map.get("minPrice"), map.get("maxPrice"), mCurrentPage);
                }
                break;
                case 7: {
                    getCarListByYear(map.get("minYear"), map.get("maxYear"), mCurrentPage);
                }
                break;
                case 8: {
                    getCarListByLogo(map.get("brand"), mCurrentPage);
                }
                break;

            }
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            // A pull-up asks for the next page; onLoadData later hands this page number to the
            // adapter.
            mCurrentPage = mCurrentPage + 1;
            switch (searchType) {
                case 0: {
                    getCarListBySort(-1, mCurrentPage);
                }
                break;
                case 1: {
                    getCarListByKim(map.get("min"), map.get("max"), mCurrentPage);
                }
                break;
                case 2: {
                    getCarListByPaifang(map.get("type"), mCurrentPage);
                }
                break;
                case 3: {
                    getCarListByColor(map.get("color"), mCurrentPage);
                }
                break;
                case 4: {
                    getCarListByStyle(map.get("type"), mCurrentPage);
                }
                break;
                case 5: {
                    getCarListByShop(map.get("businessId"), mCurrentPage);
                }
                break;
                case 6: {
                    getCarListByPrice(map.get("minPrice"), map.get("maxPrice"), mCurrentPage);
                }
                break;
                case 7: {
                    getCarListByYear(map.get("minYear"), map.get("maxYear"), mCurrentPage);
                }
                break;
                case 8: {
                    getCarListByLogo(map.get("brand"), mCurrentPage);
                }
                break;

            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses the dropdown so it does not stay on screen after the fragment pauses; its
        // dismiss listener also clears the tab's open flag.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Receives one page of cars. The first call creates the adapter; later calls hand the new list
     * and mCurrentPage to updateData. The adapter and the row click listener are set again on
     * every call.
     */
    public void onLoadData(List<Car> list) {
        Log.d("dev_log", "" + list.size());
        // Stops the pull indicator whether the page is empty or not.
        mListView.onRefreshComplete();
        if (mAdapter == null) {
            mAdapter = new CarListAdapter(list, getActivity());
        } else {
            mAdapter.updateData(list, mCurrentPage);
        }
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Subtracts one to skip the header row that sits at position 0 ahead of the first
                // car; the car's guid is passed to the detail screen as "id".
                bundle.putString("id", ((Car) mAdapter.getItem(position - 1)).getGuid());
                ActivityUtil.AccordingToActivity(getActivity(), CarDetailActivity.class, bundle);
            }
        });
    }

    public static Fragment2 newInstance() {
        // Takes no arguments; the city starts at the default address until setAddress changes it.
        return new Fragment2();
    }

    /**
     * Sort query. sortType is the index of the chosen Contans.SORT entry, or -1 to keep the
     * stored sort and city. Selecting this filter also resets the tab strip to tab 0.
     */
    public void getCarListBySort(int sortType, int page) {
        // Resets the strip to tab 0 only once the adapter exists, which is why initData's first
        // call skips it.
        if (mCarTypeAdapter != null) {
            mCarType.setSelected(false);
            mCarType.setOpen(false);
            list.get(0).setOpen(false);
            list.get(0).setSelected(true);
            mCarType = list.get(0);
            mCarTypeAdapter.notifyDataSetChanged();
            // Scrolls the strip back to its first tab, matching the reset highlight.
            mHorListView.setSelection(0);
        }
        // sortType -1 keeps the current sort and city, on the page asked for
        if (sortType != -1) {

            map = new HashMap<>();
            map.put("city", address);
            map.put("sortType", "" + sortType);
        }
        // The page is always written, so with -1 the stored city and sortType stay and only the
        // page changes; for example, a pull-up from page 0 sets id to "1".
        map.put("id", "" + page);
        // Filter number 0 tells the presenter this is a sort query.
        mPresenter.getCarList(map, 0);
        searchType = 0;
    }

    /**
     * Mileage query, highlighting tab 1; min and max are whole-number strings from the popup's
     * presets or inputs. Only min is tested for emptiness: with an empty min, the map from the
     * previous query is sent again as it stands, including its page.
     */
    public void getCarListByKim(String min, String max, int page) {
        if (mCarTypeAdapter != null) {
            mCarType.setSelected(false);
            mCarType.setOpen(false);
            list.get(1).setOpen(false);
            list.get(1).setSelected(true);
            mCarType = list.get(1);
            mCarTypeAdapter.notifyDataSetChanged();
        }
        if (!StringUtils.isEmpty(min)) {

            map = new HashMap<>();
            map.put("city", address);
            map.put("id", "" + page);
            map.put("max", max);
            map.put("min", min);

        }
        // Filter number 1 selects the mileage query in the presenter.
        mPresenter.getCarList(map, 1);
        searchType = 1;
    }

    /**
     * Tab 2 filter; type is the display name of the chosen PAIFANG entry and is stored under the
     * "type" key.
     */
    public void getCarListByPaifang(String type, int page) {
        if (mCarTypeAdapter != null) {
            mCarType.setSelected(false);
            mCarType.setOpen(false);
            list.get(2).setOpen(false);
            list.get(2).setSelected(true);
            mCarType = list.get(2);
            mCarTypeAdapter.notifyDataSetChanged();
        }
        if (!StringUtils.isEmpty(type)) {

            map = new HashMap<>();
            map.put("city", address);
            map.put("id", "" + page);
            map.put("type", type);

        }
        // Filter number 2 selects this query; an empty type resends the previous map unchanged.
        mPresenter.getCarList(map, 2);
        searchType = 2;
    }

    /**
     * Tab 3 filter; color is the display name of the chosen COLOR entry, stored under "color".
     */
    public void getCarListByColor(String color, int page) {
        if (mCarTypeAdapter != null) {
            mCarType.setSelected(false);
            mCarType.setOpen(false);
            list.get(3).setOpen(false);
            list.get(3).setSelected(true);
            mCarType = list.get(3);
            mCarTypeAdapter.notifyDataSetChanged();
        }
        if (!StringUtils.isEmpty(color)) {

            map = new HashMap<>();
            map.put("city", address);
            map.put("id", "" + page);
            map.put("color", color);

        }
        // Filter number 3; a pull refresh later reads "color" back from this map.
        mPresenter.getCarList(map, 3);
        searchType = 3;
    }

    /**
     * Tab 4 filter; the style name is stored under the same "type" key as tab 2, and searchType
     * tells the two apart on refresh.
     */
    public void getCarListByStyle(String style, int page) {
        if (mCarTypeAdapter != null) {
            mCarType.setSelected(false);
            mCarType.setOpen(false);
            list.get(4).setOpen(false);
            list.get(4).setSelected(true);
            mCarType = list.get(4);
            mCarTypeAdapter.notifyDataSetChanged();
        }
        if (!StringUtils.isEmpty(style)) {

            map = new HashMap<>();
            map.put("city", address);
            map.put("id", "" + page);
            map.put("type", style);

        }
        // Filter number 4 selects the style query in the presenter.
        mPresenter.getCarList(map, 4);
        searchType = 4;
    }

    /**
     * Tab 5 filter; bussid is the chosen shop's guid taken from mShopList, stored under
     * "businessId".
     */
    public void getCarListByShop(String bussid, int page) {
        if (mCarTypeAdapter != null) {
            mCarType.setSelected(false);
            mCarType.setOpen(false);
            list.get(5).setOpen(false);
            list.get(5).setSelected(true);
            mCarType = list.get(5);
            mCarTypeAdapter.notifyDataSetChanged();
        }
        if (!StringUtils.isEmpty(bussid)) {

            map = new HashMap<>();
            map.put("city", address);
            map.put("id", "" + page);
            map.put("businessId", bussid);

        }
        // Filter number 5; an empty id resends the previous map unchanged.
        mPresenter.getCarList(map, 5);
        searchType = 5;
    }

    /**
     * Tab 6 filter; min and max come from the price presets or inputs and are stored as "minPrice"
     * and "maxPrice".
     */
    public void getCarListByPrice(String min, String max, int page) {
        if (mCarTypeAdapter != null) {
            mCarType.setSelected(false);
            mCarType.setOpen(false);
            list.get(6).setOpen(false);
            list.get(6).setSelected(true);
            mCarType = list.get(6);
            mCarTypeAdapter.notifyDataSetChanged();
        }
        if (!StringUtils.isEmpty(min)) {

            map = new HashMap<>();
            map.put("city", address);
            map.put("id", "" + page);
            map.put("maxPrice", max);
            map.put("minPrice", min);

        }
        // Filter number 6 selects the price query in the presenter.
        mPresenter.getCarList(map, 6);
        searchType = 6;
    }

    /**
     * Tab 7 filter; min and max come from the age presets or inputs and are stored as "minYear"
     * and "maxYear".
     */
    public void getCarListByYear(String min, String max, int page) {
        if (mCarTypeAdapter != null) {
            mCarType.setSelected(false);
            mCarType.setOpen(false);
            list.get(7).setOpen(false);
            list.get(7).setSelected(true);
            mCarType = list.get(7);
            mCarTypeAdapter.notifyDataSetChanged();
        }
        if (!StringUtils.isEmpty(min)) {

            map = new HashMap<>();
            map.put("city", address);
            map.put("id", "" + page);
            map.put("maxYear", max);
            map.put("minYear", min);

        }

        // Filter number 7 selects the age query.
        mPresenter.getCarList(map, 7);
        searchType = 7;
    }

    /**
     * Unlike the other queries, this one leaves the tab strip alone; tab 8 is already marked
     * selected by the click handler that opened the brand picker.
     */
    public void getCarListByLogo(String brand, int page) {
        if (!StringUtils.isEmpty(brand)) {

            map = new HashMap<>();
            map.put("city", address);
            map.put("id", "" + page);
            map.put("brand", brand);

        }

        // Filter number 8 selects the brand query; an empty brand resends the previous map
        // unchanged.
        mPresenter.getCarList(map, 8);
        searchType = 8;
    }

    /**
     * Accepts "part1 part2" or a single part. The label shows the second part when there are
     * exactly two and the first part otherwise. It does not run a new query; the new city goes
     * into the next map that is built, and the shop tab fetches the new city's shops.
     */
    public void setAddress(String address) {
        this.address = address;
        // Clearing the cached shops makes the next shop-tab click fetch shops for the new city.
        mShopList = null;
        // For example, "陕西 西安" splits into two parts and shows the second, while a value without a
        // space shows itself.
        String[] arr = address.split(" ");
        if (arr.length == 2) {
            mImgBack.setText(arr[1]);
        } else {
            mImgBack.setText(arr[0]);
        }
    }

    /**
     * Answer to the presenter's getShop request. The shops are cached so later shop-tab clicks
     * open the popup without another request.
     */
    public void onSearchGetShop(List<Shop> list) {
        if (list == null) {
            // A null answer becomes an empty list, so initShop can still iterate and show an empty
            // popup.
            list = new ArrayList<Shop>();
        }
        mShopList = list;
        // Position 5 builds the shop popup from the list just stored; the reference replaces
        // mPopupWindow directly.
        mPopupWindow = new MyPopWindow(5);
        mPopupWindow.showAsDropDown(mHorListView, 0, 0);
    }

    /**
     * Dropdown for one tab; position is the tab index. The constructor builds the content for
     * positions 0 to 7; any other position leaves the popup without content. Each content variant
     * wires its close button and root view to dismiss. A chosen item resets the page and runs the
     * matching getCarListBy* method.
     */
    private class MyPopWindow extends PopupWindow {
        MyPopWindow(final int position) {
            switch (position) {
                case 0: {
                    init(position);
                }
                break;
                case 1: {
                    initKim(position);
                }
                break;
                case 2: {
                    initPaiFang(position);
                }
                break;
                case 3: {
                    initColor(position);
                }
                break;
                case 4: {
                    initStyle(position);
                }
                break;
                case 5: {
                    initShop(position);
                }
                break;
                case 6: {
                    initPrice(position);
                }
                break;
                case 7: {
                    initYear(position);
                }
                break;
            }
            // Lets the popup take focus, so it receives input such as the back key while shown.
            setFocusable(true);
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Only the open flag is cleared; the tab stays selected, so it remains
                    // highlighted as the active filter.
                    list.get(position).setOpen(false);
                    mCarTypeAdapter.notifyDataSetChanged();
                }
            });
        }

        /**
         * Sort choices: the index of the tapped SORT entry is passed straight through as sortType.
         */
        private void init(final int position) {
            final List<CarType> mGridData = new ArrayList<>();
            for (int i = 0; i < Contans.SORT.length; i++) {
                CarType ct = new CarType();
                ct.setName(Contans.SORT[i]);
                ct.setId("" + i);
                ct.setGroupId(position);
                mGridData.add(ct);
            }
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_cartype, null, false);
            GridView grid = (GridView) view.findViewById(R.id.gridview);
            grid.setAdapter(new CarGridAdapter(mGridData, getActivity()));

            view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                    // Resetting the page first makes the new sort start from the first page.
                    mCurrentPage = 0;
                    getCarListBySort(pos, mCurrentPage);
                    dismiss();
                }
            });
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Taps on the content's root, outside its child views, dismiss the popup.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            setContentView(view);
        }

        /**
         * Mileage popup: the grid offers preset ranges, and two text fields plus a commit button
         * allow a custom range.
         */
        private void initKim(final int position) {
            final List<CarType> mGridData = new ArrayList<>();
            for (int i = 0; i < Contans.KIM.length; i++) {
                CarType ct = new CarType();
                ct.setName(Contans.KIM[i]);
                ct.setId("" + i);
                ct.setGroupId(position);
                mGridData.add(ct);
            }
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_kim, null, false);
            final GridView grid = (GridView) view.findViewById(R.id.gridview);
            final EditText min = (EditText) view.findViewById(R.id.min);
            final EditText max = (EditText) view.findViewById(R.id.max);
            grid.setAdapter(new CarGridAdapter(mGridData, getActivity()));
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                    dismiss();
                    // These defaults remain for any grid position above 5.
                    String minValue = "0";
                    String maxValue = "100";
                    switch (pos) {
                        // Each position maps to a fixed range; for example, position 2 sends min
                        // "1" and max "3".
                        case 0:
                            minValue = "0";
                            maxValue = "100";
                            break;
                        case 1:
                            minValue = "0";
                            maxValue = "1";
                            break;
                        case 2:
                            minValue = "1";
                            maxValue = "3";
                            break;
                        case 3:
                            minValue = "3";
                            maxValue = "5";
                            break;
                        case 4:
                            minValue = "5";
                            maxValue = "10";
                            break;
                        case 5:
                            minValue = "10";
                            maxValue = "100";
                            break;
                    }
                    mCurrentPage = 0;
                    getCarListByKim(minValue, maxValue, mCurrentPage);
                }
            });
            view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            view.findViewById(R.id.commit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks run in order: min must be filled, then max, and then max must be
                    // strictly greater than min; only then does a query run and the popup close.
                    String minValue = min.getText().toString().trim();
                    String maxValue = max.getText().toString().trim();
                    if (StringUtils.isEmpty(minValue)) {
                        ToastUtil.showToast(getActivity(), "请输入最小值");
                    } else {
                        if (StringUtils.isEmpty(maxValue)) {
                            ToastUtil.showToast(getActivity(), "请输入最大值");
                        } else {
                            // Compares as integers, so min "9" and max "10" pass even though "10"
                            // sorts before "9" as text; equal values such as 3 and 3 are rejected.
                            if (Integer.valueOf(maxValue) <= Integer.valueOf(minValue)) {
                                ToastUtil.showToast(getActivity(), "最大值必须大于最小值");
                            } else {
                                mCurrentPage = 0;
                                getCarListByKim(minValue, maxValue, mCurrentPage);
                                dismiss();
                            }
                        }

                    }
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setContentView(view);
        }

        /**
         * Emission-standard style grid: the tapped entry's display name, not its index, is sent as
         * the filter value.
         */
        private void initPaiFang(final int position) {
            final List<CarType> mGridData = new ArrayList<>();
            for (int i = 0; i < Contans.PAIFANG.length; i++) {
                CarType ct = new CarType();
                ct.setName(Contans.PAIFANG[i]);
                ct.setId("" + i);
                ct.setGroupId(position);
                mGridData.add(ct);
            }
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_cartype, null, false);
            GridView grid = (GridView) view.findViewById(R.id.gridview);
            grid.setAdapter(new CarGridAdapter(mGridData, getActivity()));
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    dismiss();
                    // Looks the entry up in mGridData by the tapped position; this parameter
                    // shadows the constructor's tab position.
                    CarType ct = mGridData.get(position);
                    mCurrentPage = 0;
                    getCarListByPaifang(ct.getName(), mCurrentPage);
                }
            });

            view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            setContentView(view);
        }

        /**
         * Color grid: like initPaiFang, it sends the tapped entry's name.
         */
        private void initColor(final int position) {
            final List<CarType> mGridData = new ArrayList<>();
            for (int i = 0; i < Contans.COLOR.length; i++) {
                CarType ct = new CarType();
                ct.setName(Contans.COLOR[i]);
                ct.setId("" + i);
                ct.setGroupId(position);
                mGridData.add(ct);
            }
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_cartype, null, false);
            GridView grid = (GridView) view.findViewById(R.id.gridview);
            grid.setAdapter(new CarGridAdapter(mGridData, getActivity()));
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    dismiss();
                    CarType ct = mGridData.get(position);
                    mCurrentPage = 0;
                    getCarListByColor(ct.getName(), mCurrentPage);
                }
            });
            view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            setContentView(view);
        }

        /**
         * Style grid: sends the tapped entry's name, which ends up under the "type" key.
         */
        private void initStyle(final int position) {
            final List<CarType> mGridData = new ArrayList<>();
            for (int i = 0; i < Contans.STYLE.length; i++) {
                CarType ct = new CarType();
                ct.setName(Contans.STYLE[i]);
                ct.setId("" + i);
                ct.setGroupId(position);
                mGridData.add(ct);
            }
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_cartype, null, false);
            GridView grid = (GridView) view.findViewById(R.id.gridview);
            grid.setAdapter(new CarGridAdapter(mGridData, getActivity()));
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    dismiss();
                    CarType ct = mGridData.get(position);
                    mCurrentPage = 0;
                    getCarListByStyle(ct.getName(), mCurrentPage);
                }
            });
            view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            setContentView(view);
        }

        /**
         * Shop popup: relies on mShopList being non-null, which both callers ensure. The click
         * handler opens it only when the list is cached, and onSearchGetShop stores the list
         * first. Each row's id is the shop's guid, and the rows sit in a ListView rather than a
         * grid.
         */
        private void initShop(final int position) {
            final List<CarType> mGridData = new ArrayList<>();
            for (int i = 0; i < mShopList.size(); i++) {
                CarType ct = new CarType();
                ct.setName(mShopList.get(i).getBusinessName());
                ct.setId(mShopList.get(i).getGuid());
                ct.setGroupId(position);
                mGridData.add(ct);
            }
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_shop, null, false);
            ListView grid = (ListView) view.findViewById(R.id.listview);
            grid.setAdapter(new CarGridAdapter(mGridData, getActivity()));
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    dismiss();
                    CarType ct = mGridData.get(position);
                    mCurrentPage = 0;
                    // The shop guid stored as the row id becomes the businessId filter.
                    getCarListByShop(ct.getId() + "", mCurrentPage);
                }
            });
            view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            setContentView(view);
        }

        /**
         * Price popup: reuses the mileage layout with new hints, and its preset and custom ranges
         * feed getCarListByPrice.
         */
        private void initPrice(final int position) {
            final List<CarType> mGridData = new ArrayList<>();
            for (int i = 0; i < Contans.PRICE.length; i++) {
                CarType ct = new CarType();
                ct.setName(Contans.PRICE[i]);
                ct.setId("" + i);
                ct.setGroupId(position);
                mGridData.add(ct);
            }
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_kim, null, false);
            final GridView grid = (GridView) view.findViewById(R.id.gridview);
            final EditText min = (EditText) view.findViewById(R.id.min);
            final EditText max = (EditText) view.findViewById(R.id.max);
            min.setHint("万元");
            max.setHint("万元");
            grid.setAdapter(new CarGridAdapter(mGridData, getActivity()));
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                    dismiss();
                    // These defaults also cover any position above 7.
                    String minValue = "0";
                    String maxValue = "5000";
                    // For example, position 3 sends "15" to "20", and position 6 sends "50" to
                    // "5000".
                    switch (pos) {
                        case 0:
                            minValue = "0";
                            maxValue = "5";
                            break;
                        case 1:
                            minValue = "5";
                            maxValue = "10";
                            break;
                        case 2:
                            minValue = "10";
                            maxValue = "15";
                            break;
                        case 3:
                            minValue = "15";
                            maxValue = "20";
                            break;
                        case 4:
                            minValue = "20";
                            maxValue = "30";
                            break;
                        case 5:
                            minValue = "30";
                            maxValue = "50";
                            break;
                        case 6:
                            minValue = "50";
                            maxValue = "5000";
                            break;
                        // Position 7 sends the same full range as the defaults.
                        case 7:
                            minValue = "0";
                            maxValue = "5000";
                            break;
                    }
                    mCurrentPage = 0;
                    getCarListByPrice(minValue, maxValue, mCurrentPage);
                }
            });
            view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            view.findViewById(R.id.commit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String minValue = min.getText().toString().trim();
                    String maxValue = max.getText().toString().trim();
                    if (StringUtils.isEmpty(minValue)) {
                        ToastUtil.showToast(getActivity(), "请输入最小值");
                    } else {
                        if (StringUtils.isEmpty(maxValue)) {
                            ToastUtil.showToast(getActivity(), "请输入最大值");
                        } else {
                            // The same integer check as the mileage popup: max must be strictly
                            // greater than min before the query runs.
                            if (Integer.valueOf(maxValue) <= Integer.valueOf(minValue)) {
                                ToastUtil.showToast(getActivity(), "最大值必须大于最小值");
                            } else {
                                mCurrentPage = 0;
                                getCarListByPrice(minValue, maxValue, mCurrentPage);
                                dismiss();
                            }
                        }
                    }
                }
            });
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            setContentView(view);
        }

        /**
         * Age popup: reuses the mileage layout with age hints, and its preset and custom ranges
         * feed getCarListByYear.
         */
        private void initYear(final int position) {
            final List<CarType> mGridData = new ArrayList<>();
            for (int i = 0; i < Contans.YEAR.length; i++) {
                CarType ct = new CarType();
                ct.setName(Contans.YEAR[i]);
                ct.setId("" + i);
                ct.setGroupId(position);
                mGridData.add(ct);
            }
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_kim, null, false);
            final GridView grid = (GridView) view.findViewById(R.id.gridview);
            final EditText min = (EditText) view.findViewById(R.id.min);
            final EditText max = (EditText) view.findViewById(R.id.max);
            min.setHint("车龄");
            max.setHint("车龄");
            grid.setAdapter(new CarGridAdapter(mGridData, getActivity()));
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                    dismiss();
                    String minValue = "0";
                    String maxValue = "30";
                    // Position 0 sends the full 0 to 30 range, and position 4 sends 6 to 30;
                    // positions above 4 keep the 0 to 30 defaults.
                    switch (pos) {
                        case 0:
                            minValue = "0";
                            maxValue = "30";
                            break;
                        case 1:
                            minValue = "0";
                            maxValue = "1";
                            break;
                        case 2:
                            minValue = "1";
                            maxValue = "3";
                            break;
                        case 3:
                            minValue = "3";
                            maxValue = "6";
                            break;
                        case 4:
                            minValue = "6";
                            maxValue = "30";
                            break;
                    }
                    mCurrentPage = 0;
                    getCarListByYear(minValue, maxValue, mCurrentPage);
                }
            });
            view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            view.findViewById(R.id.commit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String minValue = min.getText().toString().trim();
                    String maxValue = max.getText().toString().trim();
                    if (StringUtils.isEmpty(minValue)) {
                        ToastUtil.showToast(getActivity(), "请输入最小值");
                    } else {
                        if (StringUtils.isEmpty(maxValue)) {
                            ToastUtil.showToast(getActivity(), "请输入最大值");
                        } else {
                            // Integer comparison again: min "6" and max "30" pass, while an equal
                            // pair shows the toast and keeps the popup open.
                            if (Integer.valueOf(maxValue) <= Integer.valueOf(minValue)) {
                                ToastUtil.showToast(getActivity(), "最大值必须大于最小值");
                            } else {
                                mCurrentPage = 0;
                                getCarListByYear(minValue, maxValue, mCurrentPage);
                                dismiss();
                            }
                        }
                    }
                }
            });

            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            setContentView(view);
        }
    }

}
