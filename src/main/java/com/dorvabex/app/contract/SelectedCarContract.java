/*
 * Declares a contract where getCarList takes no arguments and the View receives the cars as plain
 * Strings, not model objects, through onGetCarList.
 */
package com.dorvabex.app.contract;

import com.base.framwork.app.BasePresenter;
import com.base.framwork.app.BaseView;

import java.util.List;

public class SelectedCarContract {
    public interface View extends BaseView<Presenter> {
        void showProgressDialog();

        void dismissProgressDialog();

        void onGetCarList(List<String> carList);
    }

    public interface Presenter extends BasePresenter {
        void getCarList();
    }
}
