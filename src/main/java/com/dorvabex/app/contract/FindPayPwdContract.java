/*
 * Declares the contract for resetting a pay password with a phone code: getPayPwdRegCode requests
 * a code for a phone, and the View has timeCount and stopTimeCount as well as progress.
 */
package com.dorvabex.app.contract;

import com.base.framwork.app.BasePresenter;
import com.base.framwork.app.BaseView;

public class FindPayPwdContract {
    public interface View extends BaseView<Presenter> {
        void showProgressDialog();

        void dismissProgressDialog();

        void timeCount();

        void stopTimeCount();
    }

    public interface Presenter extends BasePresenter {
        void getPayPwdRegCode(String phone);
        void modifyPaypwd(String phone, String verifityPhoneCode, String payPwd, String payConfPwd);
    }
}
