/*
 * Builds QuestionsActivity without any server and checks that its WebView was last asked to load a
 * page bundled in the app's assets.
 */
package com.cydalio.khmerdaily.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.activity.user.QuestionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The questions page shows the app's own page of questions and answers.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {

    @Test
    public void showsTheBundledQuestions() {
        QuestionsActivity activity = Robolectric.buildActivity(QuestionsActivity.class).setup().get();
        // Runs the main looper's pending work so that a load posted during setup has happened
        // before the URL is read.
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = activity.findViewById(R.id.webview);
        // The exact string is compared, including its four slashes, as the activity passes it to
        // the WebView.
        assertEquals("file:////android_asset/qa.html", shadowOf(page).getLastLoadedUrl());
    }
}
