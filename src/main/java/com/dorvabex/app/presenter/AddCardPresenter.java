/*
 * Validates a bank-card form, then posts it to the service and reacts to the result code. addCard
 * returns silently when there is no logged-in user. It then checks the four text fields in order
 * and stops at the first empty one with that field's alert. The type code is mapped to display
 * text before the request. After the reply, code 100000 closes the screen, 100705 gets its own
 * alert, and any other code shows nothing.
 */
package com.dorvabex.app.presenter;

import android.app.Activity;

import com.base.framwork.httpapi.RetrofitFactory;
import com.base.framwork.utils.ResourcseUtil;
import com.base.framwork.utils.StringUtils;
import com.dorvabex.app.R;
import com.dorvabex.app.YukeApplication;
import com.dorvabex.app.api.ApiService;
import com.dorvabex.app.api.converter.CommonConverterFactory;
import com.dorvabex.app.contract.AddCardContract;
import com.dorvabex.app.data.model.BaseResponse;
import com.dorvabex.app.data.model.User;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class AddCardPresenter implements AddCardContract.Presenter{
    private ApiService mApiService;
    private final AddCardContract.View mView;

    public AddCardPresenter(AddCardContract.View view) {
        mView=view;
    }

    @Override
    public void addCard(String num, String username, String bankName, String bankAddr,String type) {
        final User user= YukeApplication.mApp.getmUser();
        // With no user there is no check code or GUID to send, so nothing happens and no alert is
        // shown.
        if(user==null)
            return ;
        if(StringUtils.isEmpty(num)){
            mView.alertMsg("卡号不能为空");
        }else if(StringUtils.isEmpty(username)){
            mView.alertMsg("持卡人不能为空");
        }else if(StringUtils.isEmpty(bankName)){
            mView.alertMsg("发卡银行不能为空");
        }else if(StringUtils.isEmpty(bankAddr)){
            mView.alertMsg("开户银行不能为空");
        }else{
            // Only "DC" and "CC" are mapped; any other value is sent unchanged, and a null type
            // throws before any request is built.
            if(type.equals("DC"))
                type="储蓄卡";
            else if(type.equals("CC"))
                type="信用卡";
            mApiService = RetrofitFactory.create(CommonConverterFactory.create(mView), ApiService.class);
            Call<BaseResponse> call= mApiService.addCard(bankName,username,bankAddr,num,type,user.getCheckCode(),
                    user.getUserGUID(),"30711","0");
            mView.showProgressDialog();
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Response<BaseResponse> response, Retrofit retrofit) {
                    mView.dismissProgressDialog();
                    BaseResponse result=response.body();
                    if(result!=null){
                        String code=result.getResult();
                        // A switch on the String code; codes other than the two cases fall through
                        // with no message.
                        switch (code){
                            case "100000" :
                                mView.alertMsg("添加成功");
                                ((Activity)mView).finish();
                                break;
                            case "100705":
                                mView.alertMsg("银行卡已存在");
                                break;
                        }
                    }else {
                        mView.alertMsg("添加失败");
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    t.printStackTrace();
                    mView.alertMsg(ResourcseUtil.sResources.getString(R.string.error_http_failed));
                    mView.dismissProgressDialog();
                }
            });
        }
    }
}
