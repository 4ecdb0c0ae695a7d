/*
 * Declares a contract where getPriceInfo loads data by car, sale and price identifiers into
 * onGetInfoSuccess, and onePrice sends a price with the sale and price identifiers.
 */
package com.dorvabex.app.contract;

import com.base.framwork.app.BasePresenter;
import com.base.framwork.app.BaseView;

import org.json.JSONObject;

public class OncePriceContract {
    public interface View extends BaseView<Presenter> {
        void showProgressDialog();
        void dismissProgressDialog();
        void onGetInfoSuccess(JSONObject jsonObject);

    }

    public interface Presenter extends BasePresenter {
        void onePrice(String price, String saleGuid, String priceGuid);
        void getPriceInfo(String carId, String saleGUID, String priceGuID);


    }
}
