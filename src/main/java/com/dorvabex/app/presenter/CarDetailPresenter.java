/*
 * Serves one detail view with three requests keyed by id: a suggestion list, the base record, and
 * a request that sends a price. The first two use the JSON converter and pass the whole body to
 * the view. kanjia uses the common converter, which yields a BaseResponse whose getResult() is
 * compared instead. Each method builds a new ApiService, shows the progress dialog, enqueues, and
 * dismisses the dialog first in both callbacks.
 */
package com.dorvabex.app.presenter;

import com.base.framwork.httpapi.RetrofitFactory;
import com.dorvabex.app.YukeApplication;
import com.dorvabex.app.api.ApiService;
import com.dorvabex.app.api.converter.CommonConverterFactory;
import com.dorvabex.app.api.converter.JSONObjectConverterFactory;
import com.dorvabex.app.contract.CarDetailContract;
import com.dorvabex.app.data.model.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * Listens to user actions from the UI, retrieves the data and updates
 * the UI as required.
 */
public class CarDetailPresenter implements CarDetailContract.Presenter {

    private CarDetailContract.View mView;
    private ApiService mApiService;

    public CarDetailPresenter(CarDetailContract.View view) {
        mView=view;
    }

    @Override
    public void getSuggest(String id) {
        mApiService = RetrofitFactory.create(JSONObjectConverterFactory.create(mView), ApiService.class);
        // getSuggest and getBaseInfo read no user fields; only kanjia touches the logged-in user.
        Call<JSONObject> call= mApiService.getCarSuggest(id, "10","30317", "0");
        mView.showProgressDialog();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
                mView.dismissProgressDialog();
                JSONObject result=response.body();
                try {
                    // A null body or another result alerts the generic error, but a missing
                    // "result" key throws JSONException, which is only printed, so the dialog
                    // closes with no message.
                    if(result!=null &&result.getString("result").equals("100000")){
                        mView.onGetSuggestion(result);
                    }else {
                        mView.alertMsg("出错了");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mView.dismissProgressDialog();
                t.printStackTrace();
                mView.alertMsg("出错了");
            }
        });

    }

    @Override
    public void getBaseInfo(String id) {
        mApiService = RetrofitFactory.create(JSONObjectConverterFactory.create(mView), ApiService.class);
        Call<JSONObject> call= mApiService.getCarDetail(id, "30316");
        mView.showProgressDialog();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
                mView.dismissProgressDialog();
                JSONObject result=response.body();
                try {
                    // Same outcome rule as getSuggest.
                    if(result!=null&&result.getString("result").equals("100000")){
                        mView.onGetBaseInfo(result);
                    }else {
                        mView.alertMsg("出错了");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mView.dismissProgressDialog();
                t.printStackTrace();
                mView.alertMsg("出错了");
            }
        });
    }

    @Override
    public void kanjia(String id, String price) {
        // CommonConverterFactory is paired with a Call<BaseResponse> here, while the JSON
        // converter in the other two methods is paired with Call<JSONObject>.
        mApiService = RetrofitFactory.create(CommonConverterFactory.create(mView), ApiService.class);
        // Here the user GUID goes before the check code and id comes last. getmUser() is read
        // without a null check, so a logged-in user is required.
        Call<BaseResponse> call= mApiService.kanjia(price,"30324", YukeApplication.mApp.getmUser().getUserGUID(),
                YukeApplication.mApp.getmUser().getCheckCode(),id);
        mView.showProgressDialog();
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Response<BaseResponse> response, Retrofit retrofit) {
                mView.dismissProgressDialog();
                BaseResponse result=response.body();
                // Null is tested before getResult() is called. On 100000 the view gets the alert
                // and then onKanJiaSuccess, and any other reply only alerts.
                if(result!=null&&result.getResult().equals("100000")){
                    mView.alertMsg("成功砍价");
                    mView.onKanJiaSuccess();
                }else {
                    mView.alertMsg("砍价失败");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mView.dismissProgressDialog();
                t.printStackTrace();
                mView.alertMsg("出错了");
            }
        });
    }
}
