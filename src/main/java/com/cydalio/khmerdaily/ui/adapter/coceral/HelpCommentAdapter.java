/*
 * Binds help-post comment rows with avatar, name, content, short time, like count and liked state.
 * Tapping a row opens the reply input when the host is the comment detail dialog, and otherwise
 * starts that dialog for the comment. Tapping the like area first requires login through the host
 * activity, then sends the comment id. On success the bean's liked flag and count are flipped
 * locally and the whole list is rebound.
 */
package com.cydalio.khmerdaily.ui.adapter.coceral;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.NewsCommentBean;
import com.cydalio.khmerdaily.net.api.news.ApiCommentDoLike;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.cydalio.khmerdaily.ui.activity.other.CommentDetailDialogActivity;
import com.cydalio.khmerdaily.utils.FormatUtils;
import com.cydalio.khmerdaily.utils.ImgLoader;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

/**
 * <p>互助评论适配器</p>
 */

public class HelpCommentAdapter extends BaseQuickAdapter<NewsCommentBean, HelpCommentAdapter.HelpCommentViewHolder> {

  /**
   * Same object as mActivity, set only when the host is the comment detail dialog; null otherwise.
   */
  private CommentDetailDialogActivity dialogActivity;
  private BaseActivity mActivity;

  public HelpCommentAdapter(BaseActivity activity) {
    super(R.layout.comment_help_item);
    this.mActivity = activity;
    if (activity instanceof CommentDetailDialogActivity) {
      dialogActivity = (CommentDetailDialogActivity) activity;
    }
  }

  @Override
  protected void convert(HelpCommentViewHolder holder, final NewsCommentBean item) {
    ImageView iconAvatar = (ImageView) holder.getView(R.id.icon_comment_avatar);
    TextView textUsername = (TextView) holder.getView(R.id.text_comment_username);
    TextView textComment = (TextView) holder.getView(R.id.text_comment_content);
    TextView textTime = (TextView) holder.getView(R.id.text_comment_date);
    TextView likeCount = (TextView) holder.getView(R.id.text_comment_like_count);
    ImageView fabulous = (ImageView) holder.getView(R.id.img_fabulous);

    // Captured at bind time; the like callback computes the new count from this value, not from
    // the bean's current count.
    final int praiseNum = item.getPraiseNum();
    //点赞数
    likeCount.setText("" + praiseNum);
    //0 不点赞 1 点赞
    fabulous.setSelected("1".equals(item.getIsLike()));

    //头像
    ImgLoader.display(item.getUserIcon(), iconAvatar, R.drawable.holder_portrait);
    //用户姓名
    textUsername.setText(item.getUserName());
    //评论内容
    textComment.setText(item.getContent());
    //评论时间
    textTime.setText(FormatUtils.getShortTime(item.getCreateDate()));

    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (mActivity instanceof CommentDetailDialogActivity) {
          dialogActivity.showReplyInput(item);
        } else {
          CommentDetailDialogActivity.start(mActivity, item);
        }
      }
    });
    holder.getView(R.id.ll_do_like).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mActivity.checkLogin(new BaseActivity.CheckLoginCallBack() {
          @Override
          public void loginSuccess() {
            HashMap<String, Object> params = new HashMap<>();
            params.put("commentId", item.getId());
            ApiCommentDoLike like = new ApiCommentDoLike(new HttpOnNextListener<String>() {
              @Override
              public void onNext(String s) {
                // Toggles from the bean's flag: with praiseNum 5 and isLike "1" the result is "0"
                // and 4; with "0" it becomes "1" and 6. The count never drops below zero.
                if ("1".equals(item.getIsLike())) {
                  item.setIsLike("0");
                  if (praiseNum > 0) item.setPraiseNum(praiseNum - 1);
                } else {
                  item.setIsLike("1");
                  item.setPraiseNum(praiseNum + 1);
                }
                // Rebinds every row, which reads the new flag and count back into this row.
                notifyDataSetChanged();
              }
            }, mActivity, params, true);
            HttpManager.getInstance().doHttpDeal(like);
          }

          @Override
          public void loginFailed() {
          }
        });
      }
    });


  }


  /**
   * Holder type the adapter is declared with; it adds nothing to BaseViewHolder.
   */
  static class HelpCommentViewHolder extends BaseViewHolder {
    public HelpCommentViewHolder(View view) {
      super(view);
    }
  }

}
