/*
 * Builds each row once from a SwipeMenu: a right-aligned horizontal strip with one TextView per
 * item, and the content view on top, added by setContentView. Opening and closing only shift the
 * content view's translationX, and the strip never moves, so a negative translation uncovers it.
 * The open position is minus the sum of the item widths, which getMenuWidth works out again on
 * each call.
 */
package com.syvovia.underwriting.refresh;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A list row: the adapter's view in front of its menu buttons, which show when the row is moved left.
 */
public class SwipeMenuLayout extends FrameLayout {
    private View mContentView;
    private final LinearLayout mMenuView;
    private final SwipeMenu mMenu;
    private int mPosition;

    public SwipeMenuLayout(Context context, SwipeMenu menu) {
        super(context);
        mMenu = menu;
        mMenuView = new LinearLayout(context);
        // The strip is added first, so the content view added later draws above it and hides it
        // while the translation is 0.
        addView(mMenuView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.RIGHT));
        for (SwipeMenuItem item : menu.getMenuItems()) {
            TextView button = new TextView(context);
            button.setText(item.getTitle());
            button.setGravity(Gravity.CENTER);
            button.setTextColor(item.getTitleColor());
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
            button.setBackground(item.getBackground());
            // Each button's width comes straight from its item, which is why getMenuWidth can add
            // up the item widths instead of measuring.
            mMenuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(),
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public SwipeMenu getMenu() {
        return mMenu;
    }

    public View getMenuButton(int index) {
        return mMenuView.getChildAt(index);
    }

    public View getContentView() {
        return mContentView;
    }

    /**
     * The old content view is removed first, so the row never holds two content views.
     */
    void setContentView(View contentView) {
        if (mContentView != null) {
            removeView(mContentView);
        }
        mContentView = contentView;
        addView(contentView);
    }

    public int getPosition() {
        return mPosition;
    }

    void setPosition(int position) {
        mPosition = position;
    }

    /** The width of all menu buttons together. */
    public int getMenuWidth() {
        int width = 0;
        for (SwipeMenuItem item : mMenu.getMenuItems()) {
            width += item.getWidth();
        }
        return width;
    }

    /** Moves the row left by dx pixels, between closed (0) and fully open. */
    void swipe(float dx) {
        // dx is clamped to the range from 0 to the menu width and then negated; with buttons 120
        // and 80 wide, dx 250 gives -200 and dx -30 gives 0.
        mContentView.setTranslationX(-Math.max(0, Math.min(getMenuWidth(), dx)));
    }

    public boolean isOpen() {
        // Any negative translation counts as open, including a row that is only partly swiped.
        return mContentView != null && mContentView.getTranslationX() < 0;
    }

    public void smoothOpenMenu() {
        mContentView.animate().translationX(-getMenuWidth());
    }

    public void smoothCloseMenu() {
        mContentView.animate().translationX(0);
    }
}
