/*
 * Full-screen dialog that lists coceral entries fetched from the server, passes the tapped entry
 * to a listener and closes. The constructor builds the list and starts the request at once, so
 * entries appear whenever the response arrives. showPublic can put an extra public entry at the
 * top. The activity given to the constructor is passed to the request along with an empty
 * parameter map.
 */
package com.cydalio.khmerdaily.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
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
import java.util.Map;

public class ChooseCoceralDialog extends Dialog {

    private CoceralListAdapter mCoceralListAdapter;

    public interface OnItemClickListener {
        void onItemClick(CoceralBean coceralBean);
    }

    private OnItemClickListener mOnItemClickListener;
    private RxAppCompatActivity mActivity;


    /**
     * An RxAppCompatActivity is needed because getData passes it to ApiMyCoceralList.
     */
    public ChooseCoceralDialog(@NonNull RxAppCompatActivity context) {
        super(context);
        this.mActivity = context;
        setContentView(R.layout.dialog_choose_coceral);
        findViewById(R.id.icon_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mCoceralListAdapter = new CoceralListAdapter();
        recyclerView.setAdapter(mCoceralListAdapter);
        // The tap position maps directly to the adapter data, so an entry added by showPublic at
        // index 0 is returned like any fetched entry. The listener must be set before a tap.
        mCoceralListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mOnItemClickListener.onItemClick(mCoceralListAdapter.getItem(position));
                dismiss();
            }
        });
        getData();
    }

    /**
     * Inserts at index 0, so the entry stays first whether it is added before or after the fetched
     * items arrive. Each call adds another such entry.
     */
    public void showPublic() {
        CoceralBean coceralBean = new CoceralBean();
        coceralBean.setCustomPublic();
        mCoceralListAdapter.addData(0, coceralBean);
    }

    /**
     * addData appends instead of replacing, so calling getData again adds a second copy of the
     * results. An error is only printed, and the list stays as it was.
     */
    public void getData() {
        HashMap<String, Object> params = new HashMap<>();
        ApiMyCoceralList apiMyCoceralList = new ApiMyCoceralList(new HttpOnNextListener<List<CoceralBean>>() {
            @Override
            public void onNext(List<CoceralBean> coceralBeanList) {
                mCoceralListAdapter.addData(coceralBeanList);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }
        }, mActivity, params);

        HttpManager.getInstance().doHttpDeal(apiMyCoceralList);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Shows each entry's name in a single text view.
     */
    public class CoceralListAdapter extends BaseQuickAdapter<CoceralBean, BaseViewHolder> {

        public CoceralListAdapter() {
            super(R.layout.choose_coceral_list_item);
        }


        @Override
        protected void convert(BaseViewHolder helper, CoceralBean item) {
            helper.setText(R.id.text_coceral_name, item.getName());
        }
    }
}
