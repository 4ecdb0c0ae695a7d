package com.dorvabex.app.contract;

import com.base.framwork.app.BasePresenter;
import com.base.framwork.app.BaseView;
import com.dorvabex.app.data.model.CarDetail;
import com.dorvabex.app.data.model.PingGuResult;

public class PingGuContract {
    public interface View extends BaseView<Presenter> {
        void showProgressDialog();
        void dismissProgressDialog();
        void onGetPingGuResult(PingGuResult pingGuResult);

    }

    public interface Presenter extends BasePresenter {
        /**
         * city, date and distance are Strings; the result comes back parsed, as a PingGuResult,
         * through onGetPingGuResult.
         */
        void pinggu(CarDetail car, String city, String date, String distance);

    }
}
