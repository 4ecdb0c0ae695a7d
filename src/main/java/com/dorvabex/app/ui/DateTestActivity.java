/*
 * Shows a list whose visible rows refresh a date text once a second. initData starts a Timer that
 * fires immediately and then every 1000 ms; each tick posts to the UI thread, where updateDate
 * recomputes the text through the adapter's change method for every visible row. onDestroy cancels
 * the timer.
 */
package com.dorvabex.app.ui;

import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;
import com.dorvabex.app.data.adapter.DateTestAdapter;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class DateTestActivity extends BaseActivity {
    @BindView(R.id.list)
    ListView mListView;

    private Timer timer;

    private DateTestAdapter mAdapter;

    @Override
    public void initData() {
        mAdapter = new DateTestAdapter(new ArrayList<>(),this);
        mListView.setAdapter(mAdapter);
        timer = new Timer();
        // Timer ticks run on the timer's own thread, which is why updateDate hops to the UI thread
        // before touching views.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
               updateDate();

            }
        },0,1000);
    }


    @Override
    public int getContentViewById() {
        return R.layout.activity_test;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer would otherwise go on updating the closed screen and hold it.
        timer.cancel();
    }

    private void updateDate(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int firstPosition = mListView.getFirstVisiblePosition();
                int lastPosition = mListView.getLastVisiblePosition();
                // With no rows the last visible position is one below the first, so the loop does
                // nothing; off-screen rows are never touched.
                for(int i = firstPosition;i <= lastPosition;i++){
                    // child views are indexed relative to the first visible item
                    View itemView = mListView.getChildAt(i - firstPosition);
                    // The cast requires each row's tag to be a DateTestAdapter.ViewHolder.
                    DateTestAdapter.ViewHolder holder = (DateTestAdapter.ViewHolder)itemView.getTag();
                    try {
                        holder.mDate.setText(mAdapter.change());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

}
