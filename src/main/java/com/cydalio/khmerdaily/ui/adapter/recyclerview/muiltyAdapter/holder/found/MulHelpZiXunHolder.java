/*
 * Help row for news-style posts. bind fills the shared fields, shows the item's image when there
 * is one, sets the news tag and makes a tap open the detail screen in news mode.
 */
package com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.holder.found;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.found.FoundHelpBean;
import com.cydalio.khmerdaily.ui.activity.coceral.HelpAskDetailActivity;
import com.cydalio.khmerdaily.ui.view.MulHelpTagView;
import com.cydalio.khmerdaily.utils.ImgLoader;

/**
 * 资讯
 */

public class MulHelpZiXunHolder extends BaseFoundHelpHolder {
    public MulHelpZiXunHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bind(FoundHelpBean item) {
        super.bind(item);

        // Visibility is set in both branches, so a recycled row does not keep an image from an
        // earlier item. The loader is also given a default drawable.
        if (!TextUtils.isEmpty(item.getImage())) {//有图
            iv_image.setVisibility(View.VISIBLE);
            ImgLoader.display(item.getImage(), iv_image, R.drawable.bg_default_home_ad);
        } else {
            iv_image.setVisibility(View.GONE);
        }

        mTagView.setTagColor(MulHelpTagView.Tag.ZIXUN.getColor());
        mTagView.setTagText(MulHelpTagView.Tag.ZIXUN.getTag());

        // Unlike the ask holder, this holder makes every item open the detail screen, whatever its
        // type.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpAskDetailActivity.newIntent(v.getContext(), item.getId(), HelpAskDetailActivity.HELP_NEWS);
            }
        });
    }


}
