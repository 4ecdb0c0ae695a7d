package com.dorvabex.app.contract;

import com.base.framwork.app.BasePresenter;
import com.base.framwork.app.BaseView;

import org.json.JSONObject;

public class BaoJiaDetailContract {
    public interface View extends BaseView<Presenter> {
        void showProgressDialog();
        void dismissProgressDialog();
        void onGetInfo(JSONObject jsonObject);
        void onAcceptSuccess();
        void onStarSuccess(String text);

    }

    public interface Presenter extends BasePresenter {
        void getInfo(String id);
        /**
         * The price stays a String here; success reaches the View through onAcceptSuccess, with no
         * data.
         */
        void acceptPirce(String id, String price);
        /**
         * onStarSuccess receives a String, like star's text parameter.
         */
        void star(String id, String text);

    }
}
