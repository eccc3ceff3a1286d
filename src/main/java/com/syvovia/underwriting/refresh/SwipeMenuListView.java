/*
 * Wraps the caller's adapter in MenuAdapter, so every row becomes a SwipeMenuLayout with a fresh
 * menu from the creator. A DOWN records the start point and the row under the finger, and closes
 * any other open row. A MOVE that passes the slop and is more horizontal than vertical turns the
 * gesture into a swipe, which drives the row's translation and on release snaps it open or closed.
 * mOpenView tracks the one row left open, so at most one menu shows at a time.
 */
package com.syvovia.underwriting.refresh;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView whose rows carry a menu made by a SwipeMenuCreator: swiping a row left reveals it,
 * and a click on a menu button reports the row's position and the button's index.
 */
public class SwipeMenuListView extends ListView {
    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    private OnSwipeListener mOnSwipeListener;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    /**
     * True from the MOVE that starts a swipe until UP or CANCEL; while it is set, both touch
     * methods treat the gesture as a swipe.
     */
    private boolean mSwiping;
    /**
     * The row under the current gesture's DOWN, or null when that point is not on a
     * SwipeMenuLayout row; mOpenView below is the row left open by the last swipe.
     */
    private SwipeMenuLayout mTouchView;
    private SwipeMenuLayout mOpenView;

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public interface OnSwipeListener {
        void onSwipeStart(int position, SwipeMenuLayout mLayout);

        void onSwipeEnd(int position, SwipeMenuLayout mLayout);
    }

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        mOnSwipeListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // A null adapter is passed on as null instead of wrapped, so MenuAdapter never holds null.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            mSwiping = false;
            // pointToPosition gives an adapter position, and subtracting the first visible
            // position turns it into a child index. Over empty space it returns INVALID_POSITION,
            // the index turns negative, getChildAt returns null, and mTouchView becomes null.
            View row = getChildAt(pointToPosition((int) mDownX, (int) mDownY) - getFirstVisiblePosition());
            mTouchView = row instanceof SwipeMenuLayout ? (SwipeMenuLayout) row : null;
            // Touching another row or empty space closes the open row before the new gesture
            // starts; touching the open row keeps it open, so it can be dragged shut.
            if (mOpenView != null && mOpenView != mTouchView) {
                mOpenView.smoothCloseMenu();
                mOpenView = null;
            }
        }
        // The list's own intercept runs first; isSwipe then takes the gesture from the children
        // once it turns into a horizontal swipe.
        return super.onInterceptTouchEvent(ev) || isSwipe(ev);
    }

    private boolean isSwipe(MotionEvent ev) {
        float dx = mDownX - ev.getX();
        // With a touch slop of 8, moving 20 left and 5 down starts a swipe, while 20 left and 25
        // down does not.
        if (!mSwiping && mTouchView != null && ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
            mSwiping = true;
            if (mOnSwipeListener != null) {
                mOnSwipeListener.onSwipeStart(mTouchView.getPosition(), mTouchView);
            }
        }
        return mSwiping;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Until a swipe starts, the ListView handles the event as usual, so scrolling and clicks
        // keep working.
        if (!isSwipe(ev)) {
            return super.onTouchEvent(ev);
        }
        // dx is measured from the row's state at the DOWN: for the open row the menu width is
        // added, so with a 200-wide menu, moving 50 right gives dx 150 and the row follows the
        // finger.
        float dx = mDownX - ev.getX() + (mTouchView == mOpenView ? mTouchView.getMenuWidth() : 0);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mTouchView.swipe(dx);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mSwiping = false;
                // Releasing past half the menu width opens it fully, otherwise it closes; with a
                // 200-wide menu, dx 101 opens and dx 100 closes.
                if (dx > mTouchView.getMenuWidth() / 2) {
                    mTouchView.smoothOpenMenu();
                    mOpenView = mTouchView;
                } else {
                    mTouchView.smoothCloseMenu();
                    mOpenView = null;
                }
                if (mOnSwipeListener != null) {
                    mOnSwipeListener.onSwipeEnd(mTouchView.getPosition(), mTouchView);
                }
                break;
        }
        return true;
    }

    /** Wraps each row of the caller's adapter in a SwipeMenuLayout. */
    private class MenuAdapter implements ListAdapter {
        private final ListAdapter mAdapter;

        MenuAdapter(ListAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new menu and layout are built on every call and convertView is ignored, so each
            // row gets its own buttons and starts closed; the wrapped adapter also gets null
            // instead of a recycled view.
            SwipeMenu menu = new SwipeMenu();
            if (mMenuCreator != null) {
                mMenuCreator.create(menu);
            }
            final SwipeMenuLayout layout = new SwipeMenuLayout(getContext(), menu);
            layout.setContentView(mAdapter.getView(position, null, parent));
            layout.setPosition(position);
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                final int index = i;
                // Each click reports the row's position and the button's index, then closes the
                // row.
                layout.getMenuButton(i).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnMenuItemClickListener != null) {
                            mOnMenuItemClickListener.onMenuItemClick(position, layout.getMenu(), index);
                        }
                        layout.smoothCloseMenu();
                    }
                });
            }
            return layout;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mAdapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            // Every row is a SwipeMenuLayout built fresh, so the list is told not to recycle rows,
            // and one view type is reported.
            return IGNORE_ITEM_VIEW_TYPE;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public boolean isEmpty() {
            return mAdapter.isEmpty();
        }
    }
}
