package com.dorvabex.app;

import android.app.Activity;
import android.os.Bundle;

import com.base.framwork.app.BasePresenter;

import butterknife.ButterKnife;

public abstract class BaseActivity extends Activity {

    /**
     * Set by the subclass before super.onCreate.
     */
    protected BasePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getContentViewById() != 0) {
            setContentView(getContentViewById());
        }
        ButterKnife.bind(this);
        initData();
    }

    /**
     * The screen's layout; 0 when the screen sets its own view.
     */
    public int getContentViewById() {
        return 0;
    }

    public abstract void initData();
}
