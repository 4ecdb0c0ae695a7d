/*
 * An activity whose initData does no setup at all.
 */
package com.dorvabex.app.ui;

import com.dorvabex.app.BaseActivity;

public class JifenDesActivity extends BaseActivity {

    @Override
    public void initData() {

    }
}
