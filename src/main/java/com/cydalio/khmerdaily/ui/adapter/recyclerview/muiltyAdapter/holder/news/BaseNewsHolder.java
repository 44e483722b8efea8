/*
 * Binds a standard news row and is the shared base for the no-image, right-image and three-image
 * holders, which call init and then add their pictures. setBaseData fills the title, source,
 * comment count and time, and toggles the pinned badge against the delete button. It also wires
 * two clicks: the delete icon opens a dialog that drops the row from its adapter, and the row
 * itself opens the detail screen. Public items open at once; others need a stored user, then a
 * detail request through getData, and only its success opens the screen.
 */
package com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.holder.news;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.net.api.news.ApiNewsDetail;
import com.cydalio.khmerdaily.net.bean.news.HomeInfoBean;
import com.cydalio.khmerdaily.net.bean.news.ResNewsDetailBean;
import com.cydalio.khmerdaily.ui.activity.news.NewsDetailActivity2;
import com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.base.BaseMuiltyViewHolder;
import com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.bean.news.NewsItemBean;
import com.cydalio.khmerdaily.utils.FormatUtils;
import com.cydalio.khmerdaily.utils.SharedPreferencesUtils;
import com.cydalio.khmerdaily.utils.ToastUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

/**
 * 新闻接口
 */

public class BaseNewsHolder<T extends NewsItemBean> extends BaseMuiltyViewHolder<T> {
    @SuppressLint("DefaultLocale")
    protected void setBaseData(NewsItemBean bean, BaseViewHolder holder, Context context) {
        HomeInfoBean homeInfoBean = bean.getHomeInfoBean();
        holder.setText(R.id.tv_news_title, homeInfoBean.contentTitle);
        holder.setText(R.id.tv_source, homeInfoBean.contentSource);
        // The count is shown with the comment suffix appended, so a count of 12 displays as
        // "12评论".
        holder.setText(R.id.tv_comment_count, homeInfoBean.commentCount + "评论");

        //发布人姓名
        if (!TextUtils.isEmpty(homeInfoBean.memberName)) {
            // Source priority: memberName wins, then userName, and the contentSource set above
            // stays only when both are empty. For example, memberName "" and userName "abc" shows
            // "abc".
            holder.setText(R.id.tv_source, homeInfoBean.memberName);
        } else if (!TextUtils.isEmpty(homeInfoBean.userName)) {
            holder.setText(R.id.tv_source, homeInfoBean.userName);
        }

        holder.setText(R.id.tv_time, FormatUtils.defaultFormatDateToString(homeInfoBean.createTime));
        //置顶的处理
        if (homeInfoBean.homeToped == 1) {
            // Pinned rows (homeToped 1) show the tv_first badge and hide the delete icon, so they
            // cannot be removed from the list; any other value does the reverse. Both branches set
            // both views because holders are recycled and must not keep a previous row's state.
            holder.getView(R.id.tv_first).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_item_delete).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_first).setVisibility(View.GONE);
            holder.getView(R.id.iv_item_delete).setVisibility(View.VISIBLE);
        }

        //删除
        holder.getView(R.id.iv_item_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not bind time, so it reflects earlier
                // removals. The adapter is taken from the RecyclerView that holds this row.
                showTips(context, holder.getAdapterPosition(), (BaseQuickAdapter) ((RecyclerView) holder.itemView.getParent()).getAdapter());
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Public items skip both the login check and the network request.
                if (homeInfoBean.isPublic) {
                    context.startActivity(NewsDetailActivity2.getIntent(context, homeInfoBean.contentId, "", "xiaohua", 1, ""));
                } else {

                    if (isLogin(context)) {
                        getData(homeInfoBean, context);
                    } else {
                        ToastUtil.show("请先登录");
                    }
                }

            }
        });
    }

    public boolean isLogin(Context context) {
        // A user counts as logged in whenever a user bean is stored; its contents are not checked.
        if (SharedPreferencesUtils.getInstance(context).getUserBean() != null) {
            return true;
        } else {
            return false;
        }
    }

    public void getData(HomeInfoBean homeInfoBean, Context context) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cid", homeInfoBean.contentId);
        // The request sends the content id under "cid". The response body is ignored, and success
        // alone opens the same detail screen as a public item. On error only the stack trace is
        // printed, so the tap gives no feedback. The context is cast to RxAppCompatActivity, so it
        // must be one.
        ApiNewsDetail mApiNewsDetail = new ApiNewsDetail(new HttpOnNextListener<ResNewsDetailBean>() {
            @Override
            public void onNext(ResNewsDetailBean data) {
                context.startActivity(NewsDetailActivity2.getIntent(context, homeInfoBean.contentId, "", "xiaohua", 1, ""));
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }
        }, map, (RxAppCompatActivity) context);
        HttpManager.getInstance().doHttpDeal(mApiNewsDetail);
    }

    @Override
    public void init(T bean, BaseViewHolder holder, Context context) {
        setBaseData(bean, holder, context);
    }

    /**
     * Both delete choices do the same thing: close the dialog and remove the item at the given
     * position from the list the row stands in. The dialog can also be dismissed by touching
     * outside it.
     */
    private void showTips(final Context context, final int position, final BaseQuickAdapter adapter) {
        final Dialog mDialog = new Dialog(context, R.style.dialog_share);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(context, R.layout.dialog_delete_news_layout, null);
        RelativeLayout rl_deleteType1 = (RelativeLayout) view.findViewById(R.id.rl_deleteType1);
        RelativeLayout rl_deleteType2 = (RelativeLayout) view.findViewById(R.id.rl_deleteType2);
        rl_deleteType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // Removing from the backing list before notifyItemRemoved keeps the adapter's
                // count in step with the removal. The position was fixed when the dialog opened.
                adapter.getData().remove(position);
                adapter.notifyItemRemoved(position);
            }
        });
        rl_deleteType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                adapter.getData().remove(position);
                adapter.notifyItemRemoved(position);
            }
        });

        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setContentView(view);
        mDialog.show();
    }

}
