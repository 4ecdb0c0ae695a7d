/*
 * Declares the contract for a password reset: getRegix takes a phone, findPwd takes four Strings,
 * and the View has dialog, error-message and time count start and stop methods.
 */
package com.dorvabex.app.contract;

import com.base.framwork.app.BasePresenter;
import com.base.framwork.app.BaseView;

public class ForgetPwdContract {
    public interface View extends BaseView<Presenter> {
        void loadData();

        void showDialog();

        void dissmisDialog();

        void alertError(String message);

        void startTimeCount();

        void stopTimeCount();
    }

    public interface Presenter extends BasePresenter {
        void getRegix(String phone);
        void findPwd(String phone, String password, String second, String code);

    }
}
