/*
 * Shows the post menu as a bottom sheet. Each entry passes the dialog's context to the newIntent
 * of its post screen, and every tap, cancel included, then closes the sheet.
 */
package com.cydalio.khmerdaily.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.activity.post.PostActiveActivity;
import com.cydalio.khmerdaily.ui.activity.post.PostArticleActivity;
import com.cydalio.khmerdaily.ui.activity.post.PostJobActivity;
import com.cydalio.khmerdaily.ui.activity.post.PostMulHelpActivity;
import com.cydalio.khmerdaily.ui.activity.post.PostNoticeActivity;

/**
 * 发布菜单：the create tab's menu; each entry opens its post screen.
 */
public class PostBottomDialog extends BottomSheetDialog implements View.OnClickListener {

    public PostBottomDialog(@NonNull Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_post_bottom, null);
        setContentView(view);
        // Cancel gets the same handler; it matches no case and falls to the shared dismiss.
        findViewById(R.id.text_post_article).setOnClickListener(this);
        findViewById(R.id.text_post_active).setOnClickListener(this);
        findViewById(R.id.text_post_job).setOnClickListener(this);
        findViewById(R.id.text_post_help).setOnClickListener(this);
        findViewById(R.id.text_post_notice).setOnClickListener(this);
        findViewById(R.id.text_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The context is read at tap time and passed to each screen's newIntent.
        Context context = getContext();
        switch (v.getId()) {
            case R.id.text_post_article:
                PostArticleActivity.newIntent(context);
                break;
            case R.id.text_post_active:
                PostActiveActivity.newIntent(context);
                break;
            case R.id.text_post_job:
                PostJobActivity.newIntent(context);
                break;
            case R.id.text_post_help:
                PostMulHelpActivity.newIntent(context);
                break;
            case R.id.text_post_notice:
                PostNoticeActivity.newIntent(context);
                break;
            default:
                break;
        }
        // Runs after every branch, so the sheet closes after any tap, including cancel and unknown
        // ids.
        dismiss();
    }
}
