/*
 * Posts a job through PostJobActivity, opened from the post menu by Posting, then hosts
 * JobFragment to find that job at the top of Found's job list. Both pickers are confirmed with
 * Posting.confirmPicker, and the test expects the salary range 2000-4000 and an end date in the
 * current year. The stored job and the list row are both checked against the typed fields.
 */
package com.cydalio.khmerdaily.post;

import static com.cydalio.khmerdaily.post.Posting.confirmPicker;
import static com.cydalio.khmerdaily.post.Posting.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cydalio.khmerdaily.FragmentHost;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.TestServer;
import com.cydalio.khmerdaily.ui.activity.post.PostJobActivity;
import com.cydalio.khmerdaily.ui.fragment.found.JobFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import stubserver.routes.FoundRoutes;

/**
 * A job posted with its picked salary range shows first in Found's job list.
 */
@RunWith(RobolectricTestRunner.class)
public class PostJobTest {

    @BeforeClass
    public static void pointApp() {
        TestServer.start();
    }

    @Before
    public void setUp() {
        TestServer.start();
        Posting.loginAs("13800138000");
    }

    @Test
    public void aJobIsListedFirstInFoundsJobs() {
        PostJobActivity post = Posting.openFromMenu(R.id.text_post_job, PostJobActivity.class);
        ((EditText) post.findViewById(R.id.text_job_name)).setText("会计");
        ((EditText) post.findViewById(R.id.edit_job_position)).setText("金边");
        ((EditText) post.findViewById(R.id.edit_job_contact)).setText("陈先生");
        ((EditText) post.findViewById(R.id.edit_job_phone)).setText("012345678");
        ((EditText) post.findViewById(R.id.edit_job_request)).setText("会计证");
        tap(post.findViewById(R.id.text_job_salary_range));
        confirmPicker();
        assertEquals("2000-4000", ((TextView) post.findViewById(R.id.text_job_salary_range)).getText().toString());
        tap(post.findViewById(R.id.text_job_end_time));
        confirmPicker();
        String end = ((TextView) post.findViewById(R.id.text_job_end_time)).getText().toString();
        // The end date must begin with this year and a dash.
        assertTrue(end, end.startsWith(Calendar.getInstance().get(Calendar.YEAR) + "-"));
        tap(post.findViewById(R.id.text_post));
        // The screen finishing marks the post as done; the toast and the store are checked
        // afterwards.
        TestServer.await(post::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The job name field is stored as positionName and the request field as requirement.
        assertEquals("会计证", TestServer.server().store().find(FoundRoutes.JOBS, "positionName", "会计").get("requirement").getAsString());

        FragmentHost host = Robolectric.buildActivity(FragmentHost.class).setup().get();
        JobFragment jobs = new JobFragment();
        host.getSupportFragmentManager().beginTransaction().add(R.id.fl_container, jobs).commitNow();
        RecyclerView list = jobs.getRvHome();
        // Four jobs are expected, the new one among them.
        TestServer.await(() -> list.getAdapter().getItemCount() == 4);
        // Exact 480 by 2000 specs and a layout bind the rows, so child 0 is the first row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        View first = list.getChildAt(0);
        assertEquals("会计", ((TextView) first.findViewById(R.id.text_job_title)).getText().toString());
        assertEquals("2000-4000", ((TextView) first.findViewById(R.id.text_job_salary)).getText().toString());
        // The salary type was never picked, yet the row must show 人民币.
        assertEquals("人民币", ((TextView) first.findViewById(R.id.text_job_salary_typeName)).getText().toString());
        assertEquals("金边", ((TextView) first.findViewById(R.id.text_job_position)).getText().toString());
    }
}
