/*
 * Maps a JSON body to a UserInfo with JsonUtil.convertToObj, then checks the same text's "result"
 * code with org.json. The factory returns this converter for any response type. It shares the
 * view, which must be an Activity, so that "100004" can call DialogUtils.showLoginOutDialog. The
 * mapped object is returned whatever the code is.
 */
package com.dorvabex.app.api.converter;

import android.app.Activity;

import com.base.framwork.app.BaseView;
import com.base.framwork.utils.JsonUtil;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;
import com.dorvabex.app.data.model.UserInfo;
import com.dorvabex.app.util.DialogUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Converter;

public class UserInfoConverterFactory extends Converter.Factory {
    private final BaseView mView;
    public UserInfoConverterFactory(BaseView view ){
        this.mView = view;
    }

    public static UserInfoConverterFactory create(BaseView view) {
        return new UserInfoConverterFactory(view);
    }

    @Override
    public Converter<ResponseBody, ?> fromResponseBody(Type type, Annotation[] annotations) {
        return new UserInfoConverter();
    }
    @Override
    public Converter<?, RequestBody> toRequestBody(Type type, Annotation[] annotations) {
        return super.toRequestBody(type, annotations);
    }

    class UserInfoConverter implements Converter<ResponseBody, UserInfo> {

        /**
         * Private, so only the enclosing factory's fromResponseBody creates it.
         */
        private UserInfoConverter() {}

        @Override
        public UserInfo convert(ResponseBody value) throws IOException {
            String jsonStr = value.string();
            // Mapped before the code check, so "100004" responses still reach the caller along
            // with the dialog.
            UserInfo userInfo = JsonUtil.convertToObj(jsonStr, UserInfo.class);

            try {
                JSONObject obj = new JSONObject(jsonStr);
                // A missing "result" throws, which skips the dialog but still returns userInfo.
                if (obj.getString("result").equals("100004")) {
                    DialogUtils.showLoginOutDialog((Activity) mView);
                }
            } catch (JSONException e) {
                // Only logged; the call still completes with userInfo.
                e.printStackTrace();
            }
            return userInfo;
        }
    }
}
