/*
 * Holds three matrices: a base that fits the drawable to the view, a supplementary one that
 * carries the user's zoom and pan, and their product drawn on the ImageView. Pinch, scroll and
 * double-tap change only the supplementary matrix, then applyMatrix clamps it so the image stays
 * centred or edge-to-edge and pushes the product to the view. onTouch feeds every event to both
 * detectors and tells the parent whether it may intercept. update() must run once the view has a
 * size and a drawable, or the base matrix stays identity.
 */
package com.alvenia.tea42.ui.widget.common.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * Zoom, pan and tap handling for an ImageView. The image is fitted to the view (fit-centre) and can
 * be pinched or double-tapped between 1x and 3x. A single tap on the image reports
 * OnPhotoTapListener with the tap position as a fraction (0..1) of the image; a tap outside it
 * reports OnViewTapListener with view coordinates.
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    private static final float MIN_SCALE = 1f;
    private static final float MID_SCALE = 1.75f;
    private static final float MAX_SCALE = 3f;

    private final ImageView mImageView;
    /**
     * mBaseMatrix is the fit-centre mapping, mSuppMatrix the user transform applied after it,
     * mDrawMatrix scratch space for their product.
     */
    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final RectF mRect = new RectF();
    /**
     * Scratch array for reading the supplementary matrix; shared, so getScale is not reentrant.
     */
    private final float[] mValues = new float[9];
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;

    private OnPhotoTapListener mPhotoTapListener;
    private OnViewTapListener mViewTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        // setImageMatrix only affects drawing when the scale type is MATRIX.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        mScaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float scale = getScale();
                // Skips the step when already at the upper limit and still growing, or at the
                // lower limit and still shrinking.
                if ((scale < MAX_SCALE || factor < 1f) && (scale > MIN_SCALE || factor > 1f)) {
                    // Clamps the factor so the result lands exactly on a limit: at scale 2.8 with
                    // factor 1.2, min(3/2.8, 1.2) ≈ 1.071 takes it to 3.
                    factor = Math.max(MIN_SCALE / scale, Math.min(MAX_SCALE / scale, factor));
                    mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                    applyMatrix();
                }
                return true;
            }
        });
        mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (mScaleDetector.isInProgress()) {
                    return false;
                }
                // The detector's distances are previous minus current position, so negating them
                // moves the image with the finger.
                mSuppMatrix.postTranslate(-dx, -dy);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = getDisplayRect();
                if (rect != null && rect.contains(e.getX(), e.getY())) {
                    if (mPhotoTapListener != null) {
                        // Reports the tap as a fraction of the displayed image: rect left 100,
                        // width 400, tap x 300 gives (300 − 100) / 400 = 0.5.
                        mPhotoTapListener.onPhotoTap(mImageView, (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
                    }
                } else if (mViewTapListener != null) {
                    mViewTapListener.onViewTap(mImageView, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                // Steps through 1x → 1.75x → 3x → 1x; from any scale below 1.75 it goes to 1.75,
                // and anything at or above 3 goes back to 1.
                float target = scale < MID_SCALE ? MID_SCALE : (scale < MAX_SCALE ? MAX_SCALE : MIN_SCALE);
                mSuppMatrix.postScale(target / scale, target / scale, e.getX(), e.getY());
                applyMatrix();
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        mViewTapListener = listener;
    }

    /**
     * Recomputes the fit-centre base matrix and resets the zoom; call after the drawable or the
     * view size changes.
     */
    public void update() {
        Drawable d = mImageView.getDrawable();
        int vw = mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
        int vh = mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
        mBaseMatrix.reset();
        // Resetting the supplementary matrix discards zoom and pan, so every drawable or size
        // change shows the whole image again.
        mSuppMatrix.reset();
        // With no drawable, no size yet or no intrinsic size, the base stays identity and the
        // image is drawn unscaled.
        if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            mBaseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, vw, vh), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ViewParent parent = v.getParent();
        if (parent != null) {
            // While zoomed in (or pinching) the pager must not steal the drag; at 1x it may swipe.
            boolean keep = event.getPointerCount() > 1 || (getScale() > MIN_SCALE + 0.01f && !atHorizontalEdge());
            parent.requestDisallowInterceptTouchEvent(keep);
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    private boolean atHorizontalEdge() {
        RectF rect = getDisplayRect();
        // The one-pixel tolerance lets an image panned exactly to its left or right edge count as
        // touching it, so the parent can take the swipe.
        return rect != null && (rect.left >= -1 || rect.right <= mImageView.getWidth() + 1);
    }

    private float getScale() {
        mSuppMatrix.getValues(mValues);
        // Scale is read from the supplementary matrix only, so 1 means fitted to the view,
        // whatever the base scale.
        return mValues[Matrix.MSCALE_X];
    }

    private RectF getDisplayRect() {
        Drawable d = mImageView.getDrawable();
        if (d == null) {
            return null;
        }
        // The same RectF is returned on every call; a caller must copy it before calling again.
        mRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        mDrawMatrix.mapRect(mRect);
        return mRect;
    }

    /**
     * Keeps the image inside the view: centred when smaller than the view, edges clamped otherwise.
     */
    private void applyMatrix() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            float vw = mImageView.getWidth(), vh = mImageView.getHeight();
            float dx = 0, dy = 0;
            // A narrower image is centred: view 1080 wide, rect 800 wide at left 0 gives dx =
            // (1080 − 800) / 2 − 0 = 140.
            if (rect.width() <= vw) {
                dx = (vw - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < vw) {
                dx = vw - rect.right;
            }
            if (rect.height() <= vh) {
                dy = (vh - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < vh) {
                dy = vh - rect.bottom;
            }
            mSuppMatrix.postTranslate(dx, dy);
        }
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        mImageView.setImageMatrix(mDrawMatrix);
    }

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }
}
