package com.dorvabex.app.contract;

import com.base.framwork.app.BasePresenter;
import com.base.framwork.app.BaseView;

import java.io.File;

public class NewsContract {
    public interface View extends BaseView<Presenter> {
        void showProgressDialog();
        void dismissProgressDialog();

    }

    public interface Presenter extends BasePresenter {
        /**
         * sendNews takes the images as a String; upLoadImg is the separate File upload.
         */
        void sendNews(String content, String images, String summary, String title);
        void upLoadImg(File image, String name);

    }
}
