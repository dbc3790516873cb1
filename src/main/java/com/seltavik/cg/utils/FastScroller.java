/*
 * A fast-scroll strip laid out beside a RecyclerView, made of a handle, a bubble and a line
 * inflated from a layout. Dragging on the strip moves the bubble and handle to the touch height
 * and jumps the list to the item at the same fraction of the adapter count. Scrolling the list
 * moves them to the first visible item's fraction and sets the handle text to the first character
 * of a visible item's section title. Touches and scrolls cancel a pending HideHandleRunnable and
 * post a new one, so the handle fades out 500 ms after the last activity. The list comes from an
 * attach method and the strip height from onSizeChanged.
 */
package com.seltavik.cg.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltavik.cg.zambia.R;

import java.util.ArrayList;

import app.feedback.DetailRecord;
import app.feedback.Place;

public class FastScroller extends LinearLayout {
    private RecyclerView recyclerView;
    private View bubbleView;
    private View handleView;
    private View lineView;

    /**
     * Height of this view from the latest onSizeChanged; setPosition, setRecyclerViewPosition and
     * the scroll listener all scale by it, and it is 0 until the first layout pass.
     */
    private int viewHeight;
    private final HideHandleRunnable hideRunnable = new HideHandleRunnable();
    private final SectionScrollListener scrollListener = new SectionScrollListener();
    /**
     * One title per adapter position, built by the attach methods; the scroll listener labels the
     * handle with the first character of the entry at a visible position.
     */
    private ArrayList sectionTitles;
    /**
     * Non-null only while a fade-out runs; both listener callbacks reset it to null, and a touch
     * cancels it.
     */
    private AnimatorSet hideAnimator = null;
    /**
     * Recomputed on every scroll: true when more than four children are laid out, which makes the
     * label follow the last visible item instead of the first.
     */
    private boolean enoughItems = true;
    /**
     * Set by either fade-in and cleared by HideHandleRunnable; while true, onTouchEvent takes
     * drags at any x, not just inside the 75 to 100 px band.
     */
    private boolean handleVisible = false;

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Limits value to [min, max]; for example clamp(0, 900, 950) gives 900 and clamp(0, 900, -20)
     * gives 0. If max is below min the result is max, as when the bubble is taller than the view.
     */
    private int clamp(int min, int max, int value) {
        return Math.min(Math.max(min, value), max);
    }

    /**
     * Shrinks and fades only the handle over 100 ms toward its bottom-right corner; the bubble and
     * line stay as they are until the animation ends or is cancelled, and then all three become
     * INVISIBLE.
     */
    private void fadeOutHandle() {
        hideAnimator = new AnimatorSet();
        handleView.setPivotX(handleView.getWidth());
        handleView.setPivotY(handleView.getHeight());
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(handleView, "scaleX", 1.0f, 0.0f).setDuration(100);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(handleView, "scaleY", 1.0f, 0.0f).setDuration(100);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(handleView, "alpha", 1.0f, 0.0f).setDuration(100);
        this.hideAnimator.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator);
        this.hideAnimator.addListener(new AnimatorListenerAdapter() {
            // A cancel from onTouchEvent also hides the views, which is what lets onTouchEvent's
            // INVISIBLE check right after the cancel start a fresh fade-in.
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                handleView.setVisibility(View.INVISIBLE);
                bubbleView.setVisibility(View.INVISIBLE);
                lineView.setVisibility(View.INVISIBLE);
                hideAnimator = null;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                handleView.setVisibility(View.INVISIBLE);
                bubbleView.setVisibility(View.INVISIBLE);
                lineView.setVisibility(View.INVISIBLE);
                hideAnimator = null;
            }
        });
        this.hideAnimator.start();
    }

    private void initViews(Context context) {
        setOrientation(HORIZONTAL);
        setClipChildren(false);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The inflated layout must hold views with the three ids below, and the handle must be a
        // TextView because the scroll listener sets its text.
        inflater.inflate(R.layout.fastscroller, this);
        bubbleView = findViewById(R.id.fastscroller_bubble);
        handleView = findViewById(R.id.fastscroller_handle);
        lineView = findViewById(R.id.fastscroller_line);
    }

    /**
     * Used by the scroll listener: the handle, bubble and line reappear as the animation runs.
     */
    private void fadeInHandleAfterHide() {
        AnimatorSet showAnimation = new AnimatorSet();
        handleView.setPivotX(handleView.getWidth());
        handleView.setPivotY(handleView.getHeight());
        handleView.setVisibility(View.VISIBLE);
        bubbleView.setVisibility(View.VISIBLE);
        lineView.setVisibility(View.VISIBLE);
        showAnimation.playTogether(
                ObjectAnimator.ofFloat(handleView, "scaleX", 0.0f, 1.0f).setDuration(100),
                ObjectAnimator.ofFloat(handleView, "scaleY", 0.0f, 1.0f).setDuration(100),
                ObjectAnimator.ofFloat(handleView, "alpha", 0.0f, 1.0f).setDuration(100));
        showAnimation.start();
        handleVisible = true;
    }

    /**
     * Same steps as fadeInHandleAfterHide, used by onTouchEvent; the views become VISIBLE before
     * the animation starts so the scale-up from zero is drawn.
     */
    private void fadeInHandle() {
        AnimatorSet showAnimation = new AnimatorSet();
        handleView.setPivotX(handleView.getWidth());
        handleView.setPivotY(handleView.getHeight());
        handleView.setVisibility(View.VISIBLE);
        bubbleView.setVisibility(View.VISIBLE);
        lineView.setVisibility(View.VISIBLE);
        showAnimation.playTogether(
                ObjectAnimator.ofFloat(handleView, "scaleX", 0.0f, 1.0f).setDuration(100),
                ObjectAnimator.ofFloat(handleView, "scaleY", 0.0f, 1.0f).setDuration(100),
                ObjectAnimator.ofFloat(handleView, "alpha", 0.0f, 1.0f).setDuration(100));
        showAnimation.start();
        handleVisible = true;

    }

    /**
     * Each call replaces the titles with the places' names in list order, so element i must be a
     * Place and should match adapter position i; the same scroll listener instance is added to the
     * given view.
     */
    public void attachRecyclerView(RecyclerView recyclerView, ArrayList places) {
        this.recyclerView = recyclerView;
        sectionTitles = new ArrayList();
        for (int i = 0; i < places.size(); i++) {
            sectionTitles.add(((Place) places.get(i)).getName());
        }
        recyclerView.addOnScrollListener(this.scrollListener);
    }

    /**
     * Same as attachRecyclerView, taking the titles from DetailRecord keys instead of Place names.
     */
    public void attachRecyclerViewSections(RecyclerView recyclerView, ArrayList places, boolean discovery) {
        this.recyclerView = recyclerView;
        sectionTitles = new ArrayList();
        for (int i = 0; i < places.size(); i++) {
            sectionTitles.add(((DetailRecord) places.get(i)).getKey());
        }
        recyclerView.addOnScrollListener(this.scrollListener);
    }

    /**
     * Maps y to a fraction of the view height and places each view's top at that fraction of the
     * room left below it. With viewHeight 1000, a 100 px bubble and y 500, the fraction is 0.5 and
     * the bubble top is 450; y 1200 gives 1080, clamped to 900, and a negative y clamps to 0.
     */
    private void setPosition(float y) {
        float value = y / ((float) this.viewHeight);
        int bubbleHeight = this.bubbleView.getHeight();
        this.bubbleView.setY((float) clamp(0, this.viewHeight - bubbleHeight, (int) ((((float) this.viewHeight) - ((float) bubbleHeight)) * value)));
        int handleHeight = this.handleView.getHeight();
        this.handleView.setY((float) clamp(0, this.viewHeight - handleHeight, (int) ((((float) this.viewHeight) - ((float) handleHeight)) * value)));
    }

    /**
     * Reads the bubble's Y, so it must run after setPosition for the same event. A bubble at the
     * top snaps to item 0 and one within 5 px of the bottom snaps to the end. Otherwise, with 200
     * items, a 1000 px view and y 400, the target is 80; a proportion of 1 gives 200, clamped to
     * 199.
     */
    private void setRecyclerViewPosition(float y) {
        if (this.recyclerView != null) {
            int itemCount = this.recyclerView.getAdapter().getItemCount();
            float proportion;
            if (bubbleView.getY() == 0.0f) {
                proportion = 0;
            } else if (bubbleView.getY() + bubbleView.getHeight() >= viewHeight - 5) {
                proportion = 1;
            } else {
                proportion = y / ((float) this.viewHeight);
            }
            int targetPos = clamp(0, itemCount - 1, (int) (((float) itemCount) * proportion));
            recyclerView.scrollToPosition(targetPos);
        }
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewHeight = h;
    }

    public boolean onTouchEvent(MotionEvent event) {
        // A DOWN or MOVE is handled while the handle is shown, or when x lies strictly between 75
        // and 100. Every other event re-posts the hide runnable for 500 ms; an UP is consumed and
        // the rest go to LinearLayout.
        if (!((event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) && handleVisible || ((event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) && event.getX() > 75 && event.getX() < 100))) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                getHandler().postDelayed(this.hideRunnable, 500);
                return true;
            }
            getHandler().postDelayed(this.hideRunnable, 500);
            return super.onTouchEvent(event);
        }
        setPosition(event.getY());
        System.out.println("" + event.getX());
        if (this.hideAnimator != null) {
            // Cancelling first makes the cancel listener set the handle INVISIBLE, so the check
            // below then fades it back in.
            this.hideAnimator.cancel();
        }
        // Removing the pending hide keeps the handle up for the whole drag; the UP at the end
        // posts it again.
        getHandler().removeCallbacks(this.hideRunnable);
        if (handleView.getVisibility() == View.INVISIBLE) {
            fadeInHandle();
        }
        setRecyclerViewPosition(event.getY());
        return true;
    }

    private class SectionScrollListener extends RecyclerView.OnScrollListener {
        public void onScrolled(RecyclerView view, int dx, int dy) {
            // Removing and then re-posting the hide runnable on each scroll callback means the
            // handle hides 500 ms after the last scroll step.
            getHandler().removeCallbacks(hideRunnable);
            if (handleView.getVisibility() == View.INVISIBLE) {
                fadeInHandleAfterHide();
            }
            getHandler().postDelayed(hideRunnable, 500);
            View firstVis = recyclerView.getChildAt(0);
            int firstVisiblePosition = recyclerView.getChildAdapterPosition(firstVis);
            int visibleRange = recyclerView.getChildCount();
            // The index of the last visible child.
            int lastVisiblePosition = firstVisiblePosition + visibleRange - 1;
            int itemCount = recyclerView.getAdapter().getItemCount();
            int position;
            // The first check holds whenever a child is visible, so only visibleRange > 4 decides
            // the result.
            if (firstVisiblePosition <= lastVisiblePosition && visibleRange > 4) {
                enoughItems = true;
            } else {
                enoughItems = false;
            }
            // The handle target is 0 while the first item shows, the last index once the last item
            // shows, and the first visible index otherwise.
            if (firstVisiblePosition == 0) {
                position = 0;
            } else if (lastVisiblePosition == itemCount - 1) {
                position = itemCount - 1;
            } else {
                position = firstVisiblePosition;
            }
            float proportion;

            if (sectionTitles != null && sectionTitles.size() > 0) {
                // With enoughItems set, the label uses the last visible item; otherwise it uses
                // the first.
                if (enoughItems) {
                    try {
                        // Steps back to the last title when the adapter has more items than
                        // titles; with 50 titles and last visible position 52, it reads title 49.
                        // An empty title throws StringIndexOutOfBoundsException at charAt(0),
                        // which the catch also takes, leaving the label unchanged.
                        while (lastVisiblePosition >= sectionTitles.size()) {
                            lastVisiblePosition--;
                        }
                        ((TextView) handleView).setText("" + ((String) sectionTitles.get(lastVisiblePosition)).charAt(0));
                    } catch (IndexOutOfBoundsException ed) {
                        ed.printStackTrace();
                    }
                } else {
                    try {
                        ((TextView) handleView).setText("" + ((String) sectionTitles.get(firstVisiblePosition)).charAt(0));
                    } catch (IndexOutOfBoundsException ed) {
                        ed.printStackTrace();
                    }
                }
            }

            // The handle follows the first visible item's fraction of the item count, with 0
            // pinned to the top and the last item's fraction once the end is shown.
            proportion = ((float) position) / ((float) itemCount);
            // With 100 items and first visible position 30, the handle goes to 0.3 of viewHeight;
            // showing the last item gives 99/100, and setPosition clamps it inside the view.
            setPosition(viewHeight * proportion);
        }
    }

    private class HideHandleRunnable implements Runnable {
        public void run() {
            // Clears handleVisible before fading, so from then on only drags inside the 75 to 100
            // px band are taken until the handle is shown again.
            handleVisible = false;
            fadeOutHandle();
        }
    }
}
