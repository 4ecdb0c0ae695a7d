/*
 * Declares a contract where getFriend takes a page and answers with a List of Friend, getBaseInfo
 * answers with a BaseInfo, and getBrowse answers with a raw JSONObject.
 */
package com.dorvabex.app.contract;

import com.base.framwork.app.BasePresenter;
import com.base.framwork.app.BaseView;
import com.dorvabex.app.data.model.BaseInfo;
import com.dorvabex.app.data.model.Friend;

import java.util.List;

import org.json.JSONObject;

public class MyZoomContract {
    public interface View extends BaseView<Presenter> {
        void showProgressDialog();
        void dismissProgressDialog();
        void onGetFriendList(List<Friend> friendList);
        /**
         * These first two callbacks have the same signatures as those in MainContract's View.
         */
        void onGetBaseInfo(BaseInfo baseInfo);
        void onGetBrowse(JSONObject jsonObject);


    }

    public interface Presenter extends BasePresenter {
        void getFriend(int page);
        void getBaseInfo();
        void getBrowse();

    }
}
