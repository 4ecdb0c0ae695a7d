/*
 * Pages through the user's evaluation records and deletes them one at a time. Listing uses a
 * converter that turns the reply into a List of PingGuRecord. Deleting uses the common
 * BaseResponse converter. Each call replaces mApiService with a service built for its own
 * converter. Both requests send the current user's check code and GUID.
 */
package com.dorvabex.app.presenter;

import com.base.framwork.httpapi.RetrofitFactory;
import com.dorvabex.app.YukeApplication;
import com.dorvabex.app.api.ApiService;
import com.dorvabex.app.api.converter.CommonConverterFactory;
import com.dorvabex.app.api.converter.PingGuListConverterFactory;
import com.dorvabex.app.contract.PingGuListContract;
import com.dorvabex.app.data.model.BaseResponse;
import com.dorvabex.app.data.model.PingGuRecord;

import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class PingGuListPresenter implements PingGuListContract.Presenter {

    private ApiService mApiService;
    private PingGuListContract.View mView;

    public PingGuListPresenter(PingGuListContract.View view) {
        mView = view;
    }

    @Override
    public void getPingGuList(int page) {
        mApiService = RetrofitFactory.create(PingGuListConverterFactory.create(mView),ApiService.class);
        Call<List<PingGuRecord>> call = mApiService.getPingGuRecord(YukeApplication.mApp.getmUser().getCheckCode(),
                YukeApplication.mApp.getmUser().getUserGUID(),"10", page+"","30005");
        mView.showProgressDialog();
        call.enqueue(new Callback<List<PingGuRecord>>() {
            @Override
            public void onResponse(Response<List<PingGuRecord>> response, Retrofit retrofit) {
                mView.dismissProgressDialog();
                // The converted body goes straight to the view and is null if the response has no
                // body.
                mView.onGetPingGuRecord(response.body());
            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
                mView.dismissProgressDialog();
                mView.alertMsg("出错了");
            }
        });
    }

    @Override
    public void dekRecord(final String id, String type) {
        mApiService = RetrofitFactory.create(CommonConverterFactory.create(mView),ApiService.class);
        Call<BaseResponse> call = mApiService.delPingGuRecord(id, YukeApplication.mApp.getmUser().getCheckCode(),
                YukeApplication.mApp.getmUser().getUserGUID(),"30006",type);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Response<BaseResponse> response, Retrofit retrofit) {
                BaseResponse baseResponse = response.body();
                // The view is told to drop the record first, and then the success alert is shown.
                // A null body or any other result code gives the delete-failed alert instead.
                if (baseResponse != null && baseResponse.getResult().equals("100000")){
                    mView.onDeleteSuccess(id);
                    mView.alertMsg("删除成功");
                }else {
                    mView.alertMsg("删除失败");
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
