/*
 * Shows a rotating image banner above a one-page tab pager, on the fragment_vip layout. initView
 * builds the pager, its single child page and the tab indicator, and links the indicator to the
 * pager. initData requests the banner list with the code "vip". The success callback hands the
 * list to useBanner, which loads the image URLs into the Banner and opens a news detail or a web
 * page when a slide is tapped.
 */
package com.cydalio.khmerdaily.ui.fragment.vip;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.banner.BannerListBean;
import com.cydalio.khmerdaily.net.api.banner.ApiBannerList;
import com.cydalio.khmerdaily.ui.activity.WebViewActivityForDetail;
import com.cydalio.khmerdaily.ui.activity.news.NewsDetailActivity2;
import com.cydalio.khmerdaily.ui.fragment.base.BaseFragment;
import com.cydalio.khmerdaily.ui.view.indicator.CoceralTabIndicatorAdapter;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class VipFragment extends BaseFragment {
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.banner)
    Banner mBanner;

    public static VipFragment newInstance(){
        return new VipFragment();
    }
    @Override
    protected View getContentView() {
        return inflatLayout(R.layout.fragment_vip);
    }

    @Override
    protected void initView() {
        super.initView();
        initIndicator();
    }

    @Override
    protected void initData() {
        super.initData();
        getBannerList();
    }

    private void initIndicator() {
        // The list holds the only page; getItem indexes it directly, so the only valid position is
        // 0.
        final List<Fragment> fragments = new ArrayList<>(1);
        fragments.add(new VipZixunFragment());

        FragmentStatePagerAdapter mAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                // Fixed at 1 to match the single fragment above and the single title in mDataList.
                return 1;
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOffscreenPageLimit(4);

        // Tab titles, one per page and in the same order as the fragments list.
        List<String> mDataList = new ArrayList<>(1);
        mDataList.add("资讯");

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode makes the tabs share the navigator's full width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        CoceralTabIndicatorAdapter adapter = new CoceralTabIndicatorAdapter(mDataList, getActivity(), mViewPager);
        commonNavigator.setAdapter(adapter);
        mMagicIndicator.setNavigator(commonNavigator);
        // Feeds the pager's scroll and selection events to the indicator, so the highlighted tab
        // follows swipes.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    /**
     * data must be non-null. urlList is built in the same order as data, so the slide index passed
     * to OnBannerClick also indexes data: with 3 items, tapping the third slide gives i = 2 and
     * data.get(2).
     */
    public void useBanner(final List<BannerListBean.BannerItemBean> data) {
        List<String> urlList = new ArrayList<>(data.size());
        for (BannerListBean.BannerItemBean item : data) {
            urlList.add(item.getImageUrl());
        }
        //设置轮播时间
        mBanner.setDelayTime(2500);
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        //添加地址到轮播器
        mBanner.setImages(urlList);
        //开始轮播
        mBanner.start();
        //设置点击事件
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                // skipType 0 opens the news detail for bannerContentId, and 1 opens skipUrl in a
                // web view; any other value does nothing on tap.
                if (data.get(i).skipType == 0) {
                    getActivity().startActivity(NewsDetailActivity2.getIntent(getContext(), data.get(i).bannerContentId, "", "", 1, ""));
                } else if (data.get(i).skipType == 1) {
                    WebViewActivityForDetail.start(getActivity() ,"", data.get(i).skipUrl);
                }
            }
        });
    }

    /**
     * A null response or a null banner list leaves the banner as it was, and errors are only
     * logged.
     */
    public void getBannerList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put(ApiBannerList.CODE, "vip");
        ApiBannerList api = new ApiBannerList(new HttpOnNextListener<BannerListBean>() {
            @Override
            public void onNext(BannerListBean o) {
                if (o != null) {
                    if (o.getBannerList() != null) {
                        useBanner(o.getBannerList());
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }
        }, (RxAppCompatActivity) getActivity(), params);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * The Banner calls displayImage once per slide, passing the URL string from urlList as path.
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            //Glide 加载图片简单用法
            Glide.with(context).load(path).into(imageView);
        }
    }
}
