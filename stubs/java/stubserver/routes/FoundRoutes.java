/**
 * Stand-in server (stubserver): the routes of the found area, seeded from stubs/data/found.json.
 * Activities with their sign-up and sign-in lists, job offers, and mutual help posts (consult,
 * question, vote) with votes and comments/answers. Lists of the store:
 * - activities: {id, activityName, activitySite, content, startTime, endTime ("yyyy-MM-dd HH:mm"),
 *   peopleCount, phone, memberId (author), type, coceralId (optional)}
 * - activityApplies / activitySigns: {activityId, memberId, nickname, phone, phoneCode, createDate}
 * - jobs: {id, positionName, salaryName, salaryTypeName, workplace, memberId, createDate}
 * - mutualHelps: {id, type (1 consult, 2 question, 3 vote), title, content, image, memberId,
 *   createDate, readNum, coceralId (optional), optionInfoList [{index, name, num}]}
 * - helpVotes: {helpId, memberId, index}
 * - helpComments: {id, businessId, userId, userName, userIcon, content, createDate, praiseNum,
 *   replyType, helpType; a reply also firstCommentId, toCommentId, toUid, toUserName, toContent}
 * - helpCommentLikes: {commentId, memberId}
 */
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.ApiError;
import stubserver.Request;
import stubserver.Store;
import stubserver.StubServer;

public class FoundRoutes {

    public static final String ACTIVITIES = "activities";
    public static final String APPLIES = "activityApplies";
    public static final String SIGNS = "activitySigns";
    public static final String JOBS = "jobs";
    public static final String HELPS = "mutualHelps";
    public static final String VOTES = "helpVotes";
    public static final String COMMENTS = "helpComments";
    public static final String COMMENT_LIKES = "helpCommentLikes";

    private static final int PAGE_SIZE = 10;

    public static void register(StubServer s) {
        Store store = s.store();

        // ---- activities ----
        s.route("/api/activity/activityList", req -> {
            JsonObject user = req.user();
            String type = req.param("type");
            String coceralId = req.param("coceralId");
            List<JsonObject> matching = new ArrayList<>();
            for (JsonObject a : newestFirst(store.list(ACTIVITIES))) {
                if (!isEmpty(type) && !type.equals(text(a, "type"))) {
                    continue;
                }
                if (coceralId != null && !coceralId.equals(text(a, "coceralId"))) {
                    continue;
                }
                matching.add(activity(store, a, user));
            }
            return results(store, matching, req);
        });

        s.route("/api/activity/activityView", req -> {
            JsonObject user = req.user();
            JsonObject a = findActivity(store, req);
            JsonObject res = new JsonObject();
            res.add("activity", activity(store, a, user));
            res.add("userInfo", authorInfo(store, a.get("memberId"), user));
            res.addProperty("applyNum", store.findAll(APPLIES, "activityId", id(a)).size());
            return res;
        });

        s.route("/api/activity/applyAdd", req -> {
            JsonObject user = req.requireUser();
            JsonObject a = findActivity(store, req);
            if (isOutOfDate(a)) {
                throw new ApiError(400, "活动已过期");
            }
            if (findOf(store, APPLIES, a, user) != null) {
                throw new ApiError(400, "您已报名");
            }
            String nickName = req.param("nickName");
            String phone = req.param("phone");
            if (isEmpty(nickName)) {
                throw new ApiError(400, "请输入姓名");
            }
            if (isEmpty(phone) || !phone.matches("\\d{6,15}")) {
                throw new ApiError(400, "请输入正确的手机号");
            }
            int count = a.has("peopleCount") ? a.get("peopleCount").getAsInt() : 0;
            if (count > 0 && store.findAll(APPLIES, "activityId", id(a)).size() >= count) {
                throw new ApiError(400, "报名人数已满");
            }
            JsonObject apply = new JsonObject();
            apply.addProperty("activityId", id(a));
            apply.add("memberId", user.get("id"));
            apply.addProperty("nickname", nickName);
            apply.addProperty("phone", phone);
            apply.addProperty("phoneCode", req.param("phoneCode") == null ? "" : req.param("phoneCode"));
            apply.addProperty("createDate", System.currentTimeMillis());
            store.add(APPLIES, apply);
            return null;
        });

        s.route("/api/activity/applyDel", req -> {
            JsonObject user = req.requireUser();
            JsonObject a = findActivity(store, req);
            JsonObject apply = findOf(store, APPLIES, a, user);
            if (apply == null) {
                throw new ApiError(400, "您未报名该活动");
            }
            store.remove(APPLIES, "id", apply.get("id").getAsLong());
            return null;
        });

        s.route("/api/activity/signAdd", req -> {
            JsonObject user = req.requireUser();
            JsonObject a = findActivity(store, req);
            JsonObject apply = findOf(store, APPLIES, a, user);
            if (apply == null) {
                throw new ApiError(400, "请先报名");
            }
            if (findOf(store, SIGNS, a, user) != null) {
                throw new ApiError(400, "您已签到");
            }
            JsonObject sign = apply.deepCopy();
            sign.remove("id");
            sign.addProperty("createDate", System.currentTimeMillis());
            store.add(SIGNS, sign);
            return null;
        });

        s.route("/api/activity/applyList", req -> signUsers(store, APPLIES, findActivity(store, req)));
        s.route("/api/activity/signList", req -> signUsers(store, SIGNS, findActivity(store, req)));

        // ---- jobs ----
        s.route("/api/recruit/recruitList", req -> results(store, newestFirst(store.list(JOBS)), req));

        // ---- mutual help ----
        s.route("/api/mutualHelp/mutualHelpList", req -> {
            JsonObject user = req.user();
            String coceralId = req.param("coceralId");
            List<JsonObject> matching = new ArrayList<>();
            for (JsonObject h : newestFirst(store.list(HELPS))) {
                if (coceralId == null || coceralId.equals(text(h, "coceralId"))) {
                    matching.add(help(store, h, user));
                }
            }
            return results(store, matching, req);
        });

        s.route("/api/mutualHelp/mutualHelpView", req -> {
            JsonObject user = req.user();
            JsonObject h = findHelp(store, req.param("id"));
            h.addProperty("readNum", (h.has("readNum") ? h.get("readNum").getAsInt() : 0) + 1);
            JsonObject res = new JsonObject();
            res.add("mutualHelp", help(store, h, user));
            res.add("userInfo", authorInfo(store, h.get("memberId"), user));
            // likes are kept by the news area: collects {userId, contentId, type 2}
            boolean liked = false;
            for (JsonObject c : store.findAll("collects", "contentId", id(h))) {
                liked |= user != null && "2".equals(text(c, "type")) && text(c, "userId").equals(text(user, "id"));
            }
            res.addProperty("like", liked ? 1 : 0);
            return res;
        });

        s.route("/api/mutualHelp/addVote", req -> {
            JsonObject user = req.requireUser();
            JsonObject h = findHelp(store, req.param("helpId"));
            if (!h.has("optionInfoList") || !h.get("optionInfoList").isJsonArray()) {
                throw new ApiError(400, "该内容不是投票");
            }
            if (voteOf(store, h, user) != null) {
                throw new ApiError(400, "您已投过票");
            }
            String index = req.param("indexs");
            JsonObject option = null;
            for (JsonElement e : h.getAsJsonArray("optionInfoList")) {
                if (text(e.getAsJsonObject(), "index").equals(index)) {
                    option = e.getAsJsonObject();
                }
            }
            if (option == null) {
                throw new ApiError(400, "投票选项不存在");
            }
            option.addProperty("num", option.get("num").getAsInt() + 1);
            JsonObject vote = new JsonObject();
            vote.addProperty("helpId", id(h));
            vote.add("memberId", user.get("id"));
            vote.addProperty("index", index);
            store.add(VOTES, vote);
            return null;
        });

        s.route("/api/mutualHelp/commentList", req -> {
            JsonObject user = req.user();
            String businessId = req.param("businessId");
            List<JsonObject> comments = new ArrayList<>();
            for (JsonObject c : newestFirst(store.findAll(COMMENTS, "businessId", businessId))) {
                if (text(c, "firstCommentId").isEmpty()) {
                    comments.add(comment(store, c, user));
                }
            }
            return store.page(comments, req.intParam("pageNum", 1), PAGE_SIZE);
        });

        s.route("/api/mutualHelp/commentAdd", req -> {
            JsonObject user = req.requireUser();
            JsonObject h = findHelp(store, req.param("businessId"));
            String content = req.param("content");
            if (content == null || content.trim().isEmpty()) {
                throw new ApiError(400, "内容不能为空");
            }
            JsonObject c = new JsonObject();
            c.addProperty("businessId", id(h));
            c.add("userId", user.get("id"));
            c.addProperty("userName", text(user, "memberName"));
            c.addProperty("userIcon", text(user, "memberIcon"));
            c.addProperty("content", content);
            c.addProperty("createDate", System.currentTimeMillis());
            c.addProperty("praiseNum", 0);
            c.addProperty("replyType", req.param("replyType"));
            c.addProperty("helpType", req.param("helpType"));
            String toCommentId = req.param("toCommentId");
            if (!isEmpty(toCommentId)) {
                // a reply: kept under the first comment of its thread
                JsonObject to = findComment(store, toCommentId);
                String first = text(to, "firstCommentId");
                c.addProperty("firstCommentId", first.isEmpty() ? id(to) : first);
                c.addProperty("toCommentId", id(to));
                c.addProperty("toUid", text(to, "userId"));
                c.addProperty("toUserName", text(to, "userName"));
                c.addProperty("toContent", text(to, "content"));
            }
            store.add(COMMENTS, c);
            return null;
        });

        // A comment with its replies, earliest reply first.
        s.route("/api/mutualHelp/commentView", req -> {
            JsonObject user = req.user();
            JsonObject c = findComment(store, req.param("toCommentId"));
            JsonObject out = comment(store, c, user);
            JsonArray replies = new JsonArray();
            for (JsonObject r : store.findAll(COMMENTS, "firstCommentId", id(c))) {
                replies.add(comment(store, r, user));
            }
            out.add("commentList", replies);
            return out;
        });

        // Like or unlike a comment: one request toggles it.
        s.route("/api/mutualHelp/commentCollect", req -> {
            JsonObject user = req.requireUser();
            JsonObject c = findComment(store, req.param("commentId"));
            JsonObject like = likeOf(store, c, user);
            int num = c.get("praiseNum").getAsInt();
            if (like == null) {
                like = new JsonObject();
                like.addProperty("commentId", id(c));
                like.add("memberId", user.get("id"));
                store.add(COMMENT_LIKES, like);
                c.addProperty("praiseNum", num + 1);
            } else {
                store.remove(COMMENT_LIKES, "id", like.get("id").getAsLong());
                c.addProperty("praiseNum", Math.max(num - 1, 0));
            }
            return null;
        });
    }

    /** The activity as FoundActiveBean reads it, with the user's sign-up state and whether it has ended. */
    private static JsonObject activity(Store store, JsonObject a, JsonObject user) {
        JsonObject out = a.deepCopy();
        out.addProperty("activityId", id(a));
        out.addProperty("applyStatr", user != null && findOf(store, APPLIES, a, user) != null ? "1" : "0");
        out.addProperty("outOfDate", isOutOfDate(a));
        return out;
    }

    /** The post as FoundHelpBean reads it: the author's name and the option the user voted for. */
    private static JsonObject help(Store store, JsonObject h, JsonObject user) {
        JsonObject out = h.deepCopy();
        JsonObject author = h.has("memberId") ? store.find(Store.USERS, "id", h.get("memberId").getAsString()) : null;
        out.addProperty("memberName", author == null ? "" : text(author, "memberName"));
        JsonObject vote = user == null ? null : voteOf(store, h, user);
        out.addProperty("voteIndex", vote == null ? "" : text(vote, "index"));
        return out;
    }

    /**
     * The comment as NewsCommentBean reads it: whether the user likes it, how many replies it has,
     * and whether its writer is the author of the post (louzhu, zuozhe).
     */
    private static JsonObject comment(Store store, JsonObject c, JsonObject user) {
        JsonObject out = c.deepCopy();
        out.addProperty("isLike", user != null && likeOf(store, c, user) != null ? "1" : "0");
        out.addProperty("replyNum", store.findAll(COMMENTS, "firstCommentId", id(c)).size());
        JsonObject post = store.find(HELPS, "id", text(c, "businessId"));
        boolean byAuthor = post != null && text(post, "memberId").equals(text(c, "userId"));
        out.addProperty("louzhu", byAuthor);
        out.addProperty("zuozhe", byAuthor);
        return out;
    }

    /** The author of a detail page as CoceralUserInfo reads it. */
    private static JsonObject authorInfo(Store store, JsonElement memberId, JsonObject viewer) {
        JsonObject author = memberId == null ? null : store.find(Store.USERS, "id", memberId.getAsString());
        if (author == null) {
            return null;
        }
        JsonObject info = new JsonObject();
        info.addProperty("memberId", text(author, "id"));
        info.addProperty("memberName", text(author, "memberName"));
        info.addProperty("memberIcon", text(author, "memberIcon"));
        info.addProperty("memberLevel", text(author, "memberLevel"));
        info.add("memberDate", author.get("memberDate"));
        info.addProperty("vipMember", author.has("vipMember") && author.get("vipMember").getAsBoolean());
        info.addProperty("identity", 0);
        // follows are kept by the news area: attentions {userId, toUid}
        boolean followed = false;
        for (JsonObject a : store.findAll("attentions", "toUid", text(author, "id"))) {
            followed |= viewer != null && text(a, "userId").equals(text(viewer, "id"));
        }
        info.addProperty("attentionState", followed ? 1 : 0);
        // 4: no follow/join button, for the author looking at their own post
        boolean own = viewer != null && text(viewer, "id").equals(text(author, "id"));
        info.addProperty("coceralState", own ? 4 : 0);
        return info;
    }

    /** The users of the sign-up or sign-in list of an activity, earliest first, as ActivitySignUserBean reads them. */
    private static JsonArray signUsers(Store store, String list, JsonObject a) {
        JsonArray out = new JsonArray();
        for (JsonObject entry : store.findAll(list, "activityId", id(a))) {
            JsonObject u = entry.deepCopy();
            JsonObject member = store.find(Store.USERS, "id", entry.get("memberId").getAsString());
            u.addProperty("memberIcon", member == null ? "" : text(member, "memberIcon"));
            u.addProperty("coceralName", member == null ? "" : text(member, "coceralName"));
            out.add(u);
        }
        return out;
    }

    /** The page asked for (pageNum, from 1) of a list that the app reads as a plain list. */
    private static JsonElement results(Store store, List<JsonObject> list, Request req) {
        return store.page(list, req.intParam("pageNum", 1), PAGE_SIZE).get("results");
    }

    private static JsonObject findActivity(Store store, Request req) {
        JsonObject a = store.find(ACTIVITIES, "id", req.param("activityId"));
        if (a == null) {
            throw new ApiError(400, "活动不存在");
        }
        return a;
    }

    private static JsonObject findHelp(Store store, String id) {
        JsonObject h = store.find(HELPS, "id", id);
        if (h == null) {
            throw new ApiError(400, "内容不存在");
        }
        return h;
    }

    private static JsonObject findComment(Store store, String id) {
        JsonObject c = store.find(COMMENTS, "id", id);
        if (c == null) {
            throw new ApiError(400, "评论不存在");
        }
        return c;
    }

    /** The entry of the user in an activity's sign-up or sign-in list, or null. */
    private static JsonObject findOf(Store store, String list, JsonObject a, JsonObject user) {
        for (JsonObject o : store.findAll(list, "activityId", id(a))) {
            if (text(o, "memberId").equals(text(user, "id"))) {
                return o;
            }
        }
        return null;
    }

    private static JsonObject voteOf(Store store, JsonObject h, JsonObject user) {
        for (JsonObject v : store.findAll(VOTES, "helpId", id(h))) {
            if (text(v, "memberId").equals(text(user, "id"))) {
                return v;
            }
        }
        return null;
    }

    private static JsonObject likeOf(Store store, JsonObject c, JsonObject user) {
        for (JsonObject l : store.findAll(COMMENT_LIKES, "commentId", id(c))) {
            if (text(l, "memberId").equals(text(user, "id"))) {
                return l;
            }
        }
        return null;
    }

    /** An activity has ended once its end time is past. */
    private static boolean isOutOfDate(JsonObject a) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(text(a, "endTime")).getTime()
                    < System.currentTimeMillis();
        } catch (ParseException e) {
            return false;
        }
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        List<JsonObject> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    private static String id(JsonObject o) {
        return o.get("id").getAsString();
    }

    private static String text(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
