/*
 * Declares the View and Presenter for a report screen. Each of the three Presenter calls takes the
 * same String id and has its own JSONObject callback on the View.
 */
package com.dorvabex.app.contract;

import com.base.framwork.app.BasePresenter;
import com.base.framwork.app.BaseView;

import org.json.JSONObject;

public class AccessReportContract {
    public interface View extends BaseView<Presenter> {
        void showProgressDialog();
        void dismissProgressDialog();
        void onGetReport(JSONObject jsonObject);
        void onGetPriceCondition(JSONObject jsonObject);
        void onGetMounthCount(JSONObject jsonObject);
    }

    public interface Presenter extends BasePresenter {
        void getReport(String id);
        void getPriceCondition(String id);
        void getMounthCount(String id);
    }
}
