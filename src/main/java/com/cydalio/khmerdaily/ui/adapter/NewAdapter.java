/*
 * Keeps the channel-management screen as one flat mData list: my-channel header, my channels,
 * other-channel header, other channels. Binding reads mIsEdit to choose the header text and the
 * delete icons, and setEdit flips it with a full rebind. Taps move a bean between sections by
 * removing it, changing its item type and reinserting it next to the other header.
 * ItemDragCallback reorders my channels while editing, and every move reaches the
 * OnChannelListener as an old and a new index.
 */
package com.cydalio.khmerdaily.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.net.bean.news.HomeTabBean;

import java.util.List;

/**
 * 频道管理的适配器: my channels (item type 3) follow the header of type 1, the other channels (type 4)
 * follow the header of type 2. In edit mode my channels are dragged into a new order or tapped out
 * to the others; an other channel is tapped into mine at any time. A channel of channel type 1
 * stays where it is.
 */
public class NewAdapter extends BaseMultiItemQuickAdapter<HomeTabBean, BaseViewHolder> {

    /**
     * Values returned by HomeTabBean.getItemType. Both header types bind item_channel_title and
     * both channel types bind item_channel, so a bean's section depends only on its item type and
     * its place in mData.
     */
    public static final int TYPE_MY_CHANNEL_HEADER = 1;
    public static final int TYPE_OTHER_CHANNEL_HEADER = 2;
    public static final int TYPE_MY_CHANNEL = 3;
    public static final int TYPE_OTHER_CHANNEL = 4;

    /**
     * Called only when setEdit really changes the mode, with the new value.
     */
    public interface onEditListener {
        void onEdit(boolean isEditing);
    }

    /**
     * Read on every bind and by the drag callback, so a change needs the full rebind that setEdit
     * does.
     */
    private boolean mIsEdit;
    private onEditListener mOnEditListener;
    private OnChannelListener mOnChannelListener;
    /**
     * Set only once the adapter is attached to a RecyclerView; the long-click handler starts drags
     * through it.
     */
    private ItemTouchHelper mItemTouchHelper;

    public NewAdapter(List<HomeTabBean> data) {
        super(data);
        addItemType(TYPE_MY_CHANNEL_HEADER, R.layout.item_channel_title);
        addItemType(TYPE_OTHER_CHANNEL_HEADER, R.layout.item_channel_title);
        addItemType(TYPE_MY_CHANNEL, R.layout.item_channel);
        addItemType(TYPE_OTHER_CHANNEL, R.layout.item_channel);
    }

    public void setOnEditListener(onEditListener listener) {
        mOnEditListener = listener;
    }

    public void setOnChannelListener(OnChannelListener listener) {
        mOnChannelListener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mItemTouchHelper = new ItemTouchHelper(new ItemDragCallback());
        mItemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HomeTabBean item) {
        // Listeners are set again on every bind because views are reused for other beans. The
        // handlers ask for helper.getAdapterPosition() at tap time because rows move after they
        // are bound.
        switch (item.getItemType()) {
            case TYPE_MY_CHANNEL_HEADER:
                helper.setText(R.id.tv_title, "我的频道");
                helper.getView(R.id.tv_edit).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_edit, mIsEdit ? "完成" : "编辑");
                helper.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setEdit(!mIsEdit);
                    }
                });
                break;
            case TYPE_OTHER_CHANNEL_HEADER:
                helper.setText(R.id.tv_title, "推荐频道");
                helper.getView(R.id.tv_edit).setVisibility(View.GONE);
                break;
            case TYPE_MY_CHANNEL:
                helper.setText(R.id.tv_name, item.getName());
                // The delete icon shows only in edit mode, and never on a fixed channel.
                helper.getView(R.id.iv_delete).setVisibility(mIsEdit && !isFixed(item) ? View.VISIBLE : View.GONE);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!mIsEdit) {
                            // 非编辑状态点击即选中该频道
                            if (mOnChannelListener != null) {
                                mOnChannelListener.onFinish(item.getName());
                            }
                        } else if (!isFixed(item)) {
                            moveToOtherChannel(helper.getAdapterPosition());
                        }
                    }
                });
                helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Returning false leaves the long press unconsumed, so a fixed channel
                        // never starts a drag.
                        if (isFixed(item)) {
                            return false;
                        }
                        // Edit mode goes on before startDrag because canDrag checks mIsEdit; in
                        // the other order getMovementFlags would return 0 and no drag would start.
                        if (!mIsEdit) {
                            setEdit(true);
                        }
                        mItemTouchHelper.startDrag(helper);
                        return true;
                    }
                });
                break;
            case TYPE_OTHER_CHANNEL:
                helper.setText(R.id.tv_name, item.getName());
                helper.getView(R.id.iv_delete).setVisibility(View.GONE);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping an other channel moves it into mine whether or not edit mode is
                        // on.
                        moveToMyChannel(helper.getAdapterPosition());
                    }
                });
                break;
        }
    }

    /**
     * Turns edit mode on or off; the edit listener hears of every change.
     */
    public void setEdit(boolean isEdit) {
        // A repeated value does nothing, so there is no extra rebind and the listener hears only
        // real changes.
        if (mIsEdit == isEdit) {
            return;
        }
        mIsEdit = isEdit;
        notifyDataSetChanged();
        if (mOnEditListener != null) {
            mOnEditListener.onEdit(isEdit);
        }
    }

    private boolean isFixed(HomeTabBean item) {
        // Channel type 1 marks a channel that can't be removed, dragged or used as a drop target.
        return item.getChannelType() == 1;
    }

    /**
     * Linear scan for the other-channel header; returns mData.size() when the list has none.
     */
    private int otherHeaderPosition() {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getItemType() == TYPE_OTHER_CHANNEL_HEADER) {
                return i;
            }
        }
        return mData.size();
    }

    /**
     * 我的频道移到推荐频道的第一个
     */
    private void moveToOtherChannel(int position) {
        // The target is worked out after the removal, so it is an index into the shorter list.
        // With [H1, A, B, C, H2, X], tapping B (2) leaves [H1, A, C, H2, X]; the header is at 3, B
        // goes in at 4 and the listener gets (2, 4).
        HomeTabBean item = mData.remove(position);
        item.setItemtype(TYPE_OTHER_CHANNEL);
        int target = otherHeaderPosition() + 1;
        mData.add(target, item);
        notifyDataSetChanged();
        if (mOnChannelListener != null) {
            mOnChannelListener.onMoveToOtherChannel(position, target);
        }
    }

    /**
     * 推荐频道移到我的频道的最后
     */
    private void moveToMyChannel(int position) {
        // With [H1, A, H2, X, Y], tapping Y (4) leaves [H1, A, H2, X]; the header is still at 2
        // because Y was after it. Inserting at 2 pushes the header down to give [H1, A, Y, H2, X],
        // and the listener gets (4, 2). The channel ends up last among mine.
        HomeTabBean item = mData.remove(position);
        item.setItemtype(TYPE_MY_CHANNEL);
        int target = otherHeaderPosition();
        mData.add(target, item);
        notifyDataSetChanged();
        if (mOnChannelListener != null) {
            mOnChannelListener.onMoveToMyChannel(position, target);
        }
    }

    /**
     * Removing and then adding shifts the rows in between by one, which is what notifyItemMoved
     * describes. Moving A from 1 to 3 in [H1, A, B, C] gives [H1, B, C, A].
     */
    private void onItemMove(int fromPosition, int toPosition) {
        HomeTabBean item = mData.remove(fromPosition);
        mData.add(toPosition, item);
        notifyItemMoved(fromPosition, toPosition);
        if (mOnChannelListener != null) {
            mOnChannelListener.onItemMove(fromPosition, toPosition);
        }
    }

    /**
     * Drags my channels among themselves while editing.
     */
    private class ItemDragCallback extends ItemTouchHelper.Callback {

        /**
         * A row is draggable only in edit mode, only as a non-fixed my channel, and only with a
         * valid adapter position; NO_POSITION (-1) fails the range check.
         */
        private boolean canDrag(RecyclerView.ViewHolder holder) {
            int position = holder.getAdapterPosition();
            return mIsEdit && position >= 0 && position < mData.size()
                    && mData.get(position).getItemType() == TYPE_MY_CHANNEL && !isFixed(mData.get(position));
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            if (!canDrag(viewHolder)) {
                return 0;
            }
            // All four directions are allowed for a grid layout. The swipe flags are 0, so
            // onSwiped is never needed.
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Checking the target blocks drops onto headers, other channels and fixed channels, so
            // those never change place by dragging.
            if (!canDrag(target)) {
                return false;
            }
            onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // Long-press dragging is off, so drags start only from the long-click handler, which
            // refuses fixed channels and turns edit mode on first.
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }
    }
}
