/*
 * Binds activity rows with title, start and end time and a sign-up button. Activities not yet
 * applied for get a button that opens ActiveSignDialog. Its confirm callback sends the activity id
 * with the entered nickname, phone and country code, then dismisses the dialog. On a successful
 * response the bean's apply status is set to "1" and the list is rebound; errors are only printed.
 */
package com.cydalio.khmerdaily.ui.adapter.found;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.found.FoundActiveBean;
import com.cydalio.khmerdaily.net.api.found.ApiFoundActivitySignUp;
import com.cydalio.khmerdaily.net.bean.ResEmpty;
import com.cydalio.khmerdaily.ui.dialog.ActiveSignDialog;
import com.cydalio.khmerdaily.ui.fragment.found.ActiveFragment;
import com.cydalio.khmerdaily.utils.ToastUtil;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

/**
 * <p>活动适配器</p>
 */

public class FoundActiveAdapter extends BaseQuickAdapter<FoundActiveBean, BaseViewHolder> {
  /**
   * Host fragment; its base activity is the context handed to the sign-up request.
   */
  ActiveFragment mActiveFragment;

  public FoundActiveAdapter(ActiveFragment activeFragment) {
    super(R.layout.list_item_found_active);
    this.mActiveFragment = activeFragment;
  }

  @Override
  protected void convert(BaseViewHolder helper, final FoundActiveBean item) {
    helper.setText(R.id.text_active_title, item.getActivityName());
    helper.setText(R.id.text_active_start_time, item.getStartTime());
    helper.setText(R.id.text_active_end_time, item.getEndTime());
    TextView textSign = helper.getView(R.id.text_active_sign);
    if (item.isApply()) {
      textSign.setText("已报名");
      textSign.setBackgroundResource(R.drawable.icon_activity_has_apply);
      // Clears any listener left from a recycled row, so an applied row cannot start a second
      // sign-up.
      textSign.setOnClickListener(null);
      textSign.setTextColor(ContextCompat.getColor(mContext, R.color.color_B));
    } else {
      textSign.setText("我要报名");
      textSign.setBackgroundResource(R.drawable.icon_activity_apply);
      textSign.setTextColor(ContextCompat.getColor(mContext, R.color.color_bohe));
      textSign.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          signUp(item);
        }
      });
    }
  }

  /**
   * Only shows the dialog; nothing is sent until the user confirms it.
   */
  public void signUp(final FoundActiveBean activeBean){
    final ActiveSignDialog dialog=new ActiveSignDialog(mContext);
    dialog.setOnDialogClickListener(new ActiveSignDialog.OnDialogClickListener() {
      @Override
      public void onDialogClickSure(String nickname, String phone, String phoneCode) {
        doSignUp(activeBean, nickname, phone, phoneCode);
        dialog.dismiss();
      }
    });
    dialog.show();
  }

    private void doSignUp(final FoundActiveBean activeBean, final String nickName, final String phone, final String phoneCode) {
      HashMap<String, Object> params = new HashMap<>();
      params.put("activityId", activeBean.getActivityId());
      params.put("nickName", nickName);
      params.put("phone", phone);
      params.put("phoneCode", phoneCode);
      ApiFoundActivitySignUp signUp = new ApiFoundActivitySignUp(new HttpOnNextListener<ResEmpty>() {
        @Override
        public void onNext(ResEmpty result) {
          ToastUtil.show("报名成功");
          // Sets the bean's apply status to "1" and rebinds all rows, so convert redraws this row
          // from the updated bean.
          activeBean.setApplyStatr("1");
          notifyDataSetChanged();
        }

        @Override
        public void onError(Throwable e) {
          // A failed request leaves the bean and the button unchanged, so the user can try again.
          e.printStackTrace();
        }
      }, mActiveFragment.getBaseActivity(), params);
      HttpManager.getInstance().doHttpDeal(signUp);
    }
}
