/*
 * Stand-in for the infinite-indicator image slider library, which no package registry serves: a
 * small slider with only the members the app calls. It shows one slide at a time, a horizontal
 * swipe moves to the next or previous one (wrapping round), and an indicator "n/N" sits at the
 * chosen corner.
 */
package cn.lightsky.infiniteindicator;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.lightsky.infiniteindicator.slideview.BaseSliderView;

import java.util.ArrayList;
import java.util.List;

public class InfiniteIndicatorLayout extends FrameLayout {
    private final List<BaseSliderView> mSliders = new ArrayList<BaseSliderView>();
    private final TextView mIndicator;
    private int mCurrent;
    private float mDownX;

    public enum IndicatorPosition {
        Center_Bottom(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM),
        Right_Bottom(Gravity.RIGHT | Gravity.BOTTOM),
        Left_Bottom(Gravity.LEFT | Gravity.BOTTOM);

        final int gravity;

        IndicatorPosition(int gravity) {
            this.gravity = gravity;
        }
    }

    public InfiniteIndicatorLayout(Context context) {
        this(context, null);
    }

    public InfiniteIndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mIndicator = new TextView(context);
        mIndicator.setTextColor(Color.WHITE);
        mIndicator.setBackgroundColor(Color.parseColor("#80000000"));
        mIndicator.setPadding(12, 4, 12, 4);
        setIndicatorPosition(IndicatorPosition.Center_Bottom);
    }

    public void addSlider(BaseSliderView slider) {
        mSliders.add(slider);
    }

    public void setIndicatorPosition(IndicatorPosition position) {
        removeView(mIndicator);
        addView(mIndicator, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, position.gravity));
    }

    /** Slides change only by a swipe here; there is no timer to stop. */
    public void stopAutoScroll() {
    }

    /** Shows the slide at position (taken modulo the number of slides). */
    public void initPage(int position) {
        if (mSliders.isEmpty()) {
            return;
        }
        mCurrent = ((position % mSliders.size()) + mSliders.size()) % mSliders.size();
        removeAllViews();
        android.view.View view = mSliders.get(mCurrent).getView();
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LayoutParams lp = (LayoutParams) mIndicator.getLayoutParams();
        addView(mIndicator, lp);
        mIndicator.setText((mCurrent + 1) + "/" + mSliders.size());
    }

    public int getCurrentItem() {
        return mCurrent;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getX() - mDownX) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - mDownX;
            if (Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                initPage(dx < 0 ? mCurrent + 1 : mCurrent - 1);
            }
        }
        return true;
    }
}
