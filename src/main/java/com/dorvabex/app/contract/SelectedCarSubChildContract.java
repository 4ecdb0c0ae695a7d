/*
 * Declares a contract where getCarListSubChild takes a brand and a series String, and the View
 * receives a List of CarDetail, unlike the String lists of SelectedCarSubContract.
 */
package com.dorvabex.app.contract;

import com.base.framwork.app.BasePresenter;
import com.base.framwork.app.BaseView;
import com.dorvabex.app.data.model.CarDetail;

import java.util.List;

public class SelectedCarSubChildContract {
    public interface View extends BaseView<Presenter> {
        void showProgressDialog();

        void dismissProgressDialog();

        void onGetCarSubChildList(List<CarDetail> carList);
    }

    public interface Presenter extends BasePresenter {
        void getCarListSubChild(String brand, String series);

    }
}
