/*
 * Shared steps for the income tests. They include a login through the same ApiLogin request and
 * session update the login screens use, a way to put income records into the test server's store,
 * and a reader that turns the rows a RecyclerView shows into text. Tests call freshTaps around
 * each test, log in, add incomes with earn, then compare rows with expected strings.
 */
package com.cydalio.khmerdaily.income;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.cydalio.khmerdaily.MyApplication;
import com.cydalio.khmerdaily.TestServer;
import com.cydalio.khmerdaily.net.api.ApiLogin;
import com.cydalio.khmerdaily.net.bean.user.ResUserInfo;
import com.cydalio.khmerdaily.utils.UIUtils;
import com.google.gson.JsonObject;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test helper of the income tests: logs in the way the login screens do, gives a user income on
 * the server, and reads the rows a list shows.
 */
final class Accounts {

    /** The screen the login request is made for. */
    public static class Screen extends RxAppCompatActivity {
    }

    private Accounts() {
    }

    /**
     * Clears what taps leave behind in static state, as a fresh start of the app has it: a tap on
     * a bound view blocks the next one until the looper runs, which a finished test never does,
     * and the last withdrawal tap is kept while the clock starts anew in each test.
     */
    static void freshTaps() {
        // These fields are looked up by name through reflection, so renaming them in ButterKnife
        // or UIUtils breaks this at run time rather than at compile time.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(UIUtils.class, "sLastTxClick", 0L);
    }

    /**
     * Logs in with WeChat (a new WeChat account makes a new user, invited by the owner of
     * invitedCode when given) and keeps the session as LoginActivity does; returns the user's id.
     */
    static int loginByWechat(String wechat, String invitedCode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(ApiLogin.LOGIN_TYPE, ApiLogin.LOGIN_TYPE_WECHAT);
        params.put(ApiLogin.WECHAT, wechat);
        // A null invite code is sent as an empty string, so the parameter is always present.
        params.put(ApiLogin.INVITED_CODE, invitedCode == null ? "" : invitedCode);
        return login(params);
    }

    /** Logs in with phone and password and keeps the session; returns the user's id. */
    static int loginByPassword(String phone, String password) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(ApiLogin.LOGIN_TYPE, ApiLogin.LOGIN_TYPE_PASSWORD);
        params.put(ApiLogin.LOGIN_NAME, phone);
        params.put(ApiLogin.PASSWORD, password);
        return login(params);
    }

    private static int login(HashMap<String, Object> params) {
        // ApiLogin needs a started RxAppCompatActivity, and the empty Screen serves that purpose.
        RxAppCompatActivity screen = Robolectric.buildActivity(Screen.class).setup().get();
        // The one-element array lets the anonymous listener hand the reply back to this method.
        final ResUserInfo[] reply = new ResUserInfo[1];
        HttpManager.getInstance().doHttpDeal(new ApiLogin(new HttpOnNextListener<ResUserInfo>() {
            @Override
            public void onNext(ResUserInfo info) {
                reply[0] = info;
            }
        }, screen, params));
        // The reply arrives asynchronously, so the code waits until onNext has stored it.
        TestServer.await(() -> reply[0] != null);
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The user is stored first, then the token and the uid (memberId turned into a String), in
        // the same order as the login screens, so the app's later requests carry this session.
        app.updateUser(reply[0].getUserInfo());
        app.updateTokenAndUid(reply[0].getToken(), reply[0].getUserInfo().getMemberId() + "");
        return reply[0].getUserInfo().getMemberId();
    }

    /** An income of the user on the server, as reading, answering or signing in leaves one. */
    static void earn(int userId, String typeName, String money, String title, long createTime) {
        // The money is given as text. Every income gets the same moneyTypeName and an empty
        // contentPic, and goes into the store's incomes collection.
        JsonObject income = new JsonObject();
        income.addProperty("userId", userId);
        income.addProperty("typeName", typeName);
        income.addProperty("moneyTypeName", "金币");
        income.addProperty("money", money);
        income.addProperty("contentTitle", title);
        income.addProperty("contentPic", "");
        income.addProperty("createTime", createTime);
        TestServer.server().store().add("incomes", income);
    }

    /** The text of each row the list shows, its texts joined by " | ". */
    static List<String> rows(RecyclerView list) {
        // An exact 720 by 4000 measure and layout makes the RecyclerView create and bind its child
        // views; only rows that fit in those 4000 px are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder text = new StringBuilder();
            collect(list.getChildAt(i), text);
            rows.add(text.toString());
        }
        return rows;
    }

    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView) {
            // Text is collected depth first. For example, a row whose TextViews hold "A", "B" and
            // "+20" becomes "A | B | +20"; an empty TextView still adds a separator, and views
            // that are not text add nothing.
            text.append(text.length() == 0 ? "" : " | ").append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
