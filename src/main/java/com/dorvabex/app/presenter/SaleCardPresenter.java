/*
 * Loads sale cards for the signed-in user and passes the decoded list to the view. getSaleCard
 * asks for a fixed first batch, and getOutDateCard asks for a given page with a different leading
 * flag. Both read the current user from the application and build a fresh ApiService whose
 * converter is bound to the view. They then show a progress dialog and enqueue the call, so the
 * result arrives later in a callback.
 */
package com.dorvabex.app.presenter;

import com.base.framwork.httpapi.RetrofitFactory;
import com.dorvabex.app.YukeApplication;
import com.dorvabex.app.api.ApiService;
import com.dorvabex.app.api.converter.SaleCardConverterFactory;
import com.dorvabex.app.contract.SaleCardContract;
import com.dorvabex.app.data.model.SaleCard;
import com.dorvabex.app.data.model.User;

import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class SaleCardPresenter implements SaleCardContract.Presenter {

    /**
     * Rebuilt on every request, so it only holds the service from the latest call.
     */
    private ApiService mService;
    private final SaleCardContract.View mView;


    public SaleCardPresenter(SaleCardContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void getSaleCard() {
        User user = YukeApplication.mApp.getmUser();
        // With no signed-in user the method returns silently: no request, no dialog and no alert.
        if(user != null){

            mService = RetrofitFactory.create(SaleCardConverterFactory.create(mView), ApiService.class);
            Call<List<SaleCard>> call = mService.getSaleList("0", "10", "0", "0",
                    user.getCheckCode(), user.getUserGUID(), "30707", "0");
            mView.showProgressDialog();
            call.enqueue(new Callback<List<SaleCard>>() {
                @Override
                public void onResponse(Response<List<SaleCard>> response, Retrofit retrofit) {
                    // The dialog is closed before the list is delivered, and a null body is passed
                    // to the view unchanged.
                    mView.dismissProgressDialog();
                  mView.onGetSaleCard(response.body());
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

    @Override
    public void getOutDateCard(int page) {
        User user = YukeApplication.mApp.getmUser();
        // The same silent return applies here when no user is signed in.
        if(user != null){

            mService = RetrofitFactory.create(SaleCardConverterFactory.create(mView), ApiService.class);
            // The page number becomes text through string concatenation, so page 2 is sent as "2".
            // Only the first and third arguments differ from getSaleCard.
            Call<List<SaleCard>> call = mService.getSaleList("1", "10", ""+page, "0",
                    user.getCheckCode(), user.getUserGUID(), "30707", "0");
            mView.showProgressDialog();
            call.enqueue(new Callback<List<SaleCard>>() {
                @Override
                public void onResponse(Response<List<SaleCard>> response, Retrofit retrofit) {
                   // Here the list is delivered before the dialog closes, and the body may again
                   // be null.
                   mView.onGetSaleCard(response.body());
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
