/*
 * Maps each response body to BaseInfo through JsonUtil after checking its "result" field, where
 * code 100004 triggers the login-out dialog on the stored view. A body that is not JSON, or has no
 * "result", only logs the JSONException before the mapping.
 */
package com.dorvabex.app.api.converter;

import android.app.Activity;

import com.base.framwork.app.BaseView;
import com.base.framwork.utils.JsonUtil;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;
import com.dorvabex.app.data.model.BaseInfo;
import com.dorvabex.app.util.DialogUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Converter;

public class BaseInfoConverterFactory extends Converter.Factory {

    /**
     * Must be an Activity, as the dialog call casts it; it is read on every conversion.
     */
    private BaseView mView;

    public BaseInfoConverterFactory(BaseView baseView) {
        mView = baseView;
    }

    public static BaseInfoConverterFactory create(BaseView baseView) {
        return new BaseInfoConverterFactory(baseView);
    }

    @Override
    public Converter<ResponseBody, ?> fromResponseBody(Type type, Annotation[] annotations) {
        // Type and annotations are not consulted, so every response type goes through
        // BaseInfoConverter.
        return new BaseInfoConverter();
    }

    @Override
    public Converter<?, RequestBody> toRequestBody(Type type, Annotation[] annotations) {
        // Defers to the base Factory, so request bodies get its default handling.
        return super.toRequestBody(type, annotations);
    }

    class BaseInfoConverter implements Converter<ResponseBody, BaseInfo> {
        private BaseInfoConverter() {}

        @Override
        public BaseInfo convert(ResponseBody value) throws IOException {
            String jsonStr = value.string();
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                // For example, {"result":"100004"} shows the dialog and is still mapped and
                // returned.
                if (jsonObject.getString("result").equals("100004")) {
                    DialogUtils.showLoginOutDialog((Activity) mView);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return JsonUtil.convertToObj(jsonStr, BaseInfo.class);
        }
    }
}
