/*
 * Loads a friend page, base info and browse data for the zone screen. All three are keyed by the
 * "username" and "userpwd" values read from DataUtil.sValueStorage, not by the application's user
 * object. Each method rebuilds the shared mService with its own converter, enqueues one
 * asynchronous call and passes the raw body, possibly null, to the matching view callback.
 * Failures print the stack trace and show the generic error alert, and none of the three shows a
 * progress dialog.
 */
package com.dorvabex.app.presenter;

import com.base.framwork.httpapi.RetrofitFactory;
import com.dorvabex.app.api.ApiService;
import com.dorvabex.app.api.converter.BaseInfoConverterFactory;
import com.dorvabex.app.api.converter.FriendConverterFactory;
import com.dorvabex.app.api.converter.JSONObjectConverterFactory;
import com.dorvabex.app.contract.MyZoomContract;
import com.dorvabex.app.data.model.BaseInfo;
import com.dorvabex.app.data.model.Friend;
import com.dorvabex.app.util.DataUtil;

import java.util.List;

import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class MyZoomPresenter implements MyZoomContract.Presenter {


    /**
     * Replaced by each method before its call, so it holds the service for the latest request
     * only.
     */
    private ApiService mService;
    private MyZoomContract.View mView;

    public MyZoomPresenter(MyZoomContract.View view) {
        mView = view;
    }

    @Override
    public void getFriend(int page) {
        mService = RetrofitFactory.create(FriendConverterFactory.create(mView), ApiService.class);
        // The page is sent as text, so page 2 becomes "2"; here the stored password comes before
        // the username, while getBaseInfo sends the username first.
        Call<List<Friend>> call = mService.getFriend("10", page + "", DataUtil.sValueStorage.getString("userpwd"), "1000",
                "0", DataUtil.sValueStorage.getString("username"));
        call.enqueue(new Callback<List<Friend>>() {
            @Override
            public void onResponse(Response<List<Friend>> response, Retrofit retrofit) {
                mView.onGetFriendList(response.body());
            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
                mView.alertMsg("出错了");
            }
        });
    }

    @Override
    public void getBaseInfo() {
        mService = RetrofitFactory.create(BaseInfoConverterFactory.create(mView), ApiService.class);
        // Username then password are followed by the fixed strings "1" and "0".
        Call<BaseInfo> call = mService.getBaseinfo(DataUtil.sValueStorage.getString("username"),
                DataUtil.sValueStorage.getString("userpwd"), "1", "0");
        call.enqueue(new Callback<BaseInfo>() {
            @Override
            public void onResponse(Response<BaseInfo> response, Retrofit retrofit) {
                mView.onGetBaseInfo(response.body());
            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
                mView.alertMsg("出错了");
            }
        });
    }

    @Override
    public void getBrowse() {
        mService = RetrofitFactory.create(JSONObjectConverterFactory.create(mView), ApiService.class);
        // browse takes only the stored password and username, with no fixed request code.
        Call<JSONObject> call = mService.browse(DataUtil.sValueStorage.getString("userpwd"),
                DataUtil.sValueStorage.getString("username"));
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
                // The JSONObject reaches the view unparsed, so any result-code check is left to
                // onGetBrowse.
                mView.onGetBrowse(response.body());
            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
                mView.alertMsg("出错了");
            }
        });
    }
}
