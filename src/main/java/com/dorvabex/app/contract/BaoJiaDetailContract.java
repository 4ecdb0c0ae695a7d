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
         * The price GUID stays a String here; success reaches the View through onAcceptSuccess, with
         * no data.
         */
        void acceptPirce(String saleGUID, String priceGuid);
        /**
         * onStarSuccess receives the same String as star's first parameter.
         */
        void star(String star, String priceGuid);

    }
}
