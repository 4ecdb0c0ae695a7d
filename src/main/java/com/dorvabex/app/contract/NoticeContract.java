package com.dorvabex.app.contract;

import com.base.framwork.app.BasePresenter;
import com.base.framwork.app.BaseView;

import java.io.File;

public class NoticeContract {
    public interface View extends BaseView<Presenter> {
        void showProgressDialog();
        void dismissProgressDialog();

    }

    public interface Presenter extends BasePresenter {
        /**
         * Seven positional Strings, including start and end; callers must keep this exact order.
         */
        void sendNotice(String title, String content, String url, String addr, String start, String end, String phone);
        void upLoadImg(File image, String name);

    }
}
