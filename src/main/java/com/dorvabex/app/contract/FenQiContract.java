/*
 * Declares a contract where getFenQiInfo takes a String id and the View receives the response as a
 * raw JSONObject through onGetInfo.
 */
package com.dorvabex.app.contract;

import com.base.framwork.app.BasePresenter;
import com.base.framwork.app.BaseView;

import org.json.JSONObject;

public class FenQiContract {
    public interface View extends BaseView<Presenter> {
        void showProgressDialog();
        void dismissProgressDialog();
        void onGetInfo(JSONObject jsonObject);
    }

    public interface Presenter extends BasePresenter {
        void getFenQiInfo(String id);

    }
}
