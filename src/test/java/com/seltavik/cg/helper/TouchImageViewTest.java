/*
 * Exercises the zoomable image view's touch handling. A short tap counts as a click, a two-finger
 * pinch scales currentZoom within 1 to 3, and the static viewPager stops taking touches while the
 * image is zoomed. A 500 by 250 bitmap is laid out in a 1000 by 1000 view, so the translation
 * helpers can be checked against known sizes. Pinches are built as real multi-pointer MotionEvent
 * sequences spread over time, so the scale gesture unfolds step by step.
 */
package com.seltavik.cg.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TouchImageViewTest {

    private CustomViewPager pager;
    private TouchImageView image;
    private int clicks;

    @Before
    public void setUp() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        pager = new CustomViewPager(activity, null);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        image = new TouchImageView(activity, null);
        // The view reaches the pager only through this static field, so the field must be set
        // before any touch is dispatched.
        TouchImageView.viewPager = pager;
        image.setImageBitmap(Bitmap.createBitmap(500, 250, Bitmap.Config.ARGB_8888));
        // Measuring and laying out gives the view a real 1000 by 1000 size to fit the bitmap into
        // and to clamp translations against.
        image.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        image.layout(0, 0, 1000, 1000);
        image.setOnClickListener(v -> clicks++);
    }

    @Test
    public void aTouchThatMovesUnderThreePixelsIsATap() {
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        // A move of 2 px on x and 1 px on y counts as a tap. The second touch moves exactly 3 px
        // on y and must not click, so the limit is strictly under three pixels.
        touch(MotionEvent.ACTION_UP, 102, 101);
        assertEquals(1, clicks);

        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_UP, 100, 103);
        assertEquals(1, clicks);
    }

    @Test
    public void pinchZoomsWithinItsLimitsAndPagesOnlyAtOneTimes() {
        // Spreading the fingers from 200 to 400 px zooms in. While zoomed, the pager must refuse
        // touches so a drag pans the image instead of turning the page.
        pinch(200, 400);
        assertTrue(image.currentZoom > 1 && image.currentZoom <= 3);
        assertFalse(pagerTakesTouches());

        // Going from 100 to 1000 px asks for ten times, which is clamped to the 3x maximum. The
        // next pinch, from 1000 to 50 px, is clamped back to 1x, where paging is allowed again.
        pinch(100, 1000);
        assertEquals(3, image.currentZoom, 0);

        pinch(1000, 50);
        assertEquals(1, image.currentZoom, 0);
        assertTrue(pagerTakesTouches());
    }

    @Test
    public void translationIsPulledBackInsideTheView() {
        // The arguments are translation, view size and content size, and the result is the shift
        // that brings the translation back into range. With content of 1500 in a 1000 view the
        // range is -500 to 0, so -600 needs +100 and 100 needs -100. With content of 500 the range
        // is 0 to 500, so -10 needs +10, 600 needs -100 and 200 needs nothing.
        assertEquals(100, image.getFixTrans(-600, 1000, 1500), 0);
        assertEquals(-100, image.getFixTrans(100, 1000, 1500), 0);
        assertEquals(10, image.getFixTrans(-10, 1000, 500), 0);
        assertEquals(-100, image.getFixTrans(600, 1000, 500), 0);
        assertEquals(0, image.getFixTrans(200, 1000, 500), 0);
        // The drag helper returns 0 when the content (500) fits inside the view (1000), so no drag
        // is applied on that axis.
        assertEquals(0, image.getFixDragTrans(50, 1000, 500), 0);
    }

    private boolean pagerTakesTouches() {
        long now = SystemClock.uptimeMillis();
        // Whether the pager accepts an ACTION_DOWN is taken as whether it would page.
        return pager.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * Two fingers on the horizontal centre line, moving from one distance apart to another.
     */
    private void pinch(float fromSpan, float toSpan) {
        long down = SystemClock.uptimeMillis();
        touchTwo(down, MotionEvent.ACTION_DOWN, 1, fromSpan);
        // A pointer-down action carries the new pointer's index in its upper bits; index 1 is the
        // second finger.
        touchTwo(down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, fromSpan);
        for (int step = 1; step <= 10; step++) {
            // Ten even steps move the span from fromSpan to toSpan. For example, 200 to 400 gives
            // 220, 240 and so on up to 400.
            touchTwo(down, MotionEvent.ACTION_MOVE, 2, fromSpan + (toSpan - fromSpan) * step / 10);
        }
        touchTwo(down, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, toSpan);
        touchTwo(down, MotionEvent.ACTION_UP, 1, toSpan);
    }

    private void touchTwo(long downTime, int action, int pointers, float span) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pointers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
        for (int i = 0; i < pointers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            // The two fingers sit symmetrically about x = 500, one span apart, so the pinch centre
            // stays at the middle of the view.
            coords[i].x = 500 + (i == 0 ? -span / 2 : span / 2);
            coords[i].y = 500;
        }
        image.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, pointers, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        // Advances the clock between events, so each event gets a later time than the one before
        // it.
        SystemClock.sleep(10);
    }
}
