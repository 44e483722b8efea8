/*
 * Shows a list of task beans in item_task_layout, with the title, the content, the coin reward and
 * a finished or unfinished label.
 */
package com.cydalio.khmerdaily.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.TaskBean;

import java.util.List;

/**
 * 任务中心一栏的任务：名称、说明、奖励和完成状态
 */
public class TaskAdapter extends BaseQuickAdapter<TaskBean.GyrwBean, BaseViewHolder> {

    public TaskAdapter(Context context, List<TaskBean.GyrwBean> data) {
        super(R.layout.item_task_layout, data);
        // The caller's context replaces the one the base adapter holds.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskBean.GyrwBean item) {
        helper.setText(R.id.tv_task_title, item.getTitle());
        helper.setText(R.id.tv_task_content, item.getContent());
        // A money value of 5 reads "+5金币".
        helper.setText(R.id.tv_task_money, "+" + item.getMoney() + "金币");
        helper.setText(R.id.tv_task_state, item.isFinished() ? "已完成" : "未完成");
        // The state label is enabled only while the task is unfinished, so a finished task's label
        // is drawn disabled.
        helper.getView(R.id.tv_task_state).setEnabled(!item.isFinished());
    }
}
