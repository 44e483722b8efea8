/**
 * Stand-in server (stubserver): the routes of the identity area, seeded from stubs/data/identity.json.
 * A user's attestation value (认证值) is the sum of their records; friends attest a user through the
 * key of the user's invite QR code, which names the questions they are asked about them.
 *
 * The lists this area keeps (userId is the user's "id"):
 *   attestationRecords   {id, userId, helperId (the friend who attested, if any), type (1 adds the
 *                        price, 2 takes it off), title, price, createTime}
 *   attestationInvites   {id, userId, code (the key the QR code carries), createTime}
 *   attestationQuestions {id, title}: asked of a friend; %s is the name of the user they attest
 *   attestationGuides    {id, title, value}: ways to raise the value, with what each adds
 * The ID card or passport pictures are taken by /api/file/uploadFile (CoceralRoutes), which keeps
 * the user's certificate. Times are milliseconds.
 */
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubserver.ApiError;
import stubserver.Store;
import stubserver.StubServer;

public class IdentityRoutes {

    public static final String RECORDS = "attestationRecords";
    public static final String INVITES = "attestationInvites";
    public static final String QUESTIONS = "attestationQuestions";
    public static final String GUIDES = "attestationGuides";

    private static final SecureRandom RANDOM = new SecureRandom();

    public static void register(StubServer s) {
        Store store = s.store();

        // the user's attestation figures, as AuthenticationBean reads them
        s.route("/api/attestation/attestation", req -> {
            JsonObject user = req.requireUser();
            long id = user.get("id").getAsLong();
            int received = 0;
            int given = 0;
            long givenValue = 0;
            Set<Long> helpers = new HashSet<>();
            for (JsonObject r : store.list(RECORDS)) {
                if (r.has("helperId") && r.get("userId").getAsLong() == id) {
                    received++;
                    helpers.add(r.get("helperId").getAsLong());
                } else if (r.has("helperId") && r.get("helperId").getAsLong() == id) {
                    given++;
                    givenValue += r.get("price").getAsLong();
                }
            }
            long guideValue = 0;
            for (JsonObject g : store.list(GUIDES)) {
                guideValue += g.get("value").getAsLong();
            }
            JsonObject memberInfo = UserRoutes.userInfo(user);
            memberInfo.addProperty("certifiedValues", String.valueOf(value(store, id)));
            JsonObject res = new JsonObject();
            res.addProperty("ljrz", received);
            res.addProperty("wnrz", helpers.size());
            res.addProperty("rzgl", store.list(GUIDES).size());
            res.addProperty("rzglNum", guideValue);
            res.addProperty("ywrz", given);
            res.addProperty("ywrzNum", givenValue);
            res.add("memberInfo", memberInfo);
            return res;
        });

        // the records of the user's value, newest first, as AttestationGrandBean reads them
        s.route("/api/attestation/attestationList", req -> {
            JsonObject user = req.requireUser();
            List<JsonObject> mine = new ArrayList<>(store.findAll(RECORDS, "userId", user.get("id").getAsLong()));
            mine.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
            JsonArray list = new JsonArray();
            for (JsonObject r : mine) {
                JsonObject o = new JsonObject();
                o.addProperty("type", r.get("type").getAsInt());
                o.addProperty("title", r.get("title").getAsString());
                o.addProperty("price", r.get("price").getAsString());
                list.add(o);
            }
            JsonObject res = new JsonObject();
            res.add("attestationList", list);
            return res;
        });

        // the key of the user's QR code (one per user, kept once made), as InviteCodeBean reads it
        s.route("/api/attestation/attestationInvite", req -> {
            JsonObject user = req.requireUser();
            JsonObject invite = store.find(INVITES, "userId", user.get("id").getAsLong());
            if (invite == null) {
                invite = new JsonObject();
                invite.addProperty("userId", user.get("id").getAsLong());
                invite.addProperty("code", String.format("%016x", RANDOM.nextLong()));
                invite.addProperty("createTime", System.currentTimeMillis());
                store.add(INVITES, invite);
            }
            JsonObject res = new JsonObject();
            res.addProperty("id", invite.get("code").getAsString());
            return res;
        });

        // the questions a friend answers to attest the owner of the key "id", as AuQuestionBean reads them
        s.route("/api/attestation/attestationHelp", req -> {
            JsonObject user = req.requireUser();
            String key = req.param("id");
            JsonObject invite = key == null || key.isEmpty() ? null : store.find(INVITES, "code", key);
            if (invite == null) {
                throw new ApiError(400, "无效的认证码");
            }
            if (invite.get("userId").getAsLong() == user.get("id").getAsLong()) {
                throw new ApiError(400, "不能为自己认证");
            }
            JsonObject owner = store.find(Store.USERS, "id", invite.get("userId").getAsLong());
            String name = owner.get("memberName").getAsString();
            if (name.isEmpty()) {
                name = owner.get("loginAccount").getAsString();
            }
            JsonArray list = new JsonArray();
            for (JsonObject q : store.list(QUESTIONS)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", q.get("id").getAsLong());
                o.addProperty("title", String.format(q.get("title").getAsString(), name));
                list.add(o);
            }
            return list;
        });
    }

    /** The user's attestation value: what their records add, less what they take off. */
    private static long value(Store store, long userId) {
        long value = 0;
        for (JsonObject r : store.findAll(RECORDS, "userId", userId)) {
            long price = r.get("price").getAsLong();
            value += r.get("type").getAsInt() == 1 ? price : -price;
        }
        return value;
    }
}
