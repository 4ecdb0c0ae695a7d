/*
 * Declares a contract where getSaleCode submits one code String, and the View has progress show
 * and hide plus gotoDesActivity.
 */
package com.dorvabex.app.contract;

import com.base.framwork.app.BasePresenter;
import com.base.framwork.app.BaseView;

public class SaleCodeContract {
    public interface View extends BaseView<Presenter> {
        void showProgressDialog();
        void dismissProgressDialog();
        void gotoDesActivity();
    }

    public interface Presenter extends BasePresenter {
        void getSaleCode(String code);

    }
}
