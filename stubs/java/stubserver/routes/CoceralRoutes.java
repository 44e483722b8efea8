/**
 * Stand-in server (stubserver): the routes of the chambers area, seeded from stubs/data/coceral.json.
 * Chambers of commerce with their members and news, requests to join one, the supply and demand
 * posts with their replies, and the upload request every area sends pictures through.
 *
 * The lists this area keeps, which other areas may read (userId is the user's "id"):
 *   coceral         {id, name, userId (owner), backgroundImage, content (HTML), createTime}
 *   coceralApplies  {id, coceralId, userId, name, phone, idCardFront, idCardBehind, idCardHand,
 *                   passport, passportHand, state (0 applying, 1 passed = a member, 2 refused),
 *                   createTime}; the owner of a chamber is its member without an entry
 *   supplies        {id, coceralId, type (0 supply, 1 need), title, content, userId (author), phone,
 *                   phoneType ("0" the phone is not shown, "1" it is), createDate}
 *   supplyComments  {id, supplyId, userId, phone, phoneCode, content, createDate}
 *   files           {id, userId, fileName, contentType, size, data (base64), type, url, createTime}:
 *                   what /api/file/uploadFile and /api/file/uploadHeadImage received; url is the
 *                   address the server gives the file
 * Read from the news area (NewsRoutes): contents (a chamber's news are the items with its
 * coceralId), attentions {userId, toUid}, shields {userId, shield, type (1 an item, 2 an author)}.
 * Times are milliseconds.
 */
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import stubserver.ApiError;
import stubserver.Request;
import stubserver.Store;
import stubserver.StubServer;

public class CoceralRoutes {

    public static final String COCERALS = "coceral";
    public static final String APPLIES = "coceralApplies";
    public static final String SUPPLIES = "supplies";
    public static final String SUPPLY_COMMENTS = "supplyComments";
    public static final String FILES = "files";

    /** memberState as CoceralBean reads it. */
    public static final String STATE_APPLYING = "0";
    public static final String STATE_JOINED = "1";
    public static final String STATE_OWN = "2";
    public static final String STATE_NOT_JOINED = "3";

    private static final int PAGE_SIZE = 10;

    // kept by the news area
    private static final String CONTENTS = "contents";
    private static final String ATTENTIONS = "attentions";
    private static final String SHIELDS = "shields";

    public static void register(StubServer s) {
        Store store = s.store();

        // ---- chambers ----
        s.route("/api/coceral/coceralList", req -> {
            JsonObject user = req.user();
            JsonArray out = new JsonArray();
            for (JsonElement c : pageOf(store, store.list(COCERALS), req)) {
                out.add(chamber(store, c.getAsJsonObject(), user));
            }
            return out;
        });

        s.route("/api/coceral/myCoceral", req -> {
            JsonObject user = req.requireUser();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject c : store.list(COCERALS)) {
                String state = memberState(store, c, user);
                if (STATE_OWN.equals(state) || STATE_JOINED.equals(state)) {
                    mine.add(c);
                }
            }
            JsonArray out = new JsonArray();
            // the post screens ask for every chamber of the user, the lists page by page
            Iterable<JsonElement> items = req.param("pageNum") == null && req.param("page") == null
                    ? toArray(mine) : pageOf(store, mine, req);
            for (JsonElement c : items) {
                out.add(chamber(store, c.getAsJsonObject(), user));
            }
            return out;
        });

        s.route("/api/coceral/addCoceral", req -> {
            JsonObject user = req.requireUser();
            JsonObject chamber = findChamber(store, req.param("coceralId"));
            String state = memberState(store, chamber, user);
            if (STATE_OWN.equals(state)) {
                throw new ApiError(400, "不能加入自己的商会");
            } else if (STATE_JOINED.equals(state)) {
                throw new ApiError(400, "您已加入该商会");
            } else if (STATE_APPLYING.equals(state)) {
                throw new ApiError(400, "您的申请正在审核");
            }
            String[] passport = {"passport", "passportHand"};
            String[] idCard = {"idCardFront", "idCardBehind", "idCardHand"};
            boolean byPassport = allGiven(req, passport);
            boolean byIdCard = allGiven(req, idCard);
            if (!byPassport && !byIdCard && certificateState(user) != 2) {
                throw new ApiError(400, "请先完成身份认证");
            }
            JsonObject apply = new JsonObject();
            apply.addProperty("coceralId", text(chamber, "id"));
            apply.addProperty("userId", user.get("id").getAsLong());
            apply.addProperty("name", isEmpty(req.param("name")) ? text(user, "memberName") : req.param("name"));
            apply.addProperty("phone", isEmpty(req.param("phone")) ? text(user, "mobile") : req.param("phone"));
            for (String field : byPassport ? passport : byIdCard ? idCard : new String[0]) {
                // the pictures must be ones this user uploaded here
                String url = req.param(field);
                JsonObject file = store.find(FILES, "url", url);
                if (file == null || !text(file, "userId").equals(text(user, "id"))) {
                    throw new ApiError(400, "图片未上传: " + field);
                }
                apply.addProperty(field, url);
            }
            apply.addProperty("state", 0);
            apply.addProperty("createTime", System.currentTimeMillis());
            store.add(APPLIES, apply);
            // joinCoceral's reply is an untyped BaseResultEntity: no body, so the app's listeners get null
            return JsonNull.INSTANCE;
        });

        s.route("/api/coceral/updateCoceralData", req -> {
            JsonObject user = req.requireUser();
            JsonObject chamber = findChamber(store, req.param("id"));
            if (!text(chamber, "userId").equals(text(user, "id"))) {
                throw new ApiError(403, "只有商会创建者可以修改");
            }
            for (String field : new String[]{"name", "content", "backgroundImage"}) {
                if (req.param(field) != null) {
                    chamber.addProperty(field, req.param(field));
                }
            }
            return new JsonObject();
        });

        // ---- a chamber's news: the news area's items that carry its coceralId ----
        s.route("/api/article/coceraColumnList", req -> {
            String coceralId = req.param("coceralId");
            JsonObject user = req.user();
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject o : store.list(CONTENTS)) {
                String of = text(o, "coceralId");
                if (of.isEmpty() || coceralId != null && !coceralId.equals(of)) {
                    continue;
                }
                if (user != null && (shielded(store, user, text(o, "contentId"), "1")
                        || shielded(store, user, text(o, "userId"), "2"))) {
                    continue;
                }
                items.add(o);
            }
            items.sort(Comparator.comparingLong((JsonObject o) -> -o.get("createTime").getAsLong()));
            return store.page(items, pageNum(req), req.intParam("pageSize", PAGE_SIZE));
        });

        // ---- supply and demand ----
        s.route("/api/supply/supplyList", req -> {
            String coceralId = req.param("coceralId");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject o : store.list(SUPPLIES)) {
                if (isEmpty(coceralId) || coceralId.equals(text(o, "coceralId"))) {
                    items.add(o);
                }
            }
            items.sort(Comparator.comparingLong((JsonObject o) -> -o.get("createDate").getAsLong()));
            JsonObject user = req.user();
            JsonArray out = new JsonArray();
            for (JsonElement o : pageOf(store, items, req)) {
                out.add(supply(store, o.getAsJsonObject(), user));
            }
            return out;
        });

        s.route("/api/supply/supplyView", req -> {
            JsonObject user = req.user();
            JsonObject item = findSupply(store, req.param("id"));
            JsonObject res = new JsonObject();
            res.add("activity", supply(store, item, user));
            res.add("userInfo", authorInfo(store, store.find(Store.USERS, "id", text(item, "userId")), user));
            return res;
        });

        s.route("/api/supply/supplyComment", req -> {
            JsonObject user = req.user();
            JsonObject item = findSupply(store, req.param("id"));
            JsonArray out = new JsonArray();
            for (JsonObject c : store.findAll(SUPPLY_COMMENTS, "supplyId", text(item, "id"))) {
                JsonObject o = new JsonObject();
                JsonObject author = store.find(Store.USERS, "id", text(c, "userId"));
                o.addProperty("memberName", author == null ? "" : text(author, "memberName"));
                o.addProperty("memberIcon", author == null ? "" : text(author, "memberIcon"));
                o.addProperty("createDate", c.get("createDate").getAsLong());
                o.addProperty("content", text(c, "content"));
                // only the post's author and the one who replied see the whole number
                boolean mayCall = user != null && (text(user, "id").equals(text(item, "userId"))
                        || text(user, "id").equals(text(c, "userId")));
                o.addProperty("phone", mayCall ? text(c, "phone") : mask(text(c, "phone")));
                o.addProperty("phoneCode", text(c, "phoneCode"));
                out.add(o);
            }
            return out;
        });

        s.route("/api/supply/supplyCommentAdd", req -> {
            JsonObject user = req.requireUser();
            JsonObject item = findSupply(store, req.param("supplyId"));
            String phone = req.param("phone") == null ? "" : req.param("phone").trim();
            if (phone.isEmpty()) {
                throw new ApiError(400, "请输入手机号");
            }
            JsonObject c = new JsonObject();
            c.addProperty("supplyId", text(item, "id"));
            c.addProperty("userId", user.get("id").getAsLong());
            c.addProperty("phone", phone);
            c.addProperty("phoneCode", req.param("phoneCode") == null ? "" : req.param("phoneCode"));
            // a reply offers what the post asks for: supply to a need, interest in a supply
            c.addProperty("content", num(item, "type") == 1 ? "我可以供应，请联系我" : "我有需求，请联系我");
            c.addProperty("createDate", System.currentTimeMillis());
            store.add(SUPPLY_COMMENTS, c);
            return new JsonObject();
        });

        // ---- uploads ----
        s.route("/api/file/uploadFile", req -> upload(store, req, false));
        s.route("/api/file/uploadHeadImage", req -> upload(store, req, true));
    }

    /**
     * Keeps the files of the request (parts named "file") and answers {url} with their addresses,
     * comma-separated when there are several. The type field says what a picture is for: with
     * uploadHeadImage, type 1 is the background of the chamber "id" (its owner only) and type 2
     * the uploader's head; with uploadFile, type "1" is the head of user "memberId" (the uploader),
     * "2" and "3" the pictures of an ID card or passport sent to be checked (the user's certificate
     * is then under review, state 1, with the first as idCardFront and the second as idCardBehind),
     * other types or none keep the file only.
     */
    private static JsonObject upload(Store store, Request req, boolean head) {
        JsonObject user = req.requireUser();
        List<Request.Upload> parts = new ArrayList<>();
        for (Request.Upload f : req.files()) {
            if ("file".equals(f.name)) {
                parts.add(f);
            }
        }
        if (parts.isEmpty()) {
            throw new ApiError(400, "请选择文件");
        }
        String type = req.param("type") == null ? "" : req.param("type");
        JsonObject chamber = null;
        if (head && "1".equals(type)) {
            chamber = findChamber(store, req.param("id"));
            if (!text(chamber, "userId").equals(text(user, "id"))) {
                throw new ApiError(403, "只有商会创建者可以修改");
            }
        } else if (!head && !isEmpty(req.param("memberId")) && !req.param("memberId").equals(text(user, "id"))) {
            throw new ApiError(403, "不能修改其他用户的图片");
        }
        JsonArray urls = new JsonArray();
        for (Request.Upload f : parts) {
            JsonObject file = new JsonObject();
            file.addProperty("userId", user.get("id").getAsLong());
            file.addProperty("fileName", f.fileName);
            file.addProperty("contentType", f.contentType);
            file.addProperty("size", f.bytes.length);
            file.addProperty("data", Base64.getEncoder().encodeToString(f.bytes));
            file.addProperty("type", type);
            file.addProperty("createTime", System.currentTimeMillis());
            store.add(FILES, file);
            String url = "http://" + req.header("Host") + "/files/" + file.get("id").getAsLong() + "/" + f.fileName;
            file.addProperty("url", url);
            urls.add(url);
        }
        String first = urls.get(0).getAsString();
        if (chamber != null) {
            chamber.addProperty("backgroundImage", first);
        } else if (head && "2".equals(type) || !head && "1".equals(type)) {
            user.addProperty("memberIcon", first);
        } else if (!head && ("2".equals(type) || "3".equals(type))) {
            JsonObject certificate = new JsonObject();
            certificate.addProperty("state", 1);
            certificate.addProperty("type", type);
            certificate.add("images", urls);
            // the two sides as UserAuthActivity shows them again (UserBean.Certificate)
            certificate.addProperty("idCardFront", first);
            certificate.addProperty("idCardBehind", urls.size() > 1 ? urls.get(1).getAsString() : "");
            user.add("certificate", certificate);
        }
        StringBuilder all = new StringBuilder();
        for (JsonElement u : urls) {
            all.append(all.length() == 0 ? "" : ",").append(u.getAsString());
        }
        JsonObject res = new JsonObject();
        res.addProperty("url", all.toString());
        return res;
    }

    /** A chamber as CoceralBean reads it, with the user's membership state. */
    private static JsonObject chamber(Store store, JsonObject c, JsonObject user) {
        JsonObject o = new JsonObject();
        o.addProperty("id", text(c, "id"));
        o.addProperty("name", text(c, "name"));
        JsonObject owner = store.find(Store.USERS, "id", text(c, "userId"));
        o.addProperty("memberIcon", owner == null ? "" : text(owner, "memberIcon"));
        o.addProperty("backgroundImage", text(c, "backgroundImage"));
        o.addProperty("content", text(c, "content"));
        o.addProperty("memberNum", members(store, c));
        o.addProperty("userId", text(c, "userId"));
        o.addProperty("memberState", memberState(store, c, user));
        return o;
    }

    /** The owner and every member whose request passed. */
    private static int members(Store store, JsonObject c) {
        int n = 1;
        for (JsonObject a : store.findAll(APPLIES, "coceralId", text(c, "id"))) {
            if (num(a, "state") == 1) {
                n++;
            }
        }
        return n;
    }

    /** "2" the user owns the chamber, "1" a member, "0" asking to join, "3" none of these. */
    public static String memberState(Store store, JsonObject c, JsonObject user) {
        if (user == null) {
            return STATE_NOT_JOINED;
        }
        if (text(c, "userId").equals(text(user, "id"))) {
            return STATE_OWN;
        }
        String state = STATE_NOT_JOINED;
        for (JsonObject a : store.findAll(APPLIES, "coceralId", text(c, "id"))) {
            if (text(a, "userId").equals(text(user, "id"))) {
                if (num(a, "state") == 1) {
                    return STATE_JOINED;
                } else if (num(a, "state") == 0) {
                    state = STATE_APPLYING;
                }
            }
        }
        return state;
    }

    /** A post as CoceralSupplyBean reads it; a hidden phone is left out for all but its author. */
    private static JsonObject supply(Store store, JsonObject item, JsonObject user) {
        JsonObject o = item.deepCopy();
        o.addProperty("id", text(item, "id"));
        JsonObject chamber = store.find(COCERALS, "id", text(item, "coceralId"));
        o.addProperty("coceralName", chamber == null ? "" : text(chamber, "name"));
        JsonObject author = store.find(Store.USERS, "id", text(item, "userId"));
        o.addProperty("memberName", author == null ? "" : text(author, "memberName"));
        o.addProperty("memberIcon", author == null ? "" : text(author, "memberIcon"));
        boolean own = user != null && text(user, "id").equals(text(item, "userId"));
        if ("0".equals(text(item, "phoneType")) && !own) {
            o.addProperty("phone", "");
        }
        return o;
    }

    /**
     * The author of a post as CoceralUserInfo reads it. identity 1: the author owns a chamber, and
     * coceralState is the viewer's place in it (1 member, 0 asking, 4 the author, else 3);
     * identity 0: anyone else, with attentionState 1 when the viewer follows them.
     */
    static JsonObject authorInfo(Store store, JsonObject author, JsonObject viewer) {
        if (author == null) {
            return null;
        }
        JsonObject info = new JsonObject();
        info.addProperty("memberId", text(author, "id"));
        info.addProperty("memberName", text(author, "memberName"));
        info.addProperty("memberIcon", text(author, "memberIcon"));
        info.addProperty("memberLevel", text(author, "memberLevel"));
        JsonObject owned = store.find(COCERALS, "userId", text(author, "id"));
        JsonObject chamber = owned;
        if (chamber == null) {
            for (JsonObject a : store.findAll(APPLIES, "userId", text(author, "id"))) {
                if (num(a, "state") == 1) {
                    chamber = store.find(COCERALS, "id", text(a, "coceralId"));
                    break;
                }
            }
        }
        info.addProperty("coceralId", chamber == null ? "" : text(chamber, "id"));
        info.addProperty("coceralName", chamber == null ? "" : text(chamber, "name"));
        boolean self = viewer != null && text(viewer, "id").equals(text(author, "id"));
        info.addProperty("identity", owned != null ? 1 : 0);
        int state = 3;
        if (self) {
            state = 4;
        } else if (owned != null) {
            String member = memberState(store, owned, viewer);
            state = STATE_JOINED.equals(member) ? 1 : STATE_APPLYING.equals(member) ? 0 : 3;
        }
        info.addProperty("coceralState", state);
        boolean follows = false;
        if (viewer != null) {
            for (JsonObject a : store.findAll(ATTENTIONS, "userId", text(viewer, "id"))) {
                follows |= text(a, "toUid").equals(text(author, "id"));
            }
        }
        info.addProperty("attentionState", follows ? 1 : 0);
        info.addProperty("vipMember", false);
        return info;
    }

    private static JsonObject findChamber(Store store, String id) {
        JsonObject c = isEmpty(id) ? null : store.find(COCERALS, "id", id);
        if (c == null) {
            throw new ApiError(404, "商会不存在");
        }
        return c;
    }

    private static JsonObject findSupply(Store store, String id) {
        JsonObject o = isEmpty(id) ? null : store.find(SUPPLIES, "id", id);
        if (o == null) {
            throw new ApiError(404, "供求信息不存在");
        }
        return o;
    }

    private static boolean shielded(Store store, JsonObject user, String shield, String type) {
        for (JsonObject o : store.findAll(SHIELDS, "userId", text(user, "id"))) {
            if (text(o, "shield").equals(shield) && text(o, "type").equals(type)) {
                return true;
            }
        }
        return false;
    }

    /** The user's identity check: 1 under review, 2 passed, 0 none. */
    private static int certificateState(JsonObject user) {
        JsonElement c = user.get("certificate");
        return c != null && c.isJsonObject() ? num(c.getAsJsonObject(), "state") : 0;
    }

    private static boolean allGiven(Request req, String[] fields) {
        for (String f : fields) {
            if (isEmpty(req.param(f))) {
                return false;
            }
        }
        return true;
    }

    /** The page asked for, from 1: pageNum, or page as BaseParamsApi.PAGE_NUM names it. */
    private static int pageNum(Request req) {
        return req.intParam("pageNum", req.intParam("page", 1));
    }

    private static JsonArray pageOf(Store store, List<JsonObject> list, Request req) {
        return store.page(list, pageNum(req), req.intParam("pageSize", PAGE_SIZE)).getAsJsonArray("results");
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            a.add(o);
        }
        return a;
    }

    /** 012345678 -> 012****5678 */
    private static String mask(String phone) {
        return phone.length() >= 7 ? phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4) : "****";
    }

    private static String text(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    private static int num(JsonObject o, String field) {
        String t = text(o, field);
        return t.isEmpty() ? 0 : Integer.parseInt(t);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
