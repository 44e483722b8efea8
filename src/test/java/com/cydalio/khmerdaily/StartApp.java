package com.cydalio.khmerdaily;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabWidget;
import android.widget.TextView;

import com.cydalio.khmerdaily.ui.activity.other.GuideActivity;
import com.cydalio.khmerdaily.ui.activity.other.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Starts the app under Robolectric against the server stand-in and prints what a user sees: the
 * guide, then each tab of the main screen. Not part of the test suite (its name is no test's);
 * run it with `mvn -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws InterruptedException {
        TestServer.start();
        System.out.println("Server stand-in at " + TestServer.server().baseUrl());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        show("Guide", guide.getWindow().getDecorView());
        guide.findViewById(R.id.tv_go).performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TabWidget tabs = main.getTabhost().getTabWidget();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (i == MainActivity.CREATE) {
                continue;
            }
            tabs.getChildTabViewAt(i).performClick();
            for (int wait = 0; wait < 100; wait++) {
                shadowOf(android.os.Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            Fragment tab = main.getSupportFragmentManager().findFragmentByTag(main.getTabhost().getCurrentTabTag());
            show("Tab " + main.getTabhost().getCurrentTabTag(), tab.getView());
        }
        show("Tab bar", tabs);
    }

    private static void show(String title, View root) {
        Set<String> texts = new LinkedHashSet<>();
        collect(root, texts);
        System.out.println("== " + title + " ==");
        for (String text : texts) {
            System.out.println("  " + text);
        }
    }

    private static void collect(View view, Set<String> texts) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim().replace('\n', ' ');
            if (!text.isEmpty()) {
                texts.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount() && texts.size() < 40; i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
