/*
 * Exercises the shared refreshing list through JobFragment, hosted in a FragmentHost activity, by
 * comparing the titles it renders with the jobs the test server holds. serverTitles reverses the
 * store's order because the screen lists newest first, and shownTitles forces a measure and layout
 * so the RecyclerView creates its rows before they are read. Each test gets a fresh server in
 * @Before, and the first load, a pull refresh and a retry after a stopped server all follow the
 * same await-then-compare steps.
 */
package com.cydalio.khmerdaily.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cydalio.khmerdaily.FragmentHost;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.TestServer;
import com.cydalio.khmerdaily.ui.fragment.found.JobFragment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The shared list screen (BaseLoadingRecyclerViewFragment with a BaseQuickAdapter), through the
 * job list: it shows what the server holds, reloads on a pull, and offers a retry after a failure.
 */
@RunWith(RobolectricTestRunner.class)
public class RefreshListTest {

    /**
     * Replaced before every test, and again by the retry test after it stops the server.
     */
    private StubServer server;

    @BeforeClass
    public static void pointApp() {
        // Starts a server once for the class, ahead of the per-test ones; the returned server is
        // not kept.
        TestServer.start();
    }

    @Before
    public void freshServer() {
        server = TestServer.start();
    }

    @Test
    public void showsTheServersRowsAndLoadsThemAgainOnRefresh() {
        JobFragment jobs = open();
        // Waiting for equal counts lets the load finish, and the exact order is asserted
        // afterwards.
        TestServer.await(() -> shownTitles(jobs).size() == serverTitles().size());
        assertEquals(serverTitles(), shownTitles(jobs));

        JsonObject job = new JsonObject();
        job.addProperty("positionName", "Delivery driver");
        job.addProperty("workplace", "Siem Reap");
        // The new job goes to the end of the store, which serverTitles moves to the front, so
        // after the refresh it must be the top row.
        server.store().add("jobs", job);
        // autoRefresh triggers the same reload as a pull gesture.
        jobs.getRefreshLayout().autoRefresh();

        TestServer.await(() -> shownTitles(jobs).size() == serverTitles().size());
        assertEquals("Delivery driver", shownTitles(jobs).get(0));
        assertEquals(serverTitles(), shownTitles(jobs));
    }

    @Test
    public void aFailedFirstLoadOffersARetryThatLoadsTheRows() {
        // Stopping the server before the fragment opens makes the first load fail.
        server.stop();
        JobFragment jobs = open();
        // The retry view is looked up inside the fragment's view on each poll, so the wait ends
        // only once it exists and is shown.
        TestServer.await(() -> retryView(jobs) != null && retryView(jobs).isShown());
        // A failed first load hides the refresh layout completely, as GONE, rather than showing an
        // empty list.
        assertEquals(View.GONE, jobs.getRefreshLayout().getVisibility());

        // A new server replaces the stopped one, so the retry click can succeed.
        server = TestServer.start();
        retryView(jobs).performClick();
        TestServer.await(() -> !shownTitles(jobs).isEmpty());
        assertEquals(serverTitles(), shownTitles(jobs));
    }

    private JobFragment open() {
        FragmentHost host = Robolectric.buildActivity(FragmentHost.class).setup().get();
        JobFragment jobs = new JobFragment();
        // commitNow attaches the fragment synchronously, so its view exists when this returns.
        host.getSupportFragmentManager().beginTransaction().add(R.id.fl_container, jobs).commitNow();
        return jobs;
    }

    private static View retryView(JobFragment jobs) {
        return jobs.getView().findViewById(R.id.base_retry_view);
    }

    /** The job titles the server holds, newest first as it lists them. */
    private List<String> serverTitles() {
        List<String> titles = new ArrayList<>();
        for (JsonObject job : server.store().list("jobs")) {
            // Inserting each title at index 0 reverses the store's order: store [A, B, C] gives
            // [C, B, A].
            titles.add(0, job.get("positionName").getAsString());
        }
        return titles;
    }

    /** The titles of the rows the list shows, top to bottom (empty while it is hidden). */
    private static List<String> shownTitles(JobFragment jobs) {
        RecyclerView list = jobs.getRvHome();
        List<String> titles = new ArrayList<>();
        // A hidden list, as after a failed load, yields an empty list, which the retry test waits
        // to change.
        if (!list.isShown()) {
            return titles;
        }
        // An exact 480x4000 measure and layout make the RecyclerView bind the rows that fit; only
        // attached children are read, so rows below 4000 px would be missed.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.text_job_title)).getText().toString());
        }
        return titles;
    }
}
