package com.cydalio.khmerdaily;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() {
        Activity a = Robolectric.buildActivity(android.support.v7.app.AppCompatActivity.class).setup().get();
        assertEquals("Khmer Daily", a.getString(R.string.app_name));
    }
}
