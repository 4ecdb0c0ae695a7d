/*
 * Stand-in for the app's backend (which can't be had here): the forum ("circle") on port 8082,
 * POST /forumweb/<action>. Success is "100". Forum users are the app's accounts: userName is the
 * account's phone and password its login password (checked against Accounts on every call); any
 * other pair answers "101". regist makes the forum profile once, a repeat answers "103".
 * Text the app URL-encodes (nicknames, mood, post text, titles) is stored and returned as received.
 * Lists are newest first and paged by "count" and "id" (the page).
 * Seed section "forum": "members" (forum users other than the app's, with their profiles) and what
 * they posted: "topics" (friend feed, with "comments"), "news" (buying guides), "notices"
 * (activities) and "complaints"; each item names its poster by "by" (a member's userName). Seed
 * text is plain and is stored URL-encoded, as the app would have sent it.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Forum {

    /** A forum user: the profile shown in the circle header and beside each post. */
    public static class Member {
        public String userName;
        public String nickName = "";
        public String headImage = "";
        public String mood = "";
        /** Visits to the member's zone: date ("yyyy-MM-dd") -> count. */
        public final Map<String, Integer> visits = new HashMap<>();
    }

    /** One post of any list; the fields a list does not use stay empty. */
    public static class Post {
        public final String id;
        public final Member by;
        public String createDate;
        public String content = "";
        public String images = "";
        public String title = "";
        public String summary = "";
        public String date = "";
        public String couponCode = "";
        public int agree;
        int browse;
        public final List<Post> comments = new ArrayList<>();

        Post(String id, Member by, String createDate) {
            this.id = id;
            this.by = by;
            this.createDate = createDate;
        }
    }

    private final Backend mBackend;
    private final Map<String, Member> mMembers = new LinkedHashMap<>();
    private final List<Post> mTopics = new ArrayList<>();
    private final List<Post> mNews = new ArrayList<>();
    private final List<Post> mNotices = new ArrayList<>();
    private final List<Post> mComplaints = new ArrayList<>();
    private int mNextId = 1;

    public Forum(Backend backend) {
        mBackend = backend;
        JsonObject seed = backend.seed("forum");
        for (JsonElement e : array(seed, "members")) {
            JsonObject m = e.getAsJsonObject();
            Member member = new Member();
            member.userName = string(m, "userName");
            member.nickName = encode(string(m, "nickName"));
            member.headImage = string(m, "headImage");
            member.mood = encode(string(m, "mood"));
            mMembers.put(member.userName, member);
        }
        seedPosts(seed, "topics", mTopics);
        seedPosts(seed, "news", mNews);
        seedPosts(seed, "notices", mNotices);
        seedPosts(seed, "complaints", mComplaints);
        backend.forum("regist", this::regist);
        backend.forum("getBaseInfo", this::baseInfo);
        backend.forum("getBrowse", this::browse);
        backend.forum("getFriendTopic", this::friendTopics);
        backend.forum("getNewsList", form -> list(form, mNews, this::newsRow));
        backend.forum("getNoticeList", form -> list(form, mNotices, this::noticeRow));
        backend.forum("getComplaintList", form -> list(form, mComplaints, this::complaintRow));
        backend.forum("putNickName", form -> edit(form, m -> m.nickName = Backend.text(form.get("nickName"))));
        backend.forum("putMood", form -> edit(form, m -> m.mood = Backend.text(form.get("mood"))));
        backend.forum("putHeadImage", form -> edit(form, m -> m.headImage = Backend.text(form.get("headImage"))));
        backend.forum("putTopicAgree", form -> agree(form, mTopics, form.get("topicId")));
        backend.forum("putComplaintAgree", form -> agree(form, mComplaints, form.get("id")));
        backend.forum("putTopicComment", this::comment);
        backend.forum("putFriendTopic", form -> post(form, mTopics));
        backend.forum("putNotice", form -> post(form, mNotices));
        backend.forum("putNews", form -> post(form, mNews));
        backend.forum("putComplaint", form -> post(form, mComplaints));
    }

    /** The forum profile of the user, or null before regist. */
    public Member member(String userName) {
        synchronized (mBackend) {
            return mMembers.get(userName);
        }
    }

    /** The friend feed, newest first. */
    public List<Post> topics() {
        synchronized (mBackend) {
            return new ArrayList<>(mTopics);
        }
    }

    public List<Post> news() {
        synchronized (mBackend) {
            return new ArrayList<>(mNews);
        }
    }

    public List<Post> notices() {
        synchronized (mBackend) {
            return new ArrayList<>(mNotices);
        }
    }

    public List<Post> complaints() {
        synchronized (mBackend) {
            return new ArrayList<>(mComplaints);
        }
    }

    // ---------------------------------------------------------------- actions

    /** regist {headImage, nickName, password, userName}. */
    private JsonObject regist(Map<String, String> form) {
        if (!authentic(form)) {
            return failed("101", "用户名或密码错误");
        }
        if (mMembers.containsKey(form.get("userName"))) {
            return failed("103", "用户已注册");
        }
        Member m = new Member();
        m.userName = form.get("userName");
        m.nickName = Backend.text(form.get("nickName"));
        m.headImage = Backend.text(form.get("headImage"));
        mMembers.put(m.userName, m);
        return ok();
    }

    /** getBaseInfo {userName, password, count, id}: my forum profile. */
    private JsonObject baseInfo(Map<String, String> form) {
        Member m = member(form);
        if (m == null) {
            return failed("101", "用户名或密码错误");
        }
        JsonObject reply = ok();
        reply.addProperty("nickName", m.nickName);
        reply.addProperty("headImage", m.headImage);
        reply.addProperty("mood", m.mood);
        return reply;
    }

    /** getBrowse {password, userName}: counts this visit to my zone; total and today's visits. */
    private JsonObject browse(Map<String, String> form) {
        Member m = member(form);
        if (m == null) {
            return failed("101", "用户名或密码错误");
        }
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        m.visits.merge(today, 1, Integer::sum);
        int total = 0;
        for (int n : m.visits.values()) {
            total += n;
        }
        JsonObject reply = ok();
        reply.addProperty("browse", String.valueOf(total));
        reply.addProperty("pageView", String.valueOf(m.visits.get(today)));
        return reply;
    }

    /** getFriendTopic {count, id, subCount, subId, userName, password}: the feed with its comments. */
    private JsonObject friendTopics(Map<String, String> form) {
        if (member(form) == null) {
            return failed("101", "用户名或密码错误");
        }
        Map<String, String> sub = new HashMap<>();
        sub.put("count", form.get("subCount"));
        sub.put("id", form.get("subId"));
        JsonArray datas = new JsonArray();
        for (Post p : Backend.page(mTopics, form)) {
            p.browse++;
            JsonObject row = byRow(p);
            row.addProperty("content", p.content);
            row.addProperty("images", p.images);
            row.addProperty("agree", String.valueOf(p.agree));
            row.addProperty("browse", String.valueOf(p.browse));
            row.addProperty("comcount", String.valueOf(p.comments.size()));
            JsonArray comments = new JsonArray();
            for (Post c : Backend.page(p.comments, sub)) {
                JsonObject cr = byRow(c);
                cr.remove("id");
                cr.addProperty("topicid", p.id);
                cr.addProperty("comment", c.content);
                comments.add(cr);
            }
            row.add("comments", comments);
            datas.add(row);
        }
        JsonObject reply = ok();
        reply.add("datas", datas);
        return reply;
    }

    private interface Row {
        JsonObject of(Post p);
    }

    private JsonObject list(Map<String, String> form, List<Post> posts, Row row) {
        if (member(form) == null) {
            return failed("101", "用户名或密码错误");
        }
        JsonArray datas = new JsonArray();
        for (Post p : Backend.page(posts, form)) {
            datas.add(row.of(p));
        }
        JsonObject reply = ok();
        reply.add("datas", datas);
        return reply;
    }

    private JsonObject newsRow(Post p) {
        JsonObject row = byRow(p);
        row.addProperty("title", p.title);
        row.addProperty("summary", p.summary);
        row.addProperty("content", p.content);
        row.addProperty("image", p.images);
        row.addProperty("url", "");
        return row;
    }

    private JsonObject noticeRow(Post p) {
        JsonObject row = byRow(p);
        row.addProperty("business", p.by.nickName);
        row.addProperty("title", p.title);
        row.addProperty("date", p.date);
        row.addProperty("description", p.content);
        row.addProperty("couponCode", p.couponCode);
        row.addProperty("image", p.images);
        row.addProperty("url", "");
        return row;
    }

    private JsonObject complaintRow(Post p) {
        JsonObject row = byRow(p);
        row.addProperty("comment", p.content);
        row.addProperty("imageArray", p.images);
        row.addProperty("agree", String.valueOf(p.agree));
        return row;
    }

    /** id, createDate and the poster's current nickname ("user") and avatar ("image"). */
    private static JsonObject byRow(Post p) {
        JsonObject row = new JsonObject();
        row.addProperty("id", p.id);
        row.addProperty("createDate", p.createDate);
        row.addProperty("user", p.by.nickName);
        row.addProperty("image", p.by.headImage);
        return row;
    }

    private interface Edit {
        void apply(Member m);
    }

    /** putNickName / putMood / putHeadImage. */
    private JsonObject edit(Map<String, String> form, Edit edit) {
        Member m = member(form);
        if (m == null) {
            return failed("101", "用户名或密码错误");
        }
        edit.apply(m);
        return ok();
    }

    /** putTopicAgree {topicId} / putComplaintAgree {id}: one more like. */
    private JsonObject agree(Map<String, String> form, List<Post> posts, String id) {
        if (member(form) == null) {
            return failed("101", "用户名或密码错误");
        }
        Post p = find(posts, id);
        if (p == null) {
            return failed("102", "内容不存在");
        }
        p.agree++;
        return ok();
    }

    /** putTopicComment {comment, topicId}. */
    private JsonObject comment(Map<String, String> form) {
        Member m = member(form);
        if (m == null) {
            return failed("101", "用户名或密码错误");
        }
        Post topic = find(mTopics, form.get("topicId"));
        if (topic == null) {
            return failed("102", "内容不存在");
        }
        Post c = new Post(String.valueOf(mNextId++), m, now());
        c.content = Backend.text(form.get("comment"));
        topic.comments.add(c);
        return ok();
    }

    /**
     * putFriendTopic {content, images} / putComplaint {content, images} / putNews {content, images,
     * summary, title} / putNotice {couponCode, date, description, images, title}.
     */
    private JsonObject post(Map<String, String> form, List<Post> posts) {
        Member m = member(form);
        if (m == null) {
            return failed("101", "用户名或密码错误");
        }
        Post p = new Post(String.valueOf(mNextId++), m, now());
        p.content = Backend.text(form.containsKey("description") ? form.get("description") : form.get("content"));
        p.images = Backend.text(form.get("images"));
        p.title = Backend.text(form.get("title"));
        p.summary = Backend.text(form.get("summary"));
        p.date = Backend.text(form.get("date"));
        p.couponCode = Backend.text(form.get("couponCode"));
        posts.add(0, p);
        return ok();
    }

    // ---------------------------------------------------------------- helpers

    /** Whether userName and password are those of one of the app's accounts. */
    private boolean authentic(Map<String, String> form) {
        Accounts.Account a = mBackend.group(Accounts.class).account(form.get("userName"));
        return a != null && a.password.equals(form.get("password"));
    }

    /** The registered forum user of the form's userName and password, or null. */
    private Member member(Map<String, String> form) {
        return authentic(form) ? mMembers.get(form.get("userName")) : null;
    }

    private static Post find(List<Post> posts, String id) {
        for (Post p : posts) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        return null;
    }

    private static JsonObject ok() {
        return Backend.result("100");
    }

    private static JsonObject failed(String code, String message) {
        JsonObject reply = Backend.result(code);
        reply.addProperty("errorMsg", message);
        return reply;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private void seedPosts(JsonObject seed, String section, List<Post> posts) {
        for (JsonElement e : array(seed, section)) {
            JsonObject s = e.getAsJsonObject();
            Post p = new Post(String.valueOf(mNextId++), mMembers.get(string(s, "by")), string(s, "createDate"));
            p.content = encode(string(s, "content"));
            p.images = string(s, "images");
            p.title = encode(string(s, "title"));
            p.summary = encode(string(s, "summary"));
            p.date = encode(string(s, "date"));
            p.couponCode = string(s, "couponCode");
            p.agree = s.has("agree") ? s.get("agree").getAsInt() : 0;
            for (JsonElement c : array(s, "comments")) {
                JsonObject cs = c.getAsJsonObject();
                Post comment = new Post(String.valueOf(mNextId++), mMembers.get(string(cs, "by")), string(s, "createDate"));
                comment.content = encode(string(cs, "comment"));
                p.comments.add(comment);
            }
            posts.add(p);
        }
    }

    private static JsonArray array(JsonObject obj, String key) {
        return obj.has(key) ? obj.getAsJsonArray(key) : new JsonArray();
    }

    private static String string(JsonObject obj, String key) {
        return obj.has(key) ? obj.get(key).getAsString() : "";
    }

    /** Plain seed text as the app sends it: URL-encoded once. */
    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
