/*
 * Declares a View that only shows and hides progress, and a Presenter whose addCard takes five
 * positional Strings, so swapping two arguments still compiles.
 */
package com.dorvabex.app.contract;

import com.base.framwork.app.BasePresenter;
import com.base.framwork.app.BaseView;

public class AddCardContract {
    public interface View extends BaseView<AddCardContract.Presenter> {
        void showProgressDialog();
        void dismissProgressDialog();
    }

    public interface Presenter extends BasePresenter {
        void addCard(String num, String username, String bankName, String bankAddr, String type);

    }
}
