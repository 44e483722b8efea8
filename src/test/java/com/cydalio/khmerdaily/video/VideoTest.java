package com.cydalio.khmerdaily.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydalio.khmerdaily.MyApplication;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.TestServer;
import com.cydalio.khmerdaily.model.bean.NewsCommentBean;
import com.cydalio.khmerdaily.model.bean.UserBean;
import com.cydalio.khmerdaily.net.bean.news.HomeInfoBean;
import com.cydalio.khmerdaily.ui.activity.other.LoginActivity2;
import com.cydalio.khmerdaily.ui.activity.video.VideoDetailActivity;
import com.cydalio.khmerdaily.ui.activity.video.VideoItemDetailActivity;
import com.cydalio.khmerdaily.ui.fragment.video.VideoDetailFragment;
import com.cydalio.khmerdaily.ui.view.MyVideoPlayer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;
import stubserver.StubServer;
import stubserver.routes.UserRoutes;

/**
 * The video tab and the video pages, as a user reaches them from the app's main screen, against
 * the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    private StubServer server;
    private final List<ActivityController<?>> mControllers = new ArrayList<>();

    @BeforeClass
    public static void pointApp() {
        TestServer.start();
    }

    @Before
    public void freshServer() {
        server = TestServer.start();
    }

    @After
    public void destroyActivities() {
        idle();
        for (ActivityController<?> controller : mControllers) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void aCommentSentOnAVideoIsListedUnderIt() {
        logIn();
        VideoItemDetailActivity page = openVideo("205");
        VideoDetailFragment detail = page.getVideoDetailFragment();
        idle();

        page.findViewById(R.id.et_conmment).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_conmment)).setText("好看的河");
        dialog.findViewById(R.id.tv_send).performClick();

        TestServer.await(() -> detail.getCommentCount() == 1);
        assertEquals("好看的河", comments(detail).get(0).getContent());
        assertEquals(1, server.store().findAll("comments", "contentId", "205").size());
    }

    @Test
    public void aRecommendedVideoOpensItsOwnPageForALoggedInUserOnly() {
        VideoItemDetailActivity page = openVideo("204");
        RecyclerView recommendations = page.getVideoDetailFragment().getView().findViewById(R.id.rv_recommments);
        TestServer.await(() -> recommendations.getChildCount() == 4);
        recommendations.getChildAt(0).performClick();
        assertEquals(LoginActivity2.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        logIn();
        idle();
        recommendations.getChildAt(0).performClick();
        VideoDetailActivity other = start(VideoDetailActivity.class, shadowOf(page).getNextStartedActivity());
        MyVideoPlayer player = other.findViewById(R.id.videoplayer);
        RecyclerView list = other.findViewById(R.id.recycler_view);
        TestServer.await(() -> player.getCurrentUrl() != null && list.getAdapter().getItemCount() == 1 + 4);
        assertEquals("https://video.khmerdaily.example/v/205.mp4", player.getCurrentUrl());
        assertEquals("湄公河上的渔民", text(list, R.id.tv_title));
    }

    @Test
    public void commentingNeedsALogin() {
        VideoItemDetailActivity page = openVideo("205");
        page.findViewById(R.id.et_conmment).performClick();
        assertNull(ShadowDialog.getLatestDialog());
    }

    // ------------------------------------------------------------------ helpers

    private VideoItemDetailActivity openVideo(String contentId) {
        HomeInfoBean bean = new Gson().fromJson(server.store().find("contents", "contentId", contentId), HomeInfoBean.class);
        return start(VideoItemDetailActivity.class,
                VideoItemDetailActivity.getIntent(RuntimeEnvironment.getApplication(), bean, ""));
    }

    private void logIn() {
        JsonObject reply = UserRoutes.login(server.store(), server.store().find(Store.USERS, "id", 1));
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.updateUser(new Gson().fromJson(reply.get("userInfo"), UserBean.class));
        app.updateTokenAndUid(reply.get("token").getAsString(), "1");
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(cls) : Robolectric.buildActivity(cls, intent);
        mControllers.add(controller);
        return controller.setup().get();
    }

    @SuppressWarnings("unchecked")
    private static List<NewsCommentBean> comments(VideoDetailFragment detail) {
        List<NewsCommentBean> list = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter) detail.getRvHome().getAdapter()).getData()) {
            list.add((NewsCommentBean) o);
        }
        return list;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
