/*
 * Retrofit converter factory that turns a response into a list of PingGuRecord. After one JSON
 * parse it calls DialogUtils.showLoginOutDialog on the stored view for result "100004". It maps
 * the "datas" text only when the result is "100000" and a nonzero "count" is present. Any other
 * outcome, including a parse error, gives an empty list.
 */
package com.dorvabex.app.api.converter;

import android.app.Activity;

import com.base.framwork.app.BaseView;
import com.base.framwork.utils.JsonUtil;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;
import com.dorvabex.app.data.model.PingGuRecord;
import com.dorvabex.app.util.DialogUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Converter;

public class PingGuListConverterFactory extends Converter.Factory {
    private final BaseView mView;

    public PingGuListConverterFactory(BaseView view) {
        this.mView = view;
    }

    public static PingGuListConverterFactory create(BaseView view) {

        return new PingGuListConverterFactory(view);
    }

    @Override
    public Converter<ResponseBody, ?> fromResponseBody(Type type, Annotation[] annotations) {
        return new PingGuRecordConverter();
    }

    @Override
    public Converter<?, RequestBody> toRequestBody(Type type, Annotation[] parameterAnnotations) {
        return super.toRequestBody(type, parameterAnnotations);
    }

    class PingGuRecordConverter implements Converter<ResponseBody, List<PingGuRecord>> {

        @Override
        public List<PingGuRecord> convert(ResponseBody value) throws IOException {
            String jsonStr = value.string();
            // The empty default is what callers receive for error codes, zero counts and malformed
            // bodies.
            List<PingGuRecord> records = new ArrayList<>();
            try {
                JSONObject object = new JSONObject(jsonStr);
                // Matched as text; a numeric 100004 also matches, because getString converts it.
                if (object.getString("result").equals("100004")) {
                    DialogUtils.showLoginOutDialog((Activity) mView);
                }
                // Both success conditions are needed; for example, result "100000" with count 0
                // returns the empty list without reading "datas".
                if (object.getString("result").equals("100000")) {
                    // has() keeps a reply that lacks "count" from throwing, while a present but
                    // non-numeric count throws and is caught.
                    if (object.has("count") && object.getInt("count") != 0) {
                        records = JsonUtil.convertToObjList(object.getString("datas"), PingGuRecord.class);
                    }
                }
            } catch (JSONException e) {
                // Errors are only logged, so callers cannot tell a failed parse from an empty
                // result.
                e.printStackTrace();
            }
            return records;
        }
    }
}
