/*
 * Declares a contract where getProcess takes no arguments and the View receives the result as a
 * raw JSONObject through onProcessResult.
 */
package com.dorvabex.app.contract;

import com.base.framwork.app.BasePresenter;
import com.base.framwork.app.BaseView;

import org.json.JSONObject;

public class ShopCarContract {
    public interface View extends BaseView<Presenter> {
        void showProgressDialog();
        void dismissProgressDialog();
        void onProcessResult(JSONObject jsonObject);
    }

    public interface Presenter extends BasePresenter {
        void getProcess();
    }
}
