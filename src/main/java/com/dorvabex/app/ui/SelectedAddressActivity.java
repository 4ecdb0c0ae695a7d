/*
 * Province picker that returns a chosen address to its caller. initData starts CityAsynTask to
 * read provinces from the cities.plist asset, and starts a location request whose Handler shows
 * the current province and city. Tapping the location returns it at once. Tapping a province opens
 * SelectedCityActivity, and any OK result from there is passed up before this screen closes. The
 * task, the handler and the click methods share mProvinceList, mAdapter and location.
 */
package com.dorvabex.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.framwork.model.Location;
import com.base.framwork.parser.plistparser.PListXMLHandler;
import com.base.framwork.parser.plistparser.PListXMLParser;
import com.base.framwork.parser.plistparser.domain.Array;
import com.base.framwork.parser.plistparser.domain.Dict;
import com.base.framwork.parser.plistparser.domain.PList;
import com.base.framwork.utils.ActivityUtil;
import com.base.framwork.utils.LBSUtils;
import com.base.framwork.widget.scroll.pinyinsort.Address;
import com.base.framwork.widget.scroll.pinyinsort.AddressAdapter;
import com.base.framwork.widget.scroll.pinyinsort.HanziToPinyin;
import com.base.framwork.widget.scroll.pinyinsort.SideBar;
import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SelectedAddressActivity extends BaseActivity implements SideBar.OnTouchingLetterChangedListener {

    @BindView(R.id.school_friend_member)
    ListView mListView;
    @BindView(R.id.school_friend_sidrbar)
    SideBar mSideBar;
    @BindView(R.id.title)
    TextView mTxTitle;
    @BindView(R.id.location)
    TextView mTxLocation;
    @BindView(R.id.restart)
    TextView mTxRestart;
    /**
     * Filled only by onPostExecute. Item clicks index into it, so it must stay aligned with the
     * adapter's rows.
     */
    private List<Address> mProvinceList = new ArrayList<>();
    private AddressAdapter mAdapter;
    /**
     * Null until the first location message arrives; the location click is ignored while it is
     * null.
     */
    private Location location;
    private Handler mHandler;

    @Override
    public void initData() {
        mTxTitle.setText("请选择省份");
        queryProvince();
        // Bound to the looper of the thread that runs initData. Each message must carry a Location
        // in obj, and its arrival also reveals the restart button.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                location = (Location) msg.obj;
                mTxRestart.setVisibility(View.VISIBLE);
                mTxLocation.setText(location.getProvince() + " " + location.getCity());
            }
        };
        LBSUtils.getInstance(this).startLocation(null, mHandler);
    }

    @OnClick({R.id.backview, R.id.location, R.id.restart})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backview:
                this.finish();
                break;
            case R.id.location:
                if (null != location) {
                    Address address = new Address();
                    address.setGroupName(location.getProvince());
                    address.setName(location.getCity());
                    // The launching intent itself is reused as the result, so its existing extras
                    // go back along with the address.
                    Intent data = getIntent();
                    data.putExtra("address", address);
                    setResult(Activity.RESULT_OK, data);
                    this.finish();
                }
                break;
            case R.id.restart:
                LBSUtils.getInstance(this).startLocation(null, mHandler);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Updates stop on every pause and start again only from initData or the restart button,
        // not on resume.
        LBSUtils.getInstance(this).stopLocation(null);
    }

    @Override
    public int getContentViewById() {
        return R.layout.activity_selected_address;
    }

    private void queryProvince() {
        new CityAsynTask().execute();
    }

    // Loads the province list from the bundled plist off the UI thread
    class CityAsynTask extends AsyncTask<String, Integer, List<Address>> {

        @Override
        protected List<Address> doInBackground(String... params) {
            PListXMLParser parser = new PListXMLParser();
            PListXMLHandler handler = new PListXMLHandler();
            parser.setHandler(handler);
            try {
                parser.parse(getAssets().open("cities.plist"));
            } catch (IOException e) {
                e.printStackTrace();
            }
            PList actualPList = ((PListXMLHandler) parser.getHandler()).getPlist();
            // The root must be an array of dicts, each with a string under name; any other shape
            // fails the casts.
            Array rootArray = (Array) actualPList.getRootElement();
            List<Address> provinces = new ArrayList<>();
            for (int i = 0; i < rootArray.size(); i++) {
                Dict cities = (Dict) rootArray.get(i);
                String proviName = ((com.base.framwork.parser.plistparser.domain.String) cities.getConfigMap().get("name")).getValue();
                Address address = new Address();
                address.setName(proviName);
                address.setPinyin(HanziToPinyin.getPinYin(proviName));
                provinces.add(address);
            }
            return provinces;
        }

        @Override
        protected void onPostExecute(List<Address> result) {
            // Runs on the UI thread. The list, sidebar and click listener are attached only once
            // data exists, so letters touched earlier fall back to position 0.
            super.onPostExecute(result);
            mProvinceList.addAll(result);
            mAdapter = new AddressAdapter(mListView, mProvinceList);
            mListView.setAdapter(mAdapter);
            mSideBar.setOnTouchingLetterChangedListener(SelectedAddressActivity.this);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", mProvinceList.get(position).getName());
                    // Request code 19 is not checked in onActivityResult; only the result code
                    // matters there.
                    ActivityUtil.AccordingToActivity(SelectedAddressActivity.this, SelectedCityActivity.class, bundle, 19);
                }
            });
        }
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        int position = 0;
        if (mAdapter != null) {
            // Only the first character of the touched label is looked up. Without an adapter,
            // position stays 0 and the list jumps to the top.
            position = mAdapter.getPositionForSection(s.charAt(0));
        }
        // A result of -1 means no row exists for that letter. The list stays put unless the label
        // contains '#', which jumps to the top.
        if (position != -1) {
            mListView.setSelection(position);
        } else if (s.contains("#")) {
            mListView.setSelection(0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result, whatever its request code, is forwarded with its data and closes this
        // screen too, so the pick travels back through both activities.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            this.finish();
        }
    }
}
