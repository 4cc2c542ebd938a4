// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: the zoom and pan
// logic of a PhotoView. The image is fitted by the view's scale type; suppMatrix is the user's
// extra zoom/pan on top of that, imageView the image view. Pinch or double tap zooms, a drag pans a
// zoomed image, a single tap goes to the tap listener. Written from the app's callers.
package com.lxj.xpopup.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    public final ImageView imageView;
    public final Matrix suppMatrix = new Matrix();
    private final Matrix base = new Matrix();
    private final Matrix display = new Matrix();
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaler;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    private boolean zoomable = true;
    private OnViewTapListener viewTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        gestures = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (viewTapListener != null) {
                    viewTapListener.onViewTap(imageView, e.getX(), e.getY());
                    return true;
                }
                return imageView.performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!zoomable) {
                    return false;
                }
                // This stub's double tap only toggles between 2x and 1x and jumps without
                // animation, whereas the library's PhotoView steps from its minimum through a
                // middle scale (1.75 by default) to its maximum (3) and animates each step.
                float scale = currentScale() > 1.01f ? 1f / currentScale() : DOUBLE_TAP_SCALE;
                suppMatrix.postScale(scale, scale, e.getX(), e.getY());
                applyDisplayMatrix();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (!zoomable || currentScale() <= 1.01f) {
                    return false;
                }
                // The pan is not clamped here, so a zoomed image can be dragged past its edges;
                // the library's PhotoView keeps the image's edges against the view's and also
                // flings.
                suppMatrix.postTranslate(-dx, -dy);
                applyDisplayMatrix();
                return true;
            }
        });
        scaler = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (!zoomable) {
                    return false;
                }
                float factor = detector.getScaleFactor();
                // The pinch is clamped to 1x–3x on every step here; the library's PhotoView lets
                // the scale go below its minimum and animates back when the fingers lift.
                float target = Math.max(1f, Math.min(MAX_SCALE, currentScale() * factor));
                factor = target / currentScale();
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyDisplayMatrix();
                return true;
            }
        });
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        if (!zoomable) {
            suppMatrix.reset();
        }
        applyDisplayMatrix();
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        update();
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        viewTapListener = listener;
    }

    private float currentScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Fits the image again (the drawable or the view's size changed) and drops the user's zoom. */
    public void update() {
        suppMatrix.reset();
        fitBase();
        applyDisplayMatrix();
    }

    private void fitBase() {
        base.reset();
        Drawable d = imageView.getDrawable();
        int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int vh = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        if (d == null || vw <= 0 || vh <= 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        RectF dst = new RectF(0, 0, vw, vh);
        switch (scaleType) {
            case CENTER:
                base.postTranslate((vw - src.width()) / 2f, (vh - src.height()) / 2f);
                break;
            case CENTER_CROP: {
                float s = Math.max(vw / src.width(), vh / src.height());
                base.postScale(s, s);
                base.postTranslate((vw - src.width() * s) / 2f, (vh - src.height() * s) / 2f);
                break;
            }
            case CENTER_INSIDE: {
                float s = Math.min(1f, Math.min(vw / src.width(), vh / src.height()));
                base.postScale(s, s);
                base.postTranslate((vw - src.width() * s) / 2f, (vh - src.height() * s) / 2f);
                break;
            }
            case FIT_START:
                base.setRectToRect(src, dst, Matrix.ScaleToFit.START);
                break;
            case FIT_END:
                base.setRectToRect(src, dst, Matrix.ScaleToFit.END);
                break;
            case FIT_XY:
                base.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);
                break;
            default:
                base.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
                break;
        }
    }

    /** Shows the image with the fitted matrix plus the user's zoom/pan (suppMatrix). */
    public void applyDisplayMatrix() {
        display.set(base);
        display.postConcat(suppMatrix);
        imageView.setImageMatrix(display);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean handled = scaler.onTouchEvent(event);
        handled |= gestures.onTouchEvent(event);
        if (zoomable && currentScale() > 1.01f && v.getParent() != null) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return handled;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            update();
        }
    }
}
