/*
 * Validates registration input, requests an SMS code and submits the registration. register and
 * getRegixCode each check their inputs locally first, and only then build a service with the
 * common converter and call the server. Server result codes are mapped to messages through
 * onError, which also carries success messages. getRegixCode starts the view's countdown before
 * the request. It stops the countdown on failure, on a null body and on codes 100300 and 100301.
 */
package com.dorvabex.app.presenter;

import com.base.framwork.httpapi.RetrofitFactory;
import com.base.framwork.utils.BuildUtil;
import com.base.framwork.utils.ResourcseUtil;
import com.base.framwork.utils.StringUtils;
import com.dorvabex.app.R;
import com.dorvabex.app.api.ApiService;
import com.dorvabex.app.api.converter.CommonConverterFactory;
import com.dorvabex.app.contract.RegisterContract;
import com.dorvabex.app.data.model.BaseResponse;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class RegisterPresenter implements RegisterContract.Presenter{

    final private RegisterContract.View mView;
    private ApiService mApiService;

    public RegisterPresenter(RegisterContract.View view) {
        mView = view;
    }

    @Override
    public void register(String phone, String pwd, String recommend, String regCode) {
        // The checks run in this order and stop at the first failure: phone empty, phone not 11
        // characters, code empty, password empty, password length, code not 4 characters. So an
        // empty code is reported before a bad password, but a code of the wrong length is reported
        // only after the password passes.
        if (StringUtils.isEmpty(phone)){
            mView.onError("请输入手机号码");
        }else if (phone.length() != 11){
            mView.onError("请输入正确手机号码");
        }else if (StringUtils.isEmpty(regCode)){
            mView.onError("请输入验证码");
        }else if (StringUtils.isEmpty(pwd)){
            mView.onError("请输入密码");
        }else if (pwd.length() <6 || pwd.length() >15){
            mView.onError("密码位数为6-15位");
        }else if (regCode.length() != 4){
            // Only the length is checked here, not whether the characters are digits.
            mView.onError("验证码为4位数字");
        }else {
            // The referrer phone is optional: an empty one passes, and a non-empty one must
            // satisfy isPhone. This error goes through alertMsg rather than onError.
            if (!StringUtils.isEmpty(recommend) && !StringUtils.isPhone(recommend)){
                mView.alertMsg("请输入正确的推荐人手机号码");
            }else {
                mApiService = RetrofitFactory.create(CommonConverterFactory.create(mView),ApiService.class);
                // The device id from BuildUtil is sent along with the form.
                Call<BaseResponse> call = mApiService.register("90003", pwd, recommend, regCode, "0",
                        phone, BuildUtil.getDeviceID());
                // Registration uses showProgress and dismissProgress, not the dialog methods the
                // other presenters call.
                mView.showProgress();
                call.enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Response<BaseResponse> response, Retrofit retrofit) {
                        BaseResponse result = response.body();
                        mView.dismissProgress();
                        if (result != null) {
                            String resultCode = result.getResult();
                            // A result code not listed here leaves the user with no message once
                            // the progress indicator is dismissed.
                            switch (resultCode) {
                                case "100000"://注册成功
                                    mView.onError("注册成功");
                                    // Only the success case calls gotoLogin.
                                    mView.gotoLogin();
                                    break;

                                case "100201"://校验码与手机号不匹配
                                    mView.onError("校验码与手机号不匹配");
                                    break;

                                case "100204"://推荐手机号码不存在
                                    mView.onError("推荐手机号码不存在");
                                    break;

                                case "100300"://注册手机号格式错误
                                    mView.onError("注册手机号格式错误");
                                    break;

                                case "100301"://该手机号已被注册
                                    mView.onError("该手机号已被注册");
                                    break;

                                case "100203"://该设备已经注册过账号，相同设备只能注册一个账号
                                    mView.onError("该设备已经注册过账号，相同设备只能注册一个账号");
                                    break;
                            }
                        } else {
                            mView.onError("注册失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        t.printStackTrace();
                        mView.dismissProgress();
                        // The failure text comes from the string resource error_http_failed, read
                        // through the static Resources held by ResourcseUtil.
                        mView.onError(ResourcseUtil.sResources.getString(R.string.error_http_failed));
                    }
                });
            }
        }
    }

    @Override
    public void getRegixCode(String phone) {
        // Unlike register, which only checks that the phone has 11 characters, this check uses
        // isPhone.
        if (StringUtils.isEmpty(phone)){
            mView.onError("请输入手机号码");
        }else if (!StringUtils.isPhone(phone)){
            mView.onError("请输入正确手机号码");
        }else {
            // The countdown starts before the request is sent, so it runs while the call is still
            // pending.
            mView.timeCount();
            mApiService = RetrofitFactory.create(CommonConverterFactory.create(mView),ApiService.class);
            Call<BaseResponse> call = mApiService.getRegcode("90002", phone, "0");
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Response<BaseResponse> response, Retrofit retrofit) {
                    BaseResponse result = response.body();
                    if (result != null) {
                        String resultCode = result.getResult();
                        // Codes 100201 and 100204 show a message but leave the countdown running.
                        // Codes 100300 and 100301 stop it, as do a null body and a failed call.
                        // Unlisted codes do nothing.
                        switch (resultCode) {
                            case "100000"://验证码发送成功
                                mView.onError("验证码发送成功,请注意查收!");
                                break;

                            case "100201"://校验码与手机号不匹配
                                mView.onError("校验码与手机号不匹配");
                                break;

                            case "100204"://推荐手机号码不存在
                                mView.onError("推荐手机号码不存在");
                                break;

                            case "100300"://注册手机号格式错误
                                mView.onError("注册手机号格式错误");
                                mView.stopTimeCount();
                                break;

                            case "100301"://该手机号已被注册
                                mView.stopTimeCount();
                                mView.onError("该手机号已被注册");
                                break;
                        }
                    } else {
                        mView.onError("获取验证码失败!");
                        mView.stopTimeCount();
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    t.printStackTrace();
                    mView.stopTimeCount();
                    mView.onError(ResourcseUtil.sResources.getString(R.string.error_http_failed));
                }
            });
        }
    }
}
