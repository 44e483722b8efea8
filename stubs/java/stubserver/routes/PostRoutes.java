/**
 * Stand-in server (stubserver): the routes of the posting area, seeded from stubs/data/post.json
 * (the names of the job form's choices: jobEducations, jobPositionTypes, jobSalaryRanges,
 * jobSalaryTypes, each {value, name}). Each save request of the post screens checks its fields and
 * writes the post into the list of the area that shows it, with the fields those routes read:
 *   /api/article/addSbContentInfo  contents (NewsRoutes): listed in its column; with a coceralId
 *                                  also in that chamber's news (CoceralRoutes)
 *   /api/activity/activitySave     activities (FoundRoutes): type "public" (Found) or "private"
 *                                  (the chambers); informMembers also sends its chamber a notice
 *   /api/recruit/recruitSave       jobs (FoundRoutes)
 *   /api/mutualHelp/mutualHelpSave mutualHelps (FoundRoutes): type 1 help, 2 question, 3 vote
 *                                  (options: a JSON array of the option names)
 *   /api/supply/supplySave         supplies (CoceralRoutes)
 *   /api/inform/informAdd          informs (PersonalRoutes), addressed to the members of a chamber
 * A post to a chamber needs its author to own or have joined it. Pictures come through
 * /api/file/uploadFile (CoceralRoutes); a post carries their addresses in the <img src="..."/> tags
 * of its content, and its list pictures are taken from there.
 */
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.ApiError;
import stubserver.Request;
import stubserver.Store;
import stubserver.StubServer;

public class PostRoutes {

    public static final String EDUCATIONS = "jobEducations";
    public static final String POSITION_TYPES = "jobPositionTypes";
    public static final String SALARY_RANGES = "jobSalaryRanges";
    public static final String SALARY_TYPES = "jobSalaryTypes";

    private static final Pattern IMG = Pattern.compile("<img src=\"([^\"]+)\"");

    public static void register(StubServer s) {
        Store store = s.store();

        s.route("/api/article/addSbContentInfo", req -> {
            JsonObject user = req.requireUser();
            String columnId = required(req, "columnId", "请选择栏目位置");
            if (store.find(NewsRoutes.COLUMNS, "id", columnId) == null) {
                throw new ApiError(404, "栏目不存在");
            }
            String title = required(req, "contentTitle", "请输入标题");
            String text = required(req, "contentText", "请输入内容");
            JsonObject chamber = chamberOf(store, user, req.param("coceralId"));
            JsonObject item = new JsonObject();
            item.addProperty("columnId", columnId);
            item.addProperty("contentType", 1);
            item.addProperty("contentTitle", title);
            item.addProperty("contentText", text);
            item.addProperty("contentSource", text(user, "memberName"));
            item.addProperty("createTime", System.currentTimeMillis());
            item.addProperty("commentCount", 0);
            item.addProperty("homeToped", 0);
            item.addProperty("isPublic", chamber == null);
            item.addProperty("userId", text(user, "id"));
            item.addProperty("memberName", text(user, "memberName"));
            item.addProperty("userName", "");
            JsonArray pics = new JsonArray();
            for (String url : images(text)) {
                if (pics.size() < 3) {
                    JsonObject pic = new JsonObject();
                    pic.addProperty("contentPic", url);
                    pics.add(pic);
                }
            }
            item.add("picList", pics);
            item.addProperty("readAward", "0");
            if (chamber != null) {
                item.addProperty("coceralId", text(chamber, "id"));
            }
            store.add(NewsRoutes.CONTENTS, item);
            item.addProperty("contentId", text(item, "id"));
            return new JsonObject();
        });

        s.route("/api/activity/activitySave", req -> {
            JsonObject user = req.requireUser();
            String name = required(req, "activityName", "请输入活动名称");
            String site = required(req, "activitySite", "请输入活动地点");
            int count = req.intParam("peopleCount", 0);
            if (count <= 0) {
                throw new ApiError(400, "请输入限制人数");
            }
            String phone = required(req, "phone", "请输入正确的手机号");
            String start = required(req, "startTime", "请选择活动开始时间");
            String end = required(req, "endTime", "请选择活动结束时间");
            String content = required(req, "content", "请输入活动详情");
            boolean isPublic = "true".equals(req.param("whetherPublic"));
            JsonObject chamber = chamberOf(store, user, req.param("coceralId"));
            if (!isPublic && chamber == null) {
                throw new ApiError(400, "请选择发布范围");
            }
            JsonObject a = new JsonObject();
            a.addProperty("activityName", name);
            a.addProperty("activitySite", site);
            a.addProperty("content", content);
            a.addProperty("startTime", start);
            a.addProperty("endTime", end);
            a.addProperty("peopleCount", count);
            a.addProperty("phone", phone);
            a.add("memberId", user.get("id"));
            a.addProperty("type", isPublic ? "public" : "private");
            if (chamber != null) {
                a.addProperty("coceralId", text(chamber, "id"));
            }
            a.addProperty("createDate", System.currentTimeMillis());
            store.add(FoundRoutes.ACTIVITIES, a);
            if ("true".equals(req.param("informMembers")) && chamber != null) {
                JsonObject notice = notice(store, user, chamber, name, content);
                notice.addProperty("urgency", "1");
                notice.addProperty("receipt", false);
                store.add(PersonalRoutes.INFORMS, notice);
            }
            return new JsonObject();
        });

        s.route("/api/recruit/recruitSave", req -> {
            JsonObject user = req.requireUser();
            JsonObject job = new JsonObject();
            job.addProperty("positionName", req.param("positionName") == null ? "" : req.param("positionName").trim());
            choice(store, req, job, "positionType", POSITION_TYPES);
            choice(store, req, job, "education", EDUCATIONS);
            choice(store, req, job, "salary", SALARY_RANGES);
            choice(store, req, job, "salaryType", SALARY_TYPES);
            for (String field : new String[]{"workplace", "linkman", "phone", "phoneType", "validity", "content",
                    "requirement", "ifTop", "position"}) {
                job.addProperty(field, req.param(field) == null ? "" : req.param(field));
            }
            job.add("memberId", user.get("id"));
            job.addProperty("createDate", System.currentTimeMillis());
            store.add(FoundRoutes.JOBS, job);
            return new JsonObject();
        });

        s.route("/api/mutualHelp/mutualHelpSave", req -> {
            JsonObject user = req.requireUser();
            int type = req.intParam("type", 0);
            if (type < 1 || type > 3) {
                throw new ApiError(400, "type must be 1, 2 or 3");
            }
            String title = required(req, "title", "请输入标题");
            String content = req.param("content") == null ? "" : req.param("content");
            JsonObject h = new JsonObject();
            h.addProperty("type", type);
            h.addProperty("title", title);
            if (type == 3) {
                h.add("optionInfoList", options(req.param("options")));
            } else if (content.trim().isEmpty()) {
                throw new ApiError(400, "请选择内容");
            }
            h.addProperty("content", content);
            List<String> images = images(content);
            h.addProperty("image", images.isEmpty() ? "" : images.get(0));
            h.add("memberId", user.get("id"));
            h.addProperty("createDate", System.currentTimeMillis());
            h.addProperty("readNum", 0);
            JsonObject chamber = chamberOf(store, user, req.param("coceralId"));
            if (chamber != null) {
                h.addProperty("coceralId", text(chamber, "id"));
            }
            store.add(FoundRoutes.HELPS, h);
            // the app reads this reply untyped: no body
            return null;
        });

        s.route("/api/supply/supplySave", req -> {
            JsonObject user = req.requireUser();
            String title = required(req, "title", "请输入标题");
            String phone = required(req, "phone", "请输入正确的手机号");
            String content = required(req, "content", "请选择内容");
            int type = req.intParam("type", 0);
            if (type != 0 && type != 1) {
                throw new ApiError(400, "type must be 0 or 1");
            }
            boolean isPublic = req.intParam("isPublic", 0) == 1;
            JsonObject chamber = chamberOf(store, user, req.param("coceralId"));
            if (!isPublic && chamber == null) {
                throw new ApiError(400, "请选择发布范围");
            }
            JsonObject item = new JsonObject();
            item.addProperty("coceralId", chamber == null ? "" : text(chamber, "id"));
            item.addProperty("type", type);
            item.addProperty("title", title);
            item.addProperty("content", content);
            item.add("userId", user.get("id"));
            item.addProperty("phone", phone);
            item.addProperty("phoneType", req.param("phoneType") == null ? "1" : req.param("phoneType"));
            item.addProperty("isPublic", isPublic ? 1 : 0);
            item.addProperty("createDate", System.currentTimeMillis());
            store.add(CoceralRoutes.SUPPLIES, item);
            // the app reads this reply untyped: no body
            return null;
        });

        s.route("/api/inform/informAdd", req -> {
            JsonObject user = req.requireUser();
            String title = required(req, "title", "请输入标题");
            String content = required(req, "content", "请输入内容");
            String urgency = req.param("urgency");
            if (!"1".equals(urgency) && !"2".equals(urgency) && !"3".equals(urgency)) {
                throw new ApiError(400, "请选择加急等级");
            }
            JsonObject chamber = chamberOf(store, user, req.param("coceralId"));
            if (chamber == null) {
                // no chamber chosen: the one the user owns, else the first they joined
                for (JsonObject c : store.list(CoceralRoutes.COCERALS)) {
                    String state = CoceralRoutes.memberState(store, c, user);
                    if (CoceralRoutes.STATE_OWN.equals(state)
                            || chamber == null && CoceralRoutes.STATE_JOINED.equals(state)) {
                        chamber = c;
                    }
                    if (CoceralRoutes.STATE_OWN.equals(state)) {
                        break;
                    }
                }
            }
            if (chamber == null) {
                throw new ApiError(400, "请先加入商会");
            }
            JsonObject notice = notice(store, user, chamber, title, content);
            notice.addProperty("urgency", urgency);
            notice.addProperty("receipt", "true".equals(req.param("receipt")));
            String memberIds = req.param("memberIds");
            if (memberIds != null && !memberIds.trim().isEmpty()) {
                notice.addProperty("memberIds", memberIds.trim());
            }
            store.add(PersonalRoutes.INFORMS, notice);
            return new JsonObject();
        });
    }

    /**
     * The chamber of the coceralId sent, which the user must own or have joined; null when none was
     * sent.
     */
    private static JsonObject chamberOf(Store store, JsonObject user, String coceralId) {
        if (coceralId == null || coceralId.trim().isEmpty()) {
            return null;
        }
        JsonObject chamber = store.find(CoceralRoutes.COCERALS, "id", coceralId.trim());
        if (chamber == null) {
            throw new ApiError(404, "商会不存在");
        }
        String state = CoceralRoutes.memberState(store, chamber, user);
        if (!CoceralRoutes.STATE_OWN.equals(state) && !CoceralRoutes.STATE_JOINED.equals(state)) {
            throw new ApiError(403, "您不是该商会的成员");
        }
        return chamber;
    }

    /** A notice from the user to every member of the chamber (its owner and those who joined). */
    private static JsonObject notice(Store store, JsonObject user, JsonObject chamber, String title, String content) {
        StringBuilder members = new StringBuilder(text(chamber, "userId"));
        for (JsonObject a : store.findAll(CoceralRoutes.APPLIES, "coceralId", text(chamber, "id"))) {
            if ("1".equals(text(a, "state"))) {
                members.append(',').append(text(a, "userId"));
            }
        }
        JsonObject n = new JsonObject();
        n.add("userId", user.get("id"));
        n.addProperty("coceralId", text(chamber, "id"));
        n.addProperty("coceralName", text(chamber, "name"));
        n.addProperty("title", title);
        n.addProperty("content", content);
        n.addProperty("memberIds", members.toString());
        n.addProperty("createDate", System.currentTimeMillis());
        return n;
    }

    /** Keeps the value of a choice of the job form with its name from the table (value 0 when not sent). */
    private static void choice(Store store, Request req, JsonObject job, String field, String table) {
        int value = req.intParam(field, 0);
        JsonObject entry = store.find(table, "value", value);
        if (entry == null) {
            throw new ApiError(400, field + " is not a choice");
        }
        job.addProperty(field, value);
        job.addProperty(field + "Name", text(entry, "name"));
    }

    /** The options of a vote, from a JSON array of their names: at least two, none empty. */
    private static JsonArray options(String json) {
        JsonArray names;
        try {
            names = json == null ? new JsonArray() : JsonParser.parseString(json).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new ApiError(400, "options is not a list");
        }
        JsonArray options = new JsonArray();
        for (JsonElement name : names) {
            String text = name.isJsonNull() ? "" : name.getAsString().trim();
            if (text.isEmpty()) {
                throw new ApiError(400, "请填写选项内容");
            }
            JsonObject option = new JsonObject();
            option.addProperty("index", String.valueOf(options.size() + 1));
            option.addProperty("name", text);
            option.addProperty("num", 0);
            options.add(option);
        }
        if (options.size() < 2) {
            throw new ApiError(400, "投票至少需要两个选项");
        }
        return options;
    }

    /** The addresses of the <img src="..."/> tags of a content, in order. */
    private static List<String> images(String content) {
        List<String> urls = new ArrayList<>();
        Matcher m = IMG.matcher(content);
        while (m.find()) {
            urls.add(m.group(1));
        }
        return urls;
    }

    private static String required(Request req, String name, String message) {
        String v = req.param(name);
        if (v == null || v.trim().isEmpty()) {
            throw new ApiError(400, message);
        }
        return v.trim();
    }

    private static String text(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }
}
