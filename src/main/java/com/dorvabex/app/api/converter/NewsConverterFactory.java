/*
 * Retrofit converter factory that builds a list of News by hand from the "datas" array. It reads
 * it only when the numeric "result" equals 100, and it makes no session check. For each entry it
 * copies the text fields, then cuts the "image" field down to one value: brackets are removed, the
 * first comma-separated item is kept, the text after the first colon is kept, and quotes are
 * stripped. Any JSON error ends the loop, and the items built so far are returned.
 */
package com.dorvabex.app.api.converter;

import com.base.framwork.app.BaseView;
import com.base.framwork.utils.StringUtils;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;
import com.dorvabex.app.data.model.News;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Converter;

public class NewsConverterFactory extends Converter.Factory {
    private final BaseView mView;

    public NewsConverterFactory(BaseView view) {
        this.mView = view;
    }

    public static NewsConverterFactory create(BaseView view) {
        return new NewsConverterFactory(view);
    }


    @Override
    public Converter<ResponseBody, ?> fromResponseBody(Type type, Annotation[] annotations) {
        return new NewsConverter();
    }

    @Override
    public Converter<?, RequestBody> toRequestBody(Type type, Annotation[] parameterAnnotations) {
        return super.toRequestBody(type, parameterAnnotations);
    }

    class NewsConverter implements Converter<ResponseBody, List<News>> {

        @Override
        public List<News> convert(ResponseBody value) throws IOException {
            String jsonStr = value.string();
            // Returned even on failure, so it may hold only the entries parsed before an error.
            List<News> news = new ArrayList<>();
            try {
                JSONObject object = new JSONObject(jsonStr);

                // A success code of 100 here differs from the 100000 used by the other list
                // converters; any other value gives an empty list.
                if (object.getInt("result") == 100) {
                    JSONArray array = object.getJSONArray("datas");

                    for (int i = 0; i < array.length(); i++) {
                        JSONObject data = array.getJSONObject(i);
                        News item = new News();
                        // getString throws when a key is absent, so one entry without "content"
                        // (or any later key) aborts the rest of the loop.
                        item.setContent(data.getString("content"));
                        item.setCreateDate(data.getString("createDate"));
                        item.setId(data.getString("id"));
                        item.setSummary(data.getString("summary"));
                        item.setTitle(data.getString("title"));
                        item.setUrl(data.getString("url"));

                        String img = data.getString("image");

                        // Both an empty string and the literal "[]" skip the trimming; "[]" then
                        // passes through unchanged, since it holds no quotes.
                        if (!StringUtils.isEmpty(img) && !img.equals("[]")) {

                            // Example: ["a","b"] becomes "a","b", the comma split keeps "a" with
                            // its quotes, and the final replace leaves a.
                            img = img.replaceAll("\\[", "").replaceAll("]", "");
                            if (img.contains(",")) {
                                img = img.split(",")[0];
                            }
                            // Example: the entry "k:v" keeps v" here, and the quote is stripped
                            // below, leaving v.
                            if (img.contains(":")) {
                                // Only the text after the first colon is kept.
                                img = img.split(":", 2)[1];
                            }
                        }

                        // Quotes are removed in every case, including when the trimming above was
                        // skipped.
                        item.setImage(img.replaceAll("\"", ""));

                        news.add(item);
                    }
                }
            } catch (JSONException e) {
                // Items added before the failing entry stay in the list.
                e.printStackTrace();
            }
            return news;
        }
    }
}
