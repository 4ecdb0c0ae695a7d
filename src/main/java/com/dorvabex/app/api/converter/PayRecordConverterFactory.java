/*
 * Retrofit converter factory that turns a response into a list of PayCarRecord. After one JSON
 * parse it calls DialogUtils.showLoginOutDialog on the stored view for result "100004". It maps
 * the "datas" text only when the result is "100000" and a nonzero "count" is present. Every other
 * path returns an empty list.
 */
package com.dorvabex.app.api.converter;

import android.app.Activity;

import com.base.framwork.app.BaseView;
import com.base.framwork.utils.JsonUtil;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;
import com.dorvabex.app.data.model.PayCarRecord;
import com.dorvabex.app.util.DialogUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Converter;

public class PayRecordConverterFactory extends Converter.Factory {

    private final BaseView mView;

    public PayRecordConverterFactory(BaseView view) {
        this.mView = view;
    }

    public static PayRecordConverterFactory create(BaseView view) {

        return new PayRecordConverterFactory(view);
    }

    @Override
    public Converter<ResponseBody, ?> fromResponseBody(Type type, Annotation[] annotations) {
        return new PayRecordConverter();
    }

    @Override
    public Converter<?, RequestBody> toRequestBody(Type type, Annotation[] parameterAnnotations) {
        return super.toRequestBody(type, parameterAnnotations);
    }

    class PayRecordConverter implements Converter<ResponseBody, List<PayCarRecord>> {

        @Override
        public List<PayCarRecord> convert(ResponseBody value) throws IOException {
            String jsonStr = value.string();
            // Stays empty unless all three success conditions below hold, so callers never get
            // null.
            List<PayCarRecord> records = new ArrayList<>();

            try {
                JSONObject object = new JSONObject(jsonStr);
                if (object.getString("result").equals("100004")) {
                    DialogUtils.showLoginOutDialog((Activity) mView);
                }
                // Both checks compare text; getString renders a numeric 100000 as "100000", so
                // either form matches.
                if (object.getString("result").equals("100000")) {
                    // has() guards the read, so a success reply without "count" yields an empty
                    // list instead of an exception, and "count" 0 skips the mapping.
                    if (object.has("count") && object.getInt("count") != 0) {
                        // "datas" is passed on as JSON text for the list helper to map.
                        records = JsonUtil.convertToObjList(object.getString("datas"), PayCarRecord.class);
                    }
                }
            } catch (JSONException e) {
                // A missing "result" or "datas", or a non-numeric "count", ends here with the
                // empty list.
                e.printStackTrace();
            }

            return records;
        }
    }


}
