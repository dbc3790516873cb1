/*
 * A single-span vertical GridLayoutManager whose smooth scrolls take a time tied to an estimated
 * pixel distance. smoothScrollToPosition estimates the distance from the first visible child's
 * height and index and hands it to ScaledSmoothScroller. The scroller multiplies the display's
 * per-pixel scroll rate by that distance and then scales each time request by dx over the
 * distance.
 */
package com.seltavik.cg.utils;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollingLinearLayoutManager extends GridLayoutManager {

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller;
        View firstVisibleChild = recyclerView.getChildAt(0);
        // The estimate assumes every item has the first child's height; moving from position 3 to
        // 10 with 120 px items gives 840 px. At least one child must be laid out.
        int itemHeight = firstVisibleChild.getHeight();
        int currentPosition = recyclerView.getChildAdapterPosition(firstVisibleChild);
        int distanceInPixels = Math.abs((currentPosition - position) * itemHeight);
        // When the target is the first visible item, the distance becomes that child's offset from
        // the top instead.
        if (distanceInPixels == 0) {
            distanceInPixels = (int) Math.abs(firstVisibleChild.getY());
        }
        smoothScroller = new ScaledSmoothScroller(recyclerView.getContext(), distanceInPixels, 0);
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    protected ScrollingLinearLayoutManager() {
        // Span count 1 with the default orientation, so items stack in one vertical column.
        super(null, 1);
    }

    private class ScaledSmoothScroller extends LinearSmoothScroller {

        private final float distancePx;

        /**
         * Holds the rate times the whole distance, truncated to an int, so it is a time for the
         * full distance rather than a per-pixel rate.
         */
        private final float msPerPx;

        public ScaledSmoothScroller(Context context, int distancePx, int defaultMsPerPixel) {
            super(context);
            this.distancePx = distancePx;
            float mMsPerPx = calculateSpeedPerPixel(context.getResources().getDisplayMetrics());
            // Below 10000 px the per-pixel rate is multiplied by the distance; from 10000 px up,
            // the default 0 is used, which makes calculateTimeForScrolling return 0.
            if (distancePx < 10000) this.msPerPx = (int) (mMsPerPx * Math.abs(distancePx));
            else this.msPerPx = defaultMsPerPixel;
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return ScrollingLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected int calculateTimeForScrolling(int dx) {
            // Scales the full-distance time by the part asked for: with msPerPx 200 and a 2000 px
            // distance, dx 1000 gives 100 ms. With a distance of 0, msPerPx is 0 and the float
            // division makes the product NaN, which the int cast turns into 0.
            float proportion = (float) dx / distancePx;
            return (int) (msPerPx * proportion);
        }
    }

}
