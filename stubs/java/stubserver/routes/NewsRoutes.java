/**
 * Stand-in server (stubserver): the routes of the news area, seeded from stubs/data/news.json.
 * Columns, the content items (news, and the videos and ads that share their requests), their
 * details, related items, comments with replies and likes, search with hot words, and what each
 * user does to an item: likes and collections, follows, blocks, read history, shares and the chest.
 *
 * The lists this area keeps, which other areas may read (userId is the user's "id"):
 *   newsColumns  {id, name, image (a picture of this server is given by its path, /images/...)}
 *   contents     HomeInfoBean's fields: {contentId, columnId, contentType (1 news, 2 video, 3 ad),
 *                contentTitle, contentText, contentSource, createTime, commentCount, homeToped,
 *                isPublic, userId, memberName, picList, ...}
 *   comments     {id, contentId, userId, userName, userIcon, content, createDate, praiseNum, replyNum,
 *                replyType, firstCommentId, toCommentId, toUid, toUserName, toContent, louzhu, zuozhe}
 *   commentLikes {userId, commentId, createTime}
 *   collects     {userId, contentId, type (1 collection, 2 like), createTime}
 *   attentions   {userId, toUid, createTime}
 *   shields      {userId, shield, type (1 an item, 2 an author), createTime}
 *   reads        {userId, contentId, createTime}
 *   hotKeys      {term, count}
 *   shares       {userId, kind (click, content, success), cid, stp, type, to, createTime}
 *   chests       {userId, openTime}
 */
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import stubserver.ApiError;
import stubserver.Request;
import stubserver.Store;
import stubserver.StubServer;

public class NewsRoutes {

    public static final String COLUMNS = "newsColumns";
    public static final String CONTENTS = "contents";
    public static final String COMMENTS = "comments";
    public static final String COMMENT_LIKES = "commentLikes";
    public static final String COLLECTS = "collects";
    public static final String ATTENTIONS = "attentions";
    public static final String SHIELDS = "shields";
    public static final String READS = "reads";
    public static final String HOT_KEYS = "hotKeys";
    public static final String SHARES = "shares";
    public static final String CHESTS = "chests";
    public static final String INVITE_DESC = "inviteFriendDesc";

    /** A chest opens again this long after it was opened. */
    public static final long CHEST_PERIOD_MS = 4 * 3600 * 1000L;

    public static void register(StubServer s) {
        Store store = s.store();

        s.route("/api/article/column", req -> {
            // a picture of this server is answered with its address on the host the app asked
            JsonArray res = new JsonArray();
            for (JsonObject c : store.list(COLUMNS)) {
                JsonObject o = c.deepCopy();
                if (text(c, "image").startsWith("/")) {
                    o.addProperty("image", "http://" + req.header("Host") + text(c, "image"));
                }
                res.add(o);
            }
            return res;
        });

        s.route("/api/article/list", req -> {
            String columnId = required(req, "columnId");
            List<JsonObject> items = visible(store, req.user(), o -> columnId.equals(text(o, "columnId")));
            items.sort(Comparator.comparingInt((JsonObject o) -> -num(o, "homeToped"))
                    .thenComparing(o -> -o.get("createTime").getAsLong()));
            return store.page(items, req.intParam("pageNum", 1), req.intParam("pageSize", 10));
        });

        s.route("/api/article/tjList", req -> {
            JsonObject item = content(store, required(req, "cid"));
            List<JsonObject> related = visible(store, req.user(), o -> o != item
                    && text(item, "columnId").equals(text(o, "columnId")) && num(o, "contentType") != 3);
            return related.subList(0, Math.min(related.size(), req.intParam("limit", 4)));
        });

        s.route("/api/article/detail", req -> {
            JsonObject item = content(store, required(req, "cid"));
            JsonObject user = req.user();
            if (!item.get("isPublic").getAsBoolean() && user == null) {
                throw new ApiError(401, "请先登录");
            }
            JsonObject res = new JsonObject();
            res.addProperty("cid", text(item, "contentId"));
            res.add("content", item);
            res.add("memberInfo", author(store, item, user));
            String page = "http://" + req.header("Host") + "/share/" + text(item, "contentId");
            res.addProperty("pyUrl", page + "?to=1");
            res.addProperty("pyqUrl", page + "?to=2");
            res.addProperty("like", collect(store, user, item, "2") != null ? 1 : 0);
            res.addProperty("collect", collect(store, user, item, "1") != null ? "1" : "0");
            if (user != null) {
                JsonObject read = mine(store, READS, user, "contentId", text(item, "contentId"));
                if (read != null) {
                    store.list(READS).remove(read);
                }
                store.add(READS, record(user, "contentId", text(item, "contentId")));
            }
            return res;
        });

        s.route("/api/userCollect/addOrDel", req -> {
            JsonObject user = req.requireUser();
            String type = required(req, "type");
            if (!"1".equals(type) && !"2".equals(type)) {
                throw new ApiError(400, "type must be 1 or 2");
            }
            String contentId = required(req, "contentId");
            JsonObject item = store.find(CONTENTS, "contentId", contentId);
            if (item == null) {
                // a mutual-help item is liked through the same request (FoundRoutes reads these likes)
                if (store.find(FoundRoutes.HELPS, "id", contentId) == null) {
                    throw new ApiError(404, "内容不存在");
                }
                item = new JsonObject();
                item.addProperty("contentId", contentId);
            }
            JsonObject old = collect(store, user, item, type);
            if (old != null) {
                store.list(COLLECTS).remove(old);
                return "1".equals(type) ? "取消收藏" : "取消点赞";
            }
            JsonObject rec = record(user, "contentId", text(item, "contentId"));
            rec.addProperty("type", type);
            store.add(COLLECTS, rec);
            return "1".equals(type) ? "收藏成功" : "点赞成功";
        });

        s.route("/api/userComment/userAttentionAdd", req -> {
            JsonObject user = req.requireUser();
            JsonObject to = otherUser(store, user, req);
            if (mine(store, ATTENTIONS, user, "toUid", text(to, "id")) == null) {
                store.add(ATTENTIONS, record(user, "toUid", text(to, "id")));
            }
            return "关注成功";
        });

        s.route("/api/userComment/userAttentionDel", req -> {
            JsonObject user = req.requireUser();
            JsonObject to = otherUser(store, user, req);
            store.list(ATTENTIONS).remove(mine(store, ATTENTIONS, user, "toUid", text(to, "id")));
            return "取消关注";
        });

        s.route("/api/userCollect/addShield", req -> {
            JsonObject user = req.requireUser();
            String shield = required(req, "shield");
            String type = required(req, "type");
            if (shieldOf(store, user, shield, type) == null) {
                JsonObject rec = record(user, "shield", shield);
                rec.addProperty("type", type);
                store.add(SHIELDS, rec);
            }
            return "屏蔽成功";
        });

        s.route("/api/userCollect/delShield", req -> {
            JsonObject user = req.requireUser();
            store.list(SHIELDS).remove(shieldOf(store, user, required(req, "shield"), required(req, "type")));
            return "取消屏蔽";
        });

        s.route("/api/userComment/commentList", req -> {
            String contentId = required(req, "contentId");
            JsonObject user = req.user();
            List<JsonObject> top = new ArrayList<>();
            for (JsonObject c : store.findAll(COMMENTS, "contentId", contentId)) {
                if ("1".equals(text(c, "replyType"))) {
                    top.add(c);
                }
            }
            Collections.reverse(top);
            JsonObject page = store.page(top, req.intParam("pageNum", 1), req.intParam("pageSize", 20));
            JsonArray results = new JsonArray();
            for (JsonElement c : page.getAsJsonArray("results")) {
                results.add(withLike(store, user, c.getAsJsonObject()));
            }
            page.add("results", results);
            return page;
        });

        s.route("/api/userComment/commentAdd", req -> {
            JsonObject user = req.requireUser();
            String text = req.param("content") == null ? "" : req.param("content").trim();
            if (text.isEmpty()) {
                throw new ApiError(400, "评论内容不能为空");
            }
            JsonObject item = content(store, required(req, "contentId"));
            JsonObject c = new JsonObject();
            c.addProperty("contentId", text(item, "contentId"));
            c.addProperty("userId", user.get("id").getAsLong());
            c.addProperty("userName", text(user, "memberName"));
            c.addProperty("userIcon", text(user, "memberIcon"));
            c.addProperty("content", text);
            c.addProperty("createDate", System.currentTimeMillis());
            c.addProperty("praiseNum", 0);
            c.addProperty("replyNum", 0);
            c.addProperty("zuozhe", text(user, "id").equals(text(item, "userId")));
            if ("2".equals(req.param("replyType"))) {
                JsonObject to = comment(store, required(req, "toCommentId"));
                JsonObject first = comment(store, text(to, "firstCommentId"));
                c.addProperty("replyType", "2");
                c.addProperty("firstCommentId", first.get("id").getAsLong());
                c.addProperty("toCommentId", to.get("id").getAsLong());
                c.addProperty("toUid", text(to, "userId"));
                c.addProperty("toUserName", text(to, "userName"));
                c.addProperty("toContent", text(to, "content"));
                c.addProperty("louzhu", text(user, "id").equals(text(first, "userId")));
                store.add(COMMENTS, c);
                first.addProperty("replyNum", num(first, "replyNum") + 1);
            } else {
                c.addProperty("replyType", "1");
                c.addProperty("louzhu", true);
                store.add(COMMENTS, c);
                // A comment on the item starts its own thread.
                c.addProperty("firstCommentId", c.get("id").getAsLong());
                c.addProperty("toCommentId", c.get("id").getAsLong());
            }
            item.addProperty("commentCount", num(item, "commentCount") + 1);
            return new JsonObject();
        });

        s.route("/api/userComment/commentView", req -> {
            JsonObject c = comment(store, required(req, "toCommentId"));
            JsonObject user = req.user();
            JsonObject res = withLike(store, user, c);
            JsonArray replies = new JsonArray();
            for (JsonObject r : store.findAll(COMMENTS, "firstCommentId", text(c, "id"))) {
                if (r != c) {
                    replies.add(withLike(store, user, r));
                }
            }
            res.add("commentList", replies);
            return res;
        });

        s.route("/api/userComment/commentCollect", req -> {
            JsonObject user = req.requireUser();
            JsonObject c = comment(store, required(req, "commentId"));
            JsonObject like = mine(store, COMMENT_LIKES, user, "commentId", text(c, "id"));
            if (like != null) {
                store.list(COMMENT_LIKES).remove(like);
                c.addProperty("praiseNum", Math.max(num(c, "praiseNum") - 1, 0));
                return "取消点赞";
            }
            store.add(COMMENT_LIKES, record(user, "commentId", text(c, "id")));
            c.addProperty("praiseNum", num(c, "praiseNum") + 1);
            return "点赞成功";
        });

        s.route("/api/search/contentSearch", req -> {
            String name = req.param("name") == null ? "" : req.param("name").trim();
            if (name.isEmpty()) {
                return new JsonArray();
            }
            // contentType 0 searches the news, 5 the short videos.
            int type = req.intParam("contentType", 0) == 5 ? 2 : 1;
            // The search screen asks for the news and the videos of one word: the word counts once.
            if (type == 1) {
                JsonObject key = store.find(HOT_KEYS, "term", name);
                if (key == null) {
                    key = new JsonObject();
                    key.addProperty("term", name);
                    key.addProperty("count", 0);
                    store.list(HOT_KEYS).add(key);
                }
                key.addProperty("count", num(key, "count") + 1);
            }
            String lower = name.toLowerCase(Locale.ROOT);
            return visible(store, req.user(), o -> num(o, "contentType") == type
                    && text(o, "contentTitle").toLowerCase(Locale.ROOT).contains(lower));
        });

        s.route("/api/search/hotSearch", req -> {
            List<JsonObject> keys = new ArrayList<>(store.list(HOT_KEYS));
            keys.sort(Comparator.comparingInt(o -> -num(o, "count")));
            JsonArray res = new JsonArray();
            for (JsonObject k : keys.subList(0, Math.min(keys.size(), 10))) {
                JsonObject o = new JsonObject();
                o.addProperty("term", text(k, "term"));
                res.add(o);
            }
            return res;
        });

        s.route("/api/search/userSearch", req -> {
            String name = req.param("name") == null ? "" : req.param("name").trim().toLowerCase(Locale.ROOT);
            JsonObject me = req.user();
            JsonArray res = new JsonArray();
            if (name.isEmpty()) {
                return res;
            }
            for (JsonObject u : store.list(Store.USERS)) {
                if (!text(u, "memberName").toLowerCase(Locale.ROOT).contains(name)) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("id", text(u, "id"));
                o.addProperty("userId", text(u, "id"));
                o.addProperty("name", text(u, "memberName"));
                o.addProperty("memberIcon", text(u, "memberIcon"));
                o.addProperty("memberNum", store.findAll(ATTENTIONS, "toUid", text(u, "id")).size());
                o.addProperty("memberState", me != null && mine(store, ATTENTIONS, me, "toUid", text(u, "id")) != null
                        ? "已关注" : "未关注");
                res.add(o);
            }
            return res;
        });

        s.route("/api/userSign/share/receive", req -> {
            JsonObject rec = share(req, "click");
            rec.addProperty("cid", required(req, "cid"));
            rec.addProperty("stp", req.param("stp"));
            return store.add(SHARES, rec);
        });

        s.route("/yn/article1/getArticleShareById", req -> {
            JsonObject rec = share(req, "content");
            for (String field : new String[]{"type", "to", "urlmd5", "from_uid", "id"}) {
                if (req.param(field) != null) {
                    rec.addProperty(field, req.param(field));
                }
            }
            return store.add(SHARES, rec);
        });

        s.route("/new/sharesuccess", req -> store.add(SHARES, share(req, "success")));

        s.route("/ad/starttext", req -> store.list(INVITE_DESC).isEmpty() ? new JsonObject() : store.list(INVITE_DESC).get(0));

        s.route("/api/userSign/chestTime", req -> {
            JsonObject res = new JsonObject();
            res.addProperty("time", chestTime(store, req.requireUser()));
            return res;
        });

        s.route("/api/userSign/chest", req -> {
            JsonObject user = req.requireUser();
            long now = System.currentTimeMillis();
            if (now < chestTime(store, user)) {
                throw new ApiError(400, "宝箱还没到开启时间");
            }
            store.remove(CHESTS, "userId", user.get("id").getAsLong());
            JsonObject rec = new JsonObject();
            rec.addProperty("userId", user.get("id").getAsLong());
            rec.addProperty("openTime", now);
            store.add(CHESTS, rec);
            return new JsonObject();
        });
    }

    /** When the user's chest can be opened next (milliseconds); 0 when it never was. */
    private static long chestTime(Store store, JsonObject user) {
        JsonObject open = store.find(CHESTS, "userId", user.get("id").getAsLong());
        return open == null ? 0 : open.get("openTime").getAsLong() + CHEST_PERIOD_MS;
    }

    interface Filter {
        boolean accept(JsonObject o);
    }

    /** The contents the filter accepts, less those the user has blocked (the item or its author). */
    static List<JsonObject> visible(Store store, JsonObject user, Filter filter) {
        List<JsonObject> res = new ArrayList<>();
        for (JsonObject o : store.list(CONTENTS)) {
            if (!filter.accept(o)) {
                continue;
            }
            if (user != null && (shieldOf(store, user, text(o, "contentId"), "1") != null
                    || shieldOf(store, user, text(o, "userId"), "2") != null)) {
                continue;
            }
            res.add(o);
        }
        return res;
    }

    /**
     * The author of an item as CoceralUserInfo reads it (CoceralRoutes.authorInfo: the chamber, its
     * name and the author's identity in it, whether the user follows them); identity is 2 for an
     * author who is nobody's member.
     */
    static JsonObject author(Store store, JsonObject item, JsonObject user) {
        JsonObject info = CoceralRoutes.authorInfo(store, store.find(Store.USERS, "id", text(item, "userId")), user);
        if (info != null && text(info, "coceralId").isEmpty()) {
            info.addProperty("identity", 2);
        }
        return info;
    }

    /** A copy of the comment with isLike for the user ("1" when they like it). */
    private static JsonObject withLike(Store store, JsonObject user, JsonObject c) {
        JsonObject o = c.deepCopy();
        o.addProperty("isLike", user != null && mine(store, COMMENT_LIKES, user, "commentId", text(c, "id")) != null ? "1" : "0");
        return o;
    }

    private static JsonObject share(Request req, String kind) {
        JsonObject user = req.user();
        JsonObject rec = new JsonObject();
        if (user != null) {
            rec.addProperty("userId", user.get("id").getAsLong());
        }
        rec.addProperty("kind", kind);
        rec.addProperty("createTime", System.currentTimeMillis());
        return rec;
    }

    static JsonObject collect(Store store, JsonObject user, JsonObject item, String type) {
        if (user == null) {
            return null;
        }
        for (JsonObject o : store.findAll(COLLECTS, "userId", user.get("id").getAsLong())) {
            if (text(o, "contentId").equals(text(item, "contentId")) && type.equals(text(o, "type"))) {
                return o;
            }
        }
        return null;
    }

    private static JsonObject shieldOf(Store store, JsonObject user, String shield, String type) {
        for (JsonObject o : store.findAll(SHIELDS, "userId", user.get("id").getAsLong())) {
            if (shield.equals(text(o, "shield")) && type.equals(text(o, "type"))) {
                return o;
            }
        }
        return null;
    }

    /** The user's record of the list whose field is value, or null. */
    private static JsonObject mine(Store store, String list, JsonObject user, String field, String value) {
        for (JsonObject o : store.findAll(list, "userId", user.get("id").getAsLong())) {
            if (value.equals(text(o, field))) {
                return o;
            }
        }
        return null;
    }

    private static JsonObject record(JsonObject user, String field, String value) {
        JsonObject rec = new JsonObject();
        rec.addProperty("userId", user.get("id").getAsLong());
        rec.addProperty(field, value);
        rec.addProperty("createTime", System.currentTimeMillis());
        return rec;
    }

    private static JsonObject otherUser(Store store, JsonObject user, Request req) {
        JsonObject to = store.find(Store.USERS, "id", required(req, "toUid"));
        if (to == null) {
            throw new ApiError(404, "用户不存在");
        }
        if (to == user) {
            throw new ApiError(400, "不能关注自己");
        }
        return to;
    }

    private static JsonObject content(Store store, String contentId) {
        JsonObject item = store.find(CONTENTS, "contentId", contentId);
        if (item == null) {
            throw new ApiError(404, "内容不存在");
        }
        return item;
    }

    private static JsonObject comment(Store store, String id) {
        JsonObject c = store.find(COMMENTS, "id", id);
        if (c == null) {
            throw new ApiError(404, "评论不存在");
        }
        return c;
    }

    private static String required(Request req, String name) {
        String v = req.param(name);
        if (v == null || v.trim().isEmpty()) {
            throw new ApiError(400, name + " is required");
        }
        return v.trim();
    }

    private static String text(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static int num(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || v.isJsonNull() ? 0 : v.getAsInt();
    }
}
