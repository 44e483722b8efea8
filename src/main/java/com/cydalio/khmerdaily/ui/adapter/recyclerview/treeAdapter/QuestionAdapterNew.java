/*
 * Builds a two-level expandable list of questions with the BaseMultiItemQuickAdapter library,
 * where header rows come from Level2Bean and child rows from Level3Bean. The two constants are the
 * item types: the constructor maps each one to a layout, and convert picks the binder by view
 * type. The header binder shows an arrow that matches the expanded state and sets a click handler
 * that expands or collapses that header's children.
 */
package com.cydalio.khmerdaily.ui.adapter.recyclerview.treeAdapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.adapter.recyclerview.treeAdapter.bean.Level2Bean;
import com.cydalio.khmerdaily.ui.adapter.recyclerview.treeAdapter.bean.Level3Bean;

import java.util.List;

public class QuestionAdapterNew extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Beans must report these values from getItemType: 0 selects the level-2 layout and 1 selects
     * the level-3 layout.
     */
    public static final int Level_1 = 0;
    public static final int Level_2 = 1;

    public QuestionAdapterNew(List<MultiItemEntity> data) {
        super(data);
        addItemType(Level_1, R.layout.item_question_level2);
        addItemType(Level_2, R.layout.item_question_level3);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The casts below depend on each type value belonging to one bean class. Any other type
        // falls to default and the row is left unbound.
        switch (helper.getItemViewType()) {
            case Level_1:
                init1(helper, (Level2Bean) item, this);
                break;
            case Level_2:
                init2(helper, (Level3Bean) item, this);
                break;
            default:
                break;

        }
    }


    private void init2(BaseViewHolder holder, Level3Bean item, QuestionAdapterNew adpater2) {
        holder.setText(R.id.tv_task_content, item.getContent());

    }

    private void init1(BaseViewHolder holder, Level2Bean item, QuestionAdapterNew adpater1) {
        holder.setImageResource(R.id.iv_arrow, item.isExpanded() ? R.drawable.icon_arrow_up : R.drawable.icon_arrow_down);
        holder.setText(R.id.tv_task_title, item.getQuestionContent());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isExpanded()) {
                    // The position is read when the click happens rather than at bind time,
                    // because expanding or collapsing other headers shifts positions.
                    adpater1.collapse(holder.getAdapterPosition());
                } else {
                    adpater1.expand(holder.getAdapterPosition());
                }

            }
        });

    }


}
