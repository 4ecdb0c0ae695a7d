/*
 * Declares a contract to read and edit car information: getCarInfo takes no arguments and answers
 * through onGetCarInfo as a JSONObject.
 */
package com.dorvabex.app.contract;

import com.base.framwork.app.BasePresenter;
import com.base.framwork.app.BaseView;

import org.json.JSONObject;

public class CarInfoContract {
    public interface View extends BaseView<Presenter> {
        void showProgressDialog();
        void dismissProgressDialog();
        void onGetCarInfo(JSONObject jsonObject);

    }

    public interface Presenter extends BasePresenter {
        void getCarInfo();
        /**
         * Takes five positional Strings, carRegisTime included, and the View has no callback for
         * this update.
         */
        void updateCarInfo(String carname,String carNumber,String vin,String engineCode,String carRegisTime);

    }
}
