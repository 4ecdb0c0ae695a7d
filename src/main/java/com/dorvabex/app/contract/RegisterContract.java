/*
 * Declares the registration contract: getRegixCode requests a code for a phone, register takes
 * four Strings, and the View has progress, an error message, time count and navigation to login.
 */
package com.dorvabex.app.contract;

import com.base.framwork.app.BasePresenter;
import com.base.framwork.app.BaseView;

public class RegisterContract {
    public interface View extends BaseView<Presenter> {
        void showProgress();
        void dismissProgress();
        void onError(String msg);
        void timeCount();
        void stopTimeCount();
        void gotoLogin();

    }
    public interface Presenter extends BasePresenter{
        void getRegixCode(String phone);
        /**
         * recommend is the referrer's phone and may be empty.
         */
        void register(String phone,String password,String recommend,String regixCode);
    }
}
