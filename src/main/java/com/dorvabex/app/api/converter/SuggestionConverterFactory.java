/*
 * Builds a list of Suggestion objects from a JSON body whose "result" is 100. It reads string
 * fields from each "datas" element and splits the "imageArray" text into a list of image paths. No
 * dialog is shown for any code. A JSONException is printed, and the list built up to that point is
 * returned.
 */
package com.dorvabex.app.api.converter;

import com.base.framwork.app.BaseView;
import com.base.framwork.utils.StringUtils;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;
import com.dorvabex.app.data.model.Suggestion;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Converter;

public class SuggestionConverterFactory extends Converter.Factory {
    private final BaseView mView;
    public SuggestionConverterFactory(BaseView view ){
        this.mView = view;
    }

    public static SuggestionConverterFactory create(BaseView view) {
        return new SuggestionConverterFactory(view);
    }

    @Override
    public Converter<ResponseBody, ?> fromResponseBody(Type type, Annotation[] annotations) {
        return new SuggestionConverter();
    }
    @Override
    public Converter<?, RequestBody> toRequestBody(Type type, Annotation[] annotations) {
        return super.toRequestBody(type, annotations);
    }

    class SuggestionConverter implements Converter<ResponseBody, List<Suggestion>> {

        @Override
        public List<Suggestion> convert(ResponseBody value) throws IOException {
            String jsonStr = value.string();
            List<Suggestion> list = new ArrayList<Suggestion>();
            try {
                JSONObject obj = new JSONObject(jsonStr);
                // getInt also accepts the text "100", so "result":"100" and "result":100 both
                // pass; any other code returns an empty list.
                if(obj.getInt("result")==100){
                    JSONArray arr = obj.getJSONArray("datas");
                    for(int i=0;i<arr.length();i++){
                        JSONObject item = arr.getJSONObject(i);
                        // Every key here is required: a missing one throws and ends the loop, so
                        // only the suggestions from earlier elements are kept.
                        Suggestion suggestion = new Suggestion();
                        suggestion.setAgree(item.getString("agree"));
                        suggestion.setCreateDate(item.getString("createDate"));
                        suggestion.setId(item.getString("id"));
                        suggestion.setComment(item.getString("comment"));
                        suggestion.setImage(item.getString("image"));
                        suggestion.setUser(item.getString("user"));
                        // The raw imageArray text is stored as is, and is also split below into
                        // imgList.
                        suggestion.setImageArray(item.getString("imageArray"));
                        String img = item.getString("imageArray");
                        List<String> imgList = new ArrayList<String>();
                        // "[]", or text that StringUtils.isEmpty accepts, gives an empty imgList.
                        // Otherwise brackets are removed and the rest is split on commas. For
                        // example, ["a.jpg","b.jpg"] becomes "a.jpg","b.jpg", which gives the two
                        // paths a.jpg and b.jpg once quotes are stripped.
                        if (!StringUtils.isEmpty(img) && !img.equals("[]")) {
                            img = img.replaceAll("\\[","").replaceAll("]","");
                            String[] imgArr=img.split(",");
                            for (int j=0;j<imgArr.length;j++) {
                                String path = imgArr[j];
                                // Only the text after the first colon is kept. For example,
                                // "path":"a.jpg" becomes a.jpg and "path":"http://h/a.jpg" http://h/a.jpg.
                                if(path.contains(":")){
                                    path = path.split(":", 2)[1];
                                }
                                // Quotes are removed only after the colon split, so the colon test
                                // sees the text with its quotes still in place.
                                imgList.add(path.replaceAll("\"",""));
                            }
                        }
                        suggestion.setImgList(imgList);
                        list.add(suggestion);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return list;
        }
    }
}
