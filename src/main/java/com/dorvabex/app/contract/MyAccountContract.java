/*
 * Declares the contract for an account screen whose View is mostly navigation: its six goto
 * methods have no Presenter counterparts, while getMyAcoount answers through onGetData with an
 * Account.
 */
package com.dorvabex.app.contract;

import com.base.framwork.app.BasePresenter;
import com.base.framwork.app.BaseView;
import com.dorvabex.app.data.model.Account;

public class MyAccountContract {
    public interface View extends BaseView<Presenter> {
        void gotoGetSaleCodeActivity();
        void gotoJifenActivity();
        void gotoPayManagerActivity();
        void gotoMoneyActivity();
        void gotoCardActivity();
        void gotoSaleCodeActivity();
        void onGetData(Account account);
        /**
         * The state arrives as an int; setPayPwd and queryPayState are the Presenter's pay-related
         * calls.
         */
        void onSetPayState(int state);
        void showProgressDialog();
        void dismissProgressDialog();

    }

    public interface Presenter extends BasePresenter {
        void getMyAcoount();
        void setPayPwd(String pwd);
        void queryPayState();

    }
}
