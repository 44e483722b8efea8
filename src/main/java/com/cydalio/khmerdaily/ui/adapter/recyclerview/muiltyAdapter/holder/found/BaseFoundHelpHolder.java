/*
 * Plain RecyclerView holder for help list rows. The constructor finds the row's views once, and
 * bind writes the fields common to every row: time, title, user name and read count. The tag view
 * and image are found here but left for subclasses to fill in their own bind.
 */
package com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.holder.found;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.found.FoundHelpBean;
import com.cydalio.khmerdaily.ui.view.MulHelpTagView;
import com.cydalio.khmerdaily.utils.FormatUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class BaseFoundHelpHolder extends RecyclerView.ViewHolder {

    public BaseFoundHelpHolder(@NonNull View itemView) {
        super(itemView);
        // Each lookup runs once per inflated row. The fields stay package-visible so that the
        // subclasses in this package can set the tag and image.
        mTagView = itemView.findViewById(R.id.help_tag_view);
        text_help_time = itemView.findViewById(R.id.text_help_time);
        text_help_username = itemView.findViewById(R.id.text_help_username);
        text_help_title = itemView.findViewById(R.id.text_help_title);
        text_help_readcount = itemView.findViewById(R.id.text_help_readcount);
        iv_image = itemView.findViewById(R.id.iv_image);
    }

    TextView text_help_time;
    TextView text_help_title;
    TextView text_help_username;
    MulHelpTagView mTagView;
    TextView text_help_readcount;
    RoundedImageView iv_image;

    /**
     * The lint suppression covers the String.format call below, which passes no explicit locale.
     */
    @SuppressLint("DefaultLocale")
    public void bind(FoundHelpBean item) {
        //时间
        text_help_time.setText(FormatUtils.defaultFormatDateToString(item.getCreateDate()));
        //标题
        text_help_title.setText(item.getTitle());
        //用户名
        text_help_username.setText(item.getMemberName());
        //阅读量
        text_help_readcount.setText(String.format("%d阅读", item.getReadNum()));
    }
}
