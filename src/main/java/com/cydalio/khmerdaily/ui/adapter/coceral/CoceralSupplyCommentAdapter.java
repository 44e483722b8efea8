/*
 * Binds comment rows under a business opportunity and appends the commenter's phone after the
 * comment text, written as plus sign, country code, space and number. Unless the combined text
 * contains an asterisk, that number becomes a tappable CallPhoneSpan.
 */
package com.cydalio.khmerdaily.ui.adapter.coceral;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.coceral.CoceralSupplyCommentBean;
import com.cydalio.khmerdaily.ui.view.CallPhoneSpan;
import com.cydalio.khmerdaily.utils.FormatUtils;
import com.cydalio.khmerdaily.utils.ImgLoader;

/**
 * <p>商机评论适配器</p>
 */

public class CoceralSupplyCommentAdapter extends BaseQuickAdapter<CoceralSupplyCommentBean, BaseViewHolder> {
  public CoceralSupplyCommentAdapter() {
    super(R.layout.comment_supply_item);
  }

  @Override
  protected void convert(BaseViewHolder helper, CoceralSupplyCommentBean item) {
    helper.setText(R.id.text_supply_comment_username, item.getMemberName());
    helper.setText(R.id.text_supply_comment_time, FormatUtils.getShortTime(item.getCreateDate()));
    ImgLoader.display(item.getMemberIcon(), (ImageView) helper.getView(R.id.icon_supply_comment_avatar), R.drawable.icon_user_default);
    setPhoneNum((TextView) helper.getView(R.id.text_supply_comment_content), item.getContent(), "+"+item.phoneCode+" "+item.getPhone());

  }

  /**
   * Builds "content phone" and spans the first occurrence of phone; for content "Hi" and phone "+1
   * 23" the text is "Hi +1 23" and the span covers indices 3 to 8.
   */
  private void setPhoneNum(TextView tvContent, String content, String phone) {
    String send = String.format("%s %s", content, phone);
    int startRed = send.indexOf(phone);
    SpannableStringBuilder sb = new SpannableStringBuilder(send);
    // masked numbers (containing "*") are shown without the call link
    if (!send.contains("*")) {
      sb.setSpan(new CallPhoneSpan(phone), startRed, startRed + phone.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
      // Without LinkMovementMethod the TextView would not pass taps on to the span.
      tvContent.setMovementMethod(LinkMovementMethod.getInstance());
      tvContent.setText(sb);
    }else {
      tvContent.setText(send);
    }

  }
}
