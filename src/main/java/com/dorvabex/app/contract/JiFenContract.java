/*
 * Declares a contract where getJiFen answers with a single CurJifen through onGetJifen, and
 * getJifenList takes a page number and answers with a List of Jifen.
 */
package com.dorvabex.app.contract;

import com.base.framwork.app.BasePresenter;
import com.base.framwork.app.BaseView;
import com.dorvabex.app.data.model.CurJifen;
import com.dorvabex.app.data.model.Jifen;

import java.util.List;

public class JiFenContract {
    public interface View extends BaseView<Presenter> {
        void showProgressDialog();
        void dismissProgressDialog();
        /**
         * gotoDesActivity has no matching call on the Presenter.
         */
        void gotoDesActivity();
        void onGetJifen(CurJifen jifen);
        void onGetJifenList(List<Jifen> jifenList);

    }

    public interface Presenter extends BasePresenter {
        void getJiFen();
        void getJifenList(int page);
    }
}
