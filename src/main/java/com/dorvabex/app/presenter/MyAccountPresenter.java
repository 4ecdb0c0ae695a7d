/*
 * Drives the account screen: it loads the Account data, asks the server whether a payment password
 * is set, and submits a new six-character payment password. Each method replaces the shared
 * mService with a Retrofit service built around the converter its response needs (Account, raw
 * JSONObject or BaseResponse), enqueues the call and reports back through the view. Account
 * loading and password submission show the progress dialog for the length of the request; the
 * state query does not. The first two methods do nothing when the application holds no user.
 */
package com.dorvabex.app.presenter;

import com.base.framwork.httpapi.RetrofitFactory;
import com.base.framwork.utils.StringUtils;
import com.dorvabex.app.YukeApplication;
import com.dorvabex.app.api.ApiService;
import com.dorvabex.app.api.converter.AccountConverterFactory;
import com.dorvabex.app.api.converter.CommonConverterFactory;
import com.dorvabex.app.api.converter.JSONObjectConverterFactory;
import com.dorvabex.app.contract.MyAccountContract;
import com.dorvabex.app.data.model.Account;
import com.dorvabex.app.data.model.BaseResponse;
import com.dorvabex.app.data.model.User;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class MyAccountPresenter implements MyAccountContract.Presenter {

    private final MyAccountContract.View mView;

    public MyAccountPresenter(MyAccountContract.View mView) {
        this.mView = mView;
    }

    /**
     * Rebuilt by every method before its call, so it only reflects the converter of the most
     * recent request.
     */
    private ApiService mService;

    @Override
    public void getMyAcoount() {
        final User user = YukeApplication.mApp.getmUser();
        if (user != null) {
            // The Account converter is built around the view, and the response body arrives
            // already typed as Account.
            mService = RetrofitFactory.create(AccountConverterFactory.create(mView), ApiService.class);
            Call<Account> call = mService.getAcount(user.getCheckCode(), user.getUserGUID(), "30715", "0");
            mView.showProgressDialog();
            call.enqueue(new Callback<Account>() {
                @Override
                public void onResponse(Response<Account> response, Retrofit retrofit) {
                    // The dialog is dismissed before the data is delivered, so onGetData runs with
                    // the dialog already gone; a null body is passed on unchanged.
                    mView.dismissProgressDialog();
                    mView.onGetData(response.body());
                }

                @Override
                public void onFailure(Throwable t) {
                    t.printStackTrace();
                    mView.alertMsg("出错了");
                    mView.dismissProgressDialog();
                }
            });
        }
    }

    @Override
    public void queryPayState() {//查询账户是否设置账户密码
        User user = YukeApplication.mApp.getmUser();
        if (user != null) {
            // A raw JSONObject converter is used here because the reply is read field by field
            // below instead of being mapped to a model.
            mService = RetrofitFactory.create(JSONObjectConverterFactory.create(mView), ApiService.class);
            Call<JSONObject> jsonObjectCall = mService.quertPayState(user.getCheckCode(), user.getUserGUID(), "30728", "0");
            jsonObjectCall.enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
                    JSONObject res = response.body();
                    try {
                        // The null check comes first, so a missing body falls to the else branch
                        // instead of throwing; a present body counts as success only when "result"
                        // equals "100000".
                        if (res != null && res.getString("result").equals("100000")) {
                            // getInt throws JSONException if "state" is absent or cannot be read
                            // as a number, and that lands in the catch below.
                            mView.onSetPayState(res.getInt("state"));
                        } else {
                            // Reached both for a null body and for any result code other than
                            // "100000".
                            mView.alertMsg("未处理异常");
                        }
                    } catch (JSONException e) {
                        // Raised when "result" or "state" cannot be read from the JSON.
                        mView.alertMsg("出错了");
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    t.printStackTrace();
                    mView.alertMsg("出错了");
                }
            });
        }
    }

    /**
     * The password must be non-empty and exactly 6 characters long. Only the length is checked, so
     * "abc123" passes here just as "123456" does. Empty input gets its own message.
     */
    @Override
    public void setPayPwd(String pwd) {
        if (StringUtils.isEmpty(pwd)) {
            mView.alertMsg("请输入支付密码");
        } else if (pwd.length() != 6) {
            mView.alertMsg("请输入正确的支付密码");
        } else {
            mService = RetrofitFactory.create(CommonConverterFactory.create(mView), ApiService.class);
            // The password is sent exactly as entered, as the fourth argument, between the two
            // fixed strings.
            Call<BaseResponse> call = mService.setPayPwd(YukeApplication.mApp.getmUser().getCheckCode(),
                    YukeApplication.mApp.getmUser().getUserGUID(), "30727", pwd, "0");
            mView.showProgressDialog();
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Response<BaseResponse> response, Retrofit retrofit) {
                    mView.dismissProgressDialog();
                    BaseResponse res = response.body();
                    if (res != null) {
                        // Only the result code "100000" moves on to the pay manager screen; every
                        // other code shows the generic error.
                        switch (res.getResult()) {
                            case "100000":
                                mView.gotoPayManagerActivity();
                                break;
                            default:
                                mView.alertMsg("出错了");
                        }
                    } else {
                        // A completed request with no usable body gets a separate network message
                        // instead of the generic error.
                        mView.alertMsg("网络错误");
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    t.printStackTrace();
                    // A transport failure closes the dialog before showing the error, so the
                    // dialog never stays open on failure.
                    mView.dismissProgressDialog();
                    mView.alertMsg("出错了");
                }
            });
        }
    }
}
