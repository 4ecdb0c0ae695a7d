/*
 * Declares a contract whose modifyPaypwd takes old, new and repeated password Strings, while the
 * View has only progress show and hide.
 */
package com.dorvabex.app.contract;

import com.base.framwork.app.BasePresenter;
import com.base.framwork.app.BaseView;

public class ModifyPayPwdContract {
    public interface View extends BaseView<Presenter> {
        void showProgressDialog();
        void dismissProgressDialog();

    }

    public interface Presenter extends BasePresenter {
        void modifyPaypwd(String oldPwd, String newPwd, String rePwd);

    }
}
