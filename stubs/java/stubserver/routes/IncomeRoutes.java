/**
 * Stand-in server (stubserver): the routes of the income area, seeded from stubs/data/income.json.
 * The user's income pages (realtime, news, other, the income record, all incomes, the totals),
 * withdrawals (request and list by state), the invite code a user fills in and the invited list.
 *
 * The lists this area reads and keeps (userId is the user's "id"):
 *   incomes      IncomeBean's fields with the owner: {userId, typeName, moneyTypeName, money,
 *                contentTitle, contentPic, createTime (ms)}; also written by other areas (a
 *                sign-in adds one). typeName 阅读奖励 (reading a news item) is a news income,
 *                the rest are other incomes; the realtime page shows today's news and 回答奖励
 *                (answer) incomes. Answers carry itemType (MoneyIncomeAdapter's row kind): 5 a
 *                row with the item's title, 10 a row with the income's name, 2 a row of the income
 *                record.
 *   withdrawals  {id, userId, accountName, money, paytype, status (1 in progress, 2 done),
 *                createTime (ms)}
 * Users record who invited them in inviterId (see UserRoutes).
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
import stubserver.Store;
import stubserver.StubServer;

public class IncomeRoutes {

    public static final String INCOMES = "incomes";
    public static final String WITHDRAWALS = "withdrawals";

    public static final String TYPE_NEWS = "阅读奖励";
    public static final String TYPE_ANSWER = "回答奖励";

    /** Row kinds of MoneyIncomeAdapter. */
    private static final int ROW_NEWS = 5;
    private static final int ROW_OTHER = 10;
    private static final int ROW_RECORD = 2;

    private static final int STATUS_IN_PROGRESS = 1;
    private static final int STATUS_DONE = 2;

    /** 新手红包: a user with no income yet may withdraw this much, once. */
    private static final BigDecimal NEWBIE_BONUS = BigDecimal.ONE;

    public static void register(StubServer s) {
        Store store = s.store();

        // 实时动态: today's news and answer rewards
        s.route("/api/invited/detail", req -> {
            JsonObject user = req.requireUser();
            LocalDate today = LocalDate.now();
            JsonArray rows = new JsonArray();
            for (JsonObject income : incomes(store, user)) {
                String type = text(income, "typeName");
                if ((TYPE_NEWS.equals(type) || TYPE_ANSWER.equals(type)) && dayOf(income).equals(today)) {
                    rows.add(row(income, ROW_NEWS));
                }
            }
            return rows;
        });

        // 新闻收入
        s.route("/api/invited/newslist", req -> {
            JsonArray rows = new JsonArray();
            for (JsonObject income : incomes(store, req.requireUser())) {
                if (TYPE_NEWS.equals(text(income, "typeName"))) {
                    rows.add(row(income, ROW_NEWS));
                }
            }
            return rows;
        });

        // 其他收入
        s.route("/api/invited/tearn", req -> {
            JsonArray rows = new JsonArray();
            for (JsonObject income : incomes(store, req.requireUser())) {
                if (!TYPE_NEWS.equals(text(income, "typeName"))) {
                    rows.add(row(income, ROW_OTHER));
                }
            }
            return rows;
        });

        // 收益记录, a page of every income
        s.route("/api/invited/list", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject income : incomes(store, req.requireUser())) {
                rows.add(row(income, ROW_RECORD));
            }
            return store.page(rows, req.intParam("page", 1), req.intParam("pageSize", 20));
        });

        // 所有收益
        s.route("/api/earnings/index", req -> {
            JsonArray rows = new JsonArray();
            for (JsonObject income : incomes(store, req.requireUser())) {
                rows.add(row(income, TYPE_NEWS.equals(text(income, "typeName")) ? ROW_NEWS : ROW_OTHER));
            }
            return rows;
        });

        // 收益统计
        s.route("/api/home/incomeCount", req -> {
            JsonObject user = req.requireUser();
            BigDecimal total = BigDecimal.ZERO;
            BigDecimal today = BigDecimal.ZERO;
            BigDecimal news = BigDecimal.ZERO;
            for (JsonObject income : incomes(store, user)) {
                BigDecimal money = money(income);
                total = total.add(money);
                if (dayOf(income).equals(LocalDate.now())) {
                    today = today.add(money);
                }
                if (TYPE_NEWS.equals(text(income, "typeName"))) {
                    news = news.add(money);
                }
            }
            JsonObject res = new JsonObject();
            res.addProperty("totalMoney", total.toPlainString());
            res.addProperty("todayMoney", today.toPlainString());
            res.addProperty("newsMoney", news.toPlainString());
            res.addProperty("otherMoney", total.subtract(news).toPlainString());
            res.addProperty("withdrawMoney", withdrawn(store, user).toPlainString());
            res.addProperty("balance", total.subtract(withdrawn(store, user)).toPlainString());
            return res;
        });

        // 提现申请
        s.route("/api/draw/save", req -> {
            JsonObject user = req.requireUser();
            String accountName = req.param("accountName");
            if (accountName == null || accountName.trim().isEmpty()) {
                throw new ApiError(400, "真实姓名不能为空");
            }
            int money = req.intParam("money", 0);
            if (money <= 0) {
                throw new ApiError(400, "请选择提现金额");
            }
            BigDecimal amount = BigDecimal.valueOf(money);
            List<JsonObject> incomes = incomes(store, user);
            List<JsonObject> withdrawals = store.findAll(WITHDRAWALS, "userId", id(user));
            boolean newbie = incomes.isEmpty() && withdrawals.isEmpty() && amount.compareTo(NEWBIE_BONUS) == 0;
            if (!newbie) {
                BigDecimal balance = BigDecimal.ZERO;
                for (JsonObject income : incomes) {
                    balance = balance.add(money(income));
                }
                if (amount.compareTo(balance.subtract(withdrawn(store, user))) > 0) {
                    throw new ApiError(400, "余额不足");
                }
            }
            JsonObject draw = new JsonObject();
            draw.addProperty("userId", id(user));
            draw.addProperty("accountName", accountName.trim());
            draw.addProperty("money", String.valueOf(money));
            draw.addProperty("paytype", req.intParam("paytype", 1));
            draw.addProperty("status", STATUS_IN_PROGRESS);
            draw.addProperty("createTime", System.currentTimeMillis());
            store.add(WITHDRAWALS, draw);
            return new JsonObject();
        });

        // 提现记录: type 0 all, 1 in progress, 2 done
        s.route("/api/draw/list", req -> {
            JsonObject user = req.requireUser();
            int type = req.intParam("type", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject draw : store.findAll(WITHDRAWALS, "userId", id(user))) {
                if (type == 0 || draw.get("status").getAsInt() == type) {
                    rows.add(draw);
                }
            }
            rows.sort(Comparator.comparingLong((JsonObject o) -> o.get("createTime").getAsLong()).reversed());
            return store.page(rows, 1, Math.max(rows.size(), 1));
        });

        // 填写邀请码: the user who owns the code becomes the inviter
        s.route("/api/invited/invitedCode", req -> {
            JsonObject user = req.requireUser();
            String code = req.param("recomUser");
            if (code == null || code.trim().isEmpty()) {
                throw new ApiError(400, "邀请码不能为空");
            }
            JsonObject inviter = store.find(Store.USERS, "inviteCode", code.trim());
            if (inviter == null) {
                throw new ApiError(400, "邀请码不存在");
            }
            if (inviter == user) {
                throw new ApiError(400, "不能填写自己的邀请码");
            }
            if (user.has("inviterId") && !user.get("inviterId").isJsonNull()) {
                throw new ApiError(400, "已经填写过邀请码");
            }
            user.addProperty("inviterId", inviter.get("id").getAsLong());
            return new JsonObject();
        });

        // 我的徒弟: the users this user invited
        s.route("/api/invited/dlist", req -> {
            JsonObject user = req.requireUser();
            JsonArray rows = new JsonArray();
            for (JsonObject invited : store.findAll(Store.USERS, "inviterId", user.get("id").getAsLong())) {
                JsonObject o = new JsonObject();
                o.add("memberId", invited.get("id"));
                o.addProperty("memberName", text(invited, "memberName"));
                o.addProperty("memberIcon", text(invited, "memberIcon"));
                o.add("memberDate", invited.get("memberDate"));
                rows.add(o);
            }
            return rows;
        });
    }

    /** The user's incomes, newest first. */
    private static List<JsonObject> incomes(Store store, JsonObject user) {
        List<JsonObject> list = store.findAll(INCOMES, "userId", id(user));
        list.sort(Comparator.comparingLong((JsonObject o) -> o.get("createTime").getAsLong()).reversed());
        return list;
    }

    /** An income as the app's IncomeBean reads it, of the given row kind; umoney is its money. */
    private static JsonObject row(JsonObject income, int itemType) {
        JsonObject o = income.deepCopy();
        o.addProperty("itemType", itemType);
        o.addProperty("umoney", text(income, "money"));
        return o;
    }

    /** What the user has asked to withdraw so far (in progress or done). */
    private static BigDecimal withdrawn(Store store, JsonObject user) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject draw : store.findAll(WITHDRAWALS, "userId", id(user))) {
            sum = sum.add(money(draw));
        }
        return sum;
    }

    private static BigDecimal money(JsonObject o) {
        String v = text(o, "money");
        return v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
    }

    private static LocalDate dayOf(JsonObject income) {
        return Instant.ofEpochMilli(income.get("createTime").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static long id(JsonObject user) {
        return user.get("id").getAsLong();
    }

    private static String text(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }
}
