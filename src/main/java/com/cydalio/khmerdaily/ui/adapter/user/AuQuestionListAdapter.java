/*
 * Binds each AuQuestionBean row from the authentication question layout and sets the question
 * title on it.
 */
package com.cydalio.khmerdaily.ui.adapter.user;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.AuQuestionBean;

public class AuQuestionListAdapter extends BaseQuickAdapter<AuQuestionBean, BaseViewHolder> {
    public AuQuestionListAdapter() {
        super(R.layout.item_authentication_question_layout);
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void convert(final BaseViewHolder helper, AuQuestionBean item) {
        String title = item.getTitle();
        // For a null or empty title the TextView is not written, so the row keeps whatever text it
        // already shows.
        if (!TextUtils.isEmpty(title)) {
            helper.setText(R.id.tv_questionTitle, title);
        }
        RecyclerView rcAnswer = helper.getView(R.id.rc_questionAnswer);


    }
}
