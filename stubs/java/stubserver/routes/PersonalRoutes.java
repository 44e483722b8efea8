/**
 * Stand-in server (stubserver): the routes of the personal area, seeded from stubs/data/personal.json.
 * The mine tab's figures (balance, streak), the daily sign-in, the user's own lists (follows, blocks,
 * comments, likes, collections, read history), messages, notices with their receipts, feedback,
 * the task centre, the membership banners, and the review of a request to join a chamber.
 *
 * The lists this area keeps (userId is the user's "id"):
 *   userSigns      {userId, signDate ("yyyy-MM-dd"), money, createTime}
 *   incomes        IncomeBean's fields with the owner: {userId, typeName, moneyTypeName, money,
 *                  contentTitle, contentPic, createTime}; a sign-in adds one
 *   feedbacks      {id, userId, phone, content, createTime, reply (null until answered)}
 *   customTasks    {id, type (3 new users, 2 high commission, else daily), title, content, money,
 *                  action (sign, read, comment, follow, bindPhone: what completes it)}
 *   systemMessages {id, title, content, memberName, createDate}: messages to every user
 *   informs        {id, userId (sender), coceralId, coceralName, title, content, urgency ("1".."3"),
 *                  receipt (true when readers are asked to answer), memberIds ("" = everyone, else
 *                  comma-separated user ids), createDate}
 *   informReads    {userId, informId, createTime}
 *   informReceipts {userId, informId, content, createDate}
 *   banners        {code, imageUrl, skipType (0 a content, 1 a web page), skipUrl, bannerContentId}
 * Read from the news area (NewsRoutes): contents, comments, commentLikes, collects (type 1
 * collection, 2 like), attentions {userId, toUid}, shields {userId, shield, type (2 an author)},
 * reads. Read from the chambers area: coceralApplies {id, coceralId, userId, name, phone,
 * idCardFront, idCardBehind, idCardHand, passport, passportHand, state (0 applying, 1 passed,
 * 2 refused), createTime} and coceral {id, name, userId (owner)}.
 */
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.ApiError;
import stubserver.Request;
import stubserver.Store;
import stubserver.StubServer;

public class PersonalRoutes {

    public static final String SIGNS = "userSigns";
    public static final String INCOMES = "incomes";
    public static final String FEEDBACKS = "feedbacks";
    public static final String TASKS = "customTasks";
    public static final String SYSTEM_MESSAGES = "systemMessages";
    public static final String INFORMS = "informs";
    public static final String INFORM_READS = "informReads";
    public static final String RECEIPTS = "informReceipts";
    public static final String BANNERS = "banners";

    // kept by the news area
    private static final String CONTENTS = "contents";
    private static final String COMMENTS = "comments";
    private static final String COMMENT_LIKES = "commentLikes";
    private static final String COLLECTS = "collects";
    private static final String ATTENTIONS = "attentions";
    private static final String SHIELDS = "shields";
    private static final String READS = "reads";
    // kept by the chambers area
    private static final String APPLIES = "coceralApplies";
    private static final String COCERALS = "coceral";

    /** The sign-in reward of the first day of a streak; each further day adds as much, up to a week. */
    private static final int SIGN_MONEY = 10;

    public static void register(StubServer s) {
        Store store = s.store();

        // ---- the mine tab and the daily sign-in ----
        s.route("/api/userSign/bonus", req -> {
            JsonObject user = req.requireUser();
            JsonObject res = new JsonObject();
            if (signedToday(store, user)) {
                res.addProperty("apicode", 1002);
                res.addProperty("msg", "今日已签到");
                return res;
            }
            int days = signDays(store, user) + 1;
            int money = SIGN_MONEY * Math.min(days, 7);
            JsonObject sign = mine(user);
            sign.addProperty("signDate", LocalDate.now().toString());
            sign.addProperty("money", money);
            sign.addProperty("createTime", System.currentTimeMillis());
            store.add(SIGNS, sign);
            JsonObject income = mine(user);
            income.addProperty("typeName", "签到奖励");
            income.addProperty("moneyTypeName", "金币");
            income.addProperty("money", String.valueOf(money));
            income.addProperty("contentTitle", "连续签到" + days + "天");
            income.addProperty("contentPic", "");
            income.addProperty("createTime", System.currentTimeMillis());
            store.add(INCOMES, income);
            res.addProperty("apicode", 1000);
            res.addProperty("money", String.valueOf(money));
            res.addProperty("msg", "签到成功");
            return res;
        });

        // ---- my lists ----
        s.route("/api/userComment/myAttentionList", req -> {
            JsonObject user = req.requireUser();
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject a : newestFirst(store.findAll(ATTENTIONS, "userId", id(user)), "createTime")) {
                JsonObject other = store.find(Store.USERS, "id", text(a, "toUid"));
                if (other != null) {
                    JsonObject o = person(other);
                    o.addProperty("huguan", followed(store, other, id(user)) ? "1" : "0");
                    items.add(o);
                }
            }
            return pageOf(store, items, req);
        });

        s.route("/api/userCollect/myShieldList", req -> {
            JsonObject user = req.requireUser();
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject b : newestFirst(store.findAll(SHIELDS, "userId", id(user)), "createTime")) {
                JsonObject other = "2".equals(text(b, "type")) ? store.find(Store.USERS, "id", text(b, "shield")) : null;
                if (other != null) {
                    items.add(person(other));
                }
            }
            return pageOf(store, items, req);
        });

        s.route("/api/userCollect/myCollectList", req -> contentList(store, req, COLLECTS, "1"));
        s.route("/api/userCollect/myReadList", req -> contentList(store, req, READS, null));

        s.route("/api/userCollect/myCommentList", req -> {
            JsonObject user = req.requireUser();
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject c : newestFirst(store.findAll(COMMENTS, "userId", id(user)), "createDate")) {
                JsonObject item = store.find(CONTENTS, "contentId", text(c, "contentId"));
                JsonObject o = likeRow(item);
                o.addProperty("content", text(c, "content"));
                o.addProperty("toUserName", "2".equals(text(c, "replyType")) ? text(c, "toUserName") : "");
                o.addProperty("createDate", c.get("createDate").getAsLong());
                o.addProperty("replyNum", num(c, "replyNum"));
                o.addProperty("praiseNum", num(c, "praiseNum"));
                o.addProperty("isLike", store.findAll(COMMENT_LIKES, "commentId", text(c, "id")).stream()
                        .anyMatch(l -> text(l, "userId").equals(id(user))) ? "1" : "0");
                items.add(o);
            }
            return commentPage(store, items, req);
        });

        s.route("/api/userCollect/myLikeList", req -> {
            JsonObject user = req.requireUser();
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject l : newestFirst(store.findAll(COLLECTS, "userId", id(user)), "createTime")) {
                if (!"2".equals(text(l, "type"))) {
                    continue;
                }
                JsonObject item = store.find(CONTENTS, "contentId", text(l, "contentId"));
                JsonObject o = likeRow(item);
                o.addProperty("content", "");
                o.addProperty("toUserName", "");
                o.addProperty("createDate", l.get("createTime").getAsLong());
                o.addProperty("replyNum", item == null ? 0 : num(item, "commentCount"));
                o.addProperty("praiseNum", store.findAll(COLLECTS, "contentId", text(l, "contentId")).stream()
                        .filter(x -> "2".equals(text(x, "type"))).count());
                o.addProperty("isLike", "1");
                items.add(o);
            }
            return commentPage(store, items, req);
        });

        // ---- messages ----
        s.route("/api/inform/notificationList", req -> {
            JsonObject user = req.requireUser();
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject m : store.list(SYSTEM_MESSAGES)) {
                JsonObject o = message(0, text(m, "id"), m.get("createDate").getAsLong());
                o.addProperty("memberName", text(m, "memberName"));
                o.addProperty("title", text(m, "title"));
                o.addProperty("content", text(m, "content"));
                items.add(o);
            }
            for (JsonObject item : store.findAll(CONTENTS, "userId", id(user))) {
                for (JsonObject l : store.findAll(COLLECTS, "contentId", text(item, "contentId"))) {
                    if ("2".equals(text(l, "type")) && !text(l, "userId").equals(id(user))) {
                        items.add(fromUser(store, message(1, "", l.get("createTime").getAsLong()),
                                text(l, "userId"), text(item, "contentTitle"), "赞了你的文章"));
                    }
                }
                for (JsonObject c : store.findAll(COMMENTS, "contentId", text(item, "contentId"))) {
                    if ("1".equals(text(c, "replyType")) && !text(c, "userId").equals(id(user))) {
                        items.add(fromUser(store, message(2, "", c.get("createDate").getAsLong()),
                                text(c, "userId"), text(item, "contentTitle"), text(c, "content")));
                    }
                }
            }
            for (JsonObject c : store.findAll(COMMENTS, "toUid", id(user))) {
                if ("2".equals(text(c, "replyType")) && !text(c, "userId").equals(id(user))) {
                    items.add(fromUser(store, message(3, "", c.get("createDate").getAsLong()),
                            text(c, "userId"), text(c, "toContent"), text(c, "content")));
                }
            }
            for (JsonObject c : store.findAll(COMMENTS, "userId", id(user))) {
                for (JsonObject l : store.findAll(COMMENT_LIKES, "commentId", text(c, "id"))) {
                    if (!text(l, "userId").equals(id(user))) {
                        items.add(fromUser(store, message(4, "", l.get("createTime").getAsLong()),
                                text(l, "userId"), text(c, "content"), "赞了你的评论"));
                    }
                }
            }
            for (JsonObject chamber : store.findAll(COCERALS, "userId", id(user))) {
                for (JsonObject a : store.findAll(APPLIES, "coceralId", text(chamber, "id"))) {
                    if (num(a, "state") == 0) {
                        items.add(fromUser(store, message(5, text(a, "id"), a.get("createTime").getAsLong()),
                                text(a, "userId"), text(chamber, "name"), "申请加入" + text(chamber, "name")));
                    }
                }
            }
            for (JsonObject a : store.findAll(ATTENTIONS, "toUid", id(user))) {
                items.add(fromUser(store, message(6, "", a.get("createTime").getAsLong()),
                        text(a, "userId"), "", "关注了你"));
            }
            return page(newestFirst(items, "createDate"), req.intParam("pageNum", 1), req.intParam("pageSize", 20));
        });

        // ---- notices and receipts ----
        s.route("/api/inform/informList", req -> {
            JsonObject user = req.requireUser();
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject n : newestFirst(store.list(INFORMS), "createDate")) {
                if (!addressedTo(n, user)) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("id", n.get("id").getAsLong());
                o.addProperty("itemType", 0);
                o.addProperty("title", text(n, "title"));
                o.addProperty("createDate", n.get("createDate").getAsLong());
                o.addProperty("state", receiptOf(store, user, n) != null ? "1" : "0");
                o.addProperty("read", readOf(store, user, n) != null ? "1" : "0");
                o.addProperty("urgency", text(n, "urgency"));
                items.add(o);
            }
            return store.page(items, req.intParam("pageNum", 1), req.intParam("pageSize", 20));
        });

        s.route("/api/inform/informView", req -> {
            JsonObject user = req.requireUser();
            JsonObject n = inform(store, user, req.param("id"));
            if (readOf(store, user, n) == null) {
                JsonObject read = mine(user);
                read.addProperty("informId", n.get("id").getAsLong());
                read.addProperty("createTime", System.currentTimeMillis());
                store.add(INFORM_READS, read);
            }
            JsonObject o = n.deepCopy();
            JsonObject sender = store.find(Store.USERS, "id", text(n, "userId"));
            o.addProperty("memberName", sender == null ? "" : text(sender, "memberName"));
            JsonObject receipt = receiptOf(store, user, n);
            o.addProperty("receiptContent", receipt == null ? "" : text(receipt, "content"));
            o.addProperty("receiptNum", store.findAll(RECEIPTS, "informId", text(n, "id")).size());
            return o;
        });

        s.route("/api/inform/receiptAdd", req -> {
            JsonObject user = req.requireUser();
            JsonObject n = inform(store, user, req.param("informId"));
            if (!n.get("receipt").getAsBoolean()) {
                throw new ApiError(400, "该公告无需回执");
            }
            String content = req.param("content") == null ? "" : req.param("content").trim();
            if (content.isEmpty()) {
                throw new ApiError(400, "回执内容不能为空");
            }
            if (receiptOf(store, user, n) != null) {
                throw new ApiError(400, "您已回执");
            }
            JsonObject receipt = mine(user);
            receipt.addProperty("informId", n.get("id").getAsLong());
            receipt.addProperty("content", content);
            receipt.addProperty("createDate", System.currentTimeMillis());
            store.add(RECEIPTS, receipt);
            return new JsonObject();
        });

        s.route("/api/inform/receiptList", req -> {
            JsonObject user = req.requireUser();
            JsonObject n = inform(store, user, req.param("informId"));
            List<JsonObject> items = new ArrayList<>();
            if ("1".equals(req.param("state"))) {
                // the readers who answered, with their answers
                for (JsonObject r : newestFirst(store.findAll(RECEIPTS, "informId", text(n, "id")), "createDate")) {
                    JsonObject o = receiptRow(store, n, text(r, "userId"));
                    o.addProperty("content", text(r, "content"));
                    o.addProperty("createDate", r.get("createDate").getAsLong());
                    items.add(o);
                }
            } else {
                // the readers who have not answered yet
                for (JsonObject r : store.findAll(INFORM_READS, "informId", text(n, "id"))) {
                    JsonObject reader = store.find(Store.USERS, "id", text(r, "userId"));
                    if (reader != null && receiptOf(store, reader, n) == null) {
                        items.add(receiptRow(store, n, text(r, "userId")));
                    }
                }
            }
            return store.page(items, req.intParam("pageNum", 1), req.intParam("pageSize", 20));
        });

        // ---- feedback ----
        s.route("/api/param/addFeedback", req -> {
            JsonObject user = req.requireUser();
            String phone = req.param("phone") == null ? "" : req.param("phone").trim();
            String content = req.param("content") == null ? "" : req.param("content").trim();
            if (phone.isEmpty()) {
                throw new ApiError(400, "请填写联系方式");
            }
            if (content.isEmpty()) {
                throw new ApiError(400, "请填写反馈内容");
            }
            JsonObject f = mine(user);
            f.addProperty("phone", phone);
            f.addProperty("content", content);
            f.addProperty("createTime", System.currentTimeMillis());
            f.add("reply", null);
            store.add(FEEDBACKS, f);
            return new JsonObject();
        });

        s.route("/api/param/listFeedback", req -> {
            JsonObject user = req.requireUser();
            return store.page(newestFirst(store.findAll(FEEDBACKS, "userId", id(user)), "createTime"),
                    req.intParam("page", 1), 10);
        });

        s.route("/api/param/feedback", req -> {
            JsonObject user = req.requireUser();
            JsonObject f = store.find(FEEDBACKS, "id", req.param("id"));
            if (f == null || !text(f, "userId").equals(id(user))) {
                throw new ApiError(404, "反馈不存在");
            }
            return f;
        });

        // ---- the task centre ----
        s.route("/api/customtask/customtaskList", req -> {
            JsonObject user = req.user();
            JsonArray res = new JsonArray();
            for (JsonObject t : store.list(TASKS)) {
                JsonObject o = t.deepCopy();
                o.addProperty("finished", user != null && done(store, user, text(t, "action")));
                res.add(o);
            }
            return res;
        });

        // ---- membership banners ----
        s.route("/api/banner/bannerList", req -> {
            JsonObject res = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject b : store.findAll(BANNERS, "code", req.param("code"))) {
                list.add(b);
            }
            res.add("bannerList", list);
            res.addProperty("image", list.size() > 0 ? text(list.get(0).getAsJsonObject(), "imageUrl") : "");
            return res;
        });

        // ---- the review of a request to join a chamber (by its owner) ----
        s.route("/api/coceral/checkCoceralView", req -> {
            JsonObject user = req.requireUser();
            JsonObject apply = application(store, user, req.param("id"));
            JsonObject o = apply.deepCopy();
            JsonObject chamber = store.find(COCERALS, "id", text(apply, "coceralId"));
            o.addProperty("coceralName", text(chamber, "name"));
            JsonObject applicant = store.find(Store.USERS, "id", text(apply, "userId"));
            o.addProperty("memberIcon", applicant == null ? "" : text(applicant, "memberIcon"));
            return o;
        });

        s.route("/api/coceral/checkCoceral", req -> {
            JsonObject user = req.requireUser();
            JsonObject apply = application(store, user, req.param("id"));
            String state = req.param("state");
            if (!"1".equals(state) && !"2".equals(state)) {
                throw new ApiError(400, "state must be 1 or 2");
            }
            if (num(apply, "state") != 0) {
                throw new ApiError(400, "该申请已审核");
            }
            apply.addProperty("state", Integer.parseInt(state));
            return new JsonObject();
        });
    }

    /**
     * What /api/home/index answers for the mine tab: the profile (memberInfo) and the user's
     * figures, from the incomes, the invited users and the sign-ins.
     */
    public static JsonObject home(Store store, JsonObject user) {
        JsonObject res = new JsonObject();
        res.add("memberInfo", UserRoutes.userInfo(user));
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal today = BigDecimal.ZERO;
        LocalDate now = LocalDate.now();
        for (JsonObject income : store.findAll(INCOMES, "userId", id(user))) {
            BigDecimal money = new BigDecimal(text(income, "money"));
            total = total.add(money);
            if (dayOf(income.get("createTime").getAsLong()).equals(now)) {
                today = today.add(money);
            }
        }
        res.addProperty("totalMoney", total.toPlainString());
        res.addProperty("todayMoney", today.toPlainString());
        res.addProperty("apprenticeNum", store.findAll(Store.USERS, "inviterId", user.get("id").getAsLong()).size());
        res.addProperty("signDays", signDays(store, user));
        res.addProperty("isSign", signedToday(store, user));
        return res;
    }

    private static boolean signedToday(Store store, JsonObject user) {
        String today = LocalDate.now().toString();
        return store.findAll(SIGNS, "userId", id(user)).stream().anyMatch(s -> today.equals(text(s, "signDate")));
    }

    /** The days of the streak that ends today (or yesterday, when today has no sign-in yet). */
    private static int signDays(Store store, JsonObject user) {
        List<String> dates = new ArrayList<>();
        for (JsonObject s : store.findAll(SIGNS, "userId", id(user))) {
            dates.add(text(s, "signDate"));
        }
        LocalDate day = LocalDate.now();
        if (!dates.contains(day.toString())) {
            day = day.minusDays(1);
        }
        int n = 0;
        while (dates.contains(day.toString())) {
            n++;
            day = day.minusDays(1);
        }
        return n;
    }

    /** Whether the task's action was done by the user (today, for the daily ones). */
    private static boolean done(Store store, JsonObject user, String action) {
        LocalDate today = LocalDate.now();
        switch (action) {
            case "sign":
                return signedToday(store, user);
            case "read":
                return store.findAll(READS, "userId", id(user)).stream()
                        .anyMatch(r -> dayOf(r.get("createTime").getAsLong()).equals(today));
            case "comment":
                return store.findAll(COMMENTS, "userId", id(user)).stream()
                        .anyMatch(c -> dayOf(c.get("createDate").getAsLong()).equals(today));
            case "follow":
                return !store.findAll(ATTENTIONS, "userId", id(user)).isEmpty();
            case "bindPhone":
                return !text(user, "mobile").isEmpty();
            default:
                return false;
        }
    }

    /** My collections (list COLLECTS, type 1) or my read history (list READS) as MyListBean rows. */
    private static Object contentList(Store store, Request req, String list, String type) {
        JsonObject user = req.requireUser();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject r : newestFirst(store.findAll(list, "userId", id(user)), "createTime")) {
            if (type != null && !type.equals(text(r, "type"))) {
                continue;
            }
            JsonObject item = store.find(CONTENTS, "contentId", text(r, "contentId"));
            if (item == null) {
                continue;
            }
            List<String> pics = pics(item);
            JsonObject o = new JsonObject();
            o.addProperty("contentId", text(item, "contentId"));
            o.addProperty("itemType", num(item, "contentType") == 2 ? 111
                    : pics.isEmpty() ? 100 : pics.size() < 3 ? 101 : 102);
            o.addProperty("title", text(item, "contentTitle"));
            o.addProperty("images", String.join(",", pics));
            o.addProperty("contentUserName", text(item, "memberName").isEmpty()
                    ? text(item, "contentSource") : text(item, "memberName"));
            o.addProperty("commentNum", num(item, "commentCount"));
            o.addProperty("isTop", num(item, "homeToped") == 1 ? "1" : "0");
            o.addProperty("createDate", r.get("createTime").getAsLong());
            items.add(o);
        }
        return pageOf(store, items, req);
    }

    /** A MyLikeBean row for an item: 101 news, 111 video, 116 an item that is gone. */
    private static JsonObject likeRow(JsonObject item) {
        JsonObject o = new JsonObject();
        if (item == null) {
            o.addProperty("itemType", 116);
            o.addProperty("contentTitle", "");
            o.addProperty("pic", "");
            return o;
        }
        List<String> pics = pics(item);
        o.addProperty("itemType", num(item, "contentType") == 2 ? 111 : 101);
        o.addProperty("checkType", String.valueOf(num(item, "contentType")));
        o.addProperty("contentId", text(item, "contentId"));
        o.addProperty("contentTitle", text(item, "contentTitle"));
        o.addProperty("pic", pics.isEmpty() ? "" : pics.get(0));
        return o;
    }

    private static List<String> pics(JsonObject item) {
        List<String> pics = new ArrayList<>();
        JsonElement list = item.get("picList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement p : list.getAsJsonArray()) {
                pics.add(p.isJsonObject() ? text(p.getAsJsonObject(), "contentPic") : p.getAsString());
            }
        }
        return pics;
    }

    private static JsonObject commentPage(Store store, List<JsonObject> items, Request req) {
        JsonArray page = pageOf(store, items, req);
        JsonObject res = new JsonObject();
        res.add("contentList", page);
        return res;
    }

    /** One page (pageNum, pageSize) of the list, as a bare array. */
    private static JsonArray pageOf(Store store, List<JsonObject> items, Request req) {
        return page(items, req.intParam("pageNum", 1), req.intParam("pageSize", 20));
    }

    private static JsonArray page(List<JsonObject> items, int page, int size) {
        JsonArray res = new JsonArray();
        int from = Math.max(page - 1, 0) * size;
        for (int i = from; i < items.size() && i < from + size; i++) {
            res.add(items.get(i));
        }
        return res;
    }

    /** A user as AttentionBean reads it. */
    private static JsonObject person(JsonObject user) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", user.get("id").getAsLong());
        o.addProperty("memberName", text(user, "memberName"));
        o.addProperty("memberIcon", text(user, "memberIcon"));
        o.addProperty("introduction", text(user, "introduction"));
        return o;
    }

    private static boolean followed(Store store, JsonObject user, String toUid) {
        return store.findAll(ATTENTIONS, "userId", id(user)).stream().anyMatch(a -> toUid.equals(text(a, "toUid")));
    }

    private static JsonObject message(int type, String id, long createDate) {
        JsonObject o = new JsonObject();
        o.addProperty("itemType", type);
        o.addProperty("id", id);
        o.addProperty("createDate", createDate);
        return o;
    }

    /** The message with who did it (memberName, memberIcon), what it was about and what was done. */
    private static JsonObject fromUser(Store store, JsonObject o, String userId, String title, String content) {
        JsonObject from = store.find(Store.USERS, "id", userId);
        o.addProperty("memberName", from == null ? "" : text(from, "memberName"));
        o.addProperty("memberIcon", from == null ? "" : text(from, "memberIcon"));
        o.addProperty("title", title);
        o.addProperty("content", content);
        return o;
    }

    private static boolean addressedTo(JsonObject inform, JsonObject user) {
        String members = text(inform, "memberIds");
        if (members.isEmpty() || text(inform, "userId").equals(id(user))) {
            return true;
        }
        for (String m : members.split(",")) {
            if (m.trim().equals(id(user))) {
                return true;
            }
        }
        return false;
    }

    /** The notice with this id, when it is addressed to the user. */
    private static JsonObject inform(Store store, JsonObject user, String id) {
        JsonObject n = id == null ? null : store.find(INFORMS, "id", id);
        if (n == null || !addressedTo(n, user)) {
            throw new ApiError(404, "公告不存在");
        }
        return n;
    }

    private static JsonObject readOf(Store store, JsonObject user, JsonObject inform) {
        return store.findAll(INFORM_READS, "userId", id(user)).stream()
                .filter(r -> text(r, "informId").equals(text(inform, "id"))).findFirst().orElse(null);
    }

    private static JsonObject receiptOf(Store store, JsonObject user, JsonObject inform) {
        return store.findAll(RECEIPTS, "userId", id(user)).stream()
                .filter(r -> text(r, "informId").equals(text(inform, "id"))).findFirst().orElse(null);
    }

    /** A reader of the notice as ReceiptBean.ResultsBean reads it. */
    private static JsonObject receiptRow(Store store, JsonObject inform, String userId) {
        JsonObject reader = store.find(Store.USERS, "id", userId);
        JsonObject o = new JsonObject();
        o.addProperty("userId", userId);
        o.addProperty("memberName", reader == null ? "" : text(reader, "memberName"));
        o.addProperty("memberIcon", reader == null ? "" : text(reader, "memberIcon"));
        o.addProperty("coceralName", text(inform, "coceralName"));
        return o;
    }

    /** The request to join with this id, when it asks to join a chamber the user owns. */
    private static JsonObject application(Store store, JsonObject user, String id) {
        JsonObject apply = id == null ? null : store.find(APPLIES, "id", id);
        JsonObject chamber = apply == null ? null : store.find(COCERALS, "id", text(apply, "coceralId"));
        if (chamber == null || !text(chamber, "userId").equals(id(user))) {
            throw new ApiError(404, "申请不存在");
        }
        return apply;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list, String field) {
        List<JsonObject> sorted = new ArrayList<>(list);
        sorted.sort(Comparator.comparingLong((JsonObject o) -> o.has(field) ? -o.get(field).getAsLong() : 0));
        return sorted;
    }

    private static LocalDate dayOf(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** A new record of the user. */
    private static JsonObject mine(JsonObject user) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", user.get("id").getAsLong());
        return o;
    }

    private static String id(JsonObject user) {
        return user.get("id").getAsString();
    }

    private static String text(JsonObject o, String field) {
        JsonElement v = o == null ? null : o.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static int num(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || v.isJsonNull() ? 0 : v.getAsInt();
    }
}
