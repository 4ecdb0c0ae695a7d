/*
 * Maps a JSON body to a User with JsonUtil.convertToObj, then reacts to the "result" code through
 * the shared view. Code "100004" calls DialogUtils.showLoginOutDialog, "100100" and "100101" post
 * a message through mView.alertMsg, and other codes do nothing. The mapped User is returned in
 * every case, including when the code check throws a JSONException.
 */
package com.dorvabex.app.api.converter;

import android.app.Activity;

import com.base.framwork.app.BaseView;
import com.base.framwork.utils.JsonUtil;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;
import com.dorvabex.app.data.model.User;
import com.dorvabex.app.util.DialogUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Converter;

public class UserConverterFactory extends Converter.Factory {
    private final BaseView mView;

    public UserConverterFactory(BaseView view) {
        this.mView = view;
    }

    public static UserConverterFactory create(BaseView view) {
        return new UserConverterFactory(view);
    }


    @Override
    public Converter<ResponseBody, ?> fromResponseBody(Type type, Annotation[] annotations) {
        return new UserConverter();
    }

    @Override
    public Converter<?, RequestBody> toRequestBody(Type type, Annotation[] annotations) {
        return super.toRequestBody(type, annotations);
    }

    /**
     * 登录返回结果
     */
    class UserConverter implements Converter<ResponseBody, User> {

        /**
         * Private, so only the enclosing factory creates it, in fromResponseBody.
         */
        private UserConverter() {}

        @Override
        public User convert(ResponseBody value) throws IOException {
            String jsonStr = value.string();
            // Built before the code check, so the caller receives it even for the codes that show
            // a dialog or message.
            User user = JsonUtil.convertToObj(jsonStr, User.class);

            try {
                JSONObject obj = new JSONObject(jsonStr);
                // A missing "result" throws here and skips every branch.
                switch (obj.getString("result")) {
                    case "100004":
                        DialogUtils.showLoginOutDialog((Activity) mView);
                        break;
                    case "100100":
                        ((Activity) mView).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mView.alertMsg("该手机号不存在");
                            }
                        });

                        break;
                    case "100101":
                        ((Activity) mView).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mView.alertMsg("登录密码错误");
                            }
                        });

                        break;
                    default:
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return user;
        }
    }
}
