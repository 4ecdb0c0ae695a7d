package com.dorvabex.app.contract;

import com.base.framwork.app.BasePresenter;
import com.base.framwork.app.BaseView;
import com.dorvabex.app.data.model.CarDetail;

public class PayCarContract {
    public interface View extends BaseView<Presenter> {
        void showProgressDialog();
        void dismissProgressDialog();

    }

    public interface Presenter extends BasePresenter {
        /**
         * buyTime, city and price are plain Strings, passed together with the CarDetail.
         */
        void payCar(CarDetail car, String buyTime, String city, String price);

    }
}
