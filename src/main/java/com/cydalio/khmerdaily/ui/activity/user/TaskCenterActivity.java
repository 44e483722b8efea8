/*
 * Lists the user's tasks in up to three sections that are added to mLlTaskContainer only when
 * needed. initData calls loadTaskList, which sends an ApiTaskList request through HttpManager. Its
 * onNext result goes to refreshTask, which splits the tasks by type and creates or updates one
 * section per group. Each section keeps its inflated view and TaskAdapter in a pair of fields, so
 * later refreshes reuse them instead of inflating again.
 */
package com.cydalio.khmerdaily.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.TaskBean;
import com.cydalio.khmerdaily.net.api.user.ApiTaskList;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.cydalio.khmerdaily.ui.adapter.TaskAdapter;
import com.cydalio.khmerdaily.ui.view.SignView;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TaskCenterActivity extends BaseActivity {

    /**
     * Each view and adapter pair stays null until its group first has tasks. Both are set
     * together, so a non-null view implies a non-null adapter.
     */
    private TaskAdapter mAdvanceAdapter;
    private View mAdvanceView;
    private TaskAdapter mNormalTaskAdapter;
    private View mNormalTaskView;
    private TaskAdapter mNewTaskAdapter;
    private View mNewTaskView;
    @BindView(R.id.sv_sign_view)
    SignView sv_sign_view;
    @BindView(R.id.tv_sign_day)
    TextView tv_sign_day;
    @BindView(R.id.ll_container)
    LinearLayout mLlTaskContainer;
    @BindView(R.id.tv_jfNum)
    TextView tv_jfNum;
    @BindView(R.id.tv_dhBtn)
    TextView tv_dhBtn;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, TaskCenterActivity.class);
        activity.startActivity(intent);
    }


    @OnClick({R.id.img_back, R.id.tv_sign_day})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }


    @Override
    public int getContentLayout() {
        return R.layout.activity_taskcenter_layout;
    }

    @Override
    protected void initData() {
        // The base implementation runs before the task request is sent.
        super.initData();
        loadTaskList();
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {

    }

    private void loadTaskList() {
        // The request gets this activity and an empty parameter map. The listener receives the
        // task list already parsed as GyrwBean items.
        ApiTaskList apiTaskList = new ApiTaskList(
                new HttpOnNextListener<List<TaskBean.GyrwBean>>() {
                    @Override
                    public void onNext(List<TaskBean.GyrwBean> taskList) {
                        refreshTask(taskList);
                    }
                }, this, new HashMap());
        HttpManager.getInstance().doHttpDeal(apiTaskList);
    }

    private void refreshTask(List<TaskBean.GyrwBean> taskList) {
        List<TaskBean.GyrwBean> newTaskList = new ArrayList<>();
        List<TaskBean.GyrwBean> dayTaskList = new ArrayList<>();
        List<TaskBean.GyrwBean> advanceTaskList = new ArrayList<>();

        // On a null list nothing is touched, so sections from an earlier refresh stay as they
        // were.
        if (taskList != null) {
            // Type 3 goes to the new-user group, type 2 to the advanced group, and any other type
            // to the daily group. For example, types [3,1,2,5] give one new task, two daily tasks
            // and one advanced task.
            for (TaskBean.GyrwBean task : taskList) {
                if (task.getType() == 3) {
                    newTaskList.add(task);
                } else if (task.getType() == 2) {
                    advanceTaskList.add(task);
                } else {
                    dayTaskList.add(task);
                }
            }

            // The first non-empty result for this group inflates the section, gives it a heading
            // and a non-scrolling list, fills it and appends it to the container. Later results
            // only replace the adapter's data.
            if (newTaskList.size() > 0) {
                if (mNewTaskView == null) {
                    // Inflated with attachToRoot false, so the layout params come from
                    // mLlTaskContainer while the view itself is added explicitly, once, below.
                    mNewTaskView = LayoutInflater.from(TaskCenterActivity.this).inflate(R.layout.layout_task_item, mLlTaskContainer, false);
                    TextView tv_task_desc = mNewTaskView.findViewById(R.id.tv_task_desc);
                    tv_task_desc.setText("新手任务");
                    RecyclerView rv_new_task = mNewTaskView.findViewById(R.id.rv_new_task);
                    // Vertical scrolling is turned off so this list does not scroll on its own
                    // inside the section.
                    rv_new_task.setLayoutManager(new LinearLayoutManager(TaskCenterActivity.this) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });
                    mNewTaskAdapter = new TaskAdapter(TaskCenterActivity.this, null);
                    rv_new_task.setAdapter(mNewTaskAdapter);
                    mNewTaskAdapter.replaceData(newTaskList);
                    mLlTaskContainer.addView(mNewTaskView);
                } else {
                    mNewTaskAdapter.replaceData(newTaskList);
                }
            } else {
                // When the group is empty, an existing section has its data cleared and is hidden
                // with GONE so it takes no space. If the section was never created, there is
                // nothing to do.
                if (mNewTaskView != null) {
                    mNewTaskAdapter.replaceData(null);
                    mNewTaskView.setVisibility(View.GONE);
                }
            }

            // Same create-or-update steps as the new-user section, applied to tasks whose type is
            // neither 2 nor 3.
            if (dayTaskList.size() > 0) {
                if (mNormalTaskView == null) {
                    mNormalTaskView = LayoutInflater.from(TaskCenterActivity.this).inflate(R.layout.layout_task_item, mLlTaskContainer, false);
                    TextView tv_task_desc = mNormalTaskView.findViewById(R.id.tv_task_desc);
                    tv_task_desc.setText("日常任务");
                    RecyclerView rv_new_task = mNormalTaskView.findViewById(R.id.rv_new_task);
                    rv_new_task.setLayoutManager(new LinearLayoutManager(TaskCenterActivity.this) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });
                    mNormalTaskAdapter = new TaskAdapter(TaskCenterActivity.this, null);
                    rv_new_task.setAdapter(mNormalTaskAdapter);
                    mNormalTaskAdapter.replaceData(dayTaskList);
                    mLlTaskContainer.addView(mNormalTaskView);
                } else {
                    mNormalTaskAdapter.replaceData(dayTaskList);
                }
            } else {
                if (mNormalTaskView != null) {
                    mNormalTaskAdapter.replaceData(null);
                    mNormalTaskView.setVisibility(View.GONE);
                }
            }

            // Same steps again for type 2 tasks. Sections are appended in the order they are first
            // created, so an advanced section made in an earlier response sits above a daily
            // section that first appears later.
            if (advanceTaskList.size() > 0) {
                if (mAdvanceView == null) {
                    mAdvanceView = LayoutInflater.from(TaskCenterActivity.this).inflate(R.layout.layout_task_item, mLlTaskContainer, false);
                    TextView tv_task_desc = mAdvanceView.findViewById(R.id.tv_task_desc);
                    tv_task_desc.setText("高佣任务");
                    RecyclerView rv_new_task = mAdvanceView.findViewById(R.id.rv_new_task);
                    rv_new_task.setLayoutManager(new LinearLayoutManager(TaskCenterActivity.this) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });
                    mAdvanceAdapter = new TaskAdapter(TaskCenterActivity.this, null);
                    rv_new_task.setAdapter(mAdvanceAdapter);
                    mAdvanceAdapter.replaceData(advanceTaskList);
                    mLlTaskContainer.addView(mAdvanceView);
                } else {
                    mAdvanceAdapter.replaceData(advanceTaskList);
                }
            } else {
                if (mAdvanceView != null) {
                    mAdvanceAdapter.replaceData(null);
                    mAdvanceView.setVisibility(View.GONE);
                }
            }
        }
    }
}
