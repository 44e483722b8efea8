/*
 * RecyclerView adapter for help posts that mixes three row layouts: consultation, question and
 * vote. getItemViewType maps each bean's type onto a view type, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder passes the bean to the holder's bind.
 * setNewData replaces the list and addData extends it, each followed by a full refresh. The vote
 * listener from the constructor reaches only vote holders.
 */
package com.cydalio.khmerdaily.ui.adapter.found;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.found.FoundHelpBean;
import com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.holder.found.BaseFoundHelpHolder;
import com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.holder.found.MulHelpAskHolder;
import com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.holder.found.MulHelpVoteHolder;
import com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.holder.found.MulHelpZiXunHolder;
import com.cydalio.khmerdaily.ui.view.vote.OnVoteItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>发现-互助的adapter</p>
 */
public class FoundMutualHelpAdapter extends RecyclerView.Adapter {

  /**
   * View type ids, equal to the bean type values they are chosen for.
   */
  private final static int VIEW_TYPE_ZIXUN=1;
  private final static int VIEW_TYPE_ASK=2;
  private final static int VIEW_TYPE_VOTE=3;

  /**
   * Live list shown by the adapter; setNewData stores the caller's list itself and getData returns
   * it, so changes through either reference show after the next refresh.
   */
  private List<FoundHelpBean> mData=new ArrayList<>();
  private OnVoteItemClickListener listener;
  public FoundMutualHelpAdapter(OnVoteItemClickListener listener) {
    this.listener=listener;

  }



  /**
   * A null list is accepted: getItemCount then reports zero and addData starts a fresh list.
   */
  public void setNewData(List<FoundHelpBean> data) {
    mData=data;
    notifyDataSetChanged();
  }

  public void addData(List<FoundHelpBean> data) {
    if(data==null){
      return;
    }
    if(mData==null){
      mData=new ArrayList<>();
    }
    mData.addAll(data);
    notifyDataSetChanged();
  }


  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view;
    LayoutInflater inflater=LayoutInflater.from(parent.getContext());
    switch (viewType) {
      case VIEW_TYPE_ZIXUN:
        view=inflater.inflate(R.layout.list_item_found_help_zixun, parent, false);
        return new MulHelpZiXunHolder(view);
      case VIEW_TYPE_ASK:
        view=inflater.inflate(R.layout.list_item_found_help_ask, parent, false);
        return new MulHelpAskHolder(view);
      case VIEW_TYPE_VOTE:
        view= inflater.inflate(R.layout.list_item_found_help_vote, parent, false);
        return new MulHelpVoteHolder(view,listener);
    }

    // Not reached for the view types produced here, since getItemViewType only returns the three
    // handled ids.
    return null;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    final FoundHelpBean item = mData.get(position);
    if(holder instanceof BaseFoundHelpHolder){
      ((BaseFoundHelpHolder)holder).bind(item);
    }
  }

  @Override
  public int getItemCount() {
    return mData==null?0:mData.size();
  }

  @Override
  public int getItemViewType(int position) {
    int type=mData.get(position).getType();
    if(type==1){
      return VIEW_TYPE_ZIXUN;
    }
    if(type==2){
      return VIEW_TYPE_ASK;
    }
    if(type==3){
      return VIEW_TYPE_VOTE;
    }

    // Any other type, for example 0 or 4, falls back to the consultation layout.
    return VIEW_TYPE_ZIXUN;
  }

  public List<FoundHelpBean> getData(){
    return mData;
  }

}
