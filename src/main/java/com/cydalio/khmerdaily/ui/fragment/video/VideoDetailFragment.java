/*
 * Shows one video's detail screen: a header with the publisher's avatar, name, badges, a follow or
 * join button and a short recommended list, followed by a paged list of comments. onCreate reads
 * the HomeInfoBean from the arguments, and initView builds the adapter and header. initData then
 * sends the detail, recommendation and first comment page requests through HttpManager. Comment
 * paging is tracked in mPage: the first load replaces the list and sets mPage to 2, and each
 * load-more appends a page and advances it. After every comment load, the host
 * VideoItemDetailActivity's tip view shows how many comments are loaded.
 */
package com.cydalio.khmerdaily.ui.fragment.video;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.CommentParentBean;
import com.cydalio.khmerdaily.model.bean.NewsCommentBean;
import com.cydalio.khmerdaily.net.api.news.ApiNewsCommentList;
import com.cydalio.khmerdaily.net.api.news.ApiNewsDetail;
import com.cydalio.khmerdaily.net.api.news.ApiUserAttention;
import com.cydalio.khmerdaily.net.api.news.ApiUserDoLike;
import com.cydalio.khmerdaily.net.api.video.ApiVideoRecommend;
import com.cydalio.khmerdaily.net.bean.NewVideoBean;
import com.cydalio.khmerdaily.net.bean.news.HomeInfoBean;
import com.cydalio.khmerdaily.net.bean.news.ResNewsDetailBean;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.cydalio.khmerdaily.ui.activity.video.VideoItemDetailActivity;
import com.cydalio.khmerdaily.ui.adapter.RecommendListAdapter;
import com.cydalio.khmerdaily.ui.adapter.VideoDetailAdapter;
import com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.bean.video.VideoListBean;
import com.cydalio.khmerdaily.ui.fragment.base.BaseLoadingFrament;
import com.cydalio.khmerdaily.utils.FormatUtils;
import com.cydalio.khmerdaily.utils.ImageUtils;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

public class VideoDetailFragment extends BaseLoadingFrament {

    /**
     * Argument key for the Parcelable HomeInfoBean; getFragment writes it and onCreate reads it
     * back.
     */
    public static String VIDEDO_DETAIL = "videoDetail";
    /**
     * Argument key for the home tab id; getFragment stores the id under this key.
     */
    public static final String HOME_TAB_ID = "home_tab_id";
    /**
     * This and the other bound views are filled by VideoDetailFragment_ViewBinding from the
     * inflated layout and set back to null by its unbind.
     */
    @BindView(R.id.rv_home)
    RecyclerView mRvHome;
    @BindView(R.id.ns_float_ad)
    NestedScrollView mNsFloatView;
    @BindView(R.id.rv_float_ad)
    RecyclerView mRvFloatAd;
    @BindView(R.id.rl_refreshLayout)
    EasyRefreshLayout mRlRefreshLayout;
    @BindView(R.id.ll_popwindow_container)
    View mLlPopupWindowContainer;
    @BindView(R.id.tv_pop_title)
    TextView mTvPopTitle;
    @BindView(R.id.tv_pop_content)
    TextView mTvPopContent;
    @BindView(R.id.iv_close)
    View mIvPopClose;
    @BindView(R.id.rl_pop_window)
    View mRlPopWidow;

    /**
     * Host activity, assigned in onCreate and again in each requestAdapterData; the requests are
     * built with it and updateCommentTip reads its tip view.
     */
    private VideoItemDetailActivity mActivity;
    /**
     * Video from the arguments; its contentId keys the detail, recommendation, comment and like
     * requests.
     */
    private HomeInfoBean mVideo;
    TextView mTvTitle;
    private CircleImageView ivIconUserContent;
    private ImageView imgUserVipTag;
    private TextView tvName;
    private TextView tvUpdateTime;

    private TextView tvAttention;
    private ImageView imgIsXZ;
    private TextView tvIsMember;
    private View mLlTitleContainer;
    /**
     * Latest detail response; the follow click reads the member identity from it.
     */
    private ResNewsDetailBean mVideoDetail;
    private int isLike;
    private int isCollection;
    private RecommendListAdapter mRvCommentAdapter;
    /**
     * Publisher's member id from the detail response, sent as toUid when following.
     */
    private String publisherId;

    /**
     * Follow state, 0 or 1, seeded from the detail response and flipped locally on each follow
     * click.
     */
    private int isAttention;
    VideoDetailAdapter mVideoDetailAdapter;

    /**
     * Next comment page for load-more: 1 before the first page arrives, 2 after it, then raised by
     * one for each extra page that returns rows.
     */
    int mPage = 1;

    public VideoDetailFragment() {

    }

    @Override
    public void onRetry() {
        // Retry reloads only the first comment page; the detail and recommendation requests are
        // not sent again.
        requestAdapterData(true);
    }

    @Override
    protected void initView() {
        super.initView();

        mRvHome.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        mRvHome.setAdapter(getAdapter());
        // Pull-up fetches the next comment page and pull-down reloads the first one, but initData
        // turns pull-to-refresh off.
        mRlRefreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                requestNextAdapterData();
            }

            @Override
            public void onRefreshing() {
                requestAdapterData(false);
            }

        });
        // Any scroll of the main list hides the floating NestedScrollView; INVISIBLE keeps the
        // space it takes in the layout.
        mRvHome.setOnScrollListener(new RecyclerView.OnScrollListener() {
            int totalDy = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mNsFloatView.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Builds the comment adapter once and returns the same instance on later calls. The header
     * holds the publisher block and the recommendations. setHeaderAndEmpty(true) keeps that header
     * visible while the empty view shows for no comments. The empty and footer views are inflated
     * against mRvHome without being attached, so the bound views must exist before this runs, as
     * they do when initView calls it.
     */
    public RecyclerView.Adapter getAdapter() {

        if (mVideoDetailAdapter == null) {
            mVideoDetailAdapter = new VideoDetailAdapter(getActivity(),null);
            View view = View.inflate(getBaseActivity(), R.layout.header_item_video_detail, null);
            initHeaderView(view);
            mVideoDetailAdapter.addHeaderView(view);
            mVideoDetailAdapter.setHeaderAndEmpty(true);

            View emptyview =
                    LayoutInflater.from(getBaseActivity())
                            .inflate(R.layout.item_news_comment_empty, getRvHome(), false);

            mVideoDetailAdapter.setEmptyView(emptyview);

            View extraFooterView = LayoutInflater.from(getBaseActivity())
                    .inflate(R.layout.item_news_comment_footer, getRvHome(), false);
            mVideoDetailAdapter.setFooterView(extraFooterView);

            // The flag is set again after the footer is added, so the header still shows alongside
            // the empty view.
            mVideoDetailAdapter.setHeaderAndEmpty(true);


        }
        return mVideoDetailAdapter;
    }

    /**
     * Looks up the header's views and sets up the nested recommendation list; initData's detail
     * callback fills these fields later.
     */
    private void initHeaderView(View view) {
        mLlTitleContainer = view.findViewById(R.id.ll_title_container);

        RelativeLayout rlUserHead = view.findViewById(R.id.rl_userHead);

        ivIconUserContent = view.findViewById(R.id.iv_icon_user_content);
        tvName = view.findViewById(R.id.tv_name);
        tvUpdateTime = view.findViewById(R.id.tv_updateTime);

        tvAttention = view.findViewById(R.id.tv_attention);
        imgUserVipTag = view.findViewById(R.id.img_userVipTag);
        // The VIP tag starts hidden, and no code in this class shows it again.
        imgUserVipTag.setVisibility(View.GONE);
        imgIsXZ = view.findViewById(R.id.img_isXZ);
        tvIsMember = view.findViewById(R.id.tv_isMember);
        mTvTitle = view.findViewById(R.id.tv_title);


        RecyclerView rvComments = view.findViewById(R.id.rv_recommments);
        // Vertical scrolling is turned off so the inner list lays out all its rows and the outer
        // mRvHome does the scrolling.
        rvComments.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvCommentAdapter = new RecommendListAdapter();
        rvComments.setAdapter(mRvCommentAdapter);

        rlUserHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(publisherId)) {
                    if ("0".equals(publisherId)) {
                        return;
                    }

                }
            }
        });
        tvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the host to be VideoItemDetailActivity; following needs a
                // login, so the work runs in the login callback.
                VideoItemDetailActivity activity = (VideoItemDetailActivity) getActivity();
                activity.checkLogin(new BaseActivity.CheckLoginCallBack() {
                    @Override
                    public void loginSuccess() {
                        // A publisher with identity 1 gets no follow toggle here, because for that
                        // identity the button shows join state instead.
                        if (mVideoDetail != null && mVideoDetail.getMemberInfo() != null
                                && mVideoDetail.getMemberInfo().getIdentity() == 1) {
                            return;
                        }
                        // The request gets the state from before the flip. For example,
                        // isAttention 1 sends 1, and the button then switches to the not-followed
                        // label without waiting for a response.
                        requestAttention(publisherId, isAttention);
                        if (isAttention == 1) {
                            isAttention = 0;
                            tvAttention.setText("关注");
                        } else {
                            isAttention = 1;
                            tvAttention.setText("已关注");
                        }
                    }

                    @Override
                    public void loginFailed() {
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
        // Requests the video's detail by cid; the response fills the header.
        HashMap<String, Object> params = new HashMap<>();
        params.put("cid", mVideo.contentId);
        ApiNewsDetail apiNewsDetail = new ApiNewsDetail(new HttpOnNextListener<ResNewsDetailBean>() {
            @Override
            public void onNext(ResNewsDetailBean bean) {
                mVideoDetail = bean;
                // The title from the passed-in video shows first; the response's title replaces it
                // below when that title is not empty.
                mTvTitle.setText(mVideo.contentTitle);

                //content
                HomeInfoBean content = bean.content;
                // Publisher fields are read only when member info is present; otherwise the header
                // keeps its layout defaults.
                if (bean.getMemberInfo() != null) {
                    publisherId = bean.getMemberInfo().getMemberId();
                    String memberIcon = bean.getMemberInfo().getMemberIcon();
                    bean.getMemberInfo().getMemberName();
                    String memberLevel = bean.getMemberInfo().getMemberLevel();
                    bean.getMemberInfo().getMemberDate();
                    String coceralName = bean.getMemberInfo().getCoceralName();
                    int identity = bean.getMemberInfo().getIdentity();
                    bean.getMemberInfo().getUserState();
                    isAttention = bean.getMemberInfo().getAttentionState();//0未关注 1已关注

                    // The avatar falls back to the portrait placeholder drawable.
                    ImageUtils.loadImage(mActivity, memberIcon, ivIconUserContent, R.drawable.holder_portrait);
                    // The display name comes from the content's source, not from the member name.
                    if (!TextUtils.isEmpty(bean.content.contentSource)) {
                        tvName.setText(bean.content.contentSource);
                    }

                    // memberLevel picks one of three badge icons; any other value, null included,
                    // hides the badge.
                    if ("0".equals(memberLevel)) {
                        imgIsXZ.setImageResource(R.mipmap.icon_user_zc);
                    } else if ("1".equals(memberLevel)) {
                        imgIsXZ.setImageResource(R.mipmap.icon_user_qy);
                    } else if ("2".equals(memberLevel)) {
                        imgIsXZ.setImageResource(R.mipmap.icon_user_sh);
                    } else {
                        imgIsXZ.setVisibility(View.GONE);
                    }
                    // Identity 0 and identity 1 append different suffixes to coceralName; any
                    // other identity hides the line.
                    if (identity == 0) {
                        tvIsMember.setText(coceralName + "会员");
                    } else if (identity == 1) {
                        tvIsMember.setText(coceralName + "管理员");
                    } else {
                        tvIsMember.setVisibility(View.GONE);
                    }
                }

                if (!TextUtils.isEmpty(content.contentTitle)) {
                    mTvTitle.setText(content.contentTitle);
                }
                // Button styling by identity: 0 shows follow state from attentionState, 1 shows
                // join state from coceralState (1 joined, 0 pending review, else apply), and other
                // identities hide the button.
                if (bean.getMemberInfo() != null) {

                    int attentionState = bean.getMemberInfo().getAttentionState();
                    int coceralState = bean.getMemberInfo().getCoceralState();
                    int identity = bean.getMemberInfo().getIdentity();

                    if (identity == 0) {
                        tvAttention.setVisibility(View.VISIBLE);
                        tvAttention.setTextColor(getResources().getColor(R.color.white));
                        tvAttention.setBackgroundResource(R.drawable.icon_coceral_no_join);
                        if (attentionState == 1) {
                            tvAttention.setText("已关注");
                        } else {
                            tvAttention.setText("关注");
                        }
                    } else if (identity == 1) {
                        tvAttention.setVisibility(View.VISIBLE);

                        if (coceralState == 1) {//加入
                            tvAttention.setText("已加入");
                            tvAttention.setTextColor(getResources().getColor(R.color.textColorPrimary));
                            tvAttention.setBackgroundResource(R.drawable.icon_coceral_joined);
                        } else if (coceralState == 0) {//申请中
                            tvAttention.setText("审核中");
                            tvAttention.setTextColor(getResources().getColor(R.color.white));
                            tvAttention.setBackgroundResource(R.drawable.icon_coceral_applying);
                        } else {//申请加入
                            tvAttention.setText("申请加入");
                            tvAttention.setTextColor(getResources().getColor(R.color.white));
                            tvAttention.setBackgroundResource(R.drawable.icon_coceral_no_join);
                        }
                    } else {
                        tvAttention.setVisibility(View.GONE);
                    }
                    // coceralState 4 hides the button whatever identity chose above; for example,
                    // identity 1 with state 4 first gets the apply label and is then hidden.
                    if (coceralState == 4) {
                        tvAttention.setVisibility(View.GONE);
                    }
                }
                tvUpdateTime.setText(FormatUtils.defaultFormatDateToString(bean.content.createTime));
            }
        }, params, getBaseActivity());
        HttpManager.getInstance().doHttpDeal(apiNewsDetail);
        // With pull-to-refresh disabled, only load-more reaches the refresh listener.
        getEasyRefreshLayout().setEnablePullToRefresh(false);

        // These requests are sent without waiting on each other, so their callbacks may arrive in
        // any order.
        loadRecommendData();
        requestAdapterData(true);
        getNavigationData();

    }

    public void getNavigationData() {
    }


    /**
     * Sends a do-like request of type 1 for this video; the response is not used.
     */
    public void requestCollection() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "1");
        params.put("contentId", mVideo.contentId);
        ApiUserDoLike likeRequest = new ApiUserDoLike(new HttpOnNextListener<String>() {
            @Override
            public void onNext(String s) {


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, mActivity, params);
        HttpManager.getInstance().doHttpDeal(likeRequest);

    }


    /**
     * Same request as requestCollection but with type 2; nothing is updated on success.
     */
    public void onClickArticleDoLike() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "2");
        params.put("contentId", mVideo.contentId);
        ApiUserDoLike likeRequest = new ApiUserDoLike(new HttpOnNextListener<String>() {
            @Override
            public void onNext(String s) {


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, mActivity, params);
        HttpManager.getInstance().doHttpDeal(likeRequest);

    }


    /**
     * Sends a follow request for uid, passing the current state to ApiUserAttention beside the
     * toUid param; the response is not used.
     */
    public void requestAttention(String uid, int isAttention) {
        HashMap<String, String> params = new HashMap<>();
        params.put("toUid", uid);
        ApiUserAttention attentionRequest = new ApiUserAttention(new HttpOnNextListener<String>() {
            @Override
            public void onNext(String s) {


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, mActivity, params, isAttention);
        HttpManager.getInstance().doHttpDeal(attentionRequest);

    }

    /**
     * Fetches up to four recommended videos for this cid and replaces the header list's rows with
     * them.
     */
    private void loadRecommendData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cid", mVideo.contentId);
        params.put("limit", "4");
        ApiVideoRecommend recommendRequest = new ApiVideoRecommend(new HttpOnNextListener<List<HomeInfoBean>>() {
            @Override
            public void onNext(List<HomeInfoBean> recommend) {
                mRvCommentAdapter.replaceData(recommend);
            }
        }, mActivity, params);
        HttpManager.getInstance().doHttpDeal(recommendRequest);

    }

    /**
     * Turns a NewVideoBean into a VideoListBean row. addtime is in seconds and is multiplied by
     * 1000 before formatting, so 60 becomes 60000 ms. The thumbnail prefers the first large image;
     * if that list is empty, get(0) throws, the exception is caught and the plain thumb is kept.
     * The comment count is always 0.
     */
    private MultiItemEntity getVideo(NewVideoBean newVideoBean) {
        String newVideoBeantitle = newVideoBean.getTitle();
        String topic = newVideoBean.getTopic();
        String href = newVideoBean.getHref();
        String thumb = newVideoBean.getThumb();
        String id = newVideoBean.getId();
        long addtime = newVideoBean.getAddtime();
        String formatDate = FormatUtils.formatDate(addtime * 1000, "MM-dd HH:mm");
        Long commentCount = 0l;
        try {

            thumb = newVideoBean.getLarge_image_list2() != null ? newVideoBean.getLarge_image_list2().get(0).getUrl() : thumb;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return new VideoListBean(topic, href, newVideoBeantitle, thumb, "", "", id, formatDate, commentCount);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public int getLoadingContentLayoutId() {
        return R.layout.fragment_video_detail;
    }

    public void requestAdapterData(final boolean isReload) {
        // The host is re-read from getActivity because both the request and the tip update use
        // mActivity.
        mActivity = (VideoItemDetailActivity) getActivity();

        HashMap<String, Object> params = new HashMap<>();
        params.put("contentId", mVideo.contentId);
        params.put("replyType", "1");
        params.put("toUid", "");
        params.put("pageNum", 1 + "");
        params.put("pageSize", "20");

        // Page 1 is requested with 20 rows per page, and the result replaces whatever the adapter
        // held.
        ApiNewsCommentList commentListRequest = new ApiNewsCommentList(new HttpOnNextListener<CommentParentBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the load-more spinner is ended; showSuccess is reached only on a
                // successful response.
                getEasyRefreshLayout().loadMoreComplete();
            }

            @Override
            public void onNext(CommentParentBean commentParentBean) {
                List<NewsCommentBean> result = commentParentBean.getResults();

                // The footer shows only when rows exist; an empty result hides it.
                if (result != null && result.size() > 0) {
                    mVideoDetailAdapter.getFooterLayout().setVisibility(View.VISIBLE);
                    TextView footerTv = mVideoDetailAdapter.getFooterLayout().findViewById(R.id.tv_is_can_pull);

                    // Fewer rows than the page size means no further page: 12 rows set the
                    // end-of-list text, and 20 set the pull-up text.
                    if (result.size() < 20) {
                        footerTv.setText("我是有底线的");
                    } else {
                        footerTv.setText("上拉有彩蛋");
                    }

                    // replaceData drops earlier pages, so mPage is reset to 2 for the next
                    // load-more.
                    mVideoDetailAdapter.replaceData(result);
                    mPage = 2;
                } else {
                    mVideoDetailAdapter.getFooterLayout().setVisibility(View.GONE);
                }
                updateCommentTip();
                showSuccess();

            }

        }, mActivity, params, "video");
        HttpManager.getInstance().doHttpDeal(commentListRequest);
    }

    /**
     * Shows how many comments the adapter holds on the activity's tip view, or hides the view at
     * zero; this is the loaded count, not a server total.
     */
    private void updateCommentTip() {
        if (getCommentCount() > 0) {
            mActivity.getTipView().setVisibility(View.VISIBLE);
            mActivity.getTipView().setText(getCommentCount() + "");
        } else {
            mActivity.getTipView().setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Counts the rows held by the adapter, which grow with each page loaded; two full pages give
     * 40.
     */
    public int getCommentCount() {
        return mVideoDetailAdapter.getData().size();
    }

    /**
     * Fetches page mPage and appends it. mPage advances only when rows come back, so an empty page
     * leaves it unchanged for the next try. loadMoreComplete runs on both success and error.
     */
    public void getMoreComment() {

        HashMap<String, Object> params = new HashMap<>();
        params.put("contentId", mVideo.contentId);
        params.put("replyType", "1");
        params.put("toUid", "");
        params.put("pageNum", mPage + "");
        params.put("pageSize", "20");

        ApiNewsCommentList apiNewsCommentList = new ApiNewsCommentList(new HttpOnNextListener<CommentParentBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getEasyRefreshLayout().loadMoreComplete();
            }

            @Override
            public void onNext(CommentParentBean commentParentBean) {
                List<NewsCommentBean> comments = commentParentBean.getResults();
                if (comments != null && comments.size() > 0) {
                    mVideoDetailAdapter.addData(comments);
                    mPage++;
                }
                updateCommentTip();
                getEasyRefreshLayout().loadMoreComplete();
            }

        }, mActivity, params, "video");
        HttpManager.getInstance().doHttpDeal(apiNewsCommentList);
    }

    /**
     * Shows the footer created in getAdapter with the given text.
     */
    public void showFooterText(String s) {
        mVideoDetailAdapter.getFooterLayout().setVisibility(View.VISIBLE);
        TextView tv_is_can_pull = mVideoDetailAdapter.getFooterLayout().findViewById(R.id.tv_is_can_pull);
        tv_is_can_pull.setText(s);
    }

    public void requestNextAdapterData() {
        getMoreComment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set, as getFragment does; without them this lookup fails, and mVideo
        // is needed by every request.
        Bundle arguments = getArguments();
        mActivity = (VideoItemDetailActivity) getBaseActivity();
        mVideo = arguments.getParcelable(VIDEDO_DETAIL);
    }

    /**
     * Stores the video and tab id in the arguments so the fragment can be recreated with them.
     */
    public static VideoDetailFragment getFragment(HomeInfoBean homeInfoBean, String homeTabId) {

        VideoDetailFragment videoDetailFragment = new VideoDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(VIDEDO_DETAIL, homeInfoBean);
        bundle.putString(HOME_TAB_ID, homeTabId);
        videoDetailFragment.setArguments(bundle);
        return videoDetailFragment;
    }


    public EasyRefreshLayout getEasyRefreshLayout() {
        return mRlRefreshLayout;
    }

    public RecyclerView getRvHome() {
        return mRvHome;
    }


    /**
     * Likes (type 2) the given content id, parsed as int, so a non-numeric id throws
     * NumberFormatException before any request is sent; on success the first comment page is
     * reloaded.
     */
    public void doOnClickLike(final String contentId) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "2");
        params.put("contentId", Integer.parseInt(contentId));


        ApiUserDoLike likeRequest = new ApiUserDoLike(new HttpOnNextListener<String>() {
            @Override
            public void onNext(String s) {


                // Reloading replaces the comment list and resets mPage to 2 when rows come back.
                requestAdapterData(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, mActivity, params);
        HttpManager.getInstance().doHttpDeal(likeRequest);

    }
}
