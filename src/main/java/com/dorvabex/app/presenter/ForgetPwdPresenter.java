/*
 * Validates password-reset input and verification-code requests, then sends them through
 * ApiService and reports each outcome to the ForgetPwdContract.View. Both public methods follow
 * the same order. They check fields first and stop at the first failure with one alert. Otherwise
 * they build a fresh ApiService from RetrofitFactory and enqueue the call, so the result arrives
 * in a Retrofit callback. findPwd wraps its request in showDialog and dissmisDialog, while
 * getRegix shows no dialog but calls stopTimeCount on its rejection paths so the view can end its
 * countdown.
 */
package com.dorvabex.app.presenter;

import com.base.framwork.httpapi.RetrofitFactory;
import com.base.framwork.utils.ResourcseUtil;
import com.base.framwork.utils.StringUtils;
import com.dorvabex.app.R;
import com.dorvabex.app.api.ApiService;
import com.dorvabex.app.api.converter.CommonConverterFactory;
import com.dorvabex.app.contract.ForgetPwdContract;
import com.dorvabex.app.data.model.BaseResponse;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class ForgetPwdPresenter implements ForgetPwdContract.Presenter {

    private final ForgetPwdContract.View mView;
    /**
     * Rebuilt on every request, so it only holds the service from the most recent call.
     */
    private ApiService mApiService;

    public ForgetPwdPresenter(ForgetPwdContract.View view) {
        mView = view;
    }

    /**
     * Checks run in a fixed order and only the first failing one is shown; for example, an
     * 11-digit mobile with a 5-character password stops at the length check and never compares
     * conPwd.
     */
    @Override
    public void findPwd(String mobile, String pwd, String conPwd, String regixCode) {
        if (StringUtils.isEmpty(mobile)) {
            mView.alertError("手机号码不能为空");
        } else if (mobile.length() != 11) {
            mView.alertError("请输入正确的手机号码");
        } else if (StringUtils.isEmpty(pwd)) {
            mView.alertError("密码不能为空");
        } else if (pwd.length() < 6 || pwd.length() > 15) {
            mView.alertError("密码位数为6-15位");
        } else if (!pwd.equals(conPwd)) {
            mView.alertError("两次输入不一致");
        } else if (StringUtils.isEmpty(regixCode)) {
            mView.alertError("请输入验证码");
        } else if (regixCode.length() != 4) {
            mView.alertError("验证码为4位数字");
        } else {
            mApiService = RetrofitFactory.create(CommonConverterFactory.create(mView), ApiService.class);
            Call<BaseResponse> call = mApiService.findpwd("90004", mobile, regixCode, pwd);
            // Shown after the call is built and before it is queued; both callbacks dismiss it.
            mView.showDialog();
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Response<BaseResponse> response, Retrofit retrofit) {
                    mView.dissmisDialog();
                    BaseResponse result = response.body();
                    if (result != null) {
                        String code = result.getResult();
                        // Each listed result code maps to one message, and only "100000" reaches
                        // loadData; any other code leaves the view with no message once the dialog
                        // is closed.
                        switch (code) {
                            case "100401":
                                mView.alertError("该手机号未注册");
                                break;
                            case "100500":
                                mView.alertError("校验码与手机号不匹配");
                                break;
                            case "100201":
                                mView.alertError("验证码无效");
                                break;
                            case "100501":
                                mView.alertError("修改密码失败");
                                break;
                            case "100000":
                                mView.loadData();
                                break;
                        }
                    } else {
                        // A response with no body is reported with this network-error message
                        // rather than any result-code message.
                        mView.alertError("网络错误");
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    t.printStackTrace();
                    mView.alertError(ResourcseUtil.sResources.getString(R.string.error_http_failed));
                    mView.dissmisDialog();
                }
            });
        }
    }

    /**
     * Empty or non-phone numbers are rejected before any request. Each rejection, the "100401"
     * reply, a null body and a transport failure all call stopTimeCount. "100000" and any unlisted
     * code leave the countdown running.
     */
    @Override
    public void getRegix(String mobile) {
        if (StringUtils.isEmpty(mobile)) {
            mView.alertError("请输入手机号码");
            mView.stopTimeCount();
        } else if (!StringUtils.isPhone(mobile)) {
            mView.alertError("请输入正确手机号码");
            mView.stopTimeCount();
        } else {
            mApiService = RetrofitFactory.create(CommonConverterFactory.create(mView), ApiService.class);
            Call<BaseResponse> call = mApiService.getRegcode("90002", mobile, "1");
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Response<BaseResponse> response, Retrofit retrofit) {
                    BaseResponse result = response.body();
                    if (result != null) {
                        if (result.getResult().equals("100000")) {
                            mView.alertError("验证码发送成功,请注意查收!");
                        } else if (result.getResult().equals("100401")) {
                            mView.alertError("该手机号码未注册!");
                            mView.stopTimeCount();
                        }
                    } else {
                        mView.alertError("获取验证码失败!");
                        mView.stopTimeCount();
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    t.printStackTrace();
                    mView.stopTimeCount();
                    mView.alertError(ResourcseUtil.sResources.getString(R.string.error_http_failed));
                }
            });
        }
    }
}
