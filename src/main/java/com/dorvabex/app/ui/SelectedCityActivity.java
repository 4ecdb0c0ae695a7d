/*
 * Lists the cities under the plist entry whose "name" matches the launching intent's "name" extra,
 * and hands the tapped city back to the screen that opened it. initData sets the title and starts
 * CityAsynTask. The task parses the bundled cities.plist off the main thread and turns each city
 * under a matching entry into an Address. onPostExecute appends them to mDataList. CityAdapter
 * draws mDataList, and the item click listener picks from it by position, so both see the same
 * rows in the same order.
 */
package com.dorvabex.app.ui;

import android.content.ContentResolver;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.framwork.parser.plistparser.PListXMLHandler;
import com.base.framwork.parser.plistparser.PListXMLParser;
import com.base.framwork.parser.plistparser.domain.Array;
import com.base.framwork.parser.plistparser.domain.Dict;
import com.base.framwork.parser.plistparser.domain.PList;
import com.base.framwork.parser.plistparser.domain.PListObject;
import com.base.framwork.widget.scroll.pinyinsort.Address;
import com.base.framwork.widget.scroll.pinyinsort.HanziToPinyin;
import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectedCityActivity extends BaseActivity{

    @BindView(R.id.listview)
    ListView mListView;
    @BindView(R.id.title)
    TextView mTxTitle;

    /**
     * Filled only in onPostExecute; the click handler relies on list-view row positions indexing
     * straight into it.
     */
    private List<Address> mDataList = new ArrayList<>();
    private ContentResolver mResolver;
    @Override
    public void initData() {
        mTxTitle.setText("请选择城市");
        mResolver = getContentResolver();
        // getExtras() must be non-null and hold "name"; its value is compared by exact equals with
        // each plist entry's "name".
        queryCity(getIntent().getExtras().getString("name"));
    }

    /**
     * Back only finishes without calling setResult, so the caller gets RESULT_CANCELED and no
     * address.
     */
    @OnClick({R.id.backview})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backview:
                finish();
                break;
        }
    }

    @Override
    public int getContentViewById() {
        return R.layout.activity_selected_city;
    }

    private void queryCity(String name) {
        // Parsing runs on a background thread; the result arrives in onPostExecute on the main
        // thread, where mListView may be touched.
        new CityAsynTask().execute(name);
    }

    class CityAsynTask extends AsyncTask<String, Integer, List<Address>> {
        @Override
        protected List<Address> doInBackground(String... strings) {
            PListXMLParser parser = new PListXMLParser();
            PListXMLHandler handler = new PListXMLHandler();
            parser.setHandler(handler);
            try {
                parser.parse(getAssets().open("cities.plist"));
            } catch (IOException e) {
                e.printStackTrace();
            }
            PList actualPList = ((PListXMLHandler) parser.getHandler()).getPlist();

            // root is an array of province dicts, each with a "name" and a "cities" array
            Array root = (Array) actualPList.getRootElement();

            List<Address> list = new ArrayList<>();
            // Every root entry is checked, not just the first match, so if two entries share the
            // requested name, all their cities are added in root order.
            for (int i = 0; i < root.size(); i++) {
                Dict dict = (Dict) root.get(i);
                Map<String, PListObject> map = dict.getConfigMap();
                // The cast is to the plist library's String node, written in full because plain
                // String here means java.lang.String.
                String name = ((com.base.framwork.parser.plistparser.domain.String) map.get("name")).getValue();
                if (name.equals(strings[0])) {
                    Array array = (Array) map.get("cities");
                    for (int m = 0; m < array.size(); m++) {
                        String city = ((com.base.framwork.parser.plistparser.domain.String) array.get(m)).getValue();
                        Log.d("city", city);
                        Address address = new Address();
                        address.setName(city);
                        address.setGroupName(name);
                        // Each Address records the city as its name, the matched entry name as its
                        // group, and a pinyin form computed from the city name.
                        address.setPinyin(HanziToPinyin.getPinYin(address.getName()));
                        list.add(address);
                    }
                }
            }
            // An unmatched name yields an empty list, so the list view shows no rows.
            return list;
        }

        @Override
        protected void onPostExecute(List<Address> list) {
            super.onPostExecute(list);
            mDataList.addAll(list);
            // The adapter stores a reference to mDataList itself, so the adapter and the click
            // handler index the same list.
            mListView.setAdapter(new CityAdapter(mDataList));
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Address address = mDataList.get(position);
                    // The launching intent, still carrying its "name" extra, is returned as the
                    // result data with the chosen Address added under "address".
                    Intent intent = getIntent();
                    intent.putExtra("address", address);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }

    /**
     * Draws each Address as one row showing only its name; item ids are simply positions.
     */
    private class CityAdapter extends BaseAdapter {

        private List<Address> mList;

        public CityAdapter(List<Address> list) {
            mList = list;
        }


        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // A recycled row already carries its ViewHolder in its tag, so inflation and
            // findViewById happen only for new rows.
            if (view == null) {
                viewHolder = new ViewHolder();
                // Inflating against viewGroup with attachToRoot false gives the row the list's
                // layout params and leaves attaching it to the ListView.
                view = LayoutInflater.from(SelectedCityActivity.this).inflate(R.layout.listitem_address_layout, viewGroup, false);
                viewHolder.tv_name = (TextView) view.findViewById(R.id.tv_name);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.tv_name.setText(mList.get(i).getName());

            return view;
        }

        private class ViewHolder {
            TextView tv_name;
        }
    }
}
