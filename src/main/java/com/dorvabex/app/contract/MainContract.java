/*
 * Declares one View and Presenter that together cover cars, shops, notices, news, suggestions,
 * friends, the user's profile and base info. Fetch calls have matching View callbacks that carry a
 * parsed model or a List of models rather than JSON.
 */
package com.dorvabex.app.contract;

import com.base.framwork.app.BasePresenter;
import com.base.framwork.app.BaseView;
import com.base.framwork.model.Location;
import com.dorvabex.app.data.model.BaseInfo;
import com.dorvabex.app.data.model.Car;
import com.dorvabex.app.data.model.Friend;
import com.dorvabex.app.data.model.News;
import com.dorvabex.app.data.model.Notice;
import com.dorvabex.app.data.model.Shop;
import com.dorvabex.app.data.model.Suggestion;
import com.dorvabex.app.data.model.UserInfo;

import java.io.File;
import java.util.List;
import java.util.Map;

public class MainContract {
    public interface View extends BaseView<Presenter> {
        void showProgressDialog();
        void dismissProgressDialog();
        void onRegServiceSuccess();
        void onGetUser(UserInfo userInfo);
        void onGetCarListSuccess(List<Car> carList);
        void onGetShopList(List<Shop> shopList);
        void onGetNoticeList(List<Notice> noticeList);
        void onGetNewsList(List<News> newsList);
        void onGetSuggestionList(List<Suggestion> suggestionList);
        void onGetFriendList(List<Friend> friendList);
        void onGetBaseInfo(BaseInfo baseInfo);
    }

    public interface Presenter extends BasePresenter {
        /**
         * Filters travel as a String map alongside the search type; results arrive in
         * onGetCarListSuccess.
         */
        void getCarList(Map<String,String> params, int searchType);
        /**
         * getShopList searches by a Location object and getShop by an address String, and the
         * View's only shop callback is onGetShopList.
         */
        void getShopList(Location location);
        void getShop(String address);
        /**
         * getNotices, getNews, getSuggestion and getFriend each take an int page and each has its
         * own List callback on the View.
         */
        void getNotices(int page);
        void getNews(int page);
        void getSuggestion(int page);
        void getFriend(int page);
        void getUserInfo();
        /**
         * The three edit calls take the new value as a String, and uploadImage alone takes a File;
         * onRegServiceSuccess is the View's only callback without data.
         */
        void regist(String headImg, String nickName);
        void editPhoto(String url);
        void editMood(String mood);
        void editName(String name);
        void uploadImage(File image);
        /**
         * zan and zanSuggest each take an id String, and comment takes the text before the id.
         */
        void zan(String id);
        void comment(String comment, String id);
        void getBaseInfo();
        void zanSuggest(String id);

    }
}
