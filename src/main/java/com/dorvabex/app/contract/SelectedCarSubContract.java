/*
 * Declares a contract where getCarListSub takes a brand String and the View receives plain Strings
 * through onGetCarSubList; SelectedCarSubChildContract takes the same brand plus a series.
 */
package com.dorvabex.app.contract;

import com.base.framwork.app.BasePresenter;
import com.base.framwork.app.BaseView;

import java.util.List;

public class SelectedCarSubContract {
    public interface View extends BaseView<Presenter> {
        void showProgressDialog();

        void dismissProgressDialog();

        void onGetCarSubList(List<String> carList);
    }

    public interface Presenter extends BasePresenter {
        void getCarListSub(String brand);

    }
}
