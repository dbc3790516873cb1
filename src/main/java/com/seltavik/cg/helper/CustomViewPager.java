/*
 * ViewPager whose swiping can be turned off. While pagingEnabled is false it neither intercepts
 * nor handles touches, so child views receive them and dragging does not change pages. Paging
 * starts enabled, and TouchImageView toggles it as its zoom changes.
 */
package com.seltavik.cg.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    private boolean pagingEnabled;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.pagingEnabled = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        if (this.pagingEnabled) {
            return super.onInterceptTouchEvent(event);
        }
        else {
            // Not intercepting leaves the gesture to the child, such as a zoomed image.
            return false;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (this.pagingEnabled) {
            return super.onTouchEvent(event);
        }
        else {
            return false;
        }

    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }
}
