/*
 * Loads one page of a list for the logged-in user as JSON and passes it to the view. Without a
 * user it opens LoginActivity instead of sending anything. Otherwise it builds a new ApiService,
 * shows the progress dialog and enqueues the call. Every callback closes the dialog before
 * forwarding or alerting.
 */
package com.dorvabex.app.presenter;

import android.app.Activity;

import com.base.framwork.httpapi.RetrofitFactory;
import com.base.framwork.utils.ActivityUtil;
import com.dorvabex.app.YukeApplication;
import com.dorvabex.app.api.ApiService;
import com.dorvabex.app.api.converter.JSONObjectConverterFactory;
import com.dorvabex.app.contract.AponimentListContract;
import com.dorvabex.app.ui.LoginActivity;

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
public class AppoimentListPresenter implements AponimentListContract.Presenter{
    private AponimentListContract.View mView;
    private ApiService mApiService;

    public AppoimentListPresenter(AponimentListContract.View view) {
        mView=view;
    }

    @Override
    public void appoimentList(int page) {
        if(YukeApplication.mApp.getmUser()==null) {
            // The cast requires the view to be an Activity, and the method returns right after so
            // that no request is built without a user.
            ActivityUtil.AccordingToActivity((Activity) mView, LoginActivity.class);
            return ;
        }
        mApiService = RetrofitFactory.create(JSONObjectConverterFactory.create(mView), ApiService.class);
        // The page size is the fixed string "10", and the page number becomes text by
        // concatenation, so page 2 sends "2".
        Call<JSONObject> call= mApiService.appoimentList(YukeApplication.mApp.getmUser().getCheckCode(),
                YukeApplication.mApp.getmUser().getUserGUID(), "10",page+"","30323","3");
        mView.showProgressDialog();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
                mView.dismissProgressDialog();
                JSONObject object=response.body();
                try {
                    // A null body, any other result or a missing "result" key shows the generic
                    // error.
                    if(object!=null&&object.getString("result").equals("100000")){
                        mView.onGetList(object);
                    }else {
                        mView.alertMsg("出错了");
                    }
                } catch (JSONException e) {
                    // A missing key also alerts here, so every reply ends in either onGetList or a
                    // message.
                    e.printStackTrace();
                    mView.alertMsg("出错了");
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
