/*
 * Builds a list of CarDetail from the "DATAS" array of a response, mapping each array entry
 * through JsonUtil one at a time. A "RESULT" of 100004 shows the login-out dialog on the stored
 * view. Only 100000 reads the array; any other value returns an empty list.
 */
package com.dorvabex.app.api.converter;

import android.app.Activity;

import com.base.framwork.app.BaseView;
import com.base.framwork.utils.JsonUtil;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;
import com.dorvabex.app.data.model.CarDetail;
import com.dorvabex.app.util.DialogUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Converter;

public class CarListSubChildConverterFactory extends Converter.Factory {
    /**
     * The stored view must be an Activity, as the dialog call casts it.
     */
    private final BaseView mView;

    public CarListSubChildConverterFactory(BaseView mView) {
        this.mView = mView;
    }

    public static CarListSubChildConverterFactory create(BaseView baseView) {
        return new CarListSubChildConverterFactory(baseView);
    }

    @Override
    public Converter<ResponseBody, ?> fromResponseBody(Type type, Annotation[] annotations) {
        // Returned for any type, since type and annotations are ignored.
        return new CarListSubChildConverter();
    }

    @Override
    public Converter<?, RequestBody> toRequestBody(Type type, Annotation[] annotations) {
        return super.toRequestBody(type, annotations);
    }

    class CarListSubChildConverter implements Converter<ResponseBody, List<CarDetail>> {
        @Override
        public List<CarDetail> convert(ResponseBody value) throws IOException {
            String jsonStr = value.string();
            List<CarDetail> details = new ArrayList<>();
            try {
                JSONObject object = new JSONObject(jsonStr);
                if (object.getString("RESULT").equals("100004")) {
                    DialogUtils.showLoginOutDialog((Activity) mView);
                }
                if (object.getString("RESULT").equals("100000")) {
                    JSONArray jsonArray = object.getJSONArray("DATAS");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // On Android, getString turns an object entry back into its JSON text,
                        // which JsonUtil then maps; for example, the entry {"A":1} is passed on as
                        // that text.
                        CarDetail detail = JsonUtil.convertToObj(jsonArray.getString(i), CarDetail.class);
                        details.add(detail);
                    }
                }

            } catch (JSONException e) {
                // A missing "RESULT" or "DATAS", or a "DATAS" that is not an array, ends parsing
                // here; details mapped so far are kept.
                e.printStackTrace();
            }
            return details;
        }
    }
}
