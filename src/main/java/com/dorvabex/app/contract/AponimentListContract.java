/*
 * Declares a paged list contract: appoimentList takes an int page number, and the View receives
 * each response as a raw JSONObject through onGetList.
 */
package com.dorvabex.app.contract;

import com.base.framwork.app.BasePresenter;
import com.base.framwork.app.BaseView;

import org.json.JSONObject;

public class AponimentListContract {
    public interface View extends BaseView<Presenter> {
        void showProgressDialog();
        void dismissProgressDialog();
        void onGetList(JSONObject jsonObject);

    }

    public interface Presenter extends BasePresenter {
        void appoimentList(int page);
    }
}
