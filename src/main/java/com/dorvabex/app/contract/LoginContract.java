/*
 * Declares the login contract: Login takes a phone and a password, and the View receives a User
 * through loginSuccess or a message through alertError.
 */
package com.dorvabex.app.contract;

import com.base.framwork.app.BasePresenter;
import com.base.framwork.app.BaseView;
import com.dorvabex.app.data.model.User;

public class LoginContract {
    public interface View extends BaseView<Presenter> {
        void showProgressDialog();

        void dismissProgressDialog();

        void gotoRegisterActivity();

        void loginSuccess(User user);

        void alertError(String message);
    }

    public interface Presenter extends BasePresenter {
        void Login(String phone, String password);
        /**
         * register and findPwd take no arguments, and the View has gotoRegisterActivity but no
         * method for findPwd.
         */
        void register();
        void findPwd();
    }
}
