/**
 * Stand-in server (stubserver): the account basics every area needs, seeded from stubs/data/user.json:
 * login (password, SMS code, WeChat, WeChat + phone binding), register, SMS codes (no SMS can be
 * sent, so each code is printed to the server's log), password recovery and the user's profile.
 * A user record: {id, memberId, loginAccount, mobile, password, memberName, memberIcon, memberLevel
 * ("0" registered, "1" enterprise, "2" chamber), memberDate (registered, ms), vipMember, introduction,
 * wechat, inviteCode, inviterId (who invited them)}; the password never leaves the server.
 */
package stubserver.routes;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

import stubserver.ApiError;
import stubserver.Store;
import stubserver.StubServer;

public class UserRoutes {

    /** Codes issued by /api/user/fetchVerifyCode: {mobile, code}; one per phone, used once. */
    public static final String VERIFY_CODES = "verifyCodes";
    /** How long a login token lasts, in seconds. */
    public static final int VALID_PERIOD = 30 * 24 * 3600;

    private static final SecureRandom RANDOM = new SecureRandom();

    public static void register(StubServer s) {
        Store store = s.store();

        s.route("/api/user/ulogin", req -> {
            String type = req.param("type");
            String loginName = req.param("loginName");
            JsonObject user;
            if ("1".equals(type)) {
                user = findByLoginName(store, loginName);
                String password = req.param("password");
                if (user == null || isEmpty(password) || !password.equals(text(user, "password"))) {
                    throw new ApiError(400, "账号或密码错误");
                }
            } else if ("2".equals(type)) {
                checkCode(store, loginName, req.param("verifyCode"));
                user = findByLoginName(store, loginName);
                if (user == null) {
                    throw new ApiError(400, "该手机号未注册");
                }
            } else if ("3".equals(type)) {
                // No WeChat server to trade the code with: the code stands for the WeChat account.
                String wechat = req.param("wechatCode");
                if (isEmpty(wechat)) {
                    throw new ApiError(400, "微信授权失败");
                }
                user = store.find(Store.USERS, "wechat", wechat);
                if (user == null) {
                    user = newUser(store, req.param("invitedCode"));
                    user.addProperty("wechat", wechat);
                    user.addProperty("memberName", "微信用户");
                }
            } else if ("5".equals(type)) {
                // A WeChat account binds a phone: it joins the phone's account, or the phone joins it.
                checkCode(store, loginName, req.param("verifyCode"));
                String wechat = isEmpty(req.param("wechat")) ? req.param("wechatCode") : req.param("wechat");
                JsonObject wxUser = isEmpty(wechat) ? null : store.find(Store.USERS, "wechat", wechat);
                user = findByLoginName(store, loginName);
                if (user == null) {
                    user = wxUser != null ? wxUser : newUser(store, req.param("invitedCode"));
                    user.addProperty("mobile", loginName);
                    user.addProperty("loginAccount", loginName);
                    user.addProperty("password", req.param("password") == null ? "" : req.param("password"));
                } else if (wxUser != null && wxUser != user) {
                    store.remove(Store.USERS, "id", wxUser.get("id").getAsLong());
                }
                if (!isEmpty(wechat)) {
                    user.addProperty("wechat", wechat);
                }
                if (text(user, "memberName").isEmpty() && !isEmpty(req.param("memberName"))) {
                    user.addProperty("memberName", req.param("memberName"));
                }
                if (text(user, "memberIcon").isEmpty() && !isEmpty(req.param("memberIcon"))) {
                    user.addProperty("memberIcon", req.param("memberIcon"));
                }
            } else {
                throw new ApiError(400, "不支持的登录方式");
            }
            return login(store, user);
        });

        s.route("/api/user/fetchVerifyCode", req -> {
            String mobile = req.param("mobile");
            if (isEmpty(mobile)) {
                throw new ApiError(400, "手机号不能为空");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            store.remove(VERIFY_CODES, "mobile", mobile);
            JsonObject issued = new JsonObject();
            issued.addProperty("mobile", mobile);
            issued.addProperty("code", code);
            store.add(VERIFY_CODES, issued);
            s.log("SMS verification code for " + mobile + ": " + code);
            return new JsonObject();
        });

        s.route("/api/user/register", req -> {
            String mobile = req.param("mobile");
            if (isEmpty(mobile)) {
                throw new ApiError(400, "手机号不能为空");
            }
            if (isEmpty(req.param("password"))) {
                throw new ApiError(400, "密码不能为空");
            }
            checkCode(store, isEmpty(req.param("codeMobile")) ? mobile : req.param("codeMobile"), req.param("codeContent"));
            if (findByLoginName(store, mobile) != null) {
                throw new ApiError(400, "该手机号已注册");
            }
            JsonObject user = newUser(store, req.param("invitedCode"));
            user.addProperty("mobile", mobile);
            user.addProperty("loginAccount", mobile);
            user.addProperty("password", req.param("password"));
            user.addProperty("memberName", req.param("truename") == null ? "" : req.param("truename"));
            for (String field : new String[]{"email", "regionCodeid", "wxNumber", "accountId", "accountName",
                    "accountNumber", "bankName", "accountEmail"}) {
                if (req.param(field) != null) {
                    user.addProperty(field, req.param(field));
                }
            }
            return "注册成功";
        });

        s.route("/api/user/updatePassword", req -> {
            String phone = req.param("phone");
            JsonObject user = findByLoginName(store, phone);
            if (user == null) {
                throw new ApiError(400, "该手机号未注册");
            }
            checkCode(store, phone, req.param("verify_code"));
            if (isEmpty(req.param("password"))) {
                throw new ApiError(400, "密码不能为空");
            }
            user.addProperty("password", req.param("password"));
            return new JsonObject();
        });

        s.route("/api/user/getUserInfo", req -> memberInfo(req.requireUser()));
        // the mine tab: the profile with the figures the personal area keeps
        s.route("/api/home/index", req -> PersonalRoutes.home(store, req.requireUser()));
    }

    /** Opens a session for the user and answers what ResUserInfo reads: {token, loginTime, expireAt, validPeriod, userInfo}. */
    public static JsonObject login(Store store, JsonObject user) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject session = new JsonObject();
        session.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        session.addProperty("userId", user.get("id").getAsLong());
        session.addProperty("loginTime", now);
        session.addProperty("expireAt", now + VALID_PERIOD);
        store.add(Store.TOKENS, session);
        JsonObject res = new JsonObject();
        res.addProperty("token", session.get("token").getAsString());
        res.addProperty("loginTime", now);
        res.addProperty("expireAt", now + VALID_PERIOD);
        res.addProperty("validPeriod", VALID_PERIOD);
        res.add("userInfo", userInfo(user));
        return res;
    }

    /** The user as the app's UserBean reads it: a copy without the password. */
    public static JsonObject userInfo(JsonObject user) {
        JsonObject info = user.deepCopy();
        info.remove("password");
        return info;
    }

    /** Refuses the request unless code is the last one issued to the phone; a code serves once. */
    public static void checkCode(Store store, String mobile, String code) {
        JsonObject issued = isEmpty(mobile) ? null : store.find(VERIFY_CODES, "mobile", mobile);
        if (issued == null || isEmpty(code) || !code.equals(text(issued, "code"))) {
            throw new ApiError(400, "验证码错误");
        }
        store.remove(VERIFY_CODES, "mobile", mobile);
    }

    /** The account whose login name or phone is loginName, or null. */
    public static JsonObject findByLoginName(Store store, String loginName) {
        if (isEmpty(loginName)) {
            return null;
        }
        JsonObject user = store.find(Store.USERS, "loginAccount", loginName);
        return user != null ? user : store.find(Store.USERS, "mobile", loginName);
    }

    /** What /api/user/getUserInfo and /api/home/index answer, the fields ResUserBean reads. */
    private static JsonObject memberInfo(JsonObject user) {
        JsonObject res = new JsonObject();
        res.add("memberInfo", userInfo(user));
        return res;
    }

    /** A new account with empty profile fields; invitedCode names the inviting user's inviteCode. */
    private static JsonObject newUser(Store store, String invitedCode) {
        JsonObject user = new JsonObject();
        user.addProperty("loginAccount", "");
        user.addProperty("mobile", "");
        user.addProperty("password", "");
        user.addProperty("memberName", "");
        user.addProperty("memberIcon", "");
        user.addProperty("memberLevel", "0");
        user.addProperty("memberDate", System.currentTimeMillis());
        user.addProperty("vipMember", false);
        user.addProperty("introduction", "");
        user.addProperty("wechat", "");
        JsonObject inviter = isEmpty(invitedCode) ? null : store.find(Store.USERS, "inviteCode", invitedCode);
        if (inviter != null) {
            user.addProperty("inviterId", inviter.get("id").getAsLong());
        }
        store.add(Store.USERS, user);
        long id = user.get("id").getAsLong();
        user.addProperty("memberId", id);
        user.addProperty("inviteCode", String.format("KD%04d", id));
        return user;
    }

    private static String text(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
