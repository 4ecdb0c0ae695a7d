/*
 * Retrofit converter factory that builds a list of Notice by hand from the "datas" array when the
 * numeric "result" equals 100, with no session check. Each entry's text fields are copied in turn.
 * The "image" field is stored raw, then overwritten with a trimmed form: brackets are removed, the
 * first comma-separated item is kept, the part after the first colon is kept, and quotes are
 * stripped. A JSON error stops the loop, and the notices added so far are returned.
 */
package com.dorvabex.app.api.converter;

import com.base.framwork.app.BaseView;
import com.base.framwork.utils.StringUtils;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;
import com.dorvabex.app.data.model.Notice;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Converter;

public class NoticesConverterFactory extends Converter.Factory {

    private final BaseView mView;

    public NoticesConverterFactory(BaseView view) {
        this.mView = view;
    }

    public static NoticesConverterFactory create(BaseView view) {

        return new NoticesConverterFactory(view);
    }


    @Override
    public Converter<ResponseBody, ?> fromResponseBody(Type type, Annotation[] annotations) {
        return new NoticeConverter();
    }

    @Override
    public Converter<?, RequestBody> toRequestBody(Type type, Annotation[] parameterAnnotations) {
        return super.toRequestBody(type, parameterAnnotations);
    }

    class NoticeConverter implements Converter<ResponseBody, List<Notice>> {


        @Override
        public List<Notice> convert(ResponseBody value) throws IOException {
            String jsonStr = value.string();
            // Never null; it is empty for non-100 codes and partial when an entry fails to parse.
            List<Notice> notices = new ArrayList<>();

            try {
                JSONObject object = new JSONObject(jsonStr);
                // Only 100 counts as success, and a missing "result" jumps to the catch with an
                // empty list.
                if (object.getInt("result") == 100) {
                    JSONArray array = object.getJSONArray("datas");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject data = array.getJSONObject(i);

                        Notice notice = new Notice();
                        // Every key is read with getString, so an entry missing any of the nine
                        // keys (business through description) throws and ends the loop at that
                        // entry.
                        notice.setBusiness(data.getString("business"));
                        notice.setCreateDate(data.getString("createDate"));
                        notice.setId(data.getString("id"));
                        notice.setCouponCode(data.getString("couponCode"));
                        notice.setTitle(data.getString("title"));
                        notice.setUrl(data.getString("url"));
                        // This raw value is replaced below by the trimmed image, so only the later
                        // setImage call decides what callers see.
                        notice.setImage(data.getString("image"));
                        notice.setDate(data.getString("date"));
                        notice.setDescription(data.getString("description"));

                        String img = data.getString("image");

                        // An empty string or "[]" skips trimming and is stored with only its
                        // quotes removed.
                        if (!StringUtils.isEmpty(img) && !img.equals("[]")) {

                            // Example: ["x:y","z"] becomes "x:y","z" and then "x:y" after the
                            // comma split.
                            img = img.replaceAll("\\[", "").replaceAll("]", "");
                            if (img.contains(",")) {
                                img = img.split(",")[0];
                            }
                            // Continuing the example, "x:y" becomes y" here and y after the quote
                            // removal.
                            if (img.contains(":")) {
                                // Only the text after the first colon is kept.
                                img = img.split(":", 2)[1];
                            }
                        }

                        notice.setImage(img.replaceAll("\"", ""));
                        notices.add(notice);
                    }
                }
            } catch (JSONException e) {
                // Notices parsed before the bad entry remain in the returned list.
                e.printStackTrace();
            }

            return notices;
        }
    }
}
