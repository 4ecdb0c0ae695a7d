/*
 * Serves the main screen. Each method builds an ApiService through RetrofitFactory, using a
 * converter factory that matches the expected response type. It then enqueues one asynchronous
 * request and passes the converted body, or an alert message, back to the view. Most requests send
 * the username and password read from DataUtil.sValueStorage at call time. getUserInfo instead
 * uses the application's current User and skips the request when there is none. mService is
 * rebuilt before each request, but each Call lives in a local, so a later call does not disturb a
 * request already queued.
 */
package com.dorvabex.app.presenter;

import com.base.framwork.httpapi.RetrofitFactory;
import com.base.framwork.model.Location;
import com.base.framwork.utils.StringUtils;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import com.dorvabex.app.YukeApplication;
import com.dorvabex.app.api.ApiService;
import com.dorvabex.app.api.converter.BaseInfoConverterFactory;
import com.dorvabex.app.api.converter.CarConverterFactory;
import com.dorvabex.app.api.converter.CommonConverterFactory;
import com.dorvabex.app.api.converter.FriendConverterFactory;
import com.dorvabex.app.api.converter.JSONObjectConverterFactory;
import com.dorvabex.app.api.converter.NewsConverterFactory;
import com.dorvabex.app.api.converter.NoticesConverterFactory;
import com.dorvabex.app.api.converter.ShopConverterFactory;
import com.dorvabex.app.api.converter.StringConverterFactory;
import com.dorvabex.app.api.converter.SuggestionConverterFactory;
import com.dorvabex.app.api.converter.UserInfoConverterFactory;
import com.dorvabex.app.contract.MainContract;
import com.dorvabex.app.data.model.BaseInfo;
import com.dorvabex.app.data.model.BaseResponse;
import com.dorvabex.app.data.model.Car;
import com.dorvabex.app.data.model.Friend;
import com.dorvabex.app.data.model.News;
import com.dorvabex.app.data.model.Notice;
import com.dorvabex.app.data.model.Shop;
import com.dorvabex.app.data.model.Suggestion;
import com.dorvabex.app.data.model.User;
import com.dorvabex.app.data.model.UserInfo;
import com.dorvabex.app.ui.MainActivity;
import com.dorvabex.app.util.DataUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * Keeps no results between calls. Data reaches the screen only through the view's callback
 * methods, and the only field that changes is the last built service.
 */
public class MainPresenter implements MainContract.Presenter {

    /**
     * Receives every result and alert, and is also handed to each converter factory when a service
     * is built.
     */
    private final MainContract.View mView;
    /**
     * Reassigned before each request with a different converter factory, and used only in the
     * method that just assigned it.
     */
    private ApiService mService;

    public MainPresenter(MainContract.View view) {
        mView = view;
    }

    /**
     * Chooses one of nine car search endpoints by searchType (0 to 8). Every branch sends the city
     * and id entries from params plus fixed literal arguments, then adds the filter entries that
     * endpoint needs. Keys missing from params are sent as null, since Map.get returns null for
     * them.
     */
    @Override
    public void getCarList(Map<String, String> params, int searchType) {

        // The Car converter is chosen to match the Call<List<Car>> type declared below.
        mService = RetrofitFactory.create(CarConverterFactory.create(mView), ApiService.class);
        Call<List<Car>> call = null;
        // Example: searchType 6 reads maxPrice and minPrice, 7 reads maxYear and minYear, and 8
        // reads brand. Each branch also sends its own code literal.
        switch (searchType) {
            case 0:
                call = mService.car(params.get("city"), "30301", "10", params.get("id"), params.get("sortType"));
                break;
            case 1:
                call = mService.carByKim(params.get("city"), "30307", "10",  params.get("id"), params.get("max"), params.get("min"));
                break;
            case 2:
                // Types 2 and 4 both call carByPaiFangOrStyle with the type key; only the code
                // literal passed differs between them.
                call = mService.carByPaiFangOrStyle(params.get("city"), "30309", "10", params.get("id"), params.get("type"));
                break;
            case 3:
                call = mService.carByColor(params.get("city"), "30310", "10", params.get("id"), params.get("color"));
                break;
            case 4:
                call = mService.carByPaiFangOrStyle(params.get("city"), "30313", "10", params.get("id"), params.get("type"));
                break;
            case 5:
                call = mService.carByShop(params.get("city"), "30314", "10", params.get("id"), params.get("businessId"));
                break;
            case 6:
                call = mService.carByPrice(params.get("city"), "30303", "10",  params.get("id"), params.get("maxPrice"), params.get("minPrice"));
                break;
            case 7:
                call = mService.carByYear(params.get("city"), "30304", "10", params.get("id"), params.get("maxYear"), params.get("minYear"));
                break;
            case 8:
                call = mService.carByLogo(params.get("city"), "30302", "10",  params.get("id"), params.get("brand"));
                break;
        }
        assert call != null;
        // Shown just before enqueueing and dismissed first in both callbacks, so it closes on
        // success and on failure alike.
        mView.showProgressDialog();
        call.enqueue(new Callback<List<Car>>() {
            @Override
            public void onResponse(Response<List<Car>> response, Retrofit retrofit) {
                mView.dismissProgressDialog();
                // Any HTTP response lands here; the status is not checked and the converted body
                // is forwarded as it is.
                mView.onGetCarListSuccess(response.body());
            }

            @Override
            public void onFailure(Throwable t) {
                mView.dismissProgressDialog();
                t.printStackTrace();
                // Reached for errors raised while sending the request or converting its response;
                // the view gets a fixed network-error message.
                mView.alertMsg("网络错误");
            }
        });
    }

    /**
     * Looks up the signed-in User held by the application and does nothing, not even an alert,
     * when it is null. Otherwise it sends that user's check code and GUID with two fixed literal
     * arguments.
     */
    @Override
    public void getUserInfo() {

        User user = YukeApplication.mApp.getmUser();
        if(user != null){
            mService = RetrofitFactory.create(UserInfoConverterFactory.create(mView), ApiService.class);
            Call<UserInfo> call = mService.getUserInfo(user.getCheckCode(), user.getUserGUID(), "30720", "0");
            mView.showProgressDialog();
            call.enqueue(new Callback<UserInfo>() {
                @Override
                public void onResponse(Response<UserInfo> response, Retrofit retrofit) {
                    // Here the view gets the body before the dialog closes, the reverse of the
                    // order used in getCarList.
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
    }

    /**
     * Registers the current account with a head image and nickname, taking the stored username and
     * password from DataUtil.sValueStorage rather than from parameters.
     */
    @Override
    public void regist(String headImg, String nickName) {
        mService = RetrofitFactory.create(JSONObjectConverterFactory.create(mView), ApiService.class);

        // An empty nickname is sent unencoded; a non-empty one is URL-encoded as UTF-8, so a space
        // becomes "+". Every Java runtime must support UTF-8, so the catch branch does not run in
        // practice; if it did, the raw name would be sent.
        if (!(StringUtils.isEmpty(nickName))) {
            try {
                nickName = URLEncoder.encode(nickName, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }

        // Password comes before username in this call, while getNews and others pass username
        // first; the ApiService signature decides which is which.
        Call<JSONObject> call = mService.registService(headImg, nickName, DataUtil.sValueStorage.getString("userpwd"),
                DataUtil.sValueStorage.getString("username"));
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Response<JSONObject> response, Retrofit retrofit) {
                // A null body gets the network-error alert; otherwise the JSON "result" field
                // decides the outcome.
                if (response.body() != null) {
                    JSONObject object = response.body();
                    try {
                        // Both "100" and "103" count as success; any other result shows the
                        // server's errorMsg. A missing result or errorMsg key throws
                        // JSONException, which ends in the generic alert.
                        if (object.getString("result").equals("100") || object.getString("result").equals("103")) {
                            mView.onRegServiceSuccess();
                        } else {
                            mView.alertMsg(object.getString("errorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mView.alertMsg("出错了");
                    }
                } else {
                    mView.alertMsg("网络错误");
                }
            }

            // This method shows no progress dialog, so a failure only produces an alert.
            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
                mView.alertMsg("出错了");

            }
        });
    }

    /**
     * Requests one page of friends, sending page as its decimal string alongside fixed literals.
     * No progress dialog is shown here, nor for the news, notice and suggestion lists.
     */
    @Override
    public void getFriend(int page) {
        mService = RetrofitFactory.create(FriendConverterFactory.create(mView), ApiService.class);
        // The order differs from the other list calls: password comes before the fixed literals,
        // and username comes last.
        Call<List<Friend>> call = mService.getFriend("10", page + "", DataUtil.sValueStorage.getString("userpwd"),
                "1000", "0",DataUtil.sValueStorage.getString("username"));
        call.enqueue(new Callback<List<Friend>>() {
            @Override
            public void onResponse(Response<List<Friend>> response, Retrofit retrofit) {
                mView.onGetFriendList(response.body());
            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
                mView.alertMsg("出错了");
            }
        });
    }

    /**
     * Same pattern as getFriend with the News converter, but username precedes password; page 2 is
     * sent as "2".
     */
    @Override
    public void getNews(int page) {
        mService = RetrofitFactory.create(NewsConverterFactory.create(mView), ApiService.class);
        Call<List<News>> call = mService.getNews(DataUtil.sValueStorage.getString("username"),
                DataUtil.sValueStorage.getString("userpwd"), "10", page + "");
        call.enqueue(new Callback<List<News>>() {
            @Override
            public void onResponse(Response<List<News>> response, Retrofit retrofit) {
                mView.onGetNewsList(response.body());
            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
                mView.alertMsg("出错了");
            }
        });
    }

    /**
     * Mirrors getNews for notices; the body goes to onGetNoticeList unchanged, null included.
     */
    @Override
    public void getNotices(int page) {
        mService = RetrofitFactory.create(NoticesConverterFactory.create(mView), ApiService.class);
        Call<List<Notice>> call = mService.getNotices(DataUtil.sValueStorage.getString("username"),
                DataUtil.sValueStorage.getString("userpwd"), "10", page+"");
        call.enqueue(new Callback<List<Notice>>() {
            @Override
            public void onResponse(Response<List<Notice>> response, Retrofit retrofit) {
                mView.onGetNoticeList(response.body());
            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
                mView.alertMsg("出错了");
            }
        });
    }

    /**
     * Mirrors getNews for suggestions, using the Suggestion converter.
     */
    @Override
    public void getSuggestion(int page) {
        mService = RetrofitFactory.create(SuggestionConverterFactory.create(mView), ApiService.class);

        Call<List<Suggestion>> call = mService.getSuggestion(DataUtil.sValueStorage.getString("username"),
                DataUtil.sValueStorage.getString("userpwd"), "10", page+"");
        call.enqueue(new Callback<List<Suggestion>>() {
            @Override
            public void onResponse(Response<List<Suggestion>> response, Retrofit retrofit) {
                mView.onGetSuggestionList(response.body());
            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
                mView.alertMsg("出错了");
            }
        });
    }

    /**
     * Fetches a single BaseInfo object for the stored account with two fixed literal arguments and
     * no progress dialog.
     */
    @Override
    public void getBaseInfo() {
        mService = RetrofitFactory.create(BaseInfoConverterFactory.create(mView), ApiService.class);
        Call<BaseInfo> call = mService.getBaseinfo(DataUtil.sValueStorage.getString("username"),
                DataUtil.sValueStorage.getString("userpwd"),"1","0");

        call.enqueue(new Callback<BaseInfo>() {
            @Override
            public void onResponse(Response<BaseInfo> response, Retrofit retrofit) {
                mView.onGetBaseInfo(response.body());
            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
                mView.alertMsg("出错了");
            }
        });
    }

    /**
     * Builds a region string from the Location and lists the shops for it. The location and its
     * province and city must be non-null, since replace and contains are called on them directly.
     */
    @Override
    public void getShopList(Location location) {

        mService = RetrofitFactory.create(ShopConverterFactory.create(mView), ApiService.class);
        Call<List<Shop>> call;
        String province = location.getProvince();
        String city = location.getCity();
        province = province.replace("省","").replace("市","");//北京市-北京
        city = city.replace("市","");//北京

        // For the four municipalities only the province name is sent, because province and city
        // name the same place there. Other regions send "province city": for example, 广东省 and 广州市
        // become "广东 广州".
        if(province.contains("北京") || province.contains("天津") || province.contains("上海") || province.contains("重庆")){
            call = mService.getShopList(province, "30315");
        }else{
            call = mService.getShopList(province +" "+ city, "30315");
        }
        mView.showProgressDialog();
        call.enqueue(new Callback<List<Shop>>() {
            @Override
            public void onResponse(Response<List<Shop>> response, Retrofit retrofit) {
                mView.dismissProgressDialog();
                mView.onGetShopList(response.body());
            }

            @Override
            public void onFailure(Throwable t) {
                mView.dismissProgressDialog();
                t.printStackTrace();
                mView.alertMsg("出错了");
            }
        });
    }

    /**
     * Sends the img string as the account's new head image. Only result "100" counts as success; a
     * null body or any other code shows the failure alert.
     */
    @Override
    public void editPhoto(String img) {

        mService = RetrofitFactory.create(CommonConverterFactory.create(mView), ApiService.class);
        Call<BaseResponse> call;
        call = mService.editServiceHead(DataUtil.sValueStorage.getString("username"),
                DataUtil.sValueStorage.getString("userpwd"), img);

        mView.showProgressDialog();
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Response<BaseResponse> response, Retrofit retrofit) {
                mView.dismissProgressDialog();
                BaseResponse result = response.body();
                if (result != null && result.getResult().equals("100")) {
                    mView.alertMsg("修改成功");
                } else {
                    mView.alertMsg("修改失败");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
                mView.alertMsg("出错了");
                mView.dismissProgressDialog();
            }
        });
    }

    /**
     * An empty name gets an alert and no request is sent, although the service is still built
     * first. Otherwise the name is URL-encoded as UTF-8 and judged by the same "100" success rule
     * as editPhoto.
     */
    @Override
    public void editName(String name) {

        mService = RetrofitFactory.create(CommonConverterFactory.create(mView), ApiService.class);
        Call<BaseResponse> call;
        if(StringUtils.isEmpty(name)){
            mView.alertMsg("请输入要修改的内容");
        }else{

            try {
                name = URLEncoder.encode(name, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            call = mService.editServiceName(DataUtil.sValueStorage.getString("username"),
                    DataUtil.sValueStorage.getString("userpwd"), name);

            mView.showProgressDialog();
            assert call != null;
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Response<BaseResponse> response, Retrofit retrofit) {
                    mView.dismissProgressDialog();
                    BaseResponse result = response.body();
                    if (result != null && result.getResult().equals("100")) {
                        mView.alertMsg("修改成功");
                    } else {
                        mView.alertMsg("修改失败");
                    }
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
     * Same flow as editName for the mood text, with identical empty-input and result handling.
     */
    @Override
    public void editMood(String mood) {

        mService = RetrofitFactory.create(CommonConverterFactory.create(mView), ApiService.class);
        Call<BaseResponse> call;
        if(StringUtils.isEmpty(mood)){
            mView.alertMsg("请输入要修改的内容");
        }else{

            try {
                mood = URLEncoder.encode(mood, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            call = mService.editServiceMood(DataUtil.sValueStorage.getString("username"),
                    DataUtil.sValueStorage.getString("userpwd"), mood);

            mView.showProgressDialog();
            assert call != null;
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Response<BaseResponse> response, Retrofit retrofit) {
                    mView.dismissProgressDialog();
                    BaseResponse result = response.body();
                    if (result != null && result.getResult().equals("100")) {
                        mView.alertMsg("修改成功");
                    } else {
                        mView.alertMsg("修改失败");
                    }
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
     * Uploads the file as the whole request body with a multipart/form-data media type. Results go
     * to MainActivity methods, so the view must be a MainActivity or the casts in the callbacks
     * throw ClassCastException.
     */
    @Override
    public void uploadImage(File file) {

        mService = RetrofitFactory.create(StringConverterFactory.create(mView), ApiService.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        Call<String> call = mService.uploadImage(requestBody);
        mView.showProgressDialog();

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Response<String> response, Retrofit retrofit) {
                String result = response.body();

                // A body containing "ok" counts as success, and the second colon-separated piece
                // is passed on; for example, "ok:abc.jpg" yields "abc.jpg".
                if (!StringUtils.isEmpty(result) && result.contains("ok")) {
                    ((MainActivity) mView).onImageComplete(result.split(":")[1]);
                } else {
                    ((MainActivity) mView).onImageFailed();
                }
            }

            // Failures skip alertMsg and go straight to onImageFailed.
            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
                ((MainActivity) mView).onImageFailed();
            }
        });
    }

    /**
     * Sends the like request with the stored password, then the username, then id. A JSONException
     * while reading the response is printed, not shown to the user.
     */
    @Override
    public void zan(String id) {
        mService = RetrofitFactory.create(JSONObjectConverterFactory.create(mView), ApiService.class);
        Call<JSONObject> call = mService.zan( DataUtil.sValueStorage.getString("userpwd"),DataUtil.sValueStorage.getString("username"),id);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Response<JSONObject> response, Retrofit retrofit) {

                try {
                    if (response.body() != null) {

                        JSONObject object = response.body();
                        if (object.getString("result").equals("100")) {

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
                mView.alertMsg("出错了");
            }
        });

    }

    /**
     * Same as zan but for a suggestion, and id comes first in the argument list.
     */
    @Override
    public void zanSuggest(String id) {
        mService = RetrofitFactory.create(JSONObjectConverterFactory.create(mView), ApiService.class);
        Call<JSONObject> call = mService.zanSuggest( id, DataUtil.sValueStorage.getString("userpwd"),DataUtil.sValueStorage.getString("username"));
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Response<JSONObject> response, Retrofit retrofit) {

                try {
                    if (response.body() != null) {

                        JSONObject object = response.body();
                        if (object.getString("result").equals("100")) {

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
                mView.alertMsg("出错了");
            }
        });
    }

    /**
     * An empty comment gets an alert before any service is built. Otherwise the text is
     * URL-encoded as UTF-8 and sent with the password, the username and the target id, in that
     * order.
     */
    @Override
    public void comment(String comment, String id) {

        if(StringUtils.isEmpty(comment)){
            mView.alertMsg("请输入评论");
        }else{
            mService = RetrofitFactory.create(JSONObjectConverterFactory.create(mView), ApiService.class);
            Call<JSONObject> call = null;
            try {
                call = mService.comment(URLEncoder.encode(comment,"utf-8"), DataUtil.sValueStorage.getString("userpwd"),DataUtil.sValueStorage.getString("username"),id);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            assert call != null;
            call.enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Response<JSONObject> response, Retrofit retrofit) {

                    try {
                        if (response.body() != null) {
                            JSONObject object = response.body();
                            if (object.getString("result").equals("100")) {

                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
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

    /**
     * Searches shops by an address string passed through unchanged, unlike getShopList, which
     * derives it from a Location. Results go to MainActivity.onSearchGetShop, so the view must be
     * a MainActivity.
     */
    @Override
    public void getShop(String address) {

        mService = RetrofitFactory.create(ShopConverterFactory.create(mView), ApiService.class);
        Call<List<Shop>> call;
        call = mService.getShop( address,"30315");

        mView.showProgressDialog();

        call.enqueue(new Callback<List<Shop>>() {
            @Override
            public void onResponse(Response<List<Shop>> response, Retrofit retrofit) {
                mView.dismissProgressDialog();
                ((MainActivity)mView).onSearchGetShop(response.body());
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
