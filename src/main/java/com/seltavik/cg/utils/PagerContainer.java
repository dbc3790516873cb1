/*
 * A FrameLayout whose first child must be a ViewPager; it lets children draw outside their bounds
 * and forwards its own touches to that pager. Each gesture is shifted so its DOWN lands at the
 * container's center, so drags that start on the margins around the pager still page it. The
 * container registers itself as the pager's page-change listener and redraws on each scroll step
 * while the pager is not idle.
 */
package com.seltavik.cg.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Simple ViewPagerContainer.
 *
 * Easy to apply View transformations on a ViewPager.
 */
public class PagerContainer extends FrameLayout implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;

    /**
     * True from the start of a drag or settle until the pager reports SCROLL_STATE_IDLE.
     */
    boolean isScrolling = false;

    /**
     * centerPoint holds half the size from onSizeChanged; touchOffset holds the DOWN position of
     * the current gesture.
     */
    private Point centerPoint = new Point();
    private Point touchOffset = new Point();

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupLayer();
    }

    private void setupLayer() {
        // Description :-  Defines whether children can extend outside our bounds. Padding/margin is a part of the bounds.
        setClipChildren(false);

        // Software layer, so this view is drawn without hardware acceleration
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    protected void onFinishInflate() {

        try {
            // A missing first child gives null and a NullPointerException, and a non-ViewPager
            // child gives a ClassCastException; both become IllegalStateException here.
            viewPager = (ViewPager) getChildAt(0);
            viewPager.setOnPageChangeListener(this);
        } catch (Exception e) {
            throw new IllegalStateException("The root child of PagerContainer must be a ViewPager");
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        centerPoint.x = w / 2;
        centerPoint.y = h / 2;

    }

    public boolean onTouchEvent(MotionEvent event) {

        if(event.getAction() == MotionEvent.ACTION_DOWN){
            touchOffset.x = (int) event.getX();
            touchOffset.y = (int) event.getY();
        }

        // With center (540, 300) and a DOWN at (100, 300), every event in the gesture moves by
        // (440, 0). The DOWN reaches the pager at (540, 300) and a MOVE at (150, 300) reaches it
        // at (590, 300), so drag distances are kept.
        event.offsetLocation(centerPoint.x - touchOffset.x, centerPoint.y - touchOffset.y);

        // Returns whatever the pager returns, so the container consumes the touch only when the
        // pager does.
        return viewPager.dispatchTouchEvent(event);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        // If the page is scrolling, invalidate!
        if (isScrolling) {
            invalidate();
        }

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        isScrolling = (state != ViewPager.SCROLL_STATE_IDLE);
    }
}
