/*
 * Pairs a presenter that sends feedback text with an images string, or uploads one File under a
 * given name, with a view that only shows or dismisses progress.
 */
package com.dorvabex.app.contract;

import com.base.framwork.app.BasePresenter;
import com.base.framwork.app.BaseView;

import java.io.File;

/**
 * describe :意见反馈接口
 */

public class SuggestContract {

    public interface View extends BaseView<Presenter> {

        void showProgressDialog();

        void dismissProgressDialog();
    }

    public interface Presenter extends BasePresenter {
        void sendSuggestion(String content, String images);

        void upLoadImg(File imgfile, String fileName);
    }

}
