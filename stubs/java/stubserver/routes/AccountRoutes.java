/**
 * Stand-in server (stubserver): the account screens' requests beyond UserRoutes, seeded from
 * stubs/data/account.json: binding a phone or WeChat to the logged-in user, changing the member's
 * profile, the region list (country calling codes), the customer-service contacts, the app's
 * notices (about, privacy, copyright...) by type, and the latest version by platform.
 */
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stubserver.ApiError;
import stubserver.Store;
import stubserver.StubServer;

public class AccountRoutes {

    /** Regions: {id, name, phoneCode}. */
    public static final String REGIONS = "regions";
    /** The customer-service contacts: {id, wechat, phone, email}; the first one is answered. */
    public static final String CUSTOMER_SERVICE = "customerService";
    /** Notices: {id, type, title, content}. */
    public static final String NOTICES = "notices";
    /** Versions: {id, type, versionCode, versionName, downloadUrl, content}. */
    public static final String VERSIONS = "versions";

    /** Profile fields updateMemberInfo may change. */
    private static final String[] PROFILE_FIELDS = {"memberName", "introduction", "sex", "birthday", "email",
            "country", "province", "city", "memberIcon"};

    public static void register(StubServer s) {
        Store store = s.store();

        s.route("/api/user/bindingPhone", req -> {
            JsonObject user = req.requireUser();
            String phone = req.param("phone");
            if (isEmpty(phone)) {
                throw new ApiError(400, "手机号不能为空");
            }
            JsonObject owner = UserRoutes.findByLoginName(store, phone);
            if (owner != null && owner != user) {
                throw new ApiError(400, "该手机号已被绑定");
            }
            UserRoutes.checkCode(store, phone, req.param("verify_code"));
            user.addProperty("mobile", phone);
            if (text(user, "loginAccount").isEmpty()) {
                user.addProperty("loginAccount", phone);
            }
            // ApiServices reads a String here while the screens' listeners read ResEmpty: only an
            // empty body suits both.
            return null;
        });

        s.route("/api/user/bindingWechat", req -> {
            JsonObject user = req.requireUser();
            String wechat = req.param("wechat");
            if (isEmpty(wechat)) {
                throw new ApiError(400, "微信授权失败");
            }
            JsonObject owner = store.find(Store.USERS, "wechat", wechat);
            if (owner != null && owner != user) {
                throw new ApiError(400, "该微信已被绑定");
            }
            user.addProperty("wechat", wechat);
            JsonObject session = store.find(Store.TOKENS, "token", req.header("token"));
            JsonObject res = new JsonObject();
            res.addProperty("token", text(session, "token"));
            res.add("loginTime", session.get("loginTime"));
            res.add("expireAt", session.get("expireAt"));
            res.addProperty("validPeriod", UserRoutes.VALID_PERIOD);
            res.add("userInfo", UserRoutes.userInfo(user));
            return res;
        });

        s.route("/api/user/updateMemberInfo", req -> {
            JsonObject user = req.requireUser();
            String memberId = req.param("memberId");
            if (!isEmpty(memberId) && !memberId.equals(text(user, "memberId"))) {
                throw new ApiError(403, "只能修改自己的资料");
            }
            for (String field : PROFILE_FIELDS) {
                String value = req.param(field);
                if (value == null) {
                    continue;
                }
                if (field.equals("memberName") && value.trim().isEmpty()) {
                    throw new ApiError(400, "昵称不能为空");
                }
                user.addProperty(field, value);
            }
            return new JsonObject();
        });

        s.route("/api/user/regionCode", req -> {
            JsonArray regions = new JsonArray();
            for (JsonObject region : store.list(REGIONS)) {
                regions.add(region);
            }
            return regions;
        });

        s.route("/api/param/customerService", req -> {
            if (store.list(CUSTOMER_SERVICE).isEmpty()) {
                throw new ApiError(404, "暂无客服信息");
            }
            return store.list(CUSTOMER_SERVICE).get(0);
        });

        s.route("/api/param/notice", req -> {
            JsonObject notice = store.find(NOTICES, "type", req.param("type"));
            if (notice == null) {
                throw new ApiError(404, "暂无公告");
            }
            return notice;
        });

        s.route("/api/param/versionCode", req -> {
            String type = isEmpty(req.param("type")) ? "android" : req.param("type");
            JsonObject latest = null;
            for (JsonObject version : store.findAll(VERSIONS, "type", type)) {
                if (latest == null || version.get("versionCode").getAsInt() > latest.get("versionCode").getAsInt()) {
                    latest = version;
                }
            }
            if (latest == null) {
                throw new ApiError(404, "暂无版本信息");
            }
            return latest;
        });
    }

    private static String text(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
