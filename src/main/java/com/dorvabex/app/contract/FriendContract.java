package com.dorvabex.app.contract;

import com.base.framwork.app.BasePresenter;
import com.base.framwork.app.BaseView;
import com.dorvabex.app.data.model.UserInfo;

import java.io.File;

public class FriendContract {
    public interface View extends BaseView<Presenter> {
        void showProgressDialog();
        void dismissProgressDialog();
        void onRegServiceSuccess();
        void onGetUser(UserInfo userInfo);
    }

    /**
     * upLoadImg takes a File, while sendFriend takes the images as a String; onGetUser delivers a parsed
     * UserInfo, not JSON.
     */
    public interface Presenter extends BasePresenter {
        void getUserInfo();
        void regist(String headImg, String nickName);
        void upLoadImg(File image, String name);
        void sendFriend(String content, String images);
    }
}
