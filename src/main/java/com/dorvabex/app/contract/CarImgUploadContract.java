package com.dorvabex.app.contract;

import com.base.framwork.app.BasePresenter;
import com.base.framwork.app.BaseView;

import java.io.File;

public class CarImgUploadContract {
    public interface View extends BaseView<Presenter> {
        void showProgressDialog();
        void dismissProgressDialog();

    }

    public interface Presenter extends BasePresenter {
        void upLoadImg(File image, String name);
        /**
         * submitImage takes the uploaded image values as Strings rather than Files; all nine fields
         * are Strings, so argument order matters.
         */
        void submitImage(String center, String reportId, String driver1,String driver2,
                         String driver3, String driver4, String left45,String right45,
                         String top);

    }
}
