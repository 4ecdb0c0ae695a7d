/*
 * Retrofit converter factory that maps every response straight to a PingGuResult using the JSON
 * helper. Only afterwards does it read the mapped object's result. When that result equals
 * "100004" it calls DialogUtils.showLoginOutDialog on the stored view, cast to Activity. The
 * mapped object is returned in all cases, so callers still get it after the dialog is shown.
 */
package com.dorvabex.app.api.converter;

import android.app.Activity;

import com.base.framwork.app.BaseView;
import com.base.framwork.utils.JsonUtil;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;
import com.dorvabex.app.data.model.PingGuResult;
import com.dorvabex.app.util.DialogUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit.Converter;

public class PingGuConverterFactory extends Converter.Factory {

    private final BaseView mView;

    public PingGuConverterFactory(BaseView view) {
        this.mView = view;
    }

    public static PingGuConverterFactory create(BaseView view) {

        return new PingGuConverterFactory(view);
    }

    @Override
    public Converter<ResponseBody, ?> fromResponseBody(Type type, Annotation[] annotations) {
        return new PingGuConverter();
    }

    @Override
    public Converter<?, RequestBody> toRequestBody(Type type, Annotation[] parameterAnnotations) {
        return super.toRequestBody(type, parameterAnnotations);
    }

    class PingGuConverter implements Converter<ResponseBody, PingGuResult> {

        @Override
        public PingGuResult convert(ResponseBody value) throws IOException {
            String jsonStr = value.string();
            // The check relies on the mapped model rather than a second JSON parse, so the body is
            // parsed only once here.
            PingGuResult result = JsonUtil.convertToObj(jsonStr, PingGuResult.class);
            // Unlike the sibling converters, there is no try block; failures from mapping or from
            // this check propagate to Retrofit.
            if (result.getResult().equals("100004")) {
                DialogUtils.showLoginOutDialog((Activity) mView);
            }
            return result;
        }
    }
}
