/*
 * Redeems a code typed by the user and reports the outcome as a message. getSaleCode checks for a
 * signed-in user and a non-empty code. It then sends the code with the user's credentials through
 * a service built with the common converter. When the call completes, it maps the returned result
 * code to an alert.
 */
package com.dorvabex.app.presenter;

import com.base.framwork.httpapi.RetrofitFactory;
import com.base.framwork.utils.StringUtils;
import com.dorvabex.app.YukeApplication;
import com.dorvabex.app.api.ApiService;
import com.dorvabex.app.api.converter.CommonConverterFactory;
import com.dorvabex.app.contract.SaleCodeContract;
import com.dorvabex.app.data.model.BaseResponse;
import com.dorvabex.app.data.model.User;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class SaleCodePresenter implements SaleCodeContract.Presenter {

    private ApiService mService;
    private final SaleCodeContract.View mView;

    public SaleCodePresenter(SaleCodeContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void getSaleCode(String code) {
        User user = YukeApplication.mApp.getmUser();
        // Without a signed-in user nothing happens, not even the empty-code alert.
        if(user != null){

                // An empty code is rejected locally with an alert and never reaches the server.
                if(StringUtils.isEmpty(code)){
                    mView.alertMsg("请输入兑换码");
                }else{
                    // A new service is built for each redemption and replaces the one held in
                    // mService.
                    mService = RetrofitFactory.create(CommonConverterFactory.create(mView), ApiService.class);
                    Call<BaseResponse> call = mService.costCard(user.getCheckCode(), user.getUserGUID(), "30701", "0", code);
                    mView.showProgressDialog();
                    call.enqueue(new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Response<BaseResponse> response, Retrofit retrofit) {
                            BaseResponse result = response.body();
                            if(result != null){
                                // Only these four result codes produce a message; any other code
                                // closes the dialog without telling the user anything.
                                switch (result.getResult()){
                                    case"100000":
                                        mView.alertMsg("兑换成功！");
                                        break;
                                    case"100700":
                                        mView.alertMsg("优惠码不存在");
                                        break;
                                    case"100701":
                                        mView.alertMsg("优惠码已经过期");
                                        break;
                                    case"100702":
                                        mView.alertMsg("优惠码已经兑换");
                                        break;
                                }

                            }else{
                                // A null body is reported as a failed redemption rather than as a
                                // network error.
                                mView.alertMsg("兑换失败");
                            }
                            // Reached after both the switch and the null-body branch, so the
                            // dialog closes for unknown codes too.
                            mView.dismissProgressDialog();
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            t.printStackTrace();
                            // On a transport failure, the generic error alert is shown and the
                            // dialog closed.
                            mView.alertMsg("出错了");
                            mView.dismissProgressDialog();
                        }
                    });
                }


        }
    }
}
