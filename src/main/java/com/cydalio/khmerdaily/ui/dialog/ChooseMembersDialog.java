/*
 * A full-screen dialog that asks the server for a list of CoceralBean items as soon as it is
 * constructed and shows each item's name as a row in a vertical list. The constructor wires up the
 * layout, the close icon, a transparent full-screen window and the adapter, then calls getData.
 * The response replaces the adapter's rows. Tapping a row passes that row's bean to the caller's
 * OnItemClickListener and closes the dialog. That listener is called without a null check, so
 * setOnItemClickListener must be called before the user can tap a row.
 */
package com.cydalio.khmerdaily.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.coceral.CoceralBean;
import com.cydalio.khmerdaily.net.api.coceral.ApiMyCoceralList;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.List;

public class ChooseMembersDialog extends Dialog { 

    /**
     * Kept only so that getData can hand it to ApiMyCoceralList together with the response
     * callback.
     */
    private RxAppCompatActivity mActivity;
    private CoceralMembersListAdapter mCoceralListAdapter;
    private OnItemClickListener mOnItemClickListener;

    public ChooseMembersDialog(@NonNull RxAppCompatActivity activity) {
        super(activity); 
        mActivity = activity;
        setContentView(R.layout.dialog_choose_coceral); 

        findViewById(R.id.icon_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseMembersDialog.this.dismiss();
            }
        }); 
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
        // A ColorDrawable of color 0 is fully transparent, so only the layout's own background is
        // visible and the default dialog frame is not.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } 

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mCoceralListAdapter = new CoceralMembersListAdapter();
        recyclerView.setAdapter(mCoceralListAdapter); 
        mCoceralListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the adapter, so getItem returns the bean bound to the
                // tapped row before the dialog is dismissed.
                mOnItemClickListener.onItemClick(mCoceralListAdapter.getItem(position));
                ChooseMembersDialog.this.dismiss();
            }
        });

        // The request starts during construction, so it can finish before or after show() is
        // called; rows appear whenever the response arrives.
        getData();
    }

    public void getData() {

        // No request parameters are sent; the map is passed empty.
        HashMap<String, Object> map = new HashMap<>();

        ApiMyCoceralList apiMyCoceralList = new ApiMyCoceralList(new HttpOnNextListener<List<CoceralBean>>() {
                    @Override
                    public void onNext(List<CoceralBean> coceralBeanList) {
                        // setNewData replaces the whole list rather than appending to it, so
                        // calling getData again refreshes the rows instead of duplicating them.
                        mCoceralListAdapter.setNewData(coceralBeanList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the list keeps whatever it showed before, which is empty on
                        // the first load; the user sees no message.
                        e.printStackTrace();
                    }
                },
                mActivity, map);
        HttpManager.getInstance().doHttpDeal(apiMyCoceralList); 
     }


    public void setOnItemClickListener (OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }



    public class CoceralMembersListAdapter extends BaseQuickAdapter<CoceralBean, BaseViewHolder> {

        public CoceralMembersListAdapter() {
            super(R.layout.choose_coceral_member_list_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, CoceralBean item) {
            // Each row shows only the bean's name.
            helper.setText(R.id.text_coceral_name, item.getName());
        }
    }


    public interface OnItemClickListener {
        void onItemClick(CoceralBean coceralBean);
    }

}
