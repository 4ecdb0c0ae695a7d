/*
 * Loads the card list for the user held by the application object and passes it to the
 * MyCardContract view, with a progress dialog shown while the request runs. The service is rebuilt
 * with a card converter on each call, and the request is skipped entirely when there is no user.
 */
package com.dorvabex.app.presenter;

import com.base.framwork.httpapi.RetrofitFactory;
import com.dorvabex.app.YukeApplication;
import com.dorvabex.app.api.ApiService;
import com.dorvabex.app.api.converter.CardConverterFactory;
import com.dorvabex.app.contract.MyCardContract;
import com.dorvabex.app.data.model.Card;
import com.dorvabex.app.data.model.User;

import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class MyCardPresenter implements MyCardContract.Presenter {


    private final MyCardContract.View mView;

    public MyCardPresenter(MyCardContract.View mView) {
        this.mView = mView;
    }

    private ApiService mService;

    @Override
    public void getCardList() {
        User user = YukeApplication.mApp.getmUser();
        if (user != null) {
            mService = RetrofitFactory.create(CardConverterFactory.create(mView),ApiService.class);
            // The first two arguments are the fixed strings "10" and "0"; the caller supplies no
            // paging value, so the same request is sent every time.
            Call<List<Card>> cardListCall = mService.getCardList("10","0",user.getCheckCode(),user.getUserGUID(),"30712","0");
            mView.showProgressDialog();
            cardListCall.enqueue(new Callback<List<Card>>() {
                @Override
                public void onResponse(Response<List<Card>> response, Retrofit retrofit) {
                    // The body goes to the view even when null, before the dialog is dismissed.
                    mView.onGetCardList(response.body());
                    mView.dismissProgressDialog();
                }

                @Override
                public void onFailure(Throwable t) {
                    t.printStackTrace();
                    // The alert is shown before the dialog closes; both happen on every failure.
                    mView.alertMsg("出错了");
                    mView.dismissProgressDialog();
                }
            });
        }
    }

}
