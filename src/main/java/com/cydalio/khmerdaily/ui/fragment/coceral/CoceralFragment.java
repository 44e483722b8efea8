/*
 * Hosts a four-page ViewPager with a tab indicator above it and an image banner that rotates
 * automatically. initView builds the pages and binds the indicator to the pager. initData requests
 * the banner list with the code "shanghui" and passes the result to useBanner, which loads each
 * item's image and, on a tap, opens a news detail or a web page depending on the item's skipType.
 * A post-supply text button is hidden whenever a page other than the first is selected, and it
 * opens the posting screen when tapped.
 */
package com.cydalio.khmerdaily.ui.fragment.coceral;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.banner.BannerListBean;
import com.cydalio.khmerdaily.net.api.banner.ApiBannerList;
import com.cydalio.khmerdaily.ui.activity.WebViewActivityForDetail;
import com.cydalio.khmerdaily.ui.activity.news.NewsDetailActivity2;
import com.cydalio.khmerdaily.ui.activity.post.PostSupplyActivity;
import com.cydalio.khmerdaily.ui.fragment.base.BaseFragment;
import com.cydalio.khmerdaily.ui.fragment.found.ActiveFragment;
import com.cydalio.khmerdaily.ui.view.indicator.CoceralTabIndicatorAdapter;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 商会文章
 */

public class CoceralFragment extends BaseFragment {
    /**
     * These four view fields are filled by CoceralFragment_ViewBinding from the inflated layout.
     * They must be bound before initIndicator or useBanner touches them.
     */
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.text_post_supply)
    TextView text_post_supply;


    /**
     * Plain factory that puts no arguments in a Bundle, so a recreated instance carries no state
     * from here.
     */
    public static CoceralFragment newInstance() {
        return new CoceralFragment();
    }


    @Override
    protected View getContentView() {
        return inflatLayout(R.layout.fragment_coceral);
    }

    @Override
    protected void initView() {
        super.initView();
        initIndicator();
    }

    @Override
    protected void initData() {
        super.initData();
        // The banner request is asynchronous, so the banner has no images until onNext delivers a
        // non-null list.
        getBannerList();
    }

    private void initIndicator() {
        // The page order must match the tabs array further down, position for position: page i is
        // selected by tab i.
        final List<Fragment> fragments = new ArrayList<>(4);
        CoceralSupplyFragment coceralSupplyFragment = new CoceralSupplyFragment();
        ActiveFragment activeFragment = ActiveFragment.newInstance("private", null);
        ZixunFragment zixunFragment = new ZixunFragment();
        CoceralListFragment coceralFragment = new CoceralListFragment();
        fragments.add(coceralSupplyFragment);
        fragments.add(activeFragment);
        fragments.add(zixunFragment);
        fragments.add(coceralFragment);
        // getItem hands back the instances built above rather than creating new ones. A page that
        // was removed and restored is therefore the same object.
        FragmentStatePagerAdapter pagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                // The count is fixed at 4 instead of fragments.size(). Adding a page means
                // changing this, the list and the tab titles together.
                return 4;
            }
        };
        mViewPager.setAdapter(pagerAdapter);
        // With four pages and a limit of 4, every page stays alive once created, so swiping never
        // destroys a page's view state.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Only page 0 shows the post button; GONE on the others frees its layout space.
                // The listener fires only when the selection changes, so the starting visibility
                // comes from the layout.
                if (position == 0) {
                    text_post_supply.setVisibility(View.VISIBLE);
                } else {
                    text_post_supply.setVisibility(View.GONE);
                }
            }
        });
        String[] tabs = new String[]{"供求发布", "活动", "资讯", "商会列表"};
        final List<String> mDataList = new ArrayList<>(Arrays.asList(tabs));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the four tabs across the indicator's width instead of making them
        // scroll.
        commonNavigator.setAdjustMode(true);
        CoceralTabIndicatorAdapter adapter = new CoceralTabIndicatorAdapter(mDataList, getActivity(), mViewPager);
        commonNavigator.setAdapter(adapter);
        mMagicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the highlight
        // follows swipes.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    /**
     * URLs are collected in list order, so banner position i maps back to data.get(i) in the click
     * listener. data must be non-null, which getBannerList checks. An empty list starts the banner
     * with no images.
     */
    public void useBanner(final List<BannerListBean.BannerItemBean> data) {
        final List<String> imageUrls = new ArrayList<>(data.size());
        for (BannerListBean.BannerItemBean bannerItemBean : data) {
            imageUrls.add(bannerItemBean.getImageUrl());
        }
        // The banner waits 2500 ms between slides.
        mBanner.setDelayTime(2500);
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setImages(imageUrls);
        mBanner.start();
        // A skipType of 0 opens the news detail for bannerContentId, and 1 opens skipUrl in a web
        // view. Any other value makes a tap do nothing.
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                //0 资讯 1 URL
                if (data.get(position).skipType == 0) {
                    getActivity().startActivity(NewsDetailActivity2.getIntent(getContext(), data.get(position).bannerContentId, "", "", 1, ""));
                } else if (data.get(position).skipType == 1) {
                    WebViewActivityForDetail.start(getActivity(), "", data.get(position).skipUrl);
                }
            }
        });
    }

    /**
     * The host activity is cast to RxAppCompatActivity for the request, so hosting this fragment
     * in any other activity type throws ClassCastException.
     */
    public void getBannerList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put(ApiBannerList.CODE, "shanghui");
        ApiBannerList apiBanner = new ApiBannerList(new HttpOnNextListener<BannerListBean>() {
            @Override
            public void onNext(BannerListBean bannerListBean) {
                // A null bean or a null list leaves the banner untouched.
                if (bannerListBean != null && bannerListBean.getBannerList() != null) {
                    useBanner(bannerListBean.getBannerList());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures are only logged; nothing retries the request or shows an error.
                ThrowableExtension.printStackTrace(e);
            }
        }, (RxAppCompatActivity) getActivity(), map);
        HttpManager.getInstance().doHttpDeal(apiBanner);
    }

    @OnClick(R.id.text_post_supply)
    public void postSupply() {
        PostSupplyActivity.newIntent(getContext());
    }

    //自定义的图片加载器
    public class GlideImageLoader extends ImageLoader {
        /**
         * Called by the banner for each URL that useBanner passed to setImages. Glide loads that
         * URL into the image view the banner supplies.
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }
}
