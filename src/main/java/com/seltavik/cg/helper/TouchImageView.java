/*
 * ImageView with pinch zoom between minZoom and maxZoom and one-finger panning, driven by a single
 * Matrix applied with ScaleType.MATRIX. onMeasure fits the drawable inside the view, centers it
 * and records the fitted content size. The touch listener feeds each event to a
 * ScaleGestureDetector and pans on single-finger moves, while ScaleListener scales the matrix.
 * After each change fixTranslation clamps the translation so the image stays in bounds. Zoom
 * changes switch paging on the static viewPager on or off, so viewPager must be set before any
 * pinch.
 */
package com.seltavik.cg.helper;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class TouchImageView extends ImageView {

    /**
     * Shared by all instances and dereferenced in onScale, so it must be assigned before the user
     * pinches.
     */
    public static CustomViewPager viewPager;
    /**
     * Fitted image size at zoom 1, set in onMeasure and multiplied by currentZoom to get the
     * displayed size.
     */
    protected float contentWidth;
    protected float contentHeight;
    Matrix matrix;
    Context context;
    int viewWidth;
    int viewHeight;
    /**
     * 0 means idle, 1 means one-finger drag, and 2 means pinching; only mode 1 pans on
     * ACTION_MOVE.
     */
    int touchMode = 0;
    float[] matrixValues;
    float minZoom = 1F;
    float maxZoom = 3F;
    float currentZoom = 1F;
    PointF lastPoint = new PointF();
    PointF startPoint = new PointF();
    ScaleGestureDetector scaleDetector;
    /**
     * Last measured size; onMeasure skips refitting while it is unchanged.
     */
    int lastWidth, lastHeight;

    private void init(Context context) {
        // Clickable, so the tap detection below can call performClick.
        super.setClickable(true);
        this.context = context;
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        matrix = new Matrix();
        matrixValues = new float[9];
        setImageMatrix(matrix);
        setScaleType(ScaleType.MATRIX);

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each event reaches the scale detector first. Once a pinch starts, touchMode
                // becomes 2 and moves stop panning until the next ACTION_DOWN.
                scaleDetector.onTouchEvent(event);

                PointF currentPoint = new PointF(event.getX(), event.getY());

                switch(event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastPoint.set(currentPoint);
                        startPoint.set(lastPoint);
                        touchMode = 1;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        if(touchMode == 1) {
                            float deltaX = currentPoint.x - lastPoint.x;
                            float deltaY = currentPoint.y - lastPoint.y;

                            // A drag moves an axis only where the zoomed content is larger than
                            // the view. For example, a 500 px wide view with 400 px content at
                            // zoom 1.2 (480 px) ignores horizontal drags.
                            float fixTransX = getFixDragTrans(deltaX, viewWidth, contentWidth * currentZoom);
                            float fixTransY = getFixDragTrans(deltaY, viewHeight, contentHeight * currentZoom);
                            matrix.postTranslate(fixTransX, fixTransY);
                            fixTranslation();

                            lastPoint.set(currentPoint.x, currentPoint.y);
                        }

                        break;

                    case MotionEvent.ACTION_UP:
                        touchMode = 0;
                        int xDiff = (int) Math.abs(currentPoint.x - startPoint.x);
                        int yDiff = (int) Math.abs(currentPoint.y - startPoint.y);
                        // A release within 3 px of the press on both axes counts as a tap.
                        if(xDiff < 3 && yDiff < 3){
                            performClick();
                        }
                        break;

                    case MotionEvent.ACTION_POINTER_UP:
                        touchMode = 0;
                        break;
                }
                // The matrix is reapplied and redrawn after every event, whether or not it
                // changed.
                setImageMatrix(matrix);
                invalidate();
                return true;
            }
        });
    }

    /**
     * Reads the current translation from the matrix and shifts it by getFixTrans's correction on
     * each axis.
     */
    void fixTranslation() {
        matrix.getValues(matrixValues);
        float transX = matrixValues[Matrix.MTRANS_X];
        float transY = matrixValues[Matrix.MTRANS_Y];

        float fixTransX = getFixTrans(transX, viewWidth, contentWidth * currentZoom);
        float fixTransY = getFixTrans(transY, viewHeight, contentHeight * currentZoom);

        if(fixTransX != 0 || fixTransY != 0)
            matrix.postTranslate(fixTransX, fixTransY);
    }

    /**
     * Returns the shift that brings trans back into range. Content larger than the view needs
     * trans within [viewSize - contentSize, 0], so no gap shows at an edge. Content that fits
     * needs trans within [0, viewSize - contentSize], so it stays inside. Example: view 1000 and
     * content 1500 give range [-500, 0]; trans 100 returns -100, and trans -600 returns +100.
     */
    float getFixTrans(float trans, float viewSize, float contentSize) {
        float minTrans = viewSize - contentSize;
        float maxTrans = 0;
        float translation = 0;

        if(contentSize <= viewSize) {
            minTrans = 0;
            maxTrans = viewSize - contentSize;
        }

        if(trans < minTrans) {
            translation = -trans + minTrans;
        }
        else {
            System.out.println("In if");
            if(trans > maxTrans) {
                translation = -trans + maxTrans;
            }
            else {
                System.out.println("In else");
            }
        }
        return translation;
    }

    float getFixDragTrans(float delta, float viewSize, float contentSize) {
        if(contentSize <= viewSize) {
            return 0;
        }
        return delta;
    }

    /**
     * Applies pinch gestures to the matrix and marks pinching in touchMode.
     */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            touchMode = 2;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector scaleDetector) {
            float mScaleFactor = scaleDetector.getScaleFactor();
            float origScale = currentZoom;
            // If the product passes a limit, the factor is recomputed so the matrix lands exactly
            // on it. For example, zoom 2.8 times 1.2 is 3.36, which is clamped to 3 with factor 3
            // / 2.8 ≈ 1.071.
            currentZoom *= mScaleFactor;
            if (currentZoom > maxZoom) {
                currentZoom = maxZoom;
                mScaleFactor = maxZoom / origScale;
            } else if (currentZoom < minZoom) {
                currentZoom = minZoom;
                mScaleFactor = minZoom / origScale;
            }

            // While the zoomed image fits the view on either axis, scaling is about the view
            // center so the image stays centered; otherwise it is about the fingers' focus point.
            if (contentWidth * currentZoom <= viewWidth || contentHeight * currentZoom <= viewHeight)
                matrix.postScale(mScaleFactor, mScaleFactor, viewWidth / 2, viewHeight / 2);
            else
                matrix.postScale(mScaleFactor, mScaleFactor, scaleDetector.getFocusX(), scaleDetector.getFocusY());

            // Paging comes back only at exactly 1.0, which the clamp to minZoom yields when the
            // user zooms fully out.
            if (TouchImageView.this.currentZoom == 1.0f) {
                viewPager.setPagingEnabled(true);
            } else {
                viewPager.setPagingEnabled(false);
            }

            System.out.println("Save scale " + currentZoom);
            fixTranslation();
            return true;
        }
    }

    public TouchImageView(Context context, AttributeSet att) {
        super(context, att);
        init(context);
    }

    @Override
    protected void onMeasure(int widthMSpecMode, int heightMSpecMode) {

        super.onMeasure(widthMSpecMode, heightMSpecMode);

        viewWidth = MeasureSpec.getSize(widthMSpecMode);
        viewHeight = MeasureSpec.getSize(heightMSpecMode);

        // Refits only when the measured size changed and both sides are non-zero.
        if((lastWidth == viewWidth && lastHeight == viewHeight) || viewWidth == 0 || viewHeight == 0)
            return;

        lastHeight = viewHeight;
        lastWidth = viewWidth;

        // When zoomed, the current matrix is kept and only clamped to the new size.
        if(currentZoom != 1) {
            fixTranslation();
            return;
        }

        Drawable drawable = getDrawable();
        // Without a drawable or its intrinsic size there is nothing to fit.
        if (drawable == null || drawable.getIntrinsicWidth() == 0 || drawable.getIntrinsicHeight() == 0)
            return;
        int bmWidth = drawable.getIntrinsicWidth();
        int bmHeight = drawable.getIntrinsicHeight();

        Log.d("bmSize", "bmWidth: " + bmWidth  + " bmHeight : " + bmHeight);
        // Fit-center: the smaller ratio keeps the whole image inside the view, and half the
        // leftover space on each axis centers it. Example: a 1080x1920 view and an 800x600 image
        // give scale min(1.35, 3.2) = 1.35. The image becomes 1080x810 with a y offset of (1920 -
        // 810) / 2 = 555, and the content size is 1080x810.
        float scaleX = (float)viewWidth / (float)bmWidth;
        float scaleY = (float)viewHeight / (float)bmHeight;
        float scale = Math.min(scaleX, scaleY);
        matrix.setScale(scale, scale);
        float redundantYSpace = (float)viewHeight - (scale * (float)bmHeight);
        float redundantXSpace = (float)viewWidth - (scale * (float)bmWidth);
        redundantYSpace /= (float)2;
        redundantXSpace /= (float)2;
        matrix.postTranslate(redundantXSpace, redundantYSpace);
        contentWidth = viewWidth - 2 * redundantXSpace;
        contentHeight = viewHeight - 2 * redundantYSpace;
        setImageMatrix(matrix);

        fixTranslation();
    }

    /**
     * The new limit applies from the next onScale; a zoom already above it is not reduced until
     * then.
     */
    public void setMaxZoom(float max) {
        maxZoom = max;
    }
}
