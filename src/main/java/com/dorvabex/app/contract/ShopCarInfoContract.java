/*
 * Pairs a view and a presenter for submitting a car's base details. The presenter takes the chosen
 * CarDetail plus the city, dates, mileage, insurance and other fields as text. The view shows and
 * hides progress and receives the SubmitCarInfoResponse.
 */
package com.dorvabex.app.contract;

import com.base.framwork.app.BasePresenter;
import com.base.framwork.app.BaseView;
import com.dorvabex.app.data.model.CarDetail;
import com.dorvabex.app.data.model.SubmitCarInfoResponse;

public class ShopCarInfoContract {
    public interface View extends BaseView<Presenter> {
        void showProgressDialog();
        void dismissProgressDialog();
        void onCareInfoCompleted(SubmitCarInfoResponse result);
    }

    public interface Presenter extends BasePresenter {
        void carBaseInfo(String carName, CarDetail car, String city, String licenseTime,
                         String mileage, String transfer, String effluent, String color, String forceInsurance,
                         String insurance, String checkTime, String msg);
    }
}
