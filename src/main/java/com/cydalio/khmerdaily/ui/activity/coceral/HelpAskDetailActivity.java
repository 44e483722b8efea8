/*
 * Shows a mutual-help detail page in one of two modes, chosen by the TYPE intent extra: HELP_ASK
 * treats comments as answers and HELP_NEWS treats them as ordinary comments. The mode set in
 * initView decides the hint text, what a tap on the comment box does, and the label on the count
 * after each refresh. initData loads the first page of comments. When the base class reports the
 * loaded detail in onSuccess, the like checkbox takes its state from the server and is wired to a
 * login-gated like request, and a successful reply flips the local isLike flag.
 */
package com.cydalio.khmerdaily.ui.activity.coceral;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.NewsCommentBean;
import com.cydalio.khmerdaily.model.bean.found.MulHelpDetailBean;
import com.cydalio.khmerdaily.net.api.news.ApiUserDoLike;
import com.cydalio.khmerdaily.ui.activity.base.BaseUploadPicActivity;
import com.zhxu.library.api.BasePageEntity;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.HashMap;

/**
 * Function: 互助问答的详情页
 */
public class HelpAskDetailActivity extends BaseMulHelpActivity {

    @BindView(R.id.text_answer_count)
    TextView mAnswerCount;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.cb_zan)
    CheckBox cb_zan;
    /**
     * Mirrors the server's like flag, where 1 means liked; it changes only when a like request
     * succeeds.
     */
    private int isLike;

    /**
     * Holds HELP_ASK or HELP_NEWS; any other value leaves the hint unchanged and makes a tap on
     * the comment box do nothing.
     */
    private int sourceType;
    public static final String TYPE = "type";

    public static final int HELP_ASK = 0;
    public static final int HELP_NEWS = 1;
    /**
     * The IntDef is checked only at the source level by lint, so the value is not checked at run
     * time.
     */
    @IntDef({HELP_ASK, HELP_NEWS})
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.PARAMETER)
    public @interface type{}

    /**
     * Puts the help id under the "id" extra and the mode under TYPE.
     */
    public static void newIntent(Context context, String id,@type int type) {
        Intent intent = new Intent(context, HelpAskDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_detail_help_ask;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setTitle("内容详情");
        setBackText("");
        // A missing extra falls back to HELP_ASK.
        sourceType = getIntent().getIntExtra(TYPE,HELP_ASK);
        if(sourceType==HELP_ASK){
            tv_hint.setText("我来答");
        }else if(sourceType==HELP_NEWS){
            tv_hint.setText("想评论点什么...");
        }
    }

    @Override
    @OnClick(R.id.et_conmment)
    public void onClickInputComment() {
        if(sourceType==HELP_ASK){
            toWriteAnswer();
        }else if(sourceType==HELP_NEWS){
            super.onClickInputComment();
        }
    }

    @Override
    public void onRefreshComment(BasePageEntity<NewsCommentBean> result) {
        if(sourceType==HELP_ASK){
            // With totalRecord 5 the label shows 5 answers; every mode other than HELP_ASK takes
            // the comment label through the else branch.
            mAnswerCount.setText(String.format("已有%d条回答", result.totalRecord));
        }else{
            mAnswerCount.setText(String.format("已有%d条评论", result.totalRecord));
        }

        // setNewData replaces the whole list on refresh, while onLoadMoreComment only appends a
        // further page.
        mHelpCommentAdapter.setNewData(result.results);
        mMultiStateView.showContent();
    }

    @Override
    public void onLoadMoreComment(BasePageEntity<NewsCommentBean> result) {
        mHelpCommentAdapter.addData(result.results);
    }

    @Override
    protected void initData() {
        super.initData();
        // Requests page 1 after the base class has done its own data setup.
        getCommentList(1);
    }

    //前往写回答
    @OnClick(R.id.text_write_answer)
    public void toWriteAnswer() {
        // mHelpBean stays null until the detail has loaded, so an earlier tap does nothing.
        if (mHelpBean == null) {
            return;
        }
        PostAnswerActivity.newIntent(this, mHelpId, mHelpBean.getTitle());
    }

    @Override
    protected void onSuccess(final MulHelpDetailBean detailBean) {
        super.onSuccess(detailBean);
        isLike = detailBean.like;
        // The box is checked only when the server's like value is exactly 1.
        cb_zan.setChecked(isLike==1);
        // Each onSuccess sets a new listener, which replaces the one before it.
        cb_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkLogin(new CheckLoginCallBack() {
                    @Override
                    public void loginSuccess() {
                        onClickArticleDoLike(detailBean);
                    }

                    @Override
                    public void loginFailed() {
                        // When login fails the box is shown unchecked.
                        cb_zan.setChecked(false);
                    }
                });
            }
        });
    }

    public void onClickArticleDoLike(final MulHelpDetailBean detailBean) {
        HashMap<String, Object> map = new HashMap<>();
        // The request carries only a type value and the content id, with no like or unlike value,
        // so the local state just flips when a reply arrives.
        map.put("type", "2");
        map.put("contentId", detailBean.mutualHelp.getId());
        ApiUserDoLike apiUserDoLike = new ApiUserDoLike(new HttpOnNextListener<String>() {
            @Override
            public void onNext(String result) {
                // For example, isLike 0 becomes 1 and the box is checked, and a second successful
                // tap returns it to 0.
                isLike = isLike == 1 ? 0 : 1;
                cb_zan.setChecked(isLike==1);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, HelpAskDetailActivity.this, map);
        HttpManager.getInstance().doHttpDeal(apiUserDoLike);
    }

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
