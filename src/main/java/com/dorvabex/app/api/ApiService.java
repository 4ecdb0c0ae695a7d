/*
 * Declares the Retrofit client interface for this app's backend. Each method becomes one HTTP POST
 * whose body is URL-encoded form fields, except uploadImage, which sends a multipart body. Most
 * methods post to one shared relative path, so in the request they differ only by the field names
 * and values the caller supplies, above all service. The others give absolute URLs for a brand
 * catalogue and a forum service. No state is kept between calls: every call carries its own
 * credential fields, either checkCode and clientGUID or userName and password.
 */
package com.dorvabex.app.api;

import com.squareup.okhttp.RequestBody;
import com.dorvabex.app.data.model.Account;
import com.dorvabex.app.data.model.BaseInfo;
import com.dorvabex.app.data.model.BaseResponse;
import com.dorvabex.app.data.model.Car;
import com.dorvabex.app.data.model.CarDetail;
import com.dorvabex.app.data.model.Card;
import com.dorvabex.app.data.model.CurJifen;
import com.dorvabex.app.data.model.Friend;
import com.dorvabex.app.data.model.Jifen;
import com.dorvabex.app.data.model.Money;
import com.dorvabex.app.data.model.MoneyRecord;
import com.dorvabex.app.data.model.News;
import com.dorvabex.app.data.model.Notice;
import com.dorvabex.app.data.model.PayCarRecord;
import com.dorvabex.app.data.model.PingGuRecord;
import com.dorvabex.app.data.model.PingGuResult;
import com.dorvabex.app.data.model.Report;
import com.dorvabex.app.data.model.SaleCard;
import com.dorvabex.app.data.model.Shop;
import com.dorvabex.app.data.model.ShopCarRecord;
import com.dorvabex.app.data.model.SubmitCarInfoResponse;
import com.dorvabex.app.data.model.Suggestion;
import com.dorvabex.app.data.model.User;
import com.dorvabex.app.data.model.UserInfo;

import java.util.List;

import org.json.JSONObject;

import retrofit.Call;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;

public interface ApiService {
    String SERVER_ADDRESS = "https://www.usedcar.example:5666";
    String SERVER_IMG = "http://www.usedcar.example:5661/carupload/client/";

    /*返回用户信息*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<User> index(@Field("service") String service);

    /**
     * Sends only service and userType, with no checkCode or clientGUID, unlike getAcount, which
     * sends the same two plus those credentials. The reply is typed as a raw org.json.JSONObject
     * rather than a model class. The caller must pull each key out by hand, and turning the body
     * into a JSONObject depends on a converter for that type being registered on the Retrofit
     * instance. If no converter handles JSONObject, Retrofit fails when it creates this method's
     * Call, before any request is sent.
     */
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<org.json.JSONObject> aboutLuXun(@Field("service") String service,
                                         @Field("userType") String userType);


    /*品牌列表*/
    @POST("http://www.usedcar.example:5660/")
    @FormUrlEncoded
    Call<List<String>> getCarList(@Field("SERVICE") String service);

    /*获取账户信息*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<Account> getAcount(@Field("checkCode") String checkCode,
                            @Field("clientGUID") String clientGUID,
                            @Field("service") String service,
                            @Field("userType") String userType);

    /**
     * Sends seven form fields in parameter order, with price as a caller-formatted string. No
     * numeric check happens here: passing "12.5" puts price=12.5 into the body as is, and an empty
     * string sends an empty price key. The field set is sendChangePrice's plus saleGUID and type.
     * getOnPriceInfo and getChangePriceInfo send this same set plus carID. So with the same
     * arguments, those calls differ in the request only by carID and by the values supplied, above
     * all service and type.
     */
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<JSONObject> sendOnePrice(@Field("checkCode") String checkCode,
                                  @Field("clientGUID") String clientGUID,
                                  @Field("price") String price,
                                  @Field("priceGUID") String priceGUID,
                                  @Field("saleGUID") String saleGUID,
                                  @Field("service") String service,
                                  @Field("type") String type);

    /*查询收入明细*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<List<MoneyRecord>> getMoneyList(@Field("cashType") String cashType,
                                         @Field("count") String count,
                                         @Field("id") String id,
                                         @Field("checkCode") String checkCode,
                                         @Field("clientGUID") String clientGUID,
                                         @Field("service") String service,
                                         @Field("userType") String userType);

    /*提现接口*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<BaseResponse> tixian(@Field("service") String service,
                              @Field("userType") String userType,
                              @Field("checkCode") String checkCode,
                              @Field("clientGUID") String clientGUID,
                              @Field("cardGUID") String cardGUID,
                              @Field("cashPassword") String cashPassword,
                              @Field("cash") String cash);

    /*查询可用现金*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<Money> getHasMoney(@Field("checkCode") String checkCode,
                            @Field("clientGUID") String clientGUID,
                            @Field("service") String service,
                            @Field("userType") String userType);

    /*添加卡*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<BaseResponse> addCard(@Field("bankName") String bankName,
                               @Field("cardHolder") String cardHolder,
                               @Field("cardIssuingBank") String cardIssuingBank,
                               @Field("cardNum") String cardNum,
                               @Field("cardType") String cardType,
                               @Field("checkCode") String checkCode,
                               @Field("clientGUID") String clientGUID,
                               @Field("service") String service,
                               @Field("userType") String userType);

    /*获取卡列表*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<List<Card>> getCardList(@Field("count") String count,
                                 @Field("id") String id,
                                 @Field("checkCode") String checkCode,
                                 @Field("clientGUID") String clientGUID,
                                 @Field("service") String service,
                                 @Field("userType") String userType);

    /*评估报告*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<List<PingGuRecord>> getPingGuRecord(@Field("checkCode") String checkCode,
                                             @Field("clientGUID") String clientGUID,
                                             @Field("count") String count,
                                             @Field("id") String id,
                                             @Field("service") String service);

    /*删除测评记录*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<BaseResponse> delPingGuRecord(@Field("reportGUIDArray") String reportGUIDArray,
                                       @Field("checkCode") String checkCode,
                                       @Field("clientGUID") String clientGUID,
                                       @Field("service") String service,
                                       @Field("type") String type);

    /*收车记录*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<List<PayCarRecord>> getPayCarRecord(@Field("checkCode") String checkCode,
                                             @Field("clientGUID") String clientGUID,
                                             @Field("count") String count,
                                             @Field("id") String id,
                                             @Field("service") String service,
                                             @Field("state") String state);

    /*收车推荐*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<JSONObject> getPayCarSuggest(@Field("buyGUID") String buyGUID,
                                      @Field("checkCode") String checkCode,
                                      @Field("clientGUID") String clientGUID,
                                      @Field("count") String count,
                                      @Field("id") String id,
                                      @Field("service") String service);

    /*删除收车记录*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<BaseResponse> delPayRecord(@Field("buyGUID") String buyGUID,
                                    @Field("checkCode") String checkCode,
                                    @Field("clientGUID") String clientGUID,
                                    @Field("service") String service,
                                    @Field("state") String state);

    /*售车记录*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<List<ShopCarRecord>> getShopCarRecord(@Field("checkCode") String checkCode,
                                               @Field("clientGUID") String clientGUID,
                                               @Field("count") String count,
                                               @Field("id") String id,
                                               @Field("service") String service,
                                               @Field("state") String state);

    /*删除售车*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<BaseResponse> delShopRecord(@Field("saleGUID") String saleGUID,
                                     @Field("checkCode") String checkCode,
                                     @Field("clientGUID") String clientGUID,
                                     @Field("service") String service,
                                     @Field("state") String state);

    /*取消售车订单*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<BaseResponse> cancelShopRecord(@Field("saleGUID") String saleGUID,
                                        @Field("checkCode") String checkCode,
                                        @Field("clientGUID") String clientGUID,
                                        @Field("service") String service,
                                        @Field("state") String state);

    /*修改服务论坛名*/
    @POST("https://www.usedcar.example:8082/forumweb/putNickName")
    @FormUrlEncoded
    Call<BaseResponse> editServiceName(@Field("userName") String userName,
                                       @Field("password") String password,
                                       @Field("nickName") String nickName);

    /*修改服务论坛头像*/
    @POST("https://www.usedcar.example:8082/forumweb/putHeadImage")
    @FormUrlEncoded
    Call<BaseResponse> editServiceHead(@Field("userName") String userName,
                                       @Field("password") String password,
                                       @Field("headImage") String headImage);

    /*修改服务论坛个性签名*/
    @POST("https://www.usedcar.example:8082/forumweb/putMood")
    @FormUrlEncoded
    Call<BaseResponse> editServiceMood(@Field("userName") String userName,
                                       @Field("password") String password,
                                       @Field("mood") String mood);

    /*修改支付密码*/

    @POST("/566CarServer")
    @FormUrlEncoded
    Call<BaseResponse> editPayPwd(@Field("checkCode") String checkCode,
                                  @Field("clientGUID") String clientGUID,
                                  @Field("newPassword") String newPassword,
                                  @Field("oldPassword") String oldPassword,
                                  @Field("service") String service,
                                  @Field("userType") String userType);

    /*车品牌列表*/
    @POST("http://www.usedcar.example:5660/")
    @FormUrlEncoded
    Call<List<String>> getCarListSub(@Field("SERVICE") String service,
                                     @Field("BRAND") String brand);

    /*车品牌列表子页面*/
    @POST("http://www.usedcar.example:5660/")
    @FormUrlEncoded
    Call<List<CarDetail>> getCarListSubChild(@Field("SERVICE") String service,
                                             @Field("BRAND") String brand,
                                             @Field("SERIES") String series);


    /*车信息*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<org.json.JSONObject> getCarInfo(@Field("checkCode") String checkCode,
                                         @Field("clientGUID") String clientGUID,
                                         @Field("service") String service,
                                         @Field("userType") String userType);
    /*车详情*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<org.json.JSONObject> getCarDetail(@Field("guid") String guid,
                                           @Field("service") String service);

    /*上传图片*/
    @POST("http://www.usedcar.example:5661/")
    @Multipart
    Call<String> uploadImage(@Part("file\"; filename=\"image.png\"") RequestBody file);

    /*信息提交*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<SubmitCarInfoResponse> submitCarInfo(@Field("check") String check,
                                              @Field("checkCode") String checkCode,
                                              @Field("city") String city,
                                              @Field("clientGUID") String clientGUID,
                                              @Field("color") String color,
                                              @Field("effluent") String effluent,
                                              @Field("forceInsurance") String forceInsurance,
                                              @Field("insurance") String insurance,
                                              @Field("licenseTime") String licenseTime,
                                              @Field("message") String message,
                                              @Field("mileage") String mileage,
                                              @Field("service") String service,
                                              @Field("transfer") String transfer,
                                              @Field("vehicle") String vehicle,
                                              @Field("vehicleGUID") String vehicleGUID);

    /*信息提交*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<BaseResponse> submitImage(@Field("center") String center,
                                   @Field("checkCode") String checkCode,
                                   @Field("saleGUID") String saleGUID,
                                   @Field("clientGUID") String clientGUID,
                                   @Field("driverLic") String driverLic,
                                   @Field("left45") String left45,
                                   @Field("lic1") String lic1,
                                   @Field("lic2") String lic2,
                                   @Field("lic3") String lic3,
                                   @Field("right45") String right45,
                                   @Field("service") String service,
                                   @Field("top") String top);

    /*注册服务论坛*/
    @POST("https://www.usedcar.example:8082/forumweb/regist")
    @FormUrlEncoded
    Call<org.json.JSONObject> registService(@Field("headImage") String headImage,
                                            @Field("nickName") String nickName,
                                            @Field("password") String password,
                                            @Field("userName") String userName);

    /*基础接口*/
    @POST("https://www.usedcar.example:8082/forumweb/getBaseInfo")
    @FormUrlEncoded
    Call<BaseInfo> getBaseinfo(@Field("userName") String userName,
                               @Field("password") String password,
                               @Field("count") String count,
                               @Field("id") String id);

    /*车ID展示*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<JSONObject> getCarSuggest(@Field("guid") String guid,
                                   @Field("count") String count,
                                   @Field("service") String service,
                                   @Field("id") String id);

    /*身份验证码*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<BaseResponse> getRegcode(@Field("service") String service,
                                  @Field("telephone") String telephone,
                                  @Field("type") String type);

    /*注册*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<BaseResponse> register(@Field("service") String service,
                                @Field("password") String password,
                                @Field("recommend") String recommend,
                                @Field("securityCode") String securityCode,
                                @Field("type") String type,
                                @Field("user") String user,
                                @Field("uuid") String uuid);

    /*登录*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<User> login(@Field("password") String password,
                     @Field("service") String service,
                     @Field("type") String type,
                     @Field("user") String user);

    /*找回密码*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<BaseResponse> findpwd(@Field("service") String service,
                               @Field("telephone") String telephone,
                               @Field("securityCode") String securityCode,
                               @Field("password") String password);


    /*优惠券*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<org.json.JSONObject> genSaleCode(@Field("checkCode") String checkCode,
                               @Field("clientGUID") String clientGUID,
                               @Field("couponTitle") String couponTitle,
                               @Field("couponValidity") String couponValidity,
                               @Field("forWhom") String forWhom,
                               @Field("limPay") String limPay,
                               @Field("limPlatform") String limPlatform,
                               @Field("limPrice") String limPrice,
                               @Field("price") String price,
                               @Field("service") String service,
                               @Field("userType") String userType,
                               @Field("whoAdded") String whoAdded,
                               @Field("promoCode") String promoCode,
                               @Field("promoValidity") String promoValidity);

    /*支付密码*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<BaseResponse> setPayPwd(@Field("checkCode") String checkCode,
                                 @Field("clientGUID") String clientGUID,
                                 @Field("service") String service,
                                 @Field("password") String password,
                                 @Field("userType") String userType);

    /*获取用户信息*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<UserInfo> getUserInfo(@Field("checkCode") String checkCode,@Field("clientGUID") String clientGUID,
                               @Field("service") String service,@Field("userType") String userType);

    /*保存用户信息*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<BaseResponse> saveUserInfo(@Field("birth") String birth,
                                    @Field("checkCode") String checkCode,
                                    @Field("clientGUID") String clientGUID,
                                    @Field("iconUrl") String iconUrl,
                                    @Field("location") String location,
                                    @Field("message") String message,
                                    @Field("nickName") String nickName,
                                    @Field("operationRange") String operationRange,
                                    @Field("service") String service,
                                    @Field("sex") String sex,
                                    @Field("userType") String userType);

    /*发表好友*/
    @POST("https://www.usedcar.example:8082/forumweb/putFriendTopic")
    @FormUrlEncoded
    Call<BaseResponse> sendFriend(@Field("content") String content,
                                  @Field("images") String images,
                                  @Field("password") String password,
                                  @Field("userName") String userName);

    /*发表自定义活动*/
    @POST("https://www.usedcar.example:8082/forumweb/putNotice")
    @FormUrlEncoded
    Call<BaseResponse> sendNotice(@Field("couponCode") String couponCode,
                                  @Field("date") String date,
                                  @Field("description") String description,
                                  @Field("images") String images,
                                  @Field("password") String password,
                                  @Field("title") String title,
                                  @Field("userName") String userName);

    /*发表新闻*/
    @POST("https://www.usedcar.example:8082/forumweb/putNews")
    @FormUrlEncoded
    Call<BaseResponse> sendNews(@Field("content") String content,
                                @Field("images") String images,
                                @Field("password") String password,
                                @Field("userName") String userName,
                                @Field("summary") String summary,
                                @Field("title") String title);

    /*获得分期详情*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<org.json.JSONObject> getFenQiInfo(@Field("service") String service,
                                @Field("guid") String guid);

    /*好友列表*/
    @POST("https://www.usedcar.example:8082/forumweb/getFriendTopic")
    @FormUrlEncoded
    Call<List<Friend>> getFriend(@Field("count") String count,
                                 @Field("id") String id,
                                 @Field("password") String password,
                                 @Field("subCount") String subCount,
                                 @Field("subId") String subId,
                                 @Field("userName") String userName);

    /*查询积分总额*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<CurJifen> getJifen(@Field("checkCode") String checkCode,
                            @Field("clientGUID") String clientGUID,
                            @Field("service") String service,
                            @Field("userType") String userType);

    /*积分明细查询*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<List<Jifen>> getJifenList(@Field("count") String count,
                                   @Field("id") String id,
                                   @Field("type") String type,
                                   @Field("checkCode") String checkCode,
                                   @Field("clientGUID") String clientGUID,
                                   @Field("service") String service,
                                   @Field("userType") String userType);

    /*现金券查询*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<List<SaleCard>> getSaleList(@Field("couponType") String couponType,
                                     @Field("count") String count,
                                     @Field("id") String id,
                                     @Field("type") String type,
                                     @Field("checkCode") String checkCode,
                                     @Field("clientGUID") String clientGUID,
                                     @Field("service") String service,
                                     @Field("userType") String userType);

    /*新闻列表*/
    @POST("https://www.usedcar.example:8082/forumweb/getNewsList")
    @FormUrlEncoded
    Call<List<News>> getNews(@Field("userName") String userName,
                             @Field("password") String password,
                             @Field("count") String count,
                             @Field("id") String id);
    /*上传反馈*/
    @POST("https://www.usedcar.example:8082/forumweb/putComplaint")
    @FormUrlEncoded
    Call<BaseResponse> sendSuggest(@Field("content") String content,
                                   @Field("images") String images,
                                   @Field("password") String password,
                                   @Field("userName") String userName);

    /*意见列表*/
    @POST("https://www.usedcar.example:8082/forumweb/getComplaintList")
    @FormUrlEncoded
    Call<List<Suggestion>> getSuggestion(@Field("userName") String userName,
                                         @Field("password") String password,
                                         @Field("count") String count,
                                         @Field("id") String id);
    /*活动列表*/
    @POST("https://www.usedcar.example:8082/forumweb/getNoticeList")
    @FormUrlEncoded
    Call<List<Notice>> getNotices(@Field("userName") String userName,
                                  @Field("password") String password,
                                  @Field("count") String count,
                                  @Field("id") String id);

    /*点赞*/
    @POST("https://www.usedcar.example:8082/forumweb/putComplaintAgree")
    @FormUrlEncoded
    Call<JSONObject> zanSuggest(@Field("id") String id,
                                @Field("password") String password,
                                @Field("userName") String userName);




    /*点赞*/
    @POST("https://www.usedcar.example:8082/forumweb/putTopicAgree")
    @FormUrlEncoded
    Call<JSONObject> zan(@Field("password") String password,
                         @Field("userName") String userName,
                         @Field("topicId") String topicId);


    /*评论*/
    @POST("https://www.usedcar.example:8082/forumweb/putTopicComment")
    @FormUrlEncoded
    Call<JSONObject> comment(@Field("comment") String comment,
                         @Field("password") String password,
                         @Field("userName") String userName,
                         @Field("topicId") String topicId);

    /*获取店铺信息*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<JSONObject> getShopInfo(@Field("service") String service,
                                 @Field("guid") String guid);

    /*店铺*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<List<Shop>> getShop(@Field("city") String city,
                             @Field("service") String service);

    /*店铺列表*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<List<Shop>> getShopList(@Field("city") String city,
                                 @Field("service") String service);

    /*现金券使用*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<BaseResponse> costCard(@Field("checkCode") String checkCode,
                                @Field("clientGUID") String clientGUID,
                                @Field("service") String service,
                                @Field("userType") String userType,
                                @Field("promoCode")String promoCode);



    /*获取进度*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<JSONObject> getProgress(@Field("checkCode") String checkCode,
                                 @Field("clientGUID") String clientGUID,
                                 @Field("service") String service);


    /**
     * Sends checkCode, clientGUID, service and userType, the same four keys as getAcount,
     * getHasMoney, getJifen, getCarInfo and getUserInfo. Since the form keys match, the service
     * value the caller passes is what sets this request apart from those. Swapping the value with
     * one meant for another method sends that other request, while this method still decodes the
     * reply as a JSONObject. Unlike those methods, it has no comment stating its purpose, so
     * callers must keep its service value matched to it.
     */
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<JSONObject> quertPayState(@Field("checkCode") String checkCode,
                                   @Field("clientGUID") String clientGUID,
                                   @Field("service") String service,
                                   @Field("userType") String userType);

    /*测评车品牌接口*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<List<Car>> car(@Field("city") String city,
                                    @Field("service") String service,
                                    @Field("count") String count,
                                    @Field("id") String id,
                                    @Field("sortType") String sortType);

    /*测评车品牌接口-价格筛选*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<List<Car>> carByPrice(@Field("city") String city,
                                    @Field("service") String service,
                                    @Field("count") String count,
                                    @Field("id") String id,
                                    @Field("maxPrice") String maxPrice,
                                    @Field("minPrice") String minPrice);

    /*测评车品牌接口-年限筛选*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<List<Car>> carByYear(@Field("city") String city,
                                    @Field("service") String service,
                                    @Field("count") String count,
                                    @Field("id") String id,
                                    @Field("maxYear") String maxYear,
                                    @Field("minYear") String minYear);

    /*测评车品牌接口-排放或级别筛选*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<List<Car>> carByPaiFangOrStyle(@Field("city") String city,
                                    @Field("service") String service,
                                    @Field("count") String count,
                                    @Field("id") String id,
                                    @Field("type") String type);

    /*测评车品牌接口-颜色筛选*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<List<Car>> carByColor(@Field("city") String city,
                                    @Field("service") String service,
                                    @Field("count") String count,
                                    @Field("id") String id,
                                    @Field("color") String color);

    /*测评车品牌接口-品牌筛选*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<List<Car>> carByLogo(@Field("city") String city,
                                   @Field("service") String service,
                                   @Field("count") String count,
                                   @Field("id") String id,
                                   @Field("brand") String brand);


    /*测评车品牌接口 - 公里数筛选*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<List<Car>> carByKim(@Field("city") String city,
                                   @Field("service") String service,
                                   @Field("count") String count,
                                   @Field("id") String id,
                                   @Field("max") String max,
                                   @Field("min") String min);


    /*测评车品牌接口 - 得到店铺筛选*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<List<Car>> carByShop(@Field("city") String city,
                                         @Field("service") String service,
                                         @Field("count") String count,
                                         @Field("id") String id,
                                         @Field("businessId") String businessId);

    /*报告详情*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<Report> getReport(@Field("checkCode") String checkCode,
                           @Field("clientGUID") String clientGUID,
                           @Field("reportGUID") String reportGUID,
                           @Field("service") String service);

    /*车辆报告*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<JSONObject> getCarReport(@Field("checkCode") String checkCode,
                                  @Field("clientGUID") String clientGUID,
                                  @Field("reportGUID") String reportGUID,
                                  @Field("service") String service);


    /**
     * Sends just carID and service. getReport3, getCarMounthCount and getCarPriceCondition declare
     * exactly the same two fields, the same shared path and the same JSONObject result. Given
     * identical arguments, all four build byte-identical requests, so only the service string the
     * caller passes decides what the reply contains. Passing a service value that belongs to one
     * of the sibling methods makes this method return that sibling's data with no error.
     */
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<org.json.JSONObject> getReportDetail(@Field("carID") String carID,
                                 @Field("service") String service);

    @POST("/566CarServer")
    @FormUrlEncoded
    Call<org.json.JSONObject> getReport3(@Field("carID") String carID,
                                 @Field("service") String service);

    /*评估*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<PingGuResult> pinggu(@Field("carID") String carID,
                              @Field("checkCode") String checkCode,
                              @Field("clientGUID") String clientGUID,
                              @Field("kilometer") String kilometer,
                              @Field("licCity") String licCity,
                              @Field("licTime") String licTime,
                              @Field("service") String service);


    /*发送修改价格*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<org.json.JSONObject> sendChangePrice(@Field("checkCode") String checkCode,
                                    @Field("clientGUID") String clientGUID,
                                    @Field("price") String price,
                                    @Field("priceGUID") String priceGUID,
                                    @Field("service") String service);
    /*备注*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<org.json.JSONObject> star(@Field("checkCode") String checkCode,
                         @Field("clientGUID") String clientGUID,
                         @Field("priceGUID") String priceGUID,
                         @Field("service") String service,
                         @Field("star") String star);
    /*已接受报价*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<org.json.JSONObject> acceptPrice(@Field("checkCode") String checkCode,
                                @Field("clientGUID") String clientGUID,
                                @Field("priceGUID") String priceGUID,
                                @Field("saleGUID") String saleGUID,
                                @Field("service") String service);
    /*获取报价详情*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<org.json.JSONObject> getBaoJiaDetail(@Field("checkCode") String checkCode,
                                   @Field("clientGUID") String clientGUID,
                                   @Field("priceGUID") String priceGUID,
                                   @Field("service") String service);


    /*从服务器拿报价记录*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<org.json.JSONObject> getPriceRecord(@Field("checkCode") String checkCode,
                                         @Field("clientGUID") String clientGUID,
                                         @Field("service") String service,
                                         @Field("count") String count,
                                         @Field("id") String id,
                                         @Field("saleGUID") String saleGUID);
    /*在线报价*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<org.json.JSONObject> getOnPriceInfo(@Field("carID") String carID,
                                  @Field("checkCode") String checkCode,
                                  @Field("clientGUID") String clientGUID,
                                  @Field("priceGUID") String priceGUID,
                                  @Field("saleGUID") String saleGUID,
                                  @Field("service") String service,
                                  @Field("type") String type);

    /*在线顶价*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<org.json.JSONObject> getChangePriceInfo(@Field("carID") String carID,
                                        @Field("checkCode") String checkCode,
                                        @Field("clientGUID") String clientGUID,
                                        @Field("priceGUID") String priceGUID,
                                        @Field("saleGUID") String saleGUID,
                                        @Field("service") String service,
                                        @Field("type") String type);


    /*获得公里价格分析*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<org.json.JSONObject> getCarMounthCount(@Field("carID") String carID,
                                          @Field("service") String service);
    /*获得公里价格分析*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<org.json.JSONObject> getCarPriceCondition(@Field("carID") String carID,
                                         @Field("service") String service);

        /*加入爱车*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<BaseResponse> modifyCarInfo(@Field("VIN") String vin,
                                         @Field("buyTime") String buyTime,
                                         @Field("checkCode") String checkCode,
                                         @Field("clientGUID") String clientGUID,
                                         @Field("engCode") String engCode,
                                         @Field("licensePlate") String licensePlate,
                                         @Field("service") String service,
                                         @Field("userType") String userType,
                                         @Field("vehicleGUID") String vehicleGUID);


    /*支付密码验证码*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<BaseResponse> getPayPwdRegCode(@Field("checkCode") String checkCode,
                                        @Field("clientGUID") String clientGUID,
                                        @Field("phoneNum") String phoneNum,
                                        @Field("service") String service,
                                        @Field("userType") String userType);

    /*修改支付密码*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<BaseResponse> modifyPayPwd(@Field("securityCode") String securityCode,
                                    @Field("newPassword") String newPassword,
                                    @Field("checkCode") String checkCode,
                                    @Field("clientGUID") String clientGUID,
                                    @Field("phoneNum") String phoneNum,
                                    @Field("service") String service,
                                    @Field("userType") String userType);

    /*获取论坛信息*/
    @POST("https://www.usedcar.example:8082/forumweb/getBrowse")
    @FormUrlEncoded
    Call<org.json.JSONObject> browse(@Field("password") String password,
                              @Field("userName") String userName);

    /*收车*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<BaseResponse> payCar(@Field("buyCity") String buyCity,
                              @Field("buyTime") String buyTime,
                              @Field("carID") String carID,
                              @Field("carName") String carName,
                              @Field("checkCode") String checkCode,
                              @Field("clientGUID") String clientGUID,
                              @Field("price") String price,
                              @Field("service") String service);

    /*砍价*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<BaseResponse> kanjia(@Field("price") String price,
                              @Field("service") String service,
                              @Field("clientGuid") String clientGuid,
                              @Field("checkCode") String checkCode,
                              @Field("carGuid") String carGuid);

    /*预约*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<BaseResponse> appoiment(@Field("carGuid") String carId,
                                 @Field("checkCode") String checkCode,
                                 @Field("clientGUID") String clientGUID,
                                 @Field("lock") String lock,
                                 @Field("name") String name,
                                 @Field("seetime") String seetime,
                                 @Field("service") String service);

    /*获取预约列表*/
    @POST("/566CarServer")
    @FormUrlEncoded
    Call<org.json.JSONObject> appoimentList(@Field("checkCode") String checkCode,
                                            @Field("clientGUID") String clientGUID,
                                            @Field("count") String count,
                                            @Field("id") String id,
                                            @Field("service") String service,
                                            @Field("state") String state);
}
