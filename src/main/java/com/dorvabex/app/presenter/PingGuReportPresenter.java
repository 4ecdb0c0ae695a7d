/*
 * Loads an evaluation report and then its two detail sections. getReport fetches the Report and
 * passes it to the view even when it is null. Only a non-null report triggers getPriceDetail and
 * getCountDetail with the report's car id. The two follow-up requests show no progress dialog and
 * deliver the raw JSON bodies to onPriceLoad and onCountLoad.
 */
package com.dorvabex.app.presenter;

import com.base.framwork.httpapi.RetrofitFactory;
import com.dorvabex.app.YukeApplication;
import com.dorvabex.app.api.ApiService;
import com.dorvabex.app.api.converter.JSONObjectConverterFactory;
import com.dorvabex.app.api.converter.ReportConverterFactory;
import com.dorvabex.app.contract.PingGuReportContract;
import com.dorvabex.app.data.model.Report;

import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class PingGuReportPresenter implements PingGuReportContract.Presenter {

    final private PingGuReportContract.View mView;
    private ApiService mApiService;

    public PingGuReportPresenter(PingGuReportContract.View view) {
        mView = view;
    }

    @Override
    public void getReport(String id) {
        // Every method reassigns mApiService, but each Call is created right after its own
        // assignment, so a later overwrite does not affect a request already made.
        mApiService = RetrofitFactory.create(ReportConverterFactory.create(mView),ApiService.class);
        Call<Report> call = mApiService.getReport(YukeApplication.mApp.getmUser().getCheckCode(),
                YukeApplication.mApp.getmUser().getUserGUID(),id,"30315");
        mView.showProgressDialog();
        call.enqueue(new Callback<Report>() {
            @Override
            public void onResponse(Response<Report> response, Retrofit retrofit) {
                mView.dismissProgressDialog();
                Report report = response.body();
                // onLoadData runs before the null check, so the view gets null when the reply has
                // no body.
                mView.onLoadData(report);
                if (report != null){
                    // These two requests run side by side and may finish in either order. They
                    // share getReportDetail and differ only in "30003" versus "30004".
                    getPriceDetail(report.getCarID());
                    getCountDetail(report.getCarID());
                }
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
    public void getPriceDetail(String carId) {
        mApiService = RetrofitFactory.create(JSONObjectConverterFactory.create(mView),ApiService.class);
        Call<JSONObject> call = mApiService.getReportDetail(carId,"30003");
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
                // The body may be null, and it is passed on without any check of its result code.
                mView.onPriceLoad(response.body());
            }

            // A failure here is ignored: the main report stays shown and the price section gets no
            // callback.
            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    @Override
    public void getCountDetail(String carId) {
        mApiService = RetrofitFactory.create(JSONObjectConverterFactory.create(mView),ApiService.class);
        Call<JSONObject> call = mApiService.getReportDetail(carId,"30004");
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
                mView.onCountLoad(response.body());
            }

            // As with the price request, a failure sends nothing to the view.
            @Override
            public void onFailure(Throwable t) {

            }
        });
    }
}
