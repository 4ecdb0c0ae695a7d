/*
 * Maps every response body to a BaseResponse through JsonUtil and then checks its result; code
 * 100004 shows the login-out dialog on the stored view before the response is returned.
 */
package com.dorvabex.app.api.converter;

import android.app.Activity;

import com.base.framwork.app.BaseView;
import com.base.framwork.utils.JsonUtil;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;
import com.dorvabex.app.data.model.BaseResponse;
import com.dorvabex.app.util.DialogUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit.Converter;

public class CommonConverterFactory extends Converter.Factory {

    /**
     * Cast to Activity for the dialog, so it must be one.
     */
    private final BaseView mView;

    public CommonConverterFactory(BaseView mView) {
        this.mView = mView;
    }

    public static CommonConverterFactory create(BaseView baseView) {
        return new CommonConverterFactory(baseView);
    }

    @Override
    public Converter<ResponseBody, ?> fromResponseBody(Type type, Annotation[] annotations) {
        return new CommonConverter();
    }

    @Override
    public Converter<?, RequestBody> toRequestBody(Type type, Annotation[] annotations) {
        return super.toRequestBody(type, annotations);
    }

    class CommonConverter implements Converter<ResponseBody, BaseResponse> {
        @Override
        public BaseResponse convert(ResponseBody value) throws IOException {
            String jsonStr = value.string();
            BaseResponse response = JsonUtil.convertToObj(jsonStr, BaseResponse.class);
            // Unlike the sibling converters, no org.json parse or JSONException catch surrounds
            // this step. The mapped response is expected to hold a non-null result, which is
            // compared as text.
            if (response.getResult().equals("100004")) {
                DialogUtils.showLoginOutDialog((Activity) mView);
            }
            return response;
        }
    }
}
