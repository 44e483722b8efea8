/*
 * Builds the view from fragment_question and points its WebView at qa.html in the app's bundled
 * assets, so the content comes from the packaged file.
 */
package com.cydalio.khmerdaily.ui.fragment.user;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.fragment.base.BaseFragment;

/**
 * 问答列表
 */
public class QuestionsFragmentNew extends BaseFragment {
    @Override
    protected View getContentView() {
        // The layout is inflated without a parent, and the returned view is the fragment's
        // content.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_question, null);
        WebView webView = view.findViewById(R.id.webview);
        webView.loadUrl("file:////android_asset/qa.html");
        return view;
    }
}
