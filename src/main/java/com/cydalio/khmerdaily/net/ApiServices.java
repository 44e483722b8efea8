/*
 * Declares the app's server API for Retrofit, which builds the implementation at runtime: each
 * method maps to one relative path and HTTP verb, and every call returns an RxJava 1 Observable of
 * a BaseResultEntity wrapping a typed payload. Paged lists wrap the payload in BasePageEntity.
 * Most methods take a HashMap through @QueryMap, so their parameters travel in the URL query
 * string even for POST and PUT. The @FormUrlEncoded methods send their map as a form body instead,
 * and the multipart uploads add file parts to a query map. Some paths have two methods that differ
 * in map type, body encoding or result use.
 */
package com.cydalio.khmerdaily.net;

import com.cydalio.khmerdaily.model.ShareAppBean;
import com.cydalio.khmerdaily.model.bean.AppInfoBean;
import com.cydalio.khmerdaily.model.bean.AttentionBean;
import com.cydalio.khmerdaily.model.bean.AuQuestionBean;
import com.cydalio.khmerdaily.model.bean.AuthenticationBean;
import com.cydalio.khmerdaily.model.bean.CheckCoceralBean;
import com.cydalio.khmerdaily.model.bean.ChestBoxTime;
import com.cydalio.khmerdaily.model.bean.CommentDetailBean;
import com.cydalio.khmerdaily.model.bean.CommentParentBean;
import com.cydalio.khmerdaily.model.bean.FeedBackBean;
import com.cydalio.khmerdaily.model.bean.HotKeyBean;
import com.cydalio.khmerdaily.model.bean.InformDetailBean;
import com.cydalio.khmerdaily.model.bean.InviteCodeBean;
import com.cydalio.khmerdaily.model.bean.MyCommentBean;
import com.cydalio.khmerdaily.model.bean.MyInformBean;
import com.cydalio.khmerdaily.model.bean.MyListBean;
import com.cydalio.khmerdaily.model.bean.MyNotificationBean;
import com.cydalio.khmerdaily.model.bean.NewsCommentBean;
import com.cydalio.khmerdaily.model.bean.ReceiptBean;
import com.cydalio.khmerdaily.model.bean.ResUserBean;
import com.cydalio.khmerdaily.model.bean.ShareClickResult;
import com.cydalio.khmerdaily.model.bean.TaskBean;
import com.cydalio.khmerdaily.model.bean.UploadFileBean;
import com.cydalio.khmerdaily.model.bean.WithDrawListBean;
import com.cydalio.khmerdaily.model.bean.banner.BannerListBean;
import com.cydalio.khmerdaily.model.bean.coceral.ActivitySignUserBean;
import com.cydalio.khmerdaily.model.bean.coceral.CoceralBean;
import com.cydalio.khmerdaily.model.bean.coceral.CoceralSupplyBean;
import com.cydalio.khmerdaily.model.bean.coceral.CoceralSupplyCommentBean;
import com.cydalio.khmerdaily.model.bean.coceral.CoceralSupplyDetailBean;
import com.cydalio.khmerdaily.model.bean.found.FoundActiveBean;
import com.cydalio.khmerdaily.model.bean.found.FoundActiveDetailBean;
import com.cydalio.khmerdaily.model.bean.found.FoundHelpBean;
import com.cydalio.khmerdaily.model.bean.found.FoundJobBean;
import com.cydalio.khmerdaily.model.bean.found.MulHelpDetailBean;
import com.cydalio.khmerdaily.net.api.share.ShareControlBean;
import com.cydalio.khmerdaily.net.bean.CustomerBean;
import com.cydalio.khmerdaily.net.bean.RegionBean;
import com.cydalio.khmerdaily.net.bean.ResEmpty;
import com.cydalio.khmerdaily.net.bean.ResRequestShare;
import com.cydalio.khmerdaily.net.bean.ResSharePreView;
import com.cydalio.khmerdaily.net.bean.VersionBean;
import com.cydalio.khmerdaily.net.bean.apprentice.ApprenticeBean;
import com.cydalio.khmerdaily.net.bean.income.IncomeBean;
import com.cydalio.khmerdaily.net.bean.income.ResIncomeCount;
import com.cydalio.khmerdaily.net.bean.money.RegisterBonusBean;
import com.cydalio.khmerdaily.net.bean.money.ResInviteFriendDesc;
import com.cydalio.khmerdaily.net.bean.news.HomeInfoBean;
import com.cydalio.khmerdaily.net.bean.news.HomeTabBean;
import com.cydalio.khmerdaily.net.bean.news.ResAward;
import com.cydalio.khmerdaily.net.bean.news.ResNewsDetailBean;
import com.cydalio.khmerdaily.net.bean.news.ResSign;
import com.cydalio.khmerdaily.net.bean.user.AttestationGrandBean;
import com.cydalio.khmerdaily.net.bean.user.ResUserInfo;
import com.zhxu.library.api.BasePageEntity;
import com.zhxu.library.api.BaseResultEntity;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * api command list
 * 接口服务列表
 */

public interface ApiServices {
    /**
     * 用户登录
     *
     * @return 用户信息
     */
    @POST("/api/user/ulogin")
    Observable<BaseResultEntity<ResUserInfo>> login(@QueryMap HashMap<String, Object> param);

    /**
     * 用户注册
     * truename  用户真实姓名
     * mobile   用户电话
     * email  用户邮箱
     * password  用户密码
     * regionC odeid   地区id
     * wxNumber   微信号
     * accountId  账号Id
     * accountName 账号姓名
     * accountNumber 账号
     * bankName 账户银行
     * accountEmail 邮箱
     * codeContent   验证码
     * codeType 默认传3
     * codeMobile 电话
     */
    @POST("/api/user/register")
    Observable<BaseResultEntity<String>> register(@QueryMap HashMap<String, Object> params);

    /**
     * 获取用户信息
     *
     * @return json
     */
    @POST("/api/user/getUserInfo")
    Observable<BaseResultEntity<ResUserBean>> getUserInfo();

    /**
     * 获取用户信息 (通讯录，实名认证，累计金额，个数，累计星星，通讯录个数)
     *
     * @return json
     */
    @POST("/api/home/index")
    Observable<BaseResultEntity<ResUserBean>> getUserInfoMore();

    /**
     * 发送短信验证码
     *
     * @param params
     * @return
     */
    @POST("/api/user/fetchVerifyCode")
    Observable<BaseResultEntity<ResEmpty>> smsCode(@QueryMap HashMap<String, Object> params);

    /**
     * 找回密码
     *
     * @param params
     * @return
     */
    @POST("/api/user/updatePassword")
    Observable<BaseResultEntity<ResEmpty>> getFindBackPW(@QueryMap HashMap<String, Object> params);

    /**
     * 获取专栏信息
     *
     * @return
     */
    @GET("/api/article/column")
    Observable<BaseResultEntity<List<HomeTabBean>>> getNewsColumn();

    /**
     * 获取新闻信息
     *
     * @param params
     * @return
     */
    @GET("/api/article/list")
    Observable<BaseResultEntity<BasePageEntity<HomeInfoBean>>> getNewsList(@QueryMap HashMap<String, Object> params);

    /**
     * 获取新闻推荐信息
     *
     * @param params
     * @return
     */
    @GET("/api/article/tjList")
    Observable<BaseResultEntity<List<HomeInfoBean>>> getNewsRecommend(@QueryMap HashMap<String, Object> params);

    /**
     * 获取专栏信息
     *
     * @return
     */
    @GET("/api/video/column")
    Observable<BaseResultEntity<List<HomeTabBean>>> getVideoColumn();

    /**
     * 获取视频头条信息
     *
     * @param params
     * @return
     */
    @GET("/api/video/tjList")
    Observable<BaseResultEntity<List<HomeInfoBean>>> getVideoRecommend(@QueryMap HashMap<String, Object> params);

    /**
     * 获取视频信息
     *
     * @return
     */
    @GET("/api/search/contentSearch")
    Observable<BaseResultEntity<List<HomeInfoBean>>> getNewsVideoList(@QueryMap HashMap<String, Object> params);

    /**
     * 热门搜索关键字
     *
     * @return
     */
    @GET("/api/search/hotSearch")
    Observable<BaseResultEntity<List<HotKeyBean>>> getSearchKeyList();

    /**
     * 用户信息搜索
     *
     * @param params
     * @return
     */
    @GET("/api/search/userSearch")
    Observable<BaseResultEntity<List<CoceralBean>>> getUserSearchList(@QueryMap HashMap<String, Object> params);

    /**
     * 文章分享
     *
     * @param params
     * @return
     */
    @GET("/api/article/share/preview")
    Observable<BaseResultEntity<ResSharePreView>> sharePreview(@QueryMap HashMap<String, Object> params);

    /**
     * 文章分享结束接口
     *
     * @param params
     * @return
     */
    @GET("/api/article/share/finish")
    Observable<BaseResultEntity<ResEmpty>> shareFinish(@QueryMap HashMap<String, Object> params);

    /**
     * 文章一键发布接口
     *
     * @return
     */
    @POST("/api/article/addSbContentInfo")
    Observable<BaseResultEntity<ResEmpty>> postArticle(@QueryMap HashMap<String, Object> params);

    /**
     * 获取文章详情
     *
     * @param params
     * @return
     */
    @GET("/api/article/detail")
    Observable<BaseResultEntity<ResNewsDetailBean>> getNewsDetail(@QueryMap HashMap<String, Object> params);

    /**
     * 获取视频列表
     *
     * @param params
     * @return
     */
    @GET("/api/video/list")
    Observable<BaseResultEntity<BasePageEntity<HomeInfoBean>>> getVideoList(@QueryMap HashMap<String, Object> params);

    /**
     * 获取上慧列表，我的上会
     *
     * @param params
     * @return
     */
    @POST("/api/coceral/myCoceral")
    Observable<BaseResultEntity<List<CoceralBean>>> myCoceral(@QueryMap HashMap<String, Object> params);

    /**
     * 获取上慧列表，查询全部上会
     *
     * @return
     */
    @POST("/api/coceral/coceralList")
    Observable<BaseResultEntity<List<CoceralBean>>> getCoceralList(@QueryMap HashMap<String, Object> params);

    /**
     * 创建企业
     *
     * @param params
     * @return
     */
    @POST("/api/coceral/addEnterprise")
    Observable<BaseResultEntity<ResEmpty>> addEnterprise(@QueryMap HashMap<String, Object> params);

    /**
     * 查询上会审核状态
     *
     * @param params
     * @return
     */
    @POST("/api/coceral/checkCoceralView")
    Observable<BaseResultEntity<CheckCoceralBean>> checkCoceralView(@QueryMap HashMap<String, Object> params);

    /**
     * 版本通知
     *
     * @return
     */
    @GET("/api/param/versionCode?type=android")
    Observable<BaseResultEntity<VersionBean>> checkVersion();

    /**
     * 获取视频详情
     *
     * @param params
     * @return
     */
    @GET("/api/video/detail")
    Observable<BaseResultEntity<ResNewsDetailBean>> getVideoDetail(@QueryMap HashMap<String, Object> params);

    /**
     * 获取视频来源地址
     *
     * @param params
     * @return
     */
    @GET("/api/video/detail")
    Observable<BaseResultEntity<ResNewsDetailBean>> getVedioSourceDetail(@QueryMap HashMap<String, String> params);

    /**
     * 共享分享
     *
     * @param params
     * @return
     */
    @Deprecated
    @GET("/yn/article1/getArticleShareById")
    Observable<BaseResultEntity<ResRequestShare>> getShareArticleAndVideoContent(@QueryMap HashMap<String, Object> params);

    /**
     * 获取APP信息
     *
     * @return
     */
    @GET("/api/wx/appInfo")
    Observable<BaseResultEntity<ShareAppBean>> getAppInfo(@Query("type") String type);

    /**
     * 获取官方客服
     *
     * @return
     */
    @POST("/api/param/customerService")
    Observable<BaseResultEntity<CustomerBean>> getCustomerService();

    /**
     * 获取地域列表
     *
     * @return
     */
    @POST("/api/user/regionCode")
    Observable<BaseResultEntity<List<RegionBean>>> getRegionList();

    /**
     * 获取加入上会个数
     *
     * @param params
     * @return
     */
    @GET("/api/coceral/checkCoceral")
    Observable<BaseResultEntity<ResEmpty>> checkCoceral(@QueryMap HashMap<String, Object> params);

    /**
     * 评论列表 old
     *
     * @return
     */
    @GET("/api/userComment/commentList")
    Observable<BaseResultEntity<CommentParentBean>> getCommentList(@QueryMap HashMap<String, Object> params);

    /**
     * 评论列表 new
     *
     * @return
     */
    @GET("/api/userComment/commentList")
    Observable<BaseResultEntity<CommentParentBean>> getCommentVideoList(@QueryMap HashMap<String, Object> params);

    /**
     * 评论详情 old
     *
     * @param params
     * @return
     */
    @POST("/api/userComment/commentView")
    Observable<BaseResultEntity<CommentDetailBean>> getCommentViewByCommentId(@QueryMap HashMap<String, Object> params);

    /**
     * 获取评论详情
     *
     * @param params
     * @return
     */
    @POST("/api/mutualHelp/commentView")
    Observable<BaseResultEntity<CommentDetailBean>> getCommentMutualHelpViewByCommentId(@QueryMap HashMap<String, Object> params);

    /**
     * 新增评论
     *
     * @return
     */
    @POST("/api/userComment/commentAdd")
    Observable<BaseResultEntity<ResEmpty>> requestReleaseComment(@QueryMap HashMap<String, Object> params);

    /**
     * Has the same shape as requestReleaseComment just above (a query map in, an empty payload
     * out) but posts to /api/comment/publish rather than /api/userComment/commentAdd. The caller
     * therefore picks the server endpoint by picking the method. Because the payload is ResEmpty,
     * the caller can learn whether the comment was accepted only from the BaseResultEntity
     * wrapper. Nothing about a new comment comes back in the body.
     */
    @POST("/api/comment/publish")
    Observable<BaseResultEntity<ResEmpty>> requestReleaseComment1(@QueryMap HashMap<String, Object> params);

    /**
     * 新增互助评论
     *
     * @param params
     * @return
     */
    @POST("/api/mutualHelp/commentAdd")
    Observable<BaseResultEntity<ResEmpty>> requestReleaseMutualHelpComment(@QueryMap HashMap<String, Object> params);

    /**
     * 新增评论点赞、取消点赞
     *
     * @return
     */
    @POST("/api/userComment/commentCollect")
    Observable<BaseResultEntity<String>> requestCommentAddLikes(@QueryMap HashMap<String, Object> params);

    /**
     * 互助评论点赞、取消点赞
     *
     * @return
     */
    @POST("/api/mutualHelp/commentCollect")
    Observable<BaseResultEntity<String>> requestCommentMutualHelpAddLikes(@QueryMap HashMap<String, Object> params);

    /**
     * 新闻视频收藏点赞
     *
     * @return
     */
    @POST("/api/userCollect/addOrDel")
    Observable<BaseResultEntity<String>> requestAddLikes(@QueryMap HashMap<String, Object> params);

    /**
     * 关注用户
     *
     * @param params
     * @return
     */
    @GET("/api/userComment/userAttentionAdd")
    Observable<BaseResultEntity<String>> requestUserAttentionAdd(@QueryMap HashMap<String, String> params);

    /**
     * 取消关注用户
     *
     * @param params
     * @return
     */
    @GET("/api/userComment/userAttentionDel")
    Observable<BaseResultEntity<String>> requestUserAttentionDel(@QueryMap HashMap<String, String> params);

    /**
     * 绑定微信
     *
     * @return
     */
    @PUT("/api/user/bindingWechat")
    Observable<BaseResultEntity<ResUserInfo>> bindWx(@QueryMap HashMap<String, Object> params);

    /**
     * 绑定手机
     *
     * @return
     */
    @POST("/api/user/bindingPhone")
    Observable<BaseResultEntity<String>> bindPhoneNumber(@QueryMap HashMap<String, Object> params);

    /**
     * 提现列表
     *
     * @param params
     * @return
     */
    @POST("/api/draw/list")
    Observable<BaseResultEntity<WithDrawListBean>> getDrawList(@QueryMap HashMap<String, Object> params);

    /***
     * 自定义任务接口
     * @return
     */
    @POST("/api/customtask/customtaskList")
    Observable<BaseResultEntity<List<TaskBean.GyrwBean>>> getCustomtaskList();

    /**
     * 开始任务（任务宝箱）
     *
     * @param params
     * @return
     */
    @GET("/task/taskBytimestart")
    Observable<BaseResultEntity<ResAward>> requestStartCustomTask(@QueryMap HashMap<String, Object> params);

    /**
     * 任务结束领取奖励
     *
     * @param params
     * @return
     */
    @GET("/task/taskBytimeend")
    Observable<BaseResultEntity<ResAward>> requestEndCustomTask(@QueryMap HashMap<String, Object> params);

    /**
     * 提现申请
     *
     * @param params
     * @return
     */
    @POST("/api/draw/save")
    Observable<BaseResultEntity<ResEmpty>> requestWithdrawalsMoney(@QueryMap HashMap<String, Object> params);

    /**
     * 加入上会
     *
     * @param params
     * @return
     */
    @POST("/api/coceral/addCoceral")
    Observable<BaseResultEntity> joinCoceral(@QueryMap HashMap<String, Object> params);

    /**
     * 我的关注
     *
     * @param params
     * @return
     */
    @POST("/api/userComment/myAttentionList")
    Observable<BaseResultEntity<List<AttentionBean>>> myAttentionList(@QueryMap HashMap<String, Object> params);

    /**
     * 我的通知
     *
     * @param params
     * @return
     */
    @GET("/api/inform/notificationList")
    Observable<BaseResultEntity<List<MyNotificationBean>>> myNotificationList(@QueryMap HashMap<String, Object> params);

    /**
     * 我的通讯
     *
     * @param params
     * @return
     */
    @GET("/api/inform/informList")
    Observable<BaseResultEntity<MyInformBean>> myInformList(@QueryMap HashMap<String, Object> params);

    /**
     * 发表通讯信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/inform/informAdd")
    Observable<BaseResultEntity<ResEmpty>> postInfo(@FieldMap HashMap<String, Object> params);

    /**
     * 通讯信息详情
     *
     * @param params
     * @return
     */
    @POST("/api/inform/informView")
    Observable<BaseResultEntity<InformDetailBean>> getInformDetail(@QueryMap HashMap<String, Object> params);

    /**
     * 通讯信息回执详情
     *
     * @param params
     * @return
     */
    @POST("/api/inform/receiptList")
    Observable<BaseResultEntity<ReceiptBean>> getInformReceiptList(@QueryMap HashMap<String, Object> params);

    /**
     * 添加通讯信息回执
     *
     * @param params
     * @return
     */
    @POST("/api/inform/receiptAdd")
    Observable<BaseResultEntity<ResEmpty>> receiptAdd(@QueryMap HashMap<String, Object> params);

    /**
     * 发表互助 old
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/mutualHelp/mutualHelpSave")
    Observable<BaseResultEntity> postMutHelp(@FieldMap HashMap<String, Object> params);

    /**
     * 发表供求信息
     *
     * @param params
     * @return
     */
    @POST("/api/supply/supplySave")
    Observable<BaseResultEntity> postSupply(@QueryMap HashMap<String, Object> params);

    /**
     * 发表招聘
     *
     * @param params
     * @return
     */
    @POST("/api/recruit/recruitSave")
    Observable<BaseResultEntity<ResEmpty>> postJob(@QueryMap HashMap<String, Object> params);

    /**
     * 发表活动
     *
     * @param params
     * @return
     */
    @POST("/api/activity/activitySave")
    Observable<BaseResultEntity<ResEmpty>> postActive(@QueryMap HashMap<String, Object> params);

    /**
     * 关注我的用户列表
     *
     * @param params
     * @return
     */
    @POST("/api/userComment/attentionMyList")
    Observable<BaseResultEntity<String>> attentionMyList(@QueryMap HashMap<String, Object> params);

    /**
     * 收益统计
     *
     * @return
     */
    @GET("/api/home/incomeCount")
    Observable<BaseResultEntity<ResIncomeCount>> incomeCount();

    /**
     * 新闻收入
     *
     * @return
     */
    @GET("/api/invited/newslist")
    Observable<BaseResultEntity<List<IncomeBean>>> newsIncome();

    /**
     * 其他收入
     *
     * @return
     */
    @GET("/api/invited/tearn")
    Observable<BaseResultEntity<List<IncomeBean>>> otherIncome();

    /**
     * 实时动态
     *
     * @return
     */
    @GET("/api/invited/detail")
    Observable<BaseResultEntity<List<IncomeBean>>> incomeRealTime();

    /**
     * 收益记录
     *
     * @return
     */
    @GET("/api/invited/list")
    Observable<BaseResultEntity<BasePageEntity<IncomeBean>>> incomeRecord();

    /**
     * 所有收益
     *
     * @return
     */
    @GET("/api/earnings/index")
    Observable<BaseResultEntity<List<IncomeBean>>> allInComeList();

    /**
     * 我的收藏列表（我的收藏列表）
     *
     * @return
     */
    @GET("/api/userCollect/myCollectList")
    Observable<BaseResultEntity<List<MyListBean>>> myCollectList(@QueryMap HashMap<String, Object> params);

    /**
     * 我的收藏列表（我的浏览历史）
     *
     * @return
     */
    @GET("/api/userCollect/myReadList")
    Observable<BaseResultEntity<List<MyListBean>>> myReadList(@QueryMap HashMap<String, Object> params);

    /**
     * 我的评论列表
     *
     * @return
     */
    @GET("/api/userCollect/myCommentList")
    Observable<BaseResultEntity<MyCommentBean>> myCommentList(@QueryMap HashMap<String, Object> params);

    /**
     * 我的点赞列表
     *
     * @return
     */
    @GET("/api/userCollect/myLikeList")
    Observable<BaseResultEntity<MyCommentBean>> myLikeList(@QueryMap HashMap<String, Object> params);

    /**
     * 屏蔽作者
     *
     * @return
     */
    @POST("/api/userCollect/addShield")
    Observable<BaseResultEntity<String>> addShield(@QueryMap HashMap<String, Object> params);

    /**
     * 取消屏蔽
     *
     * @return
     */
    @POST("/api/userCollect/delShield")
    Observable<BaseResultEntity<String>> delShield(@QueryMap HashMap<String, Object> params);

    /**
     * 我的屏蔽列表
     *
     * @return
     */
    @POST("/api/userCollect/myShieldList")
    Observable<BaseResultEntity<List<AttentionBean>>> myShieldList(@QueryMap HashMap<String, Object> params);

    /**
     * 添加反馈
     *
     * @return
     */
    @POST("/api/param/addFeedback")
    Observable<BaseResultEntity<ResEmpty>> addFeedBack(@QueryMap HashMap<String, Object> params);

    /**
     * 反馈列表
     *
     * @param params
     * @return
     */
    @POST("/api/param/listFeedback")
    Observable<BaseResultEntity<FeedBackBean>> getListFeedBack(@QueryMap HashMap<String, Object> params);

    /**
     * 反馈查看
     *
     * @param param
     * @return
     */
    @POST("/api/param/feedback")
    Observable<BaseResultEntity<FeedBackBean.ResultsBean>> getFeedBackDetail(@QueryMap HashMap<String, Object> param);

    /**
     * 修改用户信息
     *
     * @return
     */
    @PUT("/api/user/updateMemberInfo")
    Observable<BaseResultEntity<ResEmpty>> alterUserInfo(@QueryMap HashMap<String, Object> params);

    /**
     * 修改商会信息
     *
     * @return
     */
    @PUT("/api/coceral/updateCoceralData")
    Observable<BaseResultEntity<ResEmpty>> alterShanghuiInfo(@QueryMap HashMap<String, Object> params);

    /**
     * 获取轮播图广告
     * /api/banner/bannerList
     *
     * @return
     */
    @POST("/api/banner/bannerList")
    Observable<BaseResultEntity<BannerListBean>> getBannerList(@QueryMap HashMap<String, Object> params);

    /**
     * 登录签到
     *
     * @return
     */
    @POST("/api/userSign/bonus")
    Observable<BaseResultEntity<ResSign>> sign();

    /**
     * POST宝箱
     *
     * @return
     */
    @POST("/api/userSign/chest")
    Observable<BaseResultEntity<ResEmpty>> chest();

    /**
     * POST宝箱时间
     *
     * @return
     */
    @POST("/api/userSign/chestTime")
    Observable<BaseResultEntity<ChestBoxTime>> chestTime();

    /**
     * 邀请码
     *
     * @return
     */
    @POST("/api/invited/invitedCode")
    Observable<BaseResultEntity<ResEmpty>> invitedCode(@QueryMap HashMap<String, Object> params);

    /**
     * 邀请好友说明
     *
     * @param params
     * @return
     */
    @GET("/ad/starttext")
    Observable<BaseResultEntity<ResInviteFriendDesc>> getInviteFriendDesc(@QueryMap HashMap<String, Object> params);

    /**
     * 视频稿件列表
     *
     * @param params
     * @return
     */
    @GET("/api/video/list")
    Observable<BaseResultEntity<BasePageEntity<HomeInfoBean>>> getLVideoList(@QueryMap HashMap<String, Object> params);

    /**
     * 获取注册奖励金钱
     *
     * @return
     */
    @POST("/api/param/registerBonus")
    Observable<BaseResultEntity<RegisterBonusBean>> registerBonus();

    /**
     * Sends the caller's map (the referrer) as query parameters; the server identifies the user
     * from the session the HTTP client attaches to every request. registerBonus just above only
     * reads a RegisterBonusBean, while this call returns ResEmpty. Any amount shown to the user must
     * therefore come from registerBonus, not from this response. Calling it twice sends two
     * identical requests, and nothing on the client side stops a repeat.
     */
    @POST("/api/param/registerBonusUser")
    Observable<BaseResultEntity<ResEmpty>> registerBonusUser(@QueryMap HashMap<String, Object> params);

    /**
     * 供求信息--评论
     *
     * @param params
     * @return
     */
    @POST("/api/supply/supplyCommentAdd")
    Observable<BaseResultEntity<ResEmpty>> supplyCommentAdd(@QueryMap HashMap<String, Object> params);

    /**
     * 商汇列表--通过供求信息id查询
     *
     * @param params
     * @return
     */
    @POST("/api/supply/supplyList")
    Observable<BaseResultEntity<List<CoceralSupplyBean>>> getCoceralSupplyList(@QueryMap HashMap<String, Object> params);

    /**
     * 商汇资讯列表
     *
     * @param params
     * @return
     */
    @GET("/api/article/coceraColumnList")
    Observable<BaseResultEntity<BasePageEntity<HomeInfoBean>>> getCoceralNewsList(@QueryMap HashMap<String, Object> params);

    /**
     * 商汇供求信息
     *
     * @param params
     * @return
     */
    @POST("/api/supply/supplyView")
    Observable<BaseResultEntity<CoceralSupplyDetailBean>> getCoceralSupplyDetail(@QueryMap HashMap<String, Object> params);

    /***
     * 供求评论列表
     * @param params
     * @return
     */
    @POST("/api/supply/supplyComment")
    Observable<BaseResultEntity<List<CoceralSupplyCommentBean>>> getCoceralSupplyCommentList(@QueryMap HashMap<String, Object> params);

    /**
     * 互助发表--评论
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/mutualHelp/commentAdd")
    Observable<BaseResultEntity<ResEmpty>> addMutHelpComment(@FieldMap HashMap<String, Object> params);

    /**
     * 找活动列表
     *
     * @param params
     * @return
     */
    @POST("/api/activity/activityList")
    Observable<BaseResultEntity<List<FoundActiveBean>>> getFoundActivityList(@QueryMap HashMap<String, Object> params);

    /**
     * 活动详情
     *
     * @param params
     * @return
     */
    @POST("/api/activity/activityView")
    Observable<BaseResultEntity<FoundActiveDetailBean>> getFoundActivityDetail(@QueryMap HashMap<String, Object> params);

    /**
     * 活动报名
     *
     * @param params
     * @return
     */
    @POST("/api/activity/applyAdd")
    Observable<BaseResultEntity<ResEmpty>> activitySignUp(@QueryMap HashMap<String, Object> params);

    /**
     * 取消报名
     *
     * @param params
     * @return
     */
    @POST("/api/activity/applyDel")
    Observable<BaseResultEntity<ResEmpty>> activityDelSignUp(@QueryMap HashMap<String, Object> params);

    /**
     * 活动签到
     *
     * @param params
     * @return
     */
    @POST("/api/activity/signAdd")
    Observable<BaseResultEntity<ResEmpty>> activitySignIn(@QueryMap HashMap<String, Object> params);

    /**
     * 互助列表
     *
     * @param params
     * @return
     */
    @POST("/api/mutualHelp/mutualHelpList")
    Observable<BaseResultEntity<List<FoundHelpBean>>> getFoundMulHelpList(@QueryMap HashMap<String, Object> params);

    /**
     * 互助评论列表
     *
     * @return
     */
    @POST("/api/mutualHelp/commentList")
    Observable<BaseResultEntity<BasePageEntity<NewsCommentBean>>> getCoceralHelpCommentList(@QueryMap HashMap<String, Object> params);

    /**
     * 招聘列表
     *
     * @param params
     * @return
     */
    @POST("/api/recruit/recruitList")
    Observable<BaseResultEntity<List<FoundJobBean>>> getFoundJobList(@QueryMap HashMap<String, Object> params);

    /**
     * 互助详情
     *
     * @param params
     * @return
     */
    @POST("/api/mutualHelp/mutualHelpView")
    Observable<BaseResultEntity<MulHelpDetailBean>> getMulHelpDetail(@QueryMap HashMap<String, Object> params);

    /**
     * 活动签到列表
     *
     * @return
     */
    @POST("/api/activity/signList")
    Observable<BaseResultEntity<List<ActivitySignUserBean>>> getActivitySignInList(@QueryMap HashMap<String, Object> params);

    /**
     * 活动报名列表
     *
     * @return
     */
    @POST("/api/activity/applyList")
    Observable<BaseResultEntity<List<ActivitySignUserBean>>> getActivitySignUpList(@QueryMap HashMap<String, Object> params);

    /**
     * 点赞投票
     *
     * @return
     */
    @POST("/api/mutualHelp/addVote")
    Observable<BaseResultEntity<ResEmpty>> vote(@QueryMap HashMap<String, Object> params);

    /**
     * 我的下级
     *
     * @return
     */
    @POST("/api/invited/dlist")
    Observable<BaseResultEntity<List<ApprenticeBean>>> apprenticeList();

    /**
     * 分享
     * /new/sharesuccess
     *
     * @param params
     * @return
     */
    @GET("/new/sharesuccess")
    Observable<BaseResultEntity<ResAward>> shareSuccess(@QueryMap HashMap<String, Object> params);

    /**
     * 分享推荐列表
     *
     * @return
     */
    @GET("/api/article/tjLists")
    Observable<BaseResultEntity<List<HomeInfoBean>>> shareTJList();

    /***
     * 设置转发量
     * @param params
     * @return
     */
    @POST("/api/param/index")
    Observable<BaseResultEntity<ShareControlBean>> shareControl(@QueryMap HashMap<String, Object> params);

    /**
     * 系统公告
     */
    @GET("/api/param/notice")
    Observable<BaseResultEntity<AppInfoBean>> getSystemNotice(@Query("type") String type);

    /***
     * 提交认证资料接口
     * @param params
     * @return
     */
    @POST("/api/attestation/attestationHelpSubmit")
    Observable<BaseResultEntity<ResEmpty>> getAttestationHelpSubmit(@QueryMap HashMap<String, Object> params);

    /***
     * 认证物料接口
     * @param params
     * @return
     */
    @POST("/api/attestation/attestationHelp")
    Observable<BaseResultEntity<List<AuQuestionBean>>> getAttestationHelp(@QueryMap HashMap<String, Object> params);

    /***
     * 实名认证接口
     * @return
     */
    @POST("/api/attestation/attestation")
    Observable<BaseResultEntity<AuthenticationBean>> getAttestation();

    /***
     * 获取认证码接口
     * @return
     */
    @POST("/api/attestation/attestationInvite")
    Observable<BaseResultEntity<InviteCodeBean>> getAttestationInvite();

    /***
     * 发表币认证
     * @param params
     * @return
     */
    @POST("/api/attestation/attestationList")
    Observable<BaseResultEntity<AttestationGrandBean>> getAttestationList(@QueryMap HashMap<String, Object> params);

    /***
     * POST文件
     * @param params
     * @return
     */
    @Multipart
    @POST("/api/file/uploadFile")
    Observable<BaseResultEntity<UploadFileBean>> uploadQiniuImage(@Part List<MultipartBody.Part> files, @QueryMap HashMap<String, Object> params);

    /***
     * POST头像文件
     * @param params
     * @return
     */
    @Multipart
    @POST("/api/file/uploadHeadImage")
    Observable<BaseResultEntity<UploadFileBean>> uploadHeadImage(@Part List<MultipartBody.Part> files, @QueryMap HashMap<String, Object> params);

    /**
     * 查询分享 金币值
     */
    @GET("/api/userSign/share/receive")
    Observable<BaseResultEntity<ShareClickResult>> shareClick(@Query("cid") String cid, @Query("stp") String stp);

}
