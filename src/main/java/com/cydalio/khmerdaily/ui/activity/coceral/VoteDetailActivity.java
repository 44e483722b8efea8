/*
 * Shows a vote-type help post: the inherited detail flow delivers a MulHelpDetailBean to
 * onSuccess, which sets up the like checkbox and the vote layout, while the comment callbacks fill
 * mHelpCommentAdapter. Liking and voting both pass through checkLogin first and then send a
 * request via HttpManager. Only a successful like response changes isLike, and a successful vote
 * posts a sticky RefreshVoteItemEvent and calls getData(). The upload hooks return null or 0, so
 * this screen supplies no upload behaviour.
 */
package com.cydalio.khmerdaily.ui.activity.coceral;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.eventbus.RefreshVoteItemEvent;
import com.cydalio.khmerdaily.model.bean.NewsCommentBean;
import com.cydalio.khmerdaily.model.bean.found.FoundHelpBean;
import com.cydalio.khmerdaily.model.bean.found.MulHelpDetailBean;
import com.cydalio.khmerdaily.model.bean.found.VoteBean;
import com.cydalio.khmerdaily.net.api.found.ApiFoundVote;
import com.cydalio.khmerdaily.net.api.news.ApiUserDoLike;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.cydalio.khmerdaily.ui.activity.base.BaseUploadPicActivity;
import com.cydalio.khmerdaily.ui.view.vote.OnVoteItemClickListener;
import com.cydalio.khmerdaily.ui.view.vote.VoteLayout;
import com.zhxu.library.api.BasePageEntity;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 投票
 */
public class VoteDetailActivity extends BaseMulHelpActivity {


    @BindView(R.id.vote_layout)
    VoteLayout mVoteLayout;
    @BindView(R.id.text_vote_count)
    TextView mVoteCount;
    @BindView(R.id.cb_zan)
    CheckBox cb_zan;

    /**
     * 1 means liked and any other value not liked; the checkbox is reset from this value after
     * each successful like request.
     */
    private int isLike; //点赞

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        setTitle("内容详情");
    }

    @Override
    public void onRefreshComment(BasePageEntity<NewsCommentBean> mCommentList) {
        // A refresh replaces the list and switches the state view to content, while
        // onLoadMoreComment only appends and leaves the state view alone.
        mHelpCommentAdapter.setNewData(mCommentList.results);
        mMultiStateView.showContent();
    }

    @Override
    public void onLoadMoreComment(BasePageEntity<NewsCommentBean> mCommentList) {
        mHelpCommentAdapter.addData(mCommentList.results);
    }

    @Override
    protected void initData() {
        super.initData();
        // The comment list is requested with argument 1 right after the base setup, independent of
        // the detail load.
        getCommentList(1);
    }

    @Override
    protected void onSuccess(MulHelpDetailBean detailBean) {
        super.onSuccess(detailBean);
        // Runs on every successful detail load, so the listener below is replaced each time and
        // captures the latest bean.
        isLike = detailBean.like;
        cb_zan.setChecked(isLike == 1);
        cb_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkLogin(new BaseActivity.CheckLoginCallBack() {
                    @Override
                    public void loginSuccess() {
                        onClickArticleDoLike(detailBean);
                    }

                    @Override
                    public void loginFailed() {
                        // Clicking the box toggles it before the login check, so a failed login
                        // forces it back to unchecked.
                        cb_zan.setChecked(false);
                    }
                });
            }
        });
        configVoteLayout(detailBean.mutualHelp);
    }

    /**
     * 点赞
     */
    public void onClickArticleDoLike(final MulHelpDetailBean bean) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "2");
        map.put("contentId", bean.mutualHelp.getId());
        ApiUserDoLike apiUserDoLike = new ApiUserDoLike(new HttpOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                // The state flips only after the server accepts the request, e.g. isLike 0 becomes
                // 1 and the box is checked; on error isLike is unchanged.
                if (isLike == 1) {
                    isLike = 0;
                } else {
                    isLike = 1;
                }
                cb_zan.setChecked(isLike == 1);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, VoteDetailActivity.this, map);
        HttpManager.getInstance().doHttpDeal(apiUserDoLike);
    }

    private void configVoteLayout(FoundHelpBean bean) {
        //投票模块
        mVoteLayout.setVoteInfo(bean);
        mVoteLayout.setOnVoteItemClickListener(new OnVoteItemClickListener() {
            @Override
            public void onVoteItemClick(final VoteBean vote, final FoundHelpBean bean) {
                checkLogin(new BaseActivity.CheckLoginCallBack() {
                    @Override
                    public void loginSuccess() {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("helpId", mHelpId);
                        // Sends the tapped option's index together with mHelpId.
                        map.put("indexs", vote.getIndex());
                        ApiFoundVote apiFoundVote = new ApiFoundVote(new HttpOnNextListener<String>() {
                            @Override
                            public void onNext(String o) {
                                // Posted as sticky, so a subscriber that registers after this post
                                // still receives the event.
                                EventBus.getDefault().postSticky(new RefreshVoteItemEvent(vote, bean));
                                toast("投票成功");
                                getData();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                toast("投票失败");
                            }
                        }, VoteDetailActivity.this, map);
                        HttpManager.getInstance().doHttpDeal(apiFoundVote);
                    }

                    @Override
                    public void loginFailed() {
                    }
                });
            }
        });

        List<VoteBean> options = bean.getOptionInfoList();
        // With no option list the count text keeps whatever it showed before.
        if (options == null) {
            return;
        }
        int count = 0;
        for (int i = 0; i < options.size(); i++) {
            // The total is the sum of every option's num, e.g. options with 3 and 5 votes give
            // "已有8人投票".
            count += options.get(i).getNum();
        }
        mVoteCount.setText(String.format("已有%d人投票", count));
    }

    @Override
    protected BaseUploadPicActivity.OnUploadListener setUploadCallback() {
        return null;
    }

    @Override
    protected HashMap setParam() {
        return null;
    }

    @Override
    protected int setUploadMode() {
        return 0;
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_detail_vote;
    }
}
