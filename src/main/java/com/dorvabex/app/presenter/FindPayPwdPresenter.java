/*
 * Resets the payment password after phone verification. getPayPwdRegCode asks the server to send a
 * code to the phone and starts the view's countdown. modifyPaypwd then validates the form and
 * submits the code with the new password. Both read the logged-in user and do nothing, not even an
 * alert, when there is none. Both use the common converter and send the user's check code and GUID
 * along with fixed trailing values. Server result codes map to specific messages, and only
 * "100000" closes the screen with RESULT_OK.
 */
package com.dorvabex.app.presenter;

import android.app.Activity;

import com.base.framwork.httpapi.RetrofitFactory;
import com.base.framwork.utils.StringUtils;
import com.dorvabex.app.YukeApplication;
import com.dorvabex.app.api.ApiService;
import com.dorvabex.app.api.converter.CommonConverterFactory;
import com.dorvabex.app.contract.FindPayPwdContract;
import com.dorvabex.app.data.model.BaseResponse;
import com.dorvabex.app.data.model.User;
import com.dorvabex.app.ui.SetPayPwdActivity;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class FindPayPwdPresenter implements FindPayPwdContract.Presenter {

    private final FindPayPwdContract.View mView;
    private ApiService mService;

    public FindPayPwdPresenter(FindPayPwdContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void modifyPaypwd(String phone, String verifityPhoneCode, String payPwd, String payConfPwd) {
        User user = YukeApplication.mApp.getmUser();
        if (user != null) {
            // Checks run in form order and each returns after its alert, so the user sees only the
            // first problem, and no request is sent until all of them pass.
            if (!StringUtils.isPhone(phone)) {
                mView.alertMsg("请输入正确的电话号码");
                return;
            }
            if (StringUtils.isEmpty(verifityPhoneCode)) {
                mView.alertMsg("请输入验证码");
                return;
            }
            if (StringUtils.isEmpty(payPwd)) {
                mView.alertMsg("请输入密码");
                return;
            }
            // The length must be exactly six characters, so "12345" and "1234567" are both
            // rejected; the characters themselves are not checked.
            if (payPwd.length() != 6) {
                mView.alertMsg("请输入6位支付密码");
                return;
            }
            if (StringUtils.isEmpty(payConfPwd)) {
                mView.alertMsg("请再次输入密码");
                return;
            }
            // Compared only after both fields are known to be non-empty, so this catches pairs
            // like "123456" and "123465".
            if (!payPwd.equals(payConfPwd)) {
                mView.alertMsg("两次输入不一致");
                return;
            }
            mService = RetrofitFactory.create(CommonConverterFactory.create(mView), ApiService.class);
            // Argument order follows ApiService.modifyPayPwd: the code and password come first,
            // and the phone comes after the user fields.
            Call<BaseResponse> call = mService.modifyPayPwd(verifityPhoneCode, payPwd, user.getCheckCode(), user.getUserGUID(), phone, "30718", "0");
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Response<BaseResponse> response, Retrofit retrofit) {
                    BaseResponse json = response.body();
                    if (json != null) {
                        String resultStr = json.getResult();
                        // Any code other than the four listed falls to the default failure
                        // message, as does a null body below.
                        switch (resultStr) {
                            case "100000":
                                mView.alertMsg("重置密码成功");
                                ((SetPayPwdActivity) mView).setResult(Activity.RESULT_OK);
                                ((SetPayPwdActivity) mView).finish();
                                break;
                            case "100201":
                                mView.alertMsg("验证码无效");
                                break;
                            case "100712":
                                mView.alertMsg("校验码与手机号不匹配");
                                break;
                            case "100401":
                                mView.alertMsg("该手机号未注册");
                                break;
                            default:
                                mView.alertMsg("重置密码失败");
                                break;
                        }
                    } else
                        mView.alertMsg("重置密码失败");
                }

                @Override
                public void onFailure(Throwable t) {
                    t.printStackTrace();
                    mView.alertMsg("出错了");
                }
            });
        }
    }

    @Override
    public void getPayPwdRegCode(String phone) {
        User user = YukeApplication.mApp.getmUser();
        if (user != null) {
            if (!StringUtils.isPhone(phone)) {
                mView.alertMsg("请输入正确的电话号码");
                return;
            }
            mService = RetrofitFactory.create(CommonConverterFactory.create(mView), ApiService.class);
            Call<BaseResponse> call = mService.getPayPwdRegCode(user.getCheckCode(), user.getUserGUID(), phone, "30717", "0");
            // The countdown starts before the reply arrives, so each failure path below calls
            // stopTimeCount to end it again.
            mView.timeCount();
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Response<BaseResponse> response, Retrofit retrofit) {
                    BaseResponse json = response.body();
                    // A null body or any code other than "100000" is treated as a failed send.
                    if (json != null && json.getResult().equals("100000")) {
                        mView.alertMsg("验证码发送成功");
                    } else {
                        mView.alertMsg("验证码发送失败");
                        mView.stopTimeCount();
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    t.printStackTrace();
                    mView.alertMsg("出错了");
                    mView.stopTimeCount();
                }
            });
        }
    }
}
