/*
 * Binds business-opportunity rows: guild name, poster name, a short form of the creation time, the
 * title and the poster's avatar. A tag reading supply or demand is chosen by the item's supply
 * flag.
 */
package com.cydalio.khmerdaily.ui.adapter.coceral;

import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.coceral.CoceralSupplyBean;
import com.cydalio.khmerdaily.utils.FormatUtils;
import com.cydalio.khmerdaily.utils.ImgLoader;

/**
 * <p>商机适配器</p>
 */

public class CoceralSupplyAdapter extends BaseQuickAdapter<CoceralSupplyBean, BaseViewHolder> {
  public CoceralSupplyAdapter() {
    super(R.layout.coceral_supply_item);
  }

  @Override
  protected void convert(BaseViewHolder helper, CoceralSupplyBean item) {
    helper.setText(R.id.text_coceral_name, item.getCoceralName());
    helper.setText(R.id.text_user_name, item.getMemberName());
    helper.setText(R.id.text_time, FormatUtils.getShortTime(item.getCreateDate()));
    // The title is parsed as HTML, so markup in it is rendered rather than shown as text.
    helper.setText(R.id.text_supply_title, Html.fromHtml(item.getTitle()));
    ImgLoader.display(item.getMemberIcon(), (ImageView) helper.getView(R.id.icon_avatar), R.drawable.icon_user_default);
    // Both branches set text and background, so a recycled row never keeps the previous item's
    // tag.
    if (item.isSupplyType()) {
      helper.setText(R.id.support_tag_view, "供应");
      helper.setBackgroundRes(R.id.support_tag_view, R.drawable.abc_background_supply_tag_supply);
    } else {
      helper.setText(R.id.support_tag_view, "需求");
      helper.setBackgroundRes(R.id.support_tag_view, R.drawable.abc_background_supply_tag_need);
    }
  }
}
