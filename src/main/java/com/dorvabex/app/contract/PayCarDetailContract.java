/*
 * Declares a contract where getRecord takes a String id and the View receives the record as a raw
 * JSONObject through onGetRecord.
 */
package com.dorvabex.app.contract;

import com.base.framwork.app.BasePresenter;
import com.base.framwork.app.BaseView;

import org.json.JSONObject;

public class PayCarDetailContract {
    public interface View extends BaseView<Presenter> {
        void showProgressDialog();
        void dismissProgressDialog();
        void onGetRecord(JSONObject jsonObject);

    }

    public interface Presenter extends BasePresenter {
        void getRecord(String id);

        
    }
}
