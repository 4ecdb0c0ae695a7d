/*
 * Loads a paged list of MoneyRecord entries and a single Money value for the user held by the
 * application object, and hands each result to the view. Both methods rebuild the shared mService
 * with a converter made for that call. Each sends an asynchronous request with the user's check
 * code and GUID plus fixed string arguments, and reports failures through alertMsg. Nothing is
 * sent while the application holds no user.
 */
package com.dorvabex.app.presenter;

import com.base.framwork.httpapi.RetrofitFactory;
import com.dorvabex.app.YukeApplication;
import com.dorvabex.app.api.ApiService;
import com.dorvabex.app.api.converter.MoneyConverterFactory;
import com.dorvabex.app.api.converter.MoneyListConverterFactory;
import com.dorvabex.app.contract.MoneyContract;
import com.dorvabex.app.data.model.Money;
import com.dorvabex.app.data.model.MoneyRecord;
import com.dorvabex.app.data.model.User;

import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class MoneyPresenter implements MoneyContract.Presenter {

    private final MoneyContract.View mView;

    public MoneyPresenter(MoneyContract.View mView) {
        this.mView = mView;
    }
    /**
     * Reassigned on every request, so it only carries the converter of the latest call; no
     * callback reads it after the call is enqueued.
     */
    private ApiService mService;

    @Override
    public void getMoneyList(int page) {
        User user = YukeApplication.mApp.getmUser();
        // With no user the method returns silently, with no dialog and no message.
        if (user != null) {
            mService = RetrofitFactory.create(MoneyListConverterFactory.create(mView),ApiService.class);
            // The page number is sent as text, so page 3 becomes "3"; the other string arguments
            // are passed unchanged.
            Call<List<MoneyRecord>> call = mService.getMoneyList("2","10",page + "",user.getCheckCode(),user.getUserGUID(),
                    "30710","0");
            mView.showProgressDialog();
            call.enqueue(new Callback<List<MoneyRecord>>() {
                @Override
                public void onResponse(Response<List<MoneyRecord>> response, Retrofit retrofit) {
                    // The body is passed through even when null, so the view has to cope with a
                    // missing list; the dialog is dismissed only afterwards.
                    mView.onGetMoneyList(response.body());
                    mView.dismissProgressDialog();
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

    @Override
    public void getMoney() {
        User user = YukeApplication.mApp.getmUser();
        if (user!= null) {
            mService = RetrofitFactory.create(MoneyConverterFactory.create(mView),ApiService.class);
            // Unlike the list request, no progress dialog is shown here, so neither callback
            // dismisses one.
            Call<Money> call = mService.getHasMoney(user.getCheckCode(),user.getUserGUID(),"30709","0");
            call.enqueue(new Callback<Money>() {
                @Override
                public void onResponse(Response<Money> response, Retrofit retrofit) {
                    mView.onGetMoney(response.body());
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
