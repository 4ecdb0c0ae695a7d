package com.dorvabex.app.contract;

import com.base.framwork.app.BasePresenter;
import com.base.framwork.app.BaseView;

import org.json.JSONObject;

public class ShopCarDetailContract {
    public interface View extends BaseView<Presenter> {
        void showProgressDialog();
        void dismissProgressDialog();
        void onGetRecord(JSONObject jsonObject);
        void onAcceptSuccess();

    }

    public interface Presenter extends BasePresenter {
        void getRecord(String id);
        /**
         * acceptPrice takes the sale and price GUIDs as Strings; success is reported through
         * onAcceptSuccess, with no data.
         */
        void acceptPrice(String saleGUID, String priceGuid);

    }
}
