/*
 * Binds the users who signed up for, or signed in to, an activity; the constructor flag picks
 * which. Each row shows the nickname, a time followed by the sign-in or sign-up word, the phone as
 * plus, code, space and number, an optional guild-member label and the avatar. Tapping the phone
 * opens CallPhoneDialog.
 */
package com.cydalio.khmerdaily.ui.adapter.found;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.coceral.ActivitySignUserBean;
import com.cydalio.khmerdaily.ui.dialog.CallPhoneDialog;
import com.cydalio.khmerdaily.utils.FormatUtils;
import com.cydalio.khmerdaily.utils.ImgLoader;

/**
 * <p>活动报名/签到用户适配器</p>
 */

public class FoundActiveSignAdapter extends BaseQuickAdapter<ActivitySignUserBean, BaseViewHolder> {
  /**
   * Fixed for the adapter's life; true labels every time as a sign-in time, false as a sign-up
   * time.
   */
  private boolean isSignIn;

  public FoundActiveSignAdapter(boolean isSignIn) {
    super(R.layout.list_item_found_active_sign);
    this.isSignIn = isSignIn;

  }

  @Override
  protected void convert(BaseViewHolder helper, final ActivitySignUserBean item) {
    helper.setText(R.id.text_active_sign_username, item.getNickname());
    if (isSignIn) {
    // Only the word after the formatted creation time differs between the two modes; the time
    // itself comes from the same field.
    helper.setText(R.id.text_active_sign_time, String.format("%s签到", FormatUtils.getShortTime(item.getCreateDate())));
    }else {
      helper.setText(R.id.text_active_sign_time, String.format("%s报名", FormatUtils.getShortTime(item.getCreateDate())));
    }
    helper.setText(R.id.text_active_user_phone, "+" + item.phoneCode + " " + item.getPhone());
    helper.getView(R.id.text_active_user_phone).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        CallPhoneDialog callPhoneDialog = new CallPhoneDialog(view.getContext());
        // The dialog gets the number with the country code that is shown.
        callPhoneDialog.setPhoneNum("+" + item.phoneCode + item.getPhone());
        callPhoneDialog.show();
      }
    });
    // The label is hidden for an empty guild name and shown again otherwise, since rows are recycled.
    if (TextUtils.isEmpty(item.getCoceralName())) {
      helper.getView(R.id.text_active_user_coceral).setVisibility(View.GONE);
    } else {
      helper.getView(R.id.text_active_user_coceral).setVisibility(View.VISIBLE);
      // The label reads the guild name followed by the word for member.
      helper.setText(R.id.text_active_user_coceral, String.format("%s会员", item.getCoceralName()));
    }
    ImgLoader.display(item.getMemberIcon(), (ImageView) helper.getView(R.id.icon_active_sign_avatar), R.drawable.holder_portrait);


  }
}
