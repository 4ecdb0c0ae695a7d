/*
 * Pairs a screen's View with its Presenter: getInfo takes no arguments, and its result reaches the
 * View as a raw JSONObject through onGetInfo.
 */
package com.dorvabex.app.contract;

import com.base.framwork.app.BasePresenter;
import com.base.framwork.app.BaseView;

import org.json.JSONObject;

public class AboutContract {
    public interface View extends BaseView<AboutContract.Presenter> {
        void showProgressDialog();
        void dismissProgressDialog();
        void onGetInfo(JSONObject jsonObject);
    }

    public interface Presenter extends BasePresenter {
        void getInfo();
    }
}
