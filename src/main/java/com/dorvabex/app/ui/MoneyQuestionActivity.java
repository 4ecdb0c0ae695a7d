/*
 * Shows the activity_money_question layout and loads no data, since initData is empty.
 */
package com.dorvabex.app.ui;

import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;

public class MoneyQuestionActivity extends BaseActivity {
    @Override
    public void initData() {

    }

    @Override
    public int getContentViewById() {
        return R.layout.activity_money_question;
    }
}
