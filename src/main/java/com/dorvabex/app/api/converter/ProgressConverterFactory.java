/*
 * Retrofit converter factory that maps every response to a Progress with the JSON helper. It then
 * parses the same text again to look for result "100004", which calls
 * DialogUtils.showLoginOutDialog on the stored view. The mapped object is returned whether or not
 * the dialog appeared, and whatever the result code is.
 */
package com.dorvabex.app.api.converter;

import android.app.Activity;

import com.base.framwork.app.BaseView;
import com.base.framwork.utils.JsonUtil;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;
import com.dorvabex.app.data.model.Progress;
import com.dorvabex.app.util.DialogUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Converter;

public class ProgressConverterFactory extends Converter.Factory {

    private final BaseView mView;

    public ProgressConverterFactory(BaseView view) {
        this.mView = view;
    }

    public static ProgressConverterFactory create(BaseView view) {

        return new ProgressConverterFactory(view);
    }


    @Override
    public Converter<ResponseBody, ?> fromResponseBody(Type type, Annotation[] annotations) {
        return new ProgressConverter();
    }

    @Override
    public Converter<?, RequestBody> toRequestBody(Type type, Annotation[] parameterAnnotations) {
        return super.toRequestBody(type, parameterAnnotations);
    }

    class ProgressConverter implements Converter<ResponseBody, Progress> {

        @Override
        public Progress convert(ResponseBody value) throws IOException {
            // The body is consumed once and this string is used for both passes.
            String jsonStr = value.string();
            // Mapping happens before the code check, so a body that maps successfully is returned
            // even when the check below fails to parse.
            Progress progress = JsonUtil.convertToObj(jsonStr, Progress.class);
            try {
                JSONObject object = new JSONObject(jsonStr);
                if (object.getString("result").equals("100004")) {
                    // The stored view must be an Activity for this cast.
                    DialogUtils.showLoginOutDialog((Activity) mView);
                }
            } catch (JSONException e) {
                // A missing "result" or invalid JSON only logs; the mapped progress is still
                // returned.
                e.printStackTrace();
            }
            return progress;
        }
    }
}
