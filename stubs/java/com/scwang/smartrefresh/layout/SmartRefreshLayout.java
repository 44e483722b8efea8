/**
 * Stand-in for the refresh layout library's SmartRefreshLayout (not served): a ViewGroup around
 * one content view (a list). Pulling the content down past its top starts a refresh, pulling it up
 * past its bottom loads more; autoRefresh()/autoLoadMore() start them the same way. A text header
 * or footer shows the state until the app calls finishRefresh()/finishLoadMore(). Written from the
 * app's callers; only what they call.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_IDLE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private final TextView mHeaderView;
    private final TextView mFooterView;
    /** Height of the header and footer; a pull this far starts the refresh or load. */
    private final int mTriggerHeight;
    private final int mTouchSlop;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mDisableContentWhenRefresh;
    private boolean mDisableContentWhenLoading;

    private int mState = STATE_IDLE;
    /** How far the content is moved down (positive) or up (negative). */
    private int mOffset;

    private float mDownX;
    private float mDownY;
    private float mDragStartY;
    /** 1 while the content is pulled down, -1 while pulled up, 0 otherwise. */
    private int mDragDirection;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mTriggerHeight = (int) (60 * density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderView = makeStateView(context);
        mFooterView = makeStateView(context);
        addView(mHeaderView);
        addView(mFooterView);
        updateTexts();
    }

    private TextView makeStateView(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFF666666);
        return view;
    }

    // ---------------------------------------------------------------- listeners and states

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    /** true: the content takes no touches while a refresh runs. */
    public void setDisableContentWhenRefresh(boolean disable) {
        mDisableContentWhenRefresh = disable;
    }

    /** true: the content takes no touches while a page loads. */
    public void setDisableContentWhenLoading(boolean disable) {
        mDisableContentWhenLoading = disable;
    }

    @Override
    public void finishRefresh() {
        if (mState == STATE_REFRESHING) {
            mState = STATE_IDLE;
            // Snaps the content back at once. SmartRefreshLayout instead shows a finished state in
            // its header for a moment and then animates the content back.
            setOffset(0);
        }
    }

    @Override
    public void finishLoadMore() {
        if (mState == STATE_LOADING) {
            mState = STATE_IDLE;
            // Also snaps back at once, without the library's finished state or rebound animation.
            setOffset(0);
        }
    }

    /** Starts a refresh as a pull would; false if refresh is off, has no listener or something runs. */
    public boolean autoRefresh() {
        if (mState != STATE_IDLE || !mEnableRefresh || mRefreshListener == null) {
            return false;
        }
        startRefresh();
        return true;
    }

    /** Starts a load-more as a pull would; false if it is off, has no listener or something runs. */
    public boolean autoLoadMore() {
        if (mState != STATE_IDLE || !mEnableLoadMore || mLoadMoreListener == null) {
            return false;
        }
        startLoadMore();
        return true;
    }

    private void startRefresh() {
        mState = STATE_REFRESHING;
        // Jumps straight to the trigger height, where the library animates the header open.
        setOffset(mTriggerHeight);
        mRefreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        mState = STATE_LOADING;
        setOffset(-mTriggerHeight);
        mLoadMoreListener.onLoadMore(this);
    }

    private void setOffset(int offset) {
        mOffset = offset;
        updateTexts();
        requestLayout();
        invalidate();
    }

    private void updateTexts() {
        if (mState == STATE_REFRESHING) {
            mHeaderView.setText("正在刷新…");
        } else {
            mHeaderView.setText(mOffset >= mTriggerHeight ? "释放立即刷新" : "下拉可以刷新");
        }
        if (mState == STATE_LOADING) {
            mFooterView.setText("正在加载…");
        } else {
            mFooterView.setText(-mOffset >= mTriggerHeight ? "释放立即加载" : "上拉加载更多");
        }
    }

    // ---------------------------------------------------------------- touch

    private boolean isContentDisabled() {
        return (mState == STATE_REFRESHING && mDisableContentWhenRefresh)
                || (mState == STATE_LOADING && mDisableContentWhenLoading);
    }

    private boolean canPullDown() {
        View content = getContentView();
        return mEnableRefresh && mRefreshListener != null
                && (content == null || !content.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        View content = getContentView();
        // A load starts only from a pull past the bottom or from autoLoadMore().
        // SmartRefreshLayout, by default, also loads by itself when the list is scrolled to its
        // end.
        return mEnableLoadMore && mLoadMoreListener != null
                && (content == null || !content.canScrollVertically(1));
    }

    /** Decides on a move whether this pull is ours; true when it starts one. */
    private boolean startDragIfPulled(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return false;
        }
        if (dy > 0 && canPullDown()) {
            mDragDirection = 1;
        } else if (dy < 0 && canPullUp()) {
            mDragDirection = -1;
        } else {
            // The content scrolls this move itself; a pull may start later at its edge.
            mDownX = ev.getX();
            mDownY = ev.getY();
            return false;
        }
        mDragStartY = ev.getY();
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isContentDisabled()) {
            return true;
        }
        if (mState != STATE_IDLE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return mDragDirection != 0 || startDragIfPulled(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isContentDisabled()) {
            return true;
        }
        if (mState != STATE_IDLE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The content did not take the touch: follow it here.
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0 && !startDragIfPulled(ev)) {
                    return true;
                }
                int offset = (int) ((ev.getY() - mDragStartY) / 2);
                int max = mTriggerHeight * 3;
                if (mDragDirection > 0) {
                    setOffset(Math.max(0, Math.min(max, offset)));
                } else {
                    setOffset(Math.min(0, Math.max(-max, offset)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int direction = mDragDirection;
                mDragDirection = 0;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (direction > 0 && mOffset >= mTriggerHeight) {
                        startRefresh();
                        return true;
                    }
                    if (direction < 0 && -mOffset >= mTriggerHeight) {
                        startLoadMore();
                        return true;
                    }
                }
                setOffset(0);
                return true;
            default:
                return true;
        }
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Keeps seeing the moves of a scrolling content, to take the pull at its edge.
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }

    // ---------------------------------------------------------------- layout

    /** The first child after the header and footer (the list). */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView && child != mFooterView) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeaderView || child == mFooterView || child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
        int innerWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int stateWidth = MeasureSpec.makeMeasureSpec(Math.max(0, innerWidth), MeasureSpec.EXACTLY);
        int stateHeight = MeasureSpec.makeMeasureSpec(mTriggerHeight, MeasureSpec.EXACTLY);
        mHeaderView.measure(stateWidth, stateHeight);
        mFooterView.measure(stateWidth, stateHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + mOffset;
        int bottom = getMeasuredHeight() - getPaddingBottom() + mOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeaderView || child == mFooterView || child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childLeft = left + lp.leftMargin;
            int childTop = top + lp.topMargin;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(),
                    childTop + child.getMeasuredHeight());
        }
        // The header sits just above the content and the footer just below, so they come into
        // view as the content moves.
        mHeaderView.layout(left, top - mTriggerHeight, left + mHeaderView.getMeasuredWidth(), top);
        mFooterView.layout(left, bottom, left + mFooterView.getMeasuredWidth(), bottom + mTriggerHeight);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
