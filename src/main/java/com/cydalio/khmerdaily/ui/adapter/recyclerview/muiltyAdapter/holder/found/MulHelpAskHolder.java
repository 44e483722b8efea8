/*
 * Help row for ask posts. After the shared fields are bound, it marks the row with the ask tag and
 * makes a tap open the detail screen in ask mode.
 */
package com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.holder.found;

import android.support.annotation.NonNull;
import android.view.View;

import com.cydalio.khmerdaily.model.bean.found.FoundHelpBean;
import com.cydalio.khmerdaily.ui.activity.coceral.HelpAskDetailActivity;
import com.cydalio.khmerdaily.ui.view.MulHelpTagView;

public class MulHelpAskHolder extends BaseFoundHelpHolder {


    public MulHelpAskHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bind(FoundHelpBean item) {
        super.bind(item);
        mTagView.setTagColor(MulHelpTagView.Tag.ASK.getColor());
        mTagView.setTagText(MulHelpTagView.Tag.ASK.getTag());
        // The listener is set again on every bind, so a recycled row opens the item it now shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only items of type 2 open anything; a tap on an item of any other type does
                // nothing.
                if (item.getType() == 2) {
                    // HELP_ASK selects the ask mode; the consulting holder passes HELP_NEWS instead.
                    HelpAskDetailActivity.newIntent(v.getContext(), item.getId(), HelpAskDetailActivity.HELP_ASK);
                }
            }
        });
    }


}
