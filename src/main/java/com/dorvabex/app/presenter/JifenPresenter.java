/*
 * Loads a user's points history page by page and their current points total, passing each result
 * to JiFenContract.View. Both methods run only when YukeApplication holds a user. Each builds a
 * fresh ApiService with a converter for its response type, and both share the mService field. Only
 * the paged list is wrapped in a progress dialog; the total is fetched without one.
 */
package com.dorvabex.app.presenter;

import com.base.framwork.httpapi.RetrofitFactory;
import com.dorvabex.app.YukeApplication;
import com.dorvabex.app.api.ApiService;
import com.dorvabex.app.api.converter.JiFenListConverterFactory;
import com.dorvabex.app.api.converter.JifenConverterFactory;
import com.dorvabex.app.contract.JiFenContract;
import com.dorvabex.app.data.model.CurJifen;
import com.dorvabex.app.data.model.Jifen;
import com.dorvabex.app.data.model.User;

import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class JifenPresenter implements JiFenContract.Presenter {

    private final JiFenContract.View mView;
    private ApiService mService;

    public JifenPresenter(JiFenContract.View view) {
        mView = view;
    }

    /**
     * page is sent as a string next to the fixed "10", so page 3 becomes "3"; the body, possibly
     * null, goes straight to onGetJifenList after the dialog closes.
     */
    @Override
    public void getJifenList(int page) {
        User user = YukeApplication.mApp.getmUser();
        if (user != null) {
            mService = RetrofitFactory.create(JiFenListConverterFactory.create(mView),ApiService.class);
            Call<List<Jifen>> call = mService.getJifenList("10","" + page,"0",
                    user.getCheckCode(), user.getUserGUID(),"30705","0");
            mView.showProgressDialog();
            call.enqueue(new Callback<List<Jifen>>() {
                @Override
                public void onResponse(Response<List<Jifen>> response, Retrofit retrofit) {
                    mView.dismissProgressDialog();
                    mView.onGetJifenList(response.body());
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

    /**
     * No dialog is shown here, so a failure only prints the trace and alerts, and a reply is
     * handed to onGetJifen as is.
     */
    @Override
    public void getJiFen() {
        User user = YukeApplication.mApp.getmUser();
        if (user != null) {
            mService = RetrofitFactory.create(JifenConverterFactory.create(mView),ApiService.class);
            Call<CurJifen> call = mService.getJifen(user.getCheckCode(), user.getUserGUID(),"30704","0");
            call.enqueue(new Callback<CurJifen>() {
                @Override
                public void onResponse(Response<CurJifen> response, Retrofit retrofit) {
                    mView.onGetJifen(response.body());
                }

                @Override
                public void onFailure(Throwable t) {
                    t.printStackTrace();
                    mView.alertMsg("出错了");
                }
            });
        }
    }
}
