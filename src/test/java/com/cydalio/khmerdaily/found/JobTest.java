/*
 * Checks the found tab's job list against the seed data and its paging. Eleven jobs are added to
 * the three seeded ones, giving 14. The first page shows 10, and load-more brings the rest.
 */
package com.cydalio.khmerdaily.found;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.cydalio.khmerdaily.R;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import stubserver.routes.FoundRoutes;

/**
 * The job offers of the found tab.
 */
public class JobTest extends FoundTestBase {

    @Test
    public void foundTabListsTheServersJobs() {
        Host host = openFoundTab();
        await(() -> texts(root(host), R.id.text_job_title).size() == 3);
        assertEquals(Arrays.asList("Delivery driver", "Chinese-Khmer translator", "Accountant"),
                texts(root(host), R.id.text_job_title));
        // Salaries are shown as the server gives them, whether a single figure or a range.
        assertEquals(Arrays.asList("15", "800-1200", "600-800"), texts(root(host), R.id.text_job_salary));
        assertEquals(Arrays.asList("Siem Reap", "Sihanoukville", "Phnom Penh"), texts(root(host), R.id.text_job_position));
    }

    @Test
    public void loadMoreAddsTheNextPage() {
        // The added jobs carry only a title and a workplace.
        for (int i = 1; i <= 11; i++) {
            JsonObject job = new JsonObject();
            job.addProperty("positionName", "Sales clerk " + i);
            job.addProperty("workplace", "Kampot");
            server.store().add(FoundRoutes.JOBS, job);
        }
        Host host = openFoundTab();
        // The first page is cut at 10 rows.
        await(() -> texts(root(host), R.id.text_job_title).size() == 10);

        // Any row works as a starting point: climbing from it reaches the SmartRefreshLayout that
        // holds the list.
        View row = find(root(host), R.id.text_job_title, "Sales clerk 11");
        while (!(row instanceof SmartRefreshLayout)) {
            row = (View) row.getParent();
        }
        ((SmartRefreshLayout) row).autoLoadMore();
        await(() -> texts(root(host), R.id.text_job_title).size() == 14);
        List<String> titles = texts(root(host), R.id.text_job_title);
        // Positions 9 to 13 hold the last two added jobs, newest first, and then the three seeded
        // ones, so the added jobs are listed ahead of the seed in reverse order of adding.
        assertEquals(Arrays.asList("Sales clerk 2", "Sales clerk 1", "Delivery driver", "Chinese-Khmer translator",
                "Accountant"), titles.subList(9, 14));
    }
}
