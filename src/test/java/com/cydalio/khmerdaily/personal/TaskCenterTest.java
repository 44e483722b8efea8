/*
 * Logs in, opens TaskCenterActivity and waits for its container to hold three sections. It then
 * checks each section's title, the daily section's rows and a completed new-user task. Sections
 * and rows are reached by child index within ll_container and by ids shared by every section.
 */
package com.cydalio.khmerdaily.personal;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.TestServer;
import com.cydalio.khmerdaily.ui.activity.user.TaskCenterActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The task centre lists the server's tasks in their sections, with what the user has done.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskCenterTest {

    /**
     * Kept from setUp. This class only uses it to log in.
     */
    private StubServer server;

    @BeforeClass
    public static void pointApp() {
        TestServer.start();
    }

    @Before
    public void freshServer() {
        server = TestServer.start();
        // The task states depend on the logged-in account, so it must be set before the activity
        // is built.
        Session.loginAs(server, "13800138000");
    }

    @Test
    public void listsTheServersTasksBySection() {
        TaskCenterActivity activity = Robolectric.buildActivity(TaskCenterActivity.class).setup().get();
        LinearLayout container = activity.findViewById(R.id.ll_container);
        // Sections are added as their data arrives, so the child count is polled until all three
        // are present.
        TestServer.await(() -> container.getChildCount() == 3);

        // sections in the order they first get data: type 3 new, daily, type 2 high commission
        assertEquals("新手任务", sectionTitle(container, 0));
        assertEquals("日常任务", sectionTitle(container, 1));
        assertEquals("高佣任务", sectionTitle(container, 2));
        // Every section uses the same rv_new_task id for its rows, so the section is chosen by its
        // child index first.
        RecyclerView daily = container.getChildAt(1).findViewById(R.id.rv_new_task);
        // Read without waiting, because a section is only added once its data is in.
        assertEquals(3, daily.getAdapter().getItemCount());
        View first = daily.getLayoutManager().findViewByPosition(0);
        assertEquals("每日签到", ((TextView) first.findViewById(R.id.tv_task_title)).getText().toString());
        // The money text is shown as "+10金币", with a plus sign and the coin word around the
        // amount.
        assertEquals("+10金币", ((TextView) first.findViewById(R.id.tv_task_money)).getText().toString());
        assertEquals("未完成", ((TextView) first.findViewById(R.id.tv_task_state)).getText().toString());
        // the seeded account has a phone: its new-user task is done
        RecyclerView newTasks = container.getChildAt(0).findViewById(R.id.rv_new_task);
        assertEquals("已完成", ((TextView) newTasks.getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.tv_task_state)).getText().toString());
    }

    /**
     * getChildAt returns null for an index past the end, which would end in a NullPointerException
     * here.
     */
    private static String sectionTitle(LinearLayout container, int index) {
        return ((TextView) container.getChildAt(index).findViewById(R.id.tv_task_desc)).getText().toString();
    }
}
