/*
 * Binds guild list rows: each row shows the name, a member count line, the avatar and a state
 * label. The label's text, background, colour and click behaviour depend on the item's state. Only
 * the apply-to-join state gets a click listener, which hands the item id to the OnClickAdd
 * callback given at construction; the other states clear the listener so a recycled row does not
 * keep one.
 */
package com.cydalio.khmerdaily.ui.adapter.coceral;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.coceral.CoceralBean;
import com.cydalio.khmerdaily.utils.ImgLoader;

/**
 * <p>公会适配器</p>
 */

public class CoceralListAdapter extends BaseQuickAdapter<CoceralBean, BaseViewHolder> {

  /**
   * Callback for the join button; it may be null, in which case taps do nothing.
   */
  public OnClickAdd onClickAdd;

  public CoceralListAdapter(OnClickAdd onClickAdd) {
    super(R.layout.coceral_list_item);
    this.onClickAdd = onClickAdd;
  }

  @Override
  protected void convert(BaseViewHolder helper, final CoceralBean item) {
    helper.setText(R.id.text_coceral_name, item.getName());
    helper.setText(R.id.text_coceral_memberNum, String.format("企业会员 | %d会员", item.getMemberNum()));
    ImgLoader.display(item.getMemberIcon(), (ImageView) helper.getView(R.id.icon_coceral),
        R.drawable.holder_portrait);
    // States are tested in the order applying, joined, then own, so an item flagged for more than
    // one shows the first match.
    if (item.isStateApplying()) {
      helper.setVisible(R.id.text_coceral_state, true);
      helper.setText(R.id.text_coceral_state, "审核中");
      helper.setBackgroundRes(R.id.text_coceral_state, R.drawable.icon_coceral_applying);
      // Rows are recycled, so a listener set earlier for a joinable item must be cleared here.
      helper.getView(R.id.text_coceral_state).setOnClickListener(null);
      helper.setTextColor(R.id.text_coceral_state, ContextCompat.getColor(mContext, R.color.white));
    } else if (item.isStateJoined()) {
      helper.setVisible(R.id.text_coceral_state, true);
      helper.setText(R.id.text_coceral_state, "已加入");
      helper.setBackgroundRes(R.id.text_coceral_state, R.drawable.icon_coceral_joined);
      helper.getView(R.id.text_coceral_state).setOnClickListener(null);
      helper.setTextColor(R.id.text_coceral_state, ContextCompat.getColor(mContext, R.color.color_9));
    } else {
      // The own guild hides the label entirely; every other item that is neither applying nor
      // joined shows the join button.
      if (item.isStateOwn()) {
        helper.setVisible(R.id.text_coceral_state, false);
      } else {
        helper.setVisible(R.id.text_coceral_state, true);
        helper.setText(R.id.text_coceral_state, "申请加入");
        helper.setBackgroundRes(R.id.text_coceral_state, R.drawable.icon_coceral_no_join);
        helper.getView(R.id.text_coceral_state).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            if (onClickAdd != null) {
              onClickAdd.onClick(item.getId());
            }
          }
        });
        helper.setTextColor(R.id.text_coceral_state, ContextCompat.getColor(mContext, R.color.white));
      }
    }

  }

  public interface OnClickAdd {
    void onClick(String id);
  }
}
