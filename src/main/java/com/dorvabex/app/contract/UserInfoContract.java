/*
 * Pairs a user-profile view and presenter: the view receives a UserInfo through onGetUser, and the
 * presenter takes six profile strings in updateInfo and a photo File in upLoadPhoto.
 */
package com.dorvabex.app.contract;

import com.base.framwork.app.BasePresenter;
import com.base.framwork.app.BaseView;
import com.dorvabex.app.data.model.UserInfo;

import java.io.File;

public class UserInfoContract {

    public interface View extends BaseView<Presenter> {

        void onGetUser(UserInfo user);

        void showProgressDialog();

        void dismissProgressDialog();
    }

    public interface Presenter extends BasePresenter {
        void getUserInfo();

        void updateInfo(String photo, String sign, String nick,
                        String sex, String birth, String city);

        void upLoadPhoto(File imgfile);
    }

}
