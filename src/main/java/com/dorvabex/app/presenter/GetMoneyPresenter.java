/*
 * Handles cash withdrawal to a saved card and loading the card list for GetMoneyContract.View.
 * Both run only while YukeApplication holds a logged-in user; with no user each method returns
 * without touching the view. Each request builds a new ApiService with a converter suited to its
 * response type, shows a progress dialog and queues the call. getCardList supplies the Card
 * objects the view can choose from, and getMoney sends the chosen card's GUID with the amount and
 * payment password.
 */
package com.dorvabex.app.presenter;

import android.app.Activity;

import com.base.framwork.httpapi.RetrofitFactory;
import com.base.framwork.utils.StringUtils;
import com.dorvabex.app.YukeApplication;
import com.dorvabex.app.api.ApiService;
import com.dorvabex.app.api.converter.CardConverterFactory;
import com.dorvabex.app.api.converter.CommonConverterFactory;
import com.dorvabex.app.contract.GetMoneyContract;
import com.dorvabex.app.data.model.BaseResponse;
import com.dorvabex.app.data.model.Card;
import com.dorvabex.app.data.model.User;

import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class GetMoneyPresenter implements GetMoneyContract.Presenter {
    private final GetMoneyContract.View mView;
    private ApiService mService;

    public GetMoneyPresenter(GetMoneyContract.View view) {
        mView = view;
    }

    /**
     * Checks stop at the first problem via early return; money is only checked for emptiness, and
     * currentCard must be non-null because its GUID is read when the request is built.
     */
    @Override
    public void getMoney(String money, Card currentCard, String cashPwd) {
        User user = YukeApplication.mApp.getmUser();
        if (user != null) {
            if (StringUtils.isEmpty(money)) {
                mView.alertMsg("请输入提现金额");
                return;
            }
            if (StringUtils.isEmpty(cashPwd)) {
                mView.alertMsg("请输入支付密码");
                return;
            }
            // Exactly six characters are required, so "12345" and "1234567" are both rejected.
            if (cashPwd.length() != 6) {
                mView.alertMsg("请输入6位支付密码");
                return;
            }
            mService = RetrofitFactory.create(CommonConverterFactory.create(mView), ApiService.class);
            Call<BaseResponse> call = mService.tixian("30713", "0", user.getCheckCode(), user.getUserGUID(),
                    currentCard.getCardGUID(), cashPwd, money);
            mView.showProgressDialog();
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Response<BaseResponse> response, Retrofit retrofit) {
                    mView.dismissProgressDialog();
                    BaseResponse result = response.body();
                    // Success needs both a body and a result of "100000"; a null body or any other
                    // code shows the same failure message.
                    if (result != null && result.getResult().equals("100000")) {
                        // The view must be an Activity, since after this message it is cast and
                        // finished to close the screen.
                        mView.alertMsg("提现成功");
                        ((Activity) mView).finish();
                    } else {
                        mView.alertMsg("提现失败");
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    t.printStackTrace();
                    mView.dismissProgressDialog();
                }
            });
        }
    }

    @Override
    public void getCardList() {
        User user = YukeApplication.mApp.getmUser();
        if (user != null) {
            mService = RetrofitFactory.create(CardConverterFactory.create(mView), ApiService.class);
            Call<List<Card>> call = mService.getCardList("10","0",user.getCheckCode(),
                    user.getUserGUID(),"30712","0");
            mView.showProgressDialog();
            call.enqueue(new Callback<List<Card>>() {
                @Override
                public void onResponse(Response<List<Card>> response, Retrofit retrofit) {
                    // The body is passed on as is and may be null; the dialog closes only after
                    // the view has handled it.
                    mView.onGetCardList(response.body());
                    mView.dismissProgressDialog();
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
}
