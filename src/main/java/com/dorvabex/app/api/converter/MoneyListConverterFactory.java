/*
 * Retrofit converter factory that turns a response into a list of MoneyRecord. It parses the JSON
 * once, calls DialogUtils.showLoginOutDialog on the stored view when "result" reads "100004", and
 * fills the list from the "cashRecord" text only when "result" equals 100000. In every other case
 * it yields an empty list rather than null.
 */
package com.dorvabex.app.api.converter;

import android.app.Activity;

import com.base.framwork.app.BaseView;
import com.base.framwork.utils.JsonUtil;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;
import com.dorvabex.app.data.model.MoneyRecord;
import com.dorvabex.app.util.DialogUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Converter;

public class MoneyListConverterFactory extends Converter.Factory {

    private final BaseView mView;

    public MoneyListConverterFactory(BaseView view) {
        this.mView = view;
    }

    public static MoneyListConverterFactory create(BaseView view) {

        return new MoneyListConverterFactory(view);
    }

    @Override
    public Converter<ResponseBody, ?> fromResponseBody(Type type, Annotation[] annotations) {
        return new MoneyRecordConverter();
    }

    @Override
    public Converter<?, RequestBody> toRequestBody(Type type, Annotation[] parameterAnnotations) {
        return super.toRequestBody(type, parameterAnnotations);
    }

    class MoneyRecordConverter implements Converter<ResponseBody, List<MoneyRecord>> {

        @Override
        public List<MoneyRecord> convert(ResponseBody value) throws IOException {
            String jsonStr = value.string();
            // Starts empty, so callers receive an empty list, not null, for any other code or a
            // parse failure.
            List<MoneyRecord> records = new ArrayList<>();
            try {
                JSONObject object = new JSONObject(jsonStr);
                if (object.getString("result").equals("100004")) {
                    DialogUtils.showLoginOutDialog((Activity) mView);
                }
                // org.json's getInt also accepts a numeric string, so both "100000" and 100000
                // pass this check.
                if (object.getInt("result") == 100000) {
                    // getString hands the nested value back as JSON text, which is then mapped by
                    // the list helper.
                    records = JsonUtil.convertToObjList(object.getString("cashRecord"), MoneyRecord.class);
                }
            } catch (JSONException e) {
                // A missing "result" or "cashRecord" lands here and leaves records as the empty
                // list.
                e.printStackTrace();
            }

            return records;
        }
    }


}
