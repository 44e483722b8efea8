/*
 * Shows a menu for three kinds of community post. The help and Q&A entries open
 * PostHelpOrQaActivity with a mode constant, and the vote entry opens PostVoteActivity. The title
 * is set in initView.
 */
package com.cydalio.khmerdaily.ui.activity.post;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.activity.base.BaseTitleActivity;
import com.cydalio.khmerdaily.ui.activity.base.BaseUploadPicActivity;
import com.cydalio.khmerdaily.utils.IntentUtils;

import java.util.HashMap;

public class PostMulHelpActivity extends BaseTitleActivity {

    public static void newIntent(Context context){
        context.startActivity(new Intent(context,PostMulHelpActivity.class));
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitle("发布互助圈");
        setBackText("");
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @OnClick(R.id.layout_need_help)
    public void postHelp(){
        // HELP opens the help form and QA the Q&A form in the same activity.
        PostHelpOrQaActivity.newIntent(this, PostHelpOrQaActivity.HELP);
    }

    @OnClick(R.id.layout_qa)
    public void postQA(){
        PostHelpOrQaActivity.newIntent(this, PostHelpOrQaActivity.QA);
    }

    @OnClick(R.id.layout_vote)
    public void postVote(){
        // The vote screen opens through IntentUtils with its class, not through a newIntent
        // helper.
        IntentUtils.newIntent(this,PostVoteActivity.class);
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_post_help;
    }

    /**
     * The upload hooks return null or 0; this menu screen sends no request of its own.
     */
    @Override
    protected HashMap setParam() {
        return null;
    }

    @Override
    protected BaseUploadPicActivity.OnUploadListener setUploadCallback() {
        return null;
    }

    @Override
    protected int setUploadMode() {
        return 0;
    }
}
