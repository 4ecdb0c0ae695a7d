/*
 * Declares a contract that loads price-change data by three String identifiers, answered through
 * onGetChangePriceInfo, and sends a new price with sendChangePrice.
 */
package com.dorvabex.app.contract;

import com.base.framwork.app.BasePresenter;
import com.base.framwork.app.BaseView;

import org.json.JSONObject;

public class ChangePriceContract {
    public interface View extends BaseView<Presenter> {
        void showProgressDialog();
        void dismissProgressDialog();
        void onGetChangePriceInfo(JSONObject jsonObject);

    }

    public interface Presenter extends BasePresenter {
        void getChangePriceInfo(String carId, String priceGuid,String saleGuid);
        /**
         * The View declares no callback for sendChangePrice.
         */
        void sendChangePrice(String price, String id);

    }
}
