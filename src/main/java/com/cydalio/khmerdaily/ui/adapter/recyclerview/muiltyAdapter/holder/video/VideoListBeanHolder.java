/*
 * Binds a video row: title, author, duration, time, pinned badge and thumbnail, plus two clicks.
 * Tapping the row opens the video detail screen with the whole HomeInfoBean. The delete icon opens
 * a dialog whose two choices send a shield request to the server, one for the content and one for
 * its author. Unlike BaseNewsHolder, this holder does not remove the row from the adapter, and the
 * delete icon stays visible on pinned rows.
 */
package com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.holder.video;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.net.api.user.ApiUserShield;
import com.cydalio.khmerdaily.net.bean.news.HomeInfoBean;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.cydalio.khmerdaily.ui.activity.video.VideoItemDetailActivity;
import com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.base.BaseMuiltyViewHolder;
import com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.bean.news.NewsVideoBean;
import com.cydalio.khmerdaily.utils.FormatUtils;
import com.cydalio.khmerdaily.utils.ToastUtil;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

/**
 * 视频
 */
public class VideoListBeanHolder extends BaseMuiltyViewHolder<NewsVideoBean> {
    @Override
    public void init(NewsVideoBean bean, BaseViewHolder holder, Context context) {

        HomeInfoBean homeInfoBean = bean.getHomeInfoBean();
        // Any exception during binding is printed and swallowed. The steps after the failing one
        // are skipped, so a recycled row can be left with stale text or without click listeners.
        try {
            holder.setText(R.id.tv_news_title, homeInfoBean.contentTitle);//标题
            // The author is set only if a nickname is present. Otherwise tv_source is cleared.
            if (homeInfoBean.userInfo != null && !TextUtils.isEmpty(homeInfoBean.userInfo.nickName)) {
                holder.setText(R.id.tv_source, homeInfoBean.userInfo.nickName);//作者
            } else {
                holder.setText(R.id.tv_source, "");
            }
            holder.setText(R.id.tv_videoTime, homeInfoBean.videoTime);//时长
            holder.setText(R.id.tv_time, FormatUtils.defaultFormatDateToString(homeInfoBean.createTime));//时间


            // Only the badge is toggled here. Both branches are needed so a recycled view does not
            // keep the previous row's badge.
            if (homeInfoBean.homeToped == 1) {
                holder.getView(R.id.tv_first).setVisibility(View.VISIBLE);


            } else {
                holder.getView(R.id.tv_first).setVisibility(View.GONE);

            }



            //图片
            Glide.with(context).load(homeInfoBean.getThumb()).into((ImageView) holder.getView(R.id.iv_image));

            // The listener is replaced on every bind, so it always acts on the bean currently
            // shown in this row.
            holder.getView(R.id.iv_item_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTips(context, homeInfoBean);
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen receives the full bean rather than only an id, so no
                    // request is made before opening it.
                    context.startActivity(VideoItemDetailActivity.getIntent(context, homeInfoBean, ""));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void showTips(final Context context, final HomeInfoBean homeInfoBean) {
        final Dialog mDialog = new Dialog(context, R.style.dialog_share);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(context, R.layout.dialog_delete_news_layout, null);
        RelativeLayout rl_deleteType1 = (RelativeLayout) view.findViewById(R.id.rl_deleteType1);
        RelativeLayout rl_deleteType2 = (RelativeLayout) view.findViewById(R.id.rl_deleteType2);
        rl_deleteType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> map = new HashMap<>();
                // Choice one shields the content: its contentId goes under "shield" with type "1".
                map.put("shield", homeInfoBean.contentId);
                map.put("type", "1");
                // The context is cast to BaseActivity for each request, so this holder must be
                // bound with a BaseActivity context.
                ApiUserShield mApiUserShield = new ApiUserShield(new HttpOnNextListener<String>() {
                    @Override
                    public void onNext(String data) {
                        // The dialog closes only on success. On failure it stays open after the
                        // toast, and either choice can be tapped again.
                        mDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.show("屏蔽失败");
                    }

                }, (BaseActivity) context, map, 0);
                HttpManager.getInstance().doHttpDeal(mApiUserShield);
            }
        });
        rl_deleteType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                HashMap<String, Object> map = new HashMap<>();
                // Choice two shields the author instead, sending userId with type "2". Success and
                // failure are handled as for choice one.
                map.put("shield", homeInfoBean.userId);
                map.put("type", "2");
                ApiUserShield mApiUserShield = new ApiUserShield(new HttpOnNextListener<String>() {
                    @Override
                    public void onNext(String data) {
                        mDialog.dismiss();
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.show("屏蔽失败");
                    }
                }, (BaseActivity) context, map, 0);
                HttpManager.getInstance().doHttpDeal(mApiUserShield);
            }
        });

        // A tap outside the dialog cancels it without sending any request.
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setContentView(view);
        mDialog.show();
    }


}
