/*
 * Declares a contract for publishing a notice: upLoadImg sends one File at a time, and sendNotice
 * posts the text fields with the pictures as a single String.
 */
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
         * Seven positional Strings, including endtime; callers must keep this exact order.
         */
        void sendNotice(String couponcodes, String endtime, String msg, String pictures, String pwd, String title, String username);
        void upLoadImg(File image, String name);

    }
}
