package com.cydalio.khmerdaily.found;

import static org.junit.Assert.assertEquals;

import com.cydalio.khmerdaily.R;

import org.junit.Test;

import java.util.Arrays;

/**
 * Job 30: the job offers of the found tab.
 */
public class JobTest extends FoundTestBase {

    @Test
    public void foundTabListsTheServersJobs() {
        Host host = openFoundTab();
        await(() -> texts(root(host), R.id.text_job_title).size() == 3);
        assertEquals(Arrays.asList("Delivery driver", "Chinese-Khmer translator", "Accountant"),
                texts(root(host), R.id.text_job_title));
        assertEquals(Arrays.asList("15", "800-1200", "600-800"), texts(root(host), R.id.text_job_salary));
        assertEquals(Arrays.asList("Siem Reap", "Sihanoukville", "Phnom Penh"), texts(root(host), R.id.text_job_position));
    }
}
