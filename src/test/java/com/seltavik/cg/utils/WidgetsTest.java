/*
 * Checks three scrolling widgets under Robolectric: PagerContainer passing its touches to its
 * ViewPager, FastScroller showing a section letter and moving a list, and
 * ScrollingLinearLayoutManager's smooth scroll. The list tests build a RecyclerView over the 100
 * places made in setUp, with one 100-px text row per place, and lay it out in the activity. The
 * main looper is idled between steps so that posted layout and scroll work runs before the
 * assertions read positions or visibility.
 */
package com.seltavik.cg.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.seltavik.cg.zambia.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.feedback.Place;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    private Activity activity;
    /**
     * Read by the list adapter for row text and item count, and handed to the fast scroller in
     * attachRecyclerView.
     */
    private final ArrayList<Place> places = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        for (int i = 0; i < 100; i++) {
            // Four places share each letter: places 0 to 3 read "A place 0" to "A place 3", place
            // 31 starts with 'A' + 31/4 = 'H', and place 99 starts with 'Y'.
            places.add(new Place(i, (char) ('A' + i / 4) + " place " + i, "", 1));
        }
    }

    @Test
    public void pagerContainerHandsItsTouchesToThePagerFromTheCentre() {
        List<String> seen = new ArrayList<>();
        // Built in code rather than inflated, so onFinishInflate, where the container checks its
        // child, is called by hand once the child has been added.
        PagerContainer container = new PagerContainer(activity, null);
        // This pager only records, in whole pixels, where each event reaches it, and it claims
        // every event.
        container.addView(new ViewPager(activity) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent event) {
                seen.add((int) event.getX() + "," + (int) event.getY());
                return true;
            }
        });
        container.onFinishInflate();
        // A 400 x 200 layout puts the centre at (200, 100).
        container.layout(0, 0, 400, 200);

        // The down at (10, 20) arrives at the centre (200, 100). The move to (30, 25) is 20 right
        // and 5 down from the down, so it arrives at (220, 105): the container keeps the finger's
        // offset from where it went down.
        assertTrue(container.onTouchEvent(event(MotionEvent.ACTION_DOWN, 10, 20)));
        container.onTouchEvent(event(MotionEvent.ACTION_MOVE, 30, 25));
        assertEquals(List.of("200,100", "220,105"), seen);

        PagerContainer wrong = new PagerContainer(activity, null);
        // With a plain View as its child instead of a ViewPager, the container throws when it
        // finishes inflating.
        wrong.addView(new View(activity));
        assertThrows(IllegalStateException.class, wrong::onFinishInflate);
    }

    @Test
    public void fastScrollerShowsTheSectionLetterAndDragsTheListProportionally() {
        RecyclerView list = list(new LinearLayoutManager(activity));
        FastScroller scroller = attachedScroller(list);
        assertTrue(scroller.findViewById(R.id.fastscroller_handle) instanceof TextView);

        // Rows are 100 px and the list is 1000 px, so after 2200 px the list shows rows 22 to 31
        // and the handle should read the letter of place 31, 'H'.
        list.scrollBy(0, 2200);
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        assertEquals(places.get(layout.findLastVisibleItemPosition()).getName().substring(0, 1), ((TextView) scroller.findViewById(R.id.fastscroller_handle)).getText());

        // A drag to 500, halfway down the 1000-px scroller, must leave place 50 on screen with the
        // list away from its top. The two ends of the track must reach the first and the last of
        // the 100 places.
        int[] middle = dragTo(scroller, list, 500);
        assertTrue(middle[0] <= 50 && 50 <= middle[1] && middle[0] > 0);
        assertEquals(0, dragTo(scroller, list, 0)[0]);
        assertEquals(99, dragTo(scroller, list, 1000)[1]);
    }

    @Test
    public void fastScrollerHandleHidesInPlaceComesBackOnScrollAndReachesTheEnd() {
        RecyclerView list = list(new LinearLayoutManager(activity));
        FastScroller scroller = attachedScroller(list);
        View handle = scroller.findViewById(R.id.fastscroller_handle);

        // Two scrolls, each followed by a second of the main looper's clock, must leave the handle
        // invisible once scrolling has stopped.
        for (int i = 0; i < 2; i++) {
            list.scrollBy(0, 300);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(View.INVISIBLE, handle.getVisibility());
        // The scroller's own scroll offset is still 0, so hiding the handle did not scroll the
        // scroller's content.
        assertEquals(0, scroller.getScrollY());

        // Scrolling far past the end stops the list at its last row. This shows the handle again
        // without any idling and places its top at 99% of the range its top can move through: for
        // a handle h px tall, (int) ((1000 - h) * 0.99f).
        list.scrollBy(0, 100000);
        assertEquals(View.VISIBLE, handle.getVisibility());
        assertEquals((int) ((1000 - handle.getHeight()) * 0.99f), handle.getY(), 0);
    }

    @Test
    public void scrollingManagerSmoothScrollsToThePosition() {
        RecyclerView list = list(new ScrollingLinearLayoutManager());
        // Gives the list a 300 x 1000 size; the idle lays it out before the smooth scroll starts.
        activity.setContentView(list, new ViewGroup.LayoutParams(300, 1000));
        shadowOf(Looper.getMainLooper()).idle();

        list.smoothScrollToPosition(30);
        // Two seconds of looper time let the smooth scroll's animation frames run to the end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        assertTrue(layout.findFirstVisibleItemPosition() <= 30 && 30 <= layout.findLastVisibleItemPosition());
        // Position 30 must be on screen and the list must have left position 0, which shows that a
        // scroll really took place.
        assertTrue(layout.findFirstVisibleItemPosition() > 0);
    }

    /**
     * Shows the list with a fast scroller 1000 px tall beside it, attached to the list's places.
     */
    private FastScroller attachedScroller(RecyclerView list) {
        FastScroller scroller = new FastScroller(activity, null);
        LinearLayout root = new LinearLayout(activity);
        // The LinearLayout is horizontal by default, so the list (300 px wide) and the scroller
        // (100 px) sit side by side, both 1000 px tall. That height is the track length that the
        // drag positions in the tests are measured against.
        root.addView(list, new LinearLayout.LayoutParams(300, 1000));
        root.addView(scroller, new LinearLayout.LayoutParams(100, 1000));
        activity.setContentView(root);
        // Attached after setContentView; the idle then runs the pending layout before the test
        // reads any positions.
        scroller.attachRecyclerView(list, places);
        shadowOf(Looper.getMainLooper()).idle();
        return scroller;
    }

    /**
     * Drags the scroller's handle to y and gives the first and last items the list then shows.
     */
    private static int[] dragTo(FastScroller scroller, RecyclerView list, float y) {
        // x = 80 lies inside the 100-px-wide scroller. The idle between down and up lets any
        // scroll that the down posted to the main looper run before the positions are read.
        scroller.onTouchEvent(event(MotionEvent.ACTION_DOWN, 80, y));
        shadowOf(Looper.getMainLooper()).idle();
        scroller.onTouchEvent(event(MotionEvent.ACTION_UP, 80, y));
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        return new int[]{layout.findFirstVisibleItemPosition(), layout.findLastVisibleItemPosition()};
    }

    private RecyclerView list(RecyclerView.LayoutManager layoutManager) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(layoutManager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Each row is a TextView 100 px high that fills the list's width, so ten rows fill
                // the 1000-px list.
                TextView row = new TextView(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(places.get(position).getName());
            }

            @Override
            public int getItemCount() {
                return places.size();
            }
        });
        return list;
    }

    private static MotionEvent event(int action, float x, float y) {
        // The down time and event time are the same moment, and the trailing 0 means no meta keys
        // are pressed.
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }
}
