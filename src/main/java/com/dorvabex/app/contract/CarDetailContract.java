/*
 * Declares the View and Presenter for a car detail screen, where getBaseInfo and getSuggest each
 * take an id and answer through separate JSONObject callbacks.
 */
package com.dorvabex.app.contract;

import com.base.framwork.app.BasePresenter;
import com.base.framwork.app.BaseView;

import org.json.JSONObject;

public class CarDetailContract {
    public interface View extends BaseView<Presenter> {
        void showProgressDialog();
        void dismissProgressDialog();
        void onGetBaseInfo(JSONObject jsonObject);
        void onGetSuggestion(JSONObject jsonObject);
        void onKanJiaSuccess();

    }

    public interface Presenter extends BasePresenter {
        void getBaseInfo(String id);

        void getSuggest(String id);
        /**
         * The price is passed as a String, and success reaches the View through onKanJiaSuccess
         * with no data.
         */
        void kanjia(String id, String price);
    }
}
