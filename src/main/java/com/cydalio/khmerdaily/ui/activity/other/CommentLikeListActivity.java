/*
 * Sets up a screen whose back button closes it and looks up its title, refresh layout and list
 * views. initData only runs the inherited behavior, so nothing is loaded into the list here.
 */
package com.cydalio.khmerdaily.ui.activity.other;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentLikeListActivity extends BaseActivity {
    private TextView tvTitle;
    private SmartRefreshLayout smartRe;
    private RecyclerView rcLikeList;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ImageView ivBackIcon = (ImageView) findViewById(R.id.iv_nav_back);
        // The back icon gets a plain listener set up by hand rather than a bound click handler,
        // and it simply finishes the activity.
        ivBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle = (TextView) findViewById(R.id.tv_title);
        smartRe = (SmartRefreshLayout) findViewById(R.id.smart_re);
        rcLikeList = (RecyclerView) findViewById(R.id.rc_likeList);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_comment_like_list_layout;
    }
}
