/*
 * Drives a posting screen: uploading images one at a time, loading the user's profile, registering
 * with a nickname and head image, and publishing a text post with image references. Each method
 * builds its own ApiService with a converter bound to the view and enqueues the call, so mService
 * only holds the service from the most recent call. regist and sendFriend authenticate with a
 * stored username and password, while getUserInfo uses the signed-in user object. Some callbacks
 * cast the view to concrete activity types, so for those paths the view must be of that type.
 */
package com.dorvabex.app.presenter;

import android.app.Activity;

import com.base.framwork.httpapi.RetrofitFactory;
import com.base.framwork.utils.StringUtils;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import com.dorvabex.app.YukeApplication;
import com.dorvabex.app.api.ApiService;
import com.dorvabex.app.api.converter.CommonConverterFactory;
import com.dorvabex.app.api.converter.JSONObjectConverterFactory;
import com.dorvabex.app.api.converter.StringConverterFactory;
import com.dorvabex.app.api.converter.UserInfoConverterFactory;
import com.dorvabex.app.contract.FriendContract;
import com.dorvabex.app.data.model.BaseResponse;
import com.dorvabex.app.data.model.User;
import com.dorvabex.app.data.model.UserInfo;
import com.dorvabex.app.ui.SendNewsActivity;
import com.dorvabex.app.util.DataUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class SendFriendPresenter implements FriendContract.Presenter {

    private ApiService mService;
    private final FriendContract.View mView;

    public SendFriendPresenter(FriendContract.View mView) {
        this.mView = mView;
    }

    /**
     * key is passed back unchanged to both completion callbacks, so the caller can tell which
     * image finished.
     */
    @Override
    public void upLoadImg(File file,String key) {
        mService = RetrofitFactory.create(StringConverterFactory.create(mView), ApiService.class);
        // The whole file becomes the request body, labelled with the multipart form-data media
        // type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        Call<String> call = mService.uploadImage(requestBody);
        mView.showProgressDialog();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Response<String> response, Retrofit retrofit) {
                String  result = response.body();
                    // An upload counts as successful only when the reply text is non-empty and
                    // contains ok. The full reply text is then handed on with the key. The view
                    // must be a SendNewsActivity, or the cast throws ClassCastException.
                    if(!StringUtils.isEmpty(result) && result.contains("ok")){
                       ((SendNewsActivity)mView).onImageComplete(key,result);
                    }else{
                       ((SendNewsActivity)mView).onImageFailed(key);
                    }



            }

            @Override
            public void onFailure(Throwable t) {
                // A transport failure is reported through onImageFailed with the same key, with no
                // alert.
                t.printStackTrace();
                ((SendNewsActivity)mView).onImageFailed(key);
            }
        });
    }

    @Override
    public void getUserInfo() {
        // Requires a signed-in user: a null user makes the credential reads below throw before any
        // request is sent.
        User user = YukeApplication.mApp.getmUser();
        mService = RetrofitFactory.create(UserInfoConverterFactory.create(mView), ApiService.class);
        Call<UserInfo> call = mService.getUserInfo(user.getCheckCode(),  user.getUserGUID(),"30720", "0");
        mView.showProgressDialog();
        call.enqueue(new Callback<UserInfo>() {
            @Override
            public void onResponse(Response<UserInfo> response, Retrofit retrofit) {
                // The body, possibly null, reaches the view before the dialog closes.
                mView.onGetUser(response.body());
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

    @Override
    public void regist(String headImg, String nickName) {
        mService = RetrofitFactory.create(JSONObjectConverterFactory.create(mView), ApiService.class);
        // The nickname is URL-encoded as UTF-8 only when it is non-empty. Every Java platform
        // supports UTF-8, so the catch path, which would keep the raw nickname, is not expected to
        // run.
        if(!StringUtils.isEmpty(nickName)){
            try {
                nickName = URLEncoder.encode(nickName, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        Call<JSONObject> call = null;
        // The stored password and username values are sent, not the signed-in user's check code.
        call = mService.registService(headImg, nickName, DataUtil.sValueStorage.getString("userpwd"), DataUtil.sValueStorage.getString("username"));
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
                if(response.body() != null){
                    JSONObject object = response.body();
                    try {
                        // Result codes 100 and 103 both count as success, and any other code shows
                        // the server's errorMsg text. A missing key throws JSONException, which is
                        // only printed, so the user sees nothing.
                        if(object.getString("result").equals("100") || object.getString("result").equals("103")){
                          mView.onRegServiceSuccess();
                        }else{
                           mView.alertMsg(object.getString("errorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                   // A null body gets a network-error alert.
                   mView.alertMsg("网络错误");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
               mView.alertMsg("出错了");
            }
        });

    }

    @Override
    public void sendFriend(String content, String images) {
        mService = RetrofitFactory.create(CommonConverterFactory.create(mView), ApiService.class);
        // Empty content is rejected locally with an alert, and no request is made.
        if(StringUtils.isEmpty(content)){
          mView.alertMsg("内容不能为空");
        }else{
            Call<BaseResponse> call = null;
            try {
                // Only the content is URL-encoded; images is sent as given, along with the stored
                // credentials.
                call = mService.sendFriend(URLEncoder.encode(content, "utf-8"), images,
                        DataUtil.sValueStorage.getString("userpwd"), DataUtil.sValueStorage.getString("username"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            assert call != null;
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Response<BaseResponse> response, Retrofit retrofit) {
                    BaseResponse result = response.body();
                    // Success here is result code 100. The view must be an Activity, because it is
                    // then given RESULT_OK and finished so the screen that started it receives the
                    // result.
                    if(result != null && result.getResult().equals("100")){
                        mView.alertMsg("发布成功");
                        ((Activity) mView).setResult(Activity.RESULT_OK);
                        ((Activity) mView).finish();
                    }else{
                        // A null body or any other code is reported as a failed post, and the
                        // screen stays open.
                        mView.alertMsg("发布失败");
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
}
