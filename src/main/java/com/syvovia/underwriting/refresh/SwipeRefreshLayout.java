/*
 * Intercepts a vertical drag only when the wrapped list, its first child, can scroll no further in
 * that direction and neither a refresh nor a load is on. While the pull lasts, the shared label
 * shows a hint at the top or the bottom. Releasing beyond mTrigger sets the refreshing or loading
 * state and calls the matching listener. The caller must clear that state with
 * setRefreshing(false) or setLoading(false) before the next pull is accepted.
 */
package com.syvovia.underwriting.refresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Wraps a list: pulling down at its top asks the OnRefreshListener to reload, pulling up at its
 * end asks the OnLoadListener for more. A label shows while a pull, a refresh or a load is on.
 */
public class SwipeRefreshLayout extends FrameLayout {
    private OnRefreshListener mOnRefreshListener;
    private OnLoadListener mOnLoadListener;
    private final TextView mLabel;
    private final int mTouchSlop;
    /**
     * The pull distance that triggers an action: 64 dp in pixels, so 128 at a density of 2.0.
     */
    private final int mTrigger;
    private float mDownY;
    private boolean mPulling;
    private boolean mRefreshing;
    private boolean mLoading;

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadListener {
        void onLoad();
    }

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTrigger = (int) (64 * getResources().getDisplayMetrics().density);
        mLabel = new TextView(context);
        mLabel.setGravity(Gravity.CENTER);
        mLabel.setPadding(0, mTouchSlop, 0, mTouchSlop);
        mLabel.setBackgroundColor(Color.parseColor("#eeeeee"));
        mLabel.setTextColor(Color.BLACK);
        mLabel.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The label is added after the inflated children, so the list stays child 0 for getList
        // and the label draws above it.
        addView(mLabel, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public void setOnLoadListener(OnLoadListener listener) {
        mOnLoadListener = listener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        showLabel(refreshing, "正在刷新…", Gravity.TOP);
    }

    public boolean isLoading() {
        return mLoading;
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
        showLabel(loading, "正在加载…", Gravity.BOTTOM);
    }

    private void showLabel(boolean show, String text, int gravity) {
        if (show) {
            mLabel.setText(text);
            ((LayoutParams) mLabel.getLayoutParams()).gravity = gravity;
            mLabel.setVisibility(VISIBLE);
            mLabel.requestLayout();
        } else if (!mRefreshing && !mLoading) {
            mLabel.setVisibility(GONE);
        }
    }

    private View getList() {
        return getChildAt(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                View list = getList();
                // Worked out again on each MOVE: the drag must pass the slop, downward with the
                // list at its top (canScrollVertically(-1) false) or upward with the list at its
                // end.
                mPulling = !mRefreshing && !mLoading && list != null
                        && (dy > mTouchSlop && !list.canScrollVertically(-1)
                        || dy < -mTouchSlop && !list.canScrollVertically(1));
                break;
        }
        // Returning true takes the rest of the gesture from the list, so onTouchEvent sees the
        // events that follow.
        return mPulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mPulling) {
            return super.onTouchEvent(ev);
        }
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Below mTrigger the label asks for a longer pull, and at or beyond it asks for a
                // release; with mTrigger 128, dy 100 shows 下拉刷新 and dy -150 shows 松开加载.
                showLabel(true, Math.abs(dy) < mTrigger ? (dy > 0 ? "下拉刷新" : "上拉加载")
                        : (dy > 0 ? "松开刷新" : "松开加载"), dy > 0 ? Gravity.TOP : Gravity.BOTTOM);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPulling = false;
                mLabel.setVisibility(GONE);
                // Only an UP acts, while a CANCEL just hides the label; dy must be at least
                // mTrigger, and without a listener nothing happens.
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && dy >= mTrigger && mOnRefreshListener != null) {
                    // The state is set before the listener runs, so a listener that finishes at
                    // once and calls setRefreshing(false) leaves it off.
                    setRefreshing(true);
                    mOnRefreshListener.onRefresh();
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && dy <= -mTrigger && mOnLoadListener != null) {
                    setLoading(true);
                    mOnLoadListener.onLoad();
                }
                break;
        }
        return true;
    }
}
