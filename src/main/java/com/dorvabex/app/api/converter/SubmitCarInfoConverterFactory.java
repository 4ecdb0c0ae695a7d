/*
 * Maps a JSON response body to a SubmitCarInfoResponse with JsonUtil.convertToObj, then parses the
 * same text with org.json to check "result". The factory returns this converter for any response
 * type. The shared view is used for DialogUtils.showLoginOutDialog on result "100004". The object
 * is built before the code check, so callers receive it whatever the code is.
 */
package com.dorvabex.app.api.converter;

import android.app.Activity;

import com.base.framwork.app.BaseView;
import com.base.framwork.utils.JsonUtil;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;
import com.dorvabex.app.data.model.SubmitCarInfoResponse;
import com.dorvabex.app.util.DialogUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Converter;

public class SubmitCarInfoConverterFactory extends Converter.Factory {
    private final BaseView mView;
    public SubmitCarInfoConverterFactory(BaseView view ){
        this.mView = view;
    }

    public static SubmitCarInfoConverterFactory create(BaseView view) {
        return new SubmitCarInfoConverterFactory(view);
    }

    @Override
    public Converter<ResponseBody, ?> fromResponseBody(Type type, Annotation[] annotations) {
        return new SubmitCarInfoConverter();
    }
    @Override
    public Converter<?, RequestBody> toRequestBody(Type type, Annotation[] annotations) {
        return super.toRequestBody(type, annotations);
    }

    /**
     * 订单提交 返回结果
     */
    class SubmitCarInfoConverter implements Converter<ResponseBody, SubmitCarInfoResponse> {

        @Override
        public SubmitCarInfoResponse convert(ResponseBody value) throws IOException {
            String jsonStr = value.string();
            // Mapping does not depend on the result code: with "100004" the caller gets both the
            // dialog and the mapped response.
            SubmitCarInfoResponse response = JsonUtil.convertToObj(jsonStr, SubmitCarInfoResponse.class);

            try {
                JSONObject obj = new JSONObject(jsonStr);
                // The view must be an Activity for this cast. A missing "result" only skips the
                // dialog; response is still returned.
                if (obj.getString("result").equals("100004")) {
                    DialogUtils.showLoginOutDialog((Activity) mView);
                }
            } catch (JSONException e) {
                // A body that org.json cannot parse as an object is only logged here.
                e.printStackTrace();
            }
            return response;
        }
    }
}
