/*
 * Builds a list of Friend objects from a response whose "result" must be 100 and whose "datas"
 * array holds one object per entry. Each entry's text fields, its "comments" array and its
 * "images" value are copied in. "images" may arrive either as a JSON array or as one bracketed
 * string, and both forms end up as a list of names. No login-out check is made here, and a
 * JSONException stops the parse and returns the friends gathered so far.
 */
package com.dorvabex.app.api.converter;

import com.base.framwork.app.BaseView;
import com.base.framwork.utils.JsonUtil;
import com.base.framwork.utils.StringUtils;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;
import com.dorvabex.app.data.model.Comments;
import com.dorvabex.app.data.model.Friend;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Converter;

public class FriendConverterFactory extends Converter.Factory {
    private final BaseView mView;

    public FriendConverterFactory(BaseView mView) {
        this.mView = mView;
    }

    public static FriendConverterFactory create(BaseView baseView) {
        return new FriendConverterFactory(baseView);
    }

    @Override
    public Converter<ResponseBody, ?> fromResponseBody(Type type, Annotation[] annotations) {
        return new FriendConverter();
    }

    @Override
    public Converter<?, RequestBody> toRequestBody(Type type, Annotation[] annotations) {
        return super.toRequestBody(type, annotations);
    }

    class FriendConverter implements Converter<ResponseBody, List<Friend>> {
        @Override
        public List<Friend> convert(ResponseBody value) throws IOException {
            String response = value.string();
            List<Friend> list = new ArrayList<>();
            try {

                JSONObject jsonObject = new JSONObject(response);
                // Only code 100 is treated as success here, where the other converters test
                // 100000; any other code returns an empty list.
                if (jsonObject.getInt("result") == 100) {
                    JSONArray jsonArray = jsonObject.getJSONArray("datas");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        Friend friend = new Friend();
                        // Each of these keys must exist; a missing one throws and drops this entry
                        // and every later one.
                        friend.setAgree(object.getString("agree"));
                        friend.setBrowse(object.getString("browse"));
                        friend.setComcount(object.getString("comcount"));
                        friend.setContent(object.getString("content"));
                        friend.setCreateDate(object.getString("createDate"));
                        friend.setId(object.getString("id"));
                        friend.setImage(object.getString("image"));
                        friend.setUser(object.getString("user"));
                        // Each comment object is handed to JsonUtil as its JSON text via
                        // getString.
                        JSONArray comments = object.getJSONArray("comments");
                        List<Comments> commentsList = new ArrayList<>();
                        for (int j = 0; j < comments.length(); j++) {
                            Comments comment = JsonUtil.convertToObj(comments.getString(j), Comments.class);
                            commentsList.add(comment);
                        }
                        friend.setComments(commentsList);
                        // get throws when "images" is absent, and a JSON null matches neither
                        // branch and leaves the images unset.
                        if (object.get("images") instanceof JSONArray) {
                            JSONArray imgs = object.getJSONArray("images");
                            List<String> imgList = new ArrayList<>();
                            for (int k = 0; k < imgs.length(); k++) {
                                String img = imgs.getString(k);
                                // An upload reply "ok:<name>" keeps only the text between its first
                                // and second colon. For example, "ok:a.png" gives "a.png"; a name
                                // such as "book.png" is kept whole.
                                if (img.startsWith("ok:")) {
                                    img = img.split(":")[1];
                                }
                                imgList.add(img);
                            }
                            friend.setImages(imgList);
                        } else if (object.get("images") instanceof String) {
                            String img = object.getString("images");
                            List<String> imgList = new ArrayList<>();
                            if (!StringUtils.isEmpty(img) && !img.equals("[]")) {
                                // "[]" gives an empty list. Brackets are stripped before
                                // splitting, so "[ok:a.png,b.png]" becomes the pieces "ok:a.png"
                                // and "b.png", which the loop turns into "a.png" and "b.png";
                                // spaces after commas are kept.
                                img = img.replaceAll("\\[", "");
                                img = img.replaceAll("]", "");
                                String[] arr = img.split(",");
                                for (int j = 0; j < arr.length; j++) {
                                    // Unlike the array branch, any colon, not only "ok", causes
                                    // the text after the first colon to be taken.
                                    if (arr[j].contains(":")) {
                                        // The limit of 2 keeps any later colons, so "ok:x:y" gives
                                        // "x:y", where the array branch would give "x".
                                        imgList.add(arr[j].split(":", 2)[1]);
                                    } else {
                                        imgList.add(arr[j]);
                                    }
                                }
                            }
                            friend.setImages(imgList);
                        }
                        list.add(friend);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return list;
        }
    }
}
