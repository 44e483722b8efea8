/*
 * Loads one news article for a detail screen. It reads the article id from the screen's launch
 * intent, sends it as cid in a detail request, and hands the reply to the activity's updateUI, or
 * calls showError on failure.
 */
package com.cydalio.khmerdaily.presenter;

import com.cydalio.khmerdaily.net.api.news.ApiNewsDetail;
import com.cydalio.khmerdaily.net.bean.news.ResNewsDetailBean;
import com.cydalio.khmerdaily.ui.activity.news.NewsDetailActivity;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

public class NewsDetailPresenter2 {

    NewsDetailActivity mActivity;
    private static final String ARTICLE_ID = "articleId";   //id  article
    private String mArticleId;

    public NewsDetailPresenter2(NewsDetailActivity newsDetailActivity) {
        this.mActivity = newsDetailActivity;
        // Read once at construction; if the intent lacks the extra, the id is null and the request
        // is sent with a null cid.
        mArticleId = mActivity.getIntent().getStringExtra(ARTICLE_ID);
    }

    //    获取新闻详情
    public void getNewsDetail() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cid", mArticleId);
        // The superclass onError still runs before showError, so the listener's base error
        // handling is kept.
        HttpOnNextListener listener = new HttpOnNextListener<ResNewsDetailBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mActivity.showError();
            }

            @Override
            public void onNext(ResNewsDetailBean resNewsDetailBean) {
                mActivity.updateUI(resNewsDetailBean);
            }
        };
        ApiNewsDetail apiNewsDetail = new ApiNewsDetail(listener, map, mActivity);
        HttpManager.getInstance().doHttpDeal(apiNewsDetail);
    }



}
