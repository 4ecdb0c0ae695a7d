package com.dorvabex.app.contract;

import com.base.framwork.app.BasePresenter;
import com.base.framwork.app.BaseView;
import com.dorvabex.app.data.model.Report;

import org.json.JSONObject;

public class PingGuReportContract {
    public interface View extends BaseView<Presenter> {
        void showProgressDialog();
        void dismissProgressDialog();
        void onPriceLoad(JSONObject jsonObject);
        void onCountLoad(JSONObject jsonObject);
        void onLoadData(Report report);
    }

    /**
     * getReport takes the report id, getPriceDetail and getCountDetail the car id; the View exposes
     * onPriceLoad, onCountLoad and onLoadData for the results.
     */
    public interface Presenter extends BasePresenter {
        void getReport(String id);
        void getPriceDetail(String carId);
        void getCountDetail(String carId);

    }
}
