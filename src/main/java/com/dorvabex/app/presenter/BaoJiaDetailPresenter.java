/*
 * Handles one detail item identified by priceGuid in three ways: loading it, sending a star value,
 * and accepting it with a saleGUID. All three read the current user's check code and GUID, rebuild
 * the ApiService over the JSON converter, show the progress dialog, enqueue the call and close the
 * dialog first in each response. They differ on a reply that is not 100000: getInfo stays silent,
 * while star and acceptPirce alert a failure message. Transport failures in all three alert the
 * generic error.
 */
package com.dorvabex.app.presenter;

import com.base.framwork.httpapi.RetrofitFactory;
import com.dorvabex.app.YukeApplication;
import com.dorvabex.app.api.ApiService;
import com.dorvabex.app.api.converter.JSONObjectConverterFactory;
import com.dorvabex.app.contract.BaoJiaDetailContract;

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
public class BaoJiaDetailPresenter implements BaoJiaDetailContract.Presenter{

    private ApiService mApiService;
    /**
     * Final and set once in the constructor; every callback reports to this same view.
     */
    private final BaoJiaDetailContract.View mView;

    public BaoJiaDetailPresenter(final BaoJiaDetailContract.View view) {
        mView= view;
    }

    @Override
    public void getInfo(String priceGuid) {
        mApiService = RetrofitFactory.create(JSONObjectConverterFactory.create(mView), ApiService.class);
        // There is no null check on the user, so the view must call this only while logged in.
        Call<JSONObject> call= mApiService.getBaoJiaDetail(YukeApplication.mApp.getmUser().getCheckCode(),
                YukeApplication.mApp.getmUser().getUserGUID(),priceGuid,"30108");
        mView.showProgressDialog();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
                mView.dismissProgressDialog();
                JSONObject object=response.body();
                // A null body closes the dialog and shows nothing. A result other than "100000"
                // also shows nothing. Only a missing "result" key alerts the user here.
                if(object!=null){
                    try {
                        if(object.getString("result").equals("100000")){
                            mView.onGetInfo(object);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mView.alertMsg("出错了");
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // This callback alerts before dismissing, which reverses the order used in the
                // other two methods.
                mView.alertMsg("出错了");
                mView.dismissProgressDialog();
                t.printStackTrace();
            }
        });
    }

    @Override
    public void star(final String star,String priceGuid) {
        // A new ApiService replaces the field on each call; overlapping requests keep their own
        // Call objects while the field holds only the last service.
        mApiService = RetrofitFactory.create(JSONObjectConverterFactory.create(mView), ApiService.class);
        Call<JSONObject> call=mApiService.star(YukeApplication.mApp.getmUser().getCheckCode(),
                YukeApplication.mApp.getmUser().getUserGUID(),priceGuid,"30116",star);
        mView.showProgressDialog();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
                mView.dismissProgressDialog();
                JSONObject object=response.body();
                try {
                    // A null body, another result and a missing key all end in the same failure
                    // alert, and onStarSuccess runs only on 100000.
                    if(object!=null&&object.getString("result").equals("100000")){
                        mView.alertMsg("评价成功!");
                        mView.onStarSuccess(star);
                    }else {
                        mView.alertMsg("评价失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mView.alertMsg("评价失败");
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
    public void acceptPirce(String saleGUID,String priceGuid) {
        mApiService = RetrofitFactory.create(JSONObjectConverterFactory.create(mView), ApiService.class);
        // saleGUID is sent alongside priceGuid, and neither is checked for empty values before the
        // request.
        Call<JSONObject> call=mApiService.acceptPrice(YukeApplication.mApp.getmUser().getCheckCode(),
                YukeApplication.mApp.getmUser().getUserGUID(),priceGuid,saleGUID,"30119");
        mView.showProgressDialog();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
                mView.dismissProgressDialog();
                JSONObject object=response.body();
                try {
                    // A null body, any other result or a missing "result" key reports failure.
                    if(object!=null&&object.getString("result").equals("100000")){
                        mView.alertMsg("接受报价成功");
                        // Runs only after the success alert, and only for result 100000.
                        mView.onAcceptSuccess();
                    }else {
                        mView.alertMsg("接受失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mView.alertMsg("接受失败");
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
}
