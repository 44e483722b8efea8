/*
 * Drives a news detail screen through separate network requests: the article body, related items,
 * a paged comment list, posting and liking comments, liking and collecting the article, following
 * a user, and share-related calls. Identifiers come from the launching intent in the constructor
 * and are reused by each request. Each method builds a parameter map, wraps the reply handling in
 * an HttpOnNextListener and hands the request object to HttpManager. Replies that are used are
 * forwarded to NewsDetailActivity2 methods, and the comment paging position lives in mPage.
 */
package com.cydalio.khmerdaily.presenter;

import com.cydalio.khmerdaily.model.bean.CommentParentBean;
import com.cydalio.khmerdaily.model.bean.NewsCommentBean;
import com.cydalio.khmerdaily.net.api.news.ApiCommentDoLike;
import com.cydalio.khmerdaily.net.api.news.ApiNewsAndVideoList;
import com.cydalio.khmerdaily.net.api.news.ApiNewsCommentList;
import com.cydalio.khmerdaily.net.api.news.ApiNewsDetail;
import com.cydalio.khmerdaily.net.api.news.ApiSendComment;
import com.cydalio.khmerdaily.net.api.news.ApiUserAttention;
import com.cydalio.khmerdaily.net.api.news.ApiUserDoLike;
import com.cydalio.khmerdaily.net.api.share.ApiShareNewsAndVideoContent;
import com.cydalio.khmerdaily.net.api.share.ApiShareSuccess;
import com.cydalio.khmerdaily.net.api.share.ApiUserShare;
import com.cydalio.khmerdaily.net.api.user.ApiInviteFriendDesc;
import com.cydalio.khmerdaily.net.bean.ResEmpty;
import com.cydalio.khmerdaily.net.bean.ResRequestShare;
import com.cydalio.khmerdaily.net.bean.money.ResInviteFriendDesc;
import com.cydalio.khmerdaily.net.bean.news.HomeInfoBean;
import com.cydalio.khmerdaily.net.bean.news.ResAward;
import com.cydalio.khmerdaily.net.bean.news.ResNewsDetailBean;
import com.cydalio.khmerdaily.ui.activity.news.NewsDetailActivity2;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewsDetailPresenter3 {

    /**
     * Intent extra keys read by the constructor; the code that launches the screen must use the
     * same keys.
     */
    private static final String ARTICLE_ID = "articleId";   //id  article
    private static final String MD5URL = "md5url";
    private static final String NEWSTYPE = "newsType";
    private static final String PAGENUM = "pageNum";
    private static final String CATEID = "cateId";
    private String cateId;
    private String mNewsType;
    private int mPageNum;

    NewsDetailActivity2 mActivity;
    private String mArticleId;
    private String mMd5Url;
    public boolean mHasGetCoin = false;
    /**
     * Holds the latest like or collect request; requestCollection and onClickArticleDoLike each
     * replace it.
     */
    private ApiUserDoLike mApiUserDoLike;
    /**
     * Next comment page to request, starting at 1. getCommentList advances it only after a
     * non-empty page, and posting or liking a comment resets it to 1.
     */
    int mPage = 1;

    /**
     * Every identifier is read once here from the activity's intent. Missing string extras become
     * null and a missing page number becomes 0.
     */
    public NewsDetailPresenter3(NewsDetailActivity2 newsDetailActivity) {
        this.mActivity = newsDetailActivity;
        mArticleId = mActivity.getIntent().getStringExtra(ARTICLE_ID);
        mMd5Url = mActivity.getIntent().getStringExtra(MD5URL);
        mNewsType = mActivity.getIntent().getStringExtra(NEWSTYPE);
        mPageNum = mActivity.getIntent().getIntExtra(PAGENUM, 0);
        cateId = mActivity.getIntent().getStringExtra(CATEID);
    }

    public String getUrlMd5() {
        return mMd5Url;
    }

    public String getArticleId() {
        return mArticleId;
    }

    //  分享-----------------------------------------------------------------------
    public void requestShareContent() {
        HashMap<String, Object> map = new HashMap<>();
        // Requires the activity to return a non-null user bean, otherwise this line throws
        // NullPointerException.
        map.put("from_uid", mActivity.getUserBean().getMemberId());
        map.put("type", "1");
        map.put("urlmd5", mMd5Url);
        HttpOnNextListener listener = new HttpOnNextListener<ResRequestShare>() {
            @Override
            public void onNext(ResRequestShare resRequestShare) {

            }
        };
        ApiUserShare apiUserShare = new ApiUserShare(listener, mActivity, map);
        HttpManager.getInstance().doHttpDeal(apiUserShare);
    }

    public void requestShareSuccess() {
        HashMap<String, Object> map = new HashMap<>();
        // Sent with an empty parameter map; the award in the reply goes straight to shareSuccess.
        HttpOnNextListener listener = new HttpOnNextListener<ResAward>() {
            @Override
            public void onNext(ResAward s) {
                mActivity.shareSuccess(s);
            }
        };
        ApiShareSuccess apiShareSuccess = new ApiShareSuccess(listener, mActivity, map);
        HttpManager.getInstance().doHttpDeal(apiShareSuccess);
    }

    //  收藏-----------------------------------------------------------------------
    public void requestCollection() {
        HashMap<String, Object> map = new HashMap<>();
        // requestCollection and onClickArticleDoLike call the same ApiUserDoLike request with the
        // same contentId and differ only in type: 1 here, 2 there.
        map.put("type", "1");
        map.put("contentId", mArticleId);
        HttpOnNextListener listener = new HttpOnNextListener<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(String s) {

            }
        };
        mApiUserDoLike = new ApiUserDoLike(listener, mActivity, map);
        HttpManager.getInstance().doHttpDeal(mApiUserDoLike);
    }

    //  关注-----------------------------------------------------------------------
    public void requestAttention(String toUid, int action) {
        // Uses a String-valued map, unlike the other requests, and passes action to
        // ApiUserAttention as a separate argument rather than in the map.
        HashMap<String, String> map = new HashMap<>();
        map.put("toUid", toUid);
        HttpOnNextListener listener = new HttpOnNextListener<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(String s) {
            }
        };
        ApiUserAttention apiUserAttention = new ApiUserAttention(listener, mActivity, map, action);
        HttpManager.getInstance().doHttpDeal(apiUserAttention);
    }

    //  评论-----------------------------------------------------------------------
    public void requestSendComment(String cont) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("contentId", mArticleId);
        // Posted against this article with replyType 1, the same value getCommentList queries, and
        // with toCommentId and toUid sent as empty strings.
        map.put("replyType", "1");
        map.put("toCommentId", "");
        map.put("content", cont);
        map.put("toUid", "");
        HttpOnNextListener listener = new HttpOnNextListener<ResEmpty>() {
            @Override
            public void onNext(ResEmpty empty) {
                mActivity.toast("评论成功");
                // Resetting to page 1 before reloading makes getCommentList pass true, so the list
                // is redrawn from the first page.
                mPage = 1;  //页码置为一
                getCommentList();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed post only shows a toast; the comment list and mPage are left as they
                // were.
                mActivity.toast("评论失败");
            }
        };
        ApiSendComment apiSendComment = new ApiSendComment(listener, mActivity, map, "news", false);
        HttpManager.getInstance().doHttpDeal(apiSendComment);
    }

    //    获取新闻详情
    public void getNewsDetail() {
        HashMap<String, Object> map = new HashMap<>();
        // Same detail request as in NewsDetailPresenter2: the article id is sent as cid.
        map.put("cid", mArticleId);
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

    //  评论列表-----------------------------------------------------------------------
    public void getCommentList() {
        HashMap map = new HashMap();
        map.put("contentId", mArticleId);
        map.put("replyType", "1");
        map.put("toUid", "");
        // The page number is sent as text, so an mPage of 3 becomes "3"; the page size is fixed at
        // 20.
        map.put("pageNum", mPage + "");
        map.put("pageSize", "20");
        HttpOnNextListener listener = new HttpOnNextListener<CommentParentBean>() {
            @Override
            public void onNext(CommentParentBean commentBean) {
                if (commentBean != null && commentBean.getResults() != null) {
                    List<NewsCommentBean> list = commentBean.getResults();
                    // Only page 1 passes true to updateCommentList; every later page passes false.
                    if (mPage == 1) {
                        mActivity.updateCommentList(list, true);
                    } else {
                        mActivity.updateCommentList(list, false);
                    }
                    // An empty page leaves mPage unchanged, so the next load asks for the same
                    // page again. Example: pages 1 and 2 return 20 items each, so mPage ends at 3;
                    // if page 3 comes back empty, mPage stays 3.
                    if (list.size() > 0) {
                        mPage++;
                    }
                } else {
                    // A null reply or null results still updates the view, with an empty list and
                    // the same first-page rule.
                    if (mPage == 1) {
                        mActivity.updateCommentList(new ArrayList<NewsCommentBean>(), true);
                    } else {
                        mActivity.updateCommentList(new ArrayList<NewsCommentBean>(), false);
                    }
                }
                // Runs for every reply that reaches onNext, empty or not, so the view's load-more
                // state is ended on each successful response.
                mActivity.loadMoreCompelte();
            }
        };
        ApiNewsCommentList commentList = new ApiNewsCommentList(listener, mActivity, map, "news");
        HttpManager.getInstance().doHttpDeal(commentList);
    }

    //  获取相关推荐-----------------------------------------------------------------------
    public void getRecomment() {
        // Delegates unchanged to getData.
        getData();
    }

    // 获取相关推荐
    public void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cid", mArticleId);
        // Sends the article id as cid together with a limit of 4.
        map.put("limit", "4");
        HttpOnNextListener listener = new HttpOnNextListener<List<HomeInfoBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(List<HomeInfoBean> homeNewsBeen) {
                // A null or empty reply leaves the current recommendations untouched; otherwise
                // the items are copied into a new ArrayList before being passed on.
                if (homeNewsBeen != null && homeNewsBeen.size() > 0) {
                    ArrayList<HomeInfoBean> list = new ArrayList<>();
                    list.addAll(homeNewsBeen);
                    mActivity.updateRecomment(list);
                }
            }
        };
        ApiNewsAndVideoList newsAndVideoList = new ApiNewsAndVideoList(listener, mActivity, map);
        HttpManager.getInstance().doHttpDeal(newsAndVideoList);
    }

    //  点赞评论-----------------------------------------------------------------------
    public void onClickDoLike(String commentId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("commentId", commentId);
        HttpOnNextListener listener = new HttpOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                // After a successful comment like, the comment list is reloaded from page 1.
                mPage = 1;
                getCommentList();
            }

        };
        ApiCommentDoLike apiCommentDoLike = new ApiCommentDoLike(listener, mActivity, map);
        HttpManager.getInstance().doHttpDeal(apiCommentDoLike);
    }

    public void onClickArticleDoLike() {
        HashMap<String, Object> map = new HashMap<>();
        // Type 2 with the article id, against the same request class that requestCollection uses
        // with type 1.
        map.put("type", "2");
        map.put("contentId", mArticleId);
        HttpOnNextListener listener = new HttpOnNextListener<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(String s) {

            }
        };
        mApiUserDoLike = new ApiUserDoLike(listener, mActivity, map);
        HttpManager.getInstance().doHttpDeal(mApiUserDoLike);
    }

    //  获取微信分享内容-----------------------------------------------------------------------
    public void getNewsWechatShareContent() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "1");
        // The value of "to" (1 here, 2 in getNewsWechatCommentShareContent) is the only difference
        // between the two share-content requests; both send type 1 and the URL md5 from the
        // intent.
        map.put("to", "1");
        map.put("urlmd5", mMd5Url);
        HttpOnNextListener listener = new HttpOnNextListener<ResRequestShare>() {
            @Override
            public void onNext(ResRequestShare resRequestShare) {

            }
        };
        ApiShareNewsAndVideoContent api = new ApiShareNewsAndVideoContent(listener, mActivity, map);
        HttpManager.getInstance().doHttpDeal(api);
    }

    public void getNewsWechatCommentShareContent() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "1");
        map.put("to", "2");
        map.put("urlmd5", mMd5Url);
        HttpOnNextListener listener = new HttpOnNextListener<ResRequestShare>() {
            @Override
            public void onNext(ResRequestShare resRequestShare) {

            }
        };
        ApiShareNewsAndVideoContent api = new ApiShareNewsAndVideoContent(listener, mActivity, map);
        HttpManager.getInstance().doHttpDeal(api);
    }

    public void getNavigationData() {
        HttpOnNextListener listener = new HttpOnNextListener<ResInviteFriendDesc>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ResInviteFriendDesc result) {
                mActivity.initRightBottomToast(result);
            }
        };
        // Sent with an empty map; the reply is passed to the activity's initRightBottomToast.
        ApiInviteFriendDesc api = new ApiInviteFriendDesc(listener, mActivity, new HashMap<String, Object>());
        HttpManager.getInstance().doHttpDeal(api);
    }

    public void getBeganStart() {
        HashMap map = new HashMap();
        map.put("newsId", mArticleId);
        map.put("type", "50");
    }

    //  获得阅读后金币-----------------------------------------------------------------------
    public void getReadCoin() {
        if (mHasGetCoin) {
            return;
        }
        HashMap map = new HashMap();
        map.put("newsId", mArticleId);
        map.put("type", "50");
    }


}
