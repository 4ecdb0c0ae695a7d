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

        void updateInfo(String name, String sex, String addr,
                        String qq, String email, String btime);

        void upLoadPhoto(File imgfile);
    }

}
