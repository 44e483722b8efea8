/*
 * Shows recommended videos in a two-column grid inside a RefreshView. The view asks its DataHelper
 * for pages through HttpUtil.getRecommendVideos and turns each string array into HomeInfoBean
 * items with fastjson. It stores each refreshed list in VideoStorge under "videoFollow", which an
 * item click passes to VideoPlayActivity along with the position and current page. The first load
 * runs only once, from whichever comes first: initData or the first time the fragment is unhidden.
 */
package com.cydalio.khmerdaily.ui.fragment.video;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.interfaces.OnItemClickListener;
import com.cydalio.khmerdaily.net.bean.news.HomeInfoBean;
import com.cydalio.khmerdaily.net.http.HttpCallback;
import com.cydalio.khmerdaily.net.http.HttpUtil;
import com.cydalio.khmerdaily.ui.activity.video.VideoPlayActivity;
import com.cydalio.khmerdaily.ui.adapter.l_video.FollowVideoAdapter;
import com.cydalio.khmerdaily.ui.fragment.base.BaseFragment;
import com.cydalio.khmerdaily.ui.view.video.ItemDecoration;
import com.cydalio.khmerdaily.ui.view.video.RefreshAdapter;
import com.cydalio.khmerdaily.ui.view.video.RefreshView;
import com.cydalio.khmerdaily.utils.VideoStorge;

import java.util.Arrays;
import java.util.List;

public class HomeVideoLastedFragment2 extends BaseFragment implements OnItemClickListener<HomeInfoBean> {
  private RefreshView      mRefreshView;
  private View             mRootView;
  private FollowVideoAdapter mFollowAdapter;
  /**
   * Stays true until one of the two load paths runs. Each path clears it before calling initData
   * on the view, so the other path then skips the load.
   */
  private boolean          mFirst = true;

  @Override
  protected View getContentView() {
    mRootView = inflatLayout(R.layout.fragment_home_hot);
    return mRootView;
  }

  @Override
  protected void initView() {
    super.initView();
    mRefreshView = (RefreshView) mRootView.findViewById(R.id.refreshView);
    mRefreshView.setNoDataLayoutId(R.layout.view_no_data_default);
    mRefreshView.setDataHelper(new RefreshView.DataHelper<HomeInfoBean>() {
      @Override
      public RefreshAdapter<HomeInfoBean> getAdapter() {
        // The adapter is built on the first request and then reused, so every later getAdapter
        // call returns the same instance with its click listener attached.
        if (mFollowAdapter == null) {
          mFollowAdapter = new FollowVideoAdapter(getContext());
          mFollowAdapter.setOnItemClickListener(HomeVideoLastedFragment2.this);
        }
        return mFollowAdapter;
      }

      @Override
      public void loadData(int p, HttpCallback callback) {
        HttpUtil.getRecommendVideos(p, callback);
      }

      @Override
      public void onLoadDataCompleted(int itemCount) {}

      @Override
      public List<HomeInfoBean> processData(String[] info) {
        // Arrays.toString wraps the elements in brackets and separates them with ", ". If each
        // element is a JSON object string, the result is a JSON array: two elements give "[{..},
        // {..}]", and an empty array gives "[]".
        return JSON.parseArray(Arrays.toString(info), HomeInfoBean.class);
      }

      @Override
      public void onNoData(boolean noData) {}

      @Override
      public void onRefresh(List<HomeInfoBean> list) {
        // The key must match the one passed on click, so that the player reads the same list the
        // grid shows.
        VideoStorge.getInstance().put("videoFollow", list);
      }
    });

    mRefreshView.setLayoutManager(new GridLayoutManager(getContext(), 2, LinearLayoutManager.VERTICAL, false));
    ItemDecoration decoration = new ItemDecoration(getContext(), 0, 2f, 2f);
    // The decoration only adds spacing between cells and draws no divider.
    decoration.setOnlySetItemOffsetsButNoDraw(true);
    mRefreshView.setItemDecoration(decoration);
  }

  @Override
  protected void initData() {
    super.initData();
    if (mFirst) {
      mFirst = false;
      mRefreshView.initData();
    }
  }


  @Override
  public void onItemClick(HomeInfoBean bean, int position) {
    if (mRefreshView == null || bean == null) return;
    VideoPlayActivity.forwardVideoPlay(getContext(), "videoFollow", position, mRefreshView.getPage(), bean.userInfo, 0);
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (!hidden && mFirst) {
      mFirst = false;
      mRefreshView.initData();
    }
  }

  @Override
  public void onDestroyView() {
    // Cancels any pending recommend-video request so its callback does not reach a view that has
    // been torn down.
    HttpUtil.cancel("getRecommendVideos");
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    if (mRefreshView != null) {
      // Dropping the anonymous helper releases its reference back to this fragment.
      mRefreshView.setDataHelper(null);
    }
    super.onDestroy();
  }
}
