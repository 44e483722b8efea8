/*
 * Builds and shows an AlertDialog in the inputDialog style with the details of one comment: the
 * author's icon, name, formatted creation time and text. Many child views are looked up, but only
 * these four are filled in. The bottom comment and collection areas are hidden, and the input
 * row's click does nothing. The back icon and the hardware back key both cancel the dialog.
 * requestSendComment is separate from show: it posts a reply over HTTP and reports the result with
 * a toast, and it needs a context that is a BaseActivity.
 */
package com.cydalio.khmerdaily.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.NewsCommentBean;
import com.cydalio.khmerdaily.net.api.news.ApiSendComment;
import com.cydalio.khmerdaily.net.bean.ResEmpty;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.cydalio.khmerdaily.ui.view.loading.SimpleMultiStateView;
import com.cydalio.khmerdaily.utils.FormatUtils;
import com.cydalio.khmerdaily.utils.ImageUtils;
import com.cydalio.khmerdaily.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

/**
 * 进入评论详情的dialog
 */

public class CommentDetailDialog {
    /**
     * Assigned by each call to show and used by the click and key listeners created in that call.
     */
    private AlertDialog mAlertDialog;

    public void show(final Activity context, NewsCommentBean beanNews) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.inputDialog);
        View view = View.inflate(context, R.layout.dialog_comment_list_layout, null);


        // Makes the root view request the full width and height of its parent.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final ImageView imgCommentBack = (ImageView) view.findViewById(R.id.img_commentBack);
        final TextView tvCommentTitle = (TextView) view.findViewById(R.id.tv_commentTitle);
        final CircleImageView ivIconUser = (CircleImageView) view.findViewById(R.id.iv_icon_user);
        final TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        final TextView tvAttention = (TextView) view.findViewById(R.id.tv_attention);
        final TextView tvCommentContent = (TextView) view.findViewById(R.id.tv_comment_content);
        final TextView tvCommentTime = (TextView) view.findViewById(R.id.tv_commentTime);
        final TextView tvCommentJb = (TextView) view.findViewById(R.id.tv_comment_jb);
        final RecyclerView rcZanList = (RecyclerView) view.findViewById(R.id.rc_zanList);
        final TextView tvCommentZanNum = (TextView) view.findViewById(R.id.tv_commentZanNum);
        final LinearLayout llDoLike = (LinearLayout) view.findViewById(R.id.ll_do_like);
        final ImageView imgFabulous  = (ImageView) view.findViewById(R.id.img_fabulous);

        final SimpleMultiStateView simpleMultiStateView = (SimpleMultiStateView) view.findViewById(R.id.SimpleMultiStateView);
        final SmartRefreshLayout refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        final RecyclerView rcCommentBack = (RecyclerView) view.findViewById(R.id.rc_commentBack);

        // beanNews must be non-null because its getters are called directly.
        ImageUtils.loadImage(context, beanNews.getUserIcon(), ivIconUser);
        tvName.setText(beanNews.getUserName());
        // The raw creation date is turned into display text by FormatUtils before it is shown.
        tvCommentTime.setText(FormatUtils.defaultFormatDateToString(beanNews.getCreateDate()));
        tvCommentContent.setText(beanNews.getContent());





        //底部图标点击
        final LinearLayout et_conmment = (LinearLayout) view.findViewById(R.id.et_conmment);
        final RelativeLayout rl_comment = (RelativeLayout) view.findViewById(R.id.rl_comment);
        final FrameLayout fl_collection = (FrameLayout) view.findViewById(R.id.fl_collection);
        // Hiding these two containers leaves only the input row, like button and share icon
        // visible in the bottom bar.
        rl_comment.setVisibility(View.GONE);
        fl_collection.setVisibility(View.GONE);
        final CheckBox cb_zan = (CheckBox) view.findViewById(R.id.cb_zan);
        final ImageView iv_share = (ImageView) view.findViewById(R.id.iv_share);


        builder.setView(view);

        // The dialog must be created before the listeners below are attached, because they call
        // cancel on mAlertDialog.
        mAlertDialog = builder.create();
        // 为弹出框设置监听事件，是点击事件
        imgCommentBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.cancel();
            }
        });
        //返回事件点击
        mAlertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // Only the first press event reacts; the repeat-count check skips the repeated
                // events sent while the key is held down.
                if (i == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
                    // 按物理返回键关闭弹出框
                    mAlertDialog.cancel();
                }
                // Returning false marks the key as not consumed, so the dialog's default key
                // handling still runs after the cancel.
                return false;
            }
        });
        // 输入框点击暂不处理
        et_conmment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // The dialog is shown before its window attributes are read and changed, so the width
        // below is applied to the live window.
        mAlertDialog.show();
        //最后再 大小

        WindowManager.LayoutParams params = mAlertDialog.getWindow().getAttributes();
        // The width is set to the screen's pixel width, so on a screen 1080 pixels wide the window
        // becomes 1080 pixels wide.
        params.width = context.getResources().getDisplayMetrics().widthPixels;  //设置宽度

        mAlertDialog.getWindow().setAttributes(params);


    }

    public interface OnDialogClickListener {
        void onClickSure(String s);
    }


    /**
     * Sends a reply with contentId set to requestStr, replyType "2", the text s and the target
     * user toUid. The context is cast to BaseActivity, so passing any other Activity throws
     * ClassCastException.
     */
    public void requestSendComment(Activity context, String requestStr,
                                   String s, String toUid) {//s：评论内容，
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("contentId", requestStr);
        paramMap.put("replyType", "2");
        paramMap.put("content", s);//内容
        paramMap.put("toUid", toUid);



        ApiSendComment apiSendComment = new ApiSendComment(new HttpOnNextListener<ResEmpty>() {
            @Override
            public void onNext(ResEmpty o) {
                ToastUtil.show("评论成功");
            }

            @Override
            public void onError(Throwable e) {
                // The parent's error handling runs first, and then the failure toast is shown.
                super.onError(e);
                ToastUtil.show("评论失败");

            }

        }, (BaseActivity) context, paramMap, "news", false);
        HttpManager.getInstance().doHttpDeal(apiSendComment);
    }

}
