/*
 * Binds home news items into one of three row layouts chosen by each item's type. convert first
 * attaches a click listener that opens the news detail screen for the item's article and category
 * ids. It then hands the row to one of three inner binders, which the constructor creates once and
 * every row reuses. The binders hold no state; they fill the row's views through the holder and
 * load pictures with the activity as context. An item whose type is not 0, 1 or 2 gets only the
 * click listener.
 */
package com.cydalio.khmerdaily.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.cydalio.khmerdaily.ui.activity.news.NewsDetailActivity2;
import com.cydalio.khmerdaily.ui.adapter.bean.HomeNewsBean;
import com.cydalio.khmerdaily.utils.FormatUtils;
import com.cydalio.khmerdaily.utils.ImageUtils;

import java.util.List;

public class HomeTabFragmentAdapter2 extends BaseMultiItemQuickAdapter<HomeNewsBean,BaseViewHolder> {

    private final BaseActivity mActivity;
    private final OnlyTextViewHolder mOnlyTextViewHolder;
    private final OnlyOneImgViewHolder mOnlyOneImgViewHolder;
    private final ThreeImgViewHolder mThreeImgViewHolder;

    public HomeTabFragmentAdapter2(BaseActivity activity, List<HomeNewsBean> data) {
        super(data);
        mActivity = activity;
        // item types: 0 = text only, 1 = one image, 2 = three images
        addItemType(0,R.layout.item_home_only_text);
        addItemType(1,R.layout.item_home_img_one);
        addItemType(2,R.layout.item_home_img_three);

        mOnlyTextViewHolder = new OnlyTextViewHolder();
        mOnlyOneImgViewHolder = new OnlyOneImgViewHolder();
        mThreeImgViewHolder = new ThreeImgViewHolder();
    }


    @Override
    protected void convert(BaseViewHolder helper,final HomeNewsBean item) {
        // The listener is set on every bind because a recycled row view would otherwise keep the
        // listener, and so the article, of the item it showed before.
        doItemClick(helper,item);

        // Each case must match the layout registered under the same number in the constructor,
        // since the binders look up view ids that only that layout contains.
        switch (item.getItemType()){
            case 0:
                mOnlyTextViewHolder.init(helper,item);
                break;
            case 1:
                mOnlyOneImgViewHolder.init(helper,item);
                break;
            case 2:
                mThreeImgViewHolder.init(helper,item);
                break;
        }

    }

    protected void doItemClick(BaseViewHolder helper,final  HomeNewsBean item){
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.startActivity(NewsDetailActivity2.getIntent(mActivity,item.getArt_id(),"","",0,item.getCate_id()));
            }
        });
    }


    public class ThreeImgViewHolder{

        public ThreeImgViewHolder() {
        }

        public void init(BaseViewHolder helper, HomeNewsBean item){
            helper.setText(R.id.tv_news_title,item.getArt_title());
            ImageUtils.loadImage(mActivity,item.getArt_pic(),((ImageView) helper.getView(R.id.iv_img1)));
            ImageUtils.loadImage(mActivity,item.getArt_pic2(),((ImageView) helper.getView(R.id.iv_img2)));
            ImageUtils.loadImage(mActivity,item.getArt_pic3(),((ImageView) helper.getView(R.id.iv_img3)));
            helper.setText(R.id.tv_source,item.getCopy_from());
            // Art_ctime is parsed as whole seconds and scaled to milliseconds, so "1500000000"
            // becomes 1500000000000. Long.parseLong throws NumberFormatException if the text is
            // null or not a whole number.
            long time = Long.parseLong(item.getArt_ctime())*1000;
            helper.setText(R.id.tv_time, FormatUtils.formatDate(time,"MM-dd HH:mm"));
        }
    }




    public class OnlyOneImgViewHolder{

        public OnlyOneImgViewHolder() {
        }

        public void init(BaseViewHolder helper,HomeNewsBean item){
            helper.setText(R.id.tv_news_title,item.getArt_title());
            ImageUtils.loadImage(mActivity,item.getArt_pic(),((ImageView) helper.getView(R.id.iv_news_img)));
            helper.setText(R.id.tv_source,item.getCopy_from());
            long time = Long.parseLong(item.getArt_ctime())*1000;
            helper.setText(R.id.tv_time,FormatUtils.formatDate(time,"MM-dd HH:mm"));
        }
    }

    public class OnlyTextViewHolder{


        public OnlyTextViewHolder() {
        }

        public void init(BaseViewHolder helper, HomeNewsBean item){
            helper.setText(R.id.tv_title,item.getArt_title());
            helper.setText(R.id.tv_source,item.getCopy_from());
            long time = Long.parseLong(item.getArt_ctime())*1000;
            helper.setText(R.id.tv_time, FormatUtils.formatDate(time,"MM-dd HH:mm"));
        }
    }
}
