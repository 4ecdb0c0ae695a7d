/*
 * Lists the fixed buy-time choices from Contans.PAYCAR_DATE and returns the tapped one; it loads
 * nothing, so it has no presenter or progress dialog.
 */
package com.dorvabex.app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;
import com.dorvabex.app.util.Contans;

/**
 * Buy-time picker. The chosen entry goes back to the caller with result code 21 in the "date"
 * extra.
 */
public class SelectedDateActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTxTitle;
    @BindView(R.id.listview)
    ListView mListView;

    @Override
    public void initData() {
        mTxTitle.setText("请选择购车时间");
        // The adapter shows the array itself, so a row's position indexes PAYCAR_DATE and the
        // click handler below can read the same element.
        mListView.setAdapter(new ArrayAdapter<>(this, R.layout.item_selected_text, Contans.PAYCAR_DATE));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                data.putExtra("date", Contans.PAYCAR_DATE[position]);
                // The caller has to check for result code 21; pressing back instead finishes
                // without setting any result.
                setResult(21, data);
                finish();
            }
        });
    }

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
        return R.layout.activity_selected_list;
    }
}
