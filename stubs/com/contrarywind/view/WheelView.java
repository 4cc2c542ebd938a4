// Stand-in for the WheelView library (com.contrarywind), which no registry serves: a vertical
// wheel of text items. It can be dragged and flung; it always comes to rest with one item in the
// middle (the current item) and then tells its OnItemSelectedListener. Written from the app's
// callers.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    /** FILL: a line above and below the middle item; RANGE: a band behind it. */
    public enum DividerType { FILL, RANGE }

    /**
     * The label is drawn only beside the middle item while both of these are true; the app clears
     * one or the other to put it beside every item.
     */
    public boolean isCenterLabel = true;
    public boolean labelOnCenterOnly = true;

    private WheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private int currentItem;
    private int lastReported = -1;
    private String label;
    private int visibleCount = 7;
    private boolean loop;
    private float textSize;
    private float outTextSize;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private int dividerColor = 0xFFD5D5D5;
    private DividerType dividerType = DividerType.FILL;
    private float lineSpacingMultiplier = 1.6f;
    private boolean alphaGradient;
    private int gravity = Gravity.CENTER;
    private int textXOffset;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private VelocityTracker velocity;
    /** How far the wheel is turned, in pixels: item i is in the middle at i * itemHeight. */
    private float offset;
    private float lastY;
    private boolean settling;
    private final int touchSlop;
    private float downY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float sp = context.getResources().getDisplayMetrics().scaledDensity;
        textSize = 18 * sp;
        centerPaint.setTextAlign(Paint.Align.LEFT);
        outPaint.setTextAlign(Paint.Align.LEFT);
    }

    // ---- items and selection ----

    public WheelAdapter getAdapter() {
        return adapter;
    }

    /** Takes new items; the current index stays as it was. */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        scroller.forceFinished(true);
        settling = false;
        offset = currentItem * itemHeight();
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Puts an item in the middle without telling the listener. */
    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        lastReported = currentItem;
        scroller.forceFinished(true);
        settling = false;
        offset = currentItem * itemHeight();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private String textAt(int index) {
        int n = count();
        if (n == 0) {
            return null;
        }
        if (loop) {
            index = ((index % n) + n) % n;
        } else if (index < 0 || index >= n) {
            return null;
        }
        Object item = adapter.getItem(index);
        return item == null ? "" : item.toString();
    }

    // ---- looks ----

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setItemsVisibleCount(int count) {
        visibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
        invalidate();
    }

    /** Size of the middle item's text, in sp. */
    public void setTextSize(float size) {
        if (size > 0) {
            textSize = size * getResources().getDisplayMetrics().scaledDensity;
            requestLayout();
        }
    }

    /** Size of the other items' text, in sp; 0 uses the middle item's size. */
    public void setOutTextSize(float size) {
        outTextSize = size > 0 ? size * getResources().getDisplayMetrics().scaledDensity : 0;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setDividerType(DividerType type) {
        if (type != null) {
            dividerType = type;
            invalidate();
        }
    }

    /** Item height as a multiple of the text height. */
    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier > 0) {
            lineSpacingMultiplier = multiplier;
            requestLayout();
        }
    }

    public void setTypeface(Typeface typeface) {
        centerPaint.setTypeface(typeface);
        outPaint.setTypeface(typeface);
        requestLayout();
    }

    /** Items fade out towards the wheel's ends. */
    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    public void setTextXOffset(int offset) {
        textXOffset = offset;
        invalidate();
    }

    // ---- measuring and drawing ----

    private float itemHeight() {
        centerPaint.setTextSize(textSize);
        Paint.FontMetrics m = centerPaint.getFontMetrics();
        return (m.bottom - m.top) * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        centerPaint.setTextSize(textSize);
        float widest = 0;
        for (int i = 0; i < count(); i++) {
            String text = textAt(i);
            widest = Math.max(widest, centerPaint.measureText(text == null ? "" : text));
        }
        if (label != null) {
            widest += centerPaint.measureText(label);
        }
        int wantWidth = (int) Math.ceil(widest) + getPaddingLeft() + getPaddingRight();
        int wantHeight = (int) Math.ceil(itemHeight() * visibleCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantWidth, widthMeasureSpec), resolveSize(wantHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float bandTop = centerY - h / 2;
        float bandBottom = centerY + h / 2;
        dividerPaint.setColor(dividerColor);
        if (dividerType == DividerType.RANGE) {
            canvas.drawRect(0, bandTop, getWidth(), bandBottom, dividerPaint);
        } else {
            dividerPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
            canvas.drawLine(0, bandTop, getWidth(), bandTop, dividerPaint);
            canvas.drawLine(0, bandBottom, getWidth(), bandBottom, dividerPaint);
        }
        if (count() == 0 || h <= 0) {
            return;
        }
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(textColorCenter);
        outPaint.setTextSize(outTextSize > 0 ? outTextSize : textSize);
        outPaint.setColor(textColorOut);
        int middle = Math.round(offset / h);
        int half = visibleCount / 2 + 1;
        boolean labelOnEveryItem = !(isCenterLabel && labelOnCenterOnly);
        for (int i = middle - half; i <= middle + half; i++) {
            String text = textAt(i);
            if (text == null) {
                continue;
            }
            // Rows are drawn upright, each one item height apart, so the wheel looks flat, unlike
            // the library's WheelView, which bends its items as on a turning drum and squeezes
            // them towards the ends.
            float y = centerY + i * h - offset;
            float distance = Math.abs(y - centerY) / (h * (visibleCount / 2f + 0.5f));
            if (distance >= 1f) {
                continue;
            }
            boolean isMiddle = i == middle;
            Paint paint = isMiddle ? centerPaint : outPaint;
            int baseAlpha = Color.alpha(isMiddle ? textColorCenter : textColorOut);
            paint.setAlpha(alphaGradient ? (int) (baseAlpha * (1f - distance)) : baseAlpha);
            String shown = label != null && (isMiddle || labelOnEveryItem) ? text + label : text;
            float textWidth = paint.measureText(shown);
            float x;
            int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (horizontal == Gravity.LEFT || horizontal == Gravity.START) {
                x = getPaddingLeft();
            } else if (horizontal == Gravity.RIGHT || horizontal == Gravity.END) {
                x = getWidth() - getPaddingRight() - textWidth;
            } else {
                x = (getWidth() - textWidth) / 2f;
            }
            Paint.FontMetrics m = paint.getFontMetrics();
            float baseline = y - (m.ascent + m.descent) / 2f;
            canvas.drawText(shown, x + textXOffset, baseline, paint);
        }
    }

    // ---- scrolling ----

    private float minOffset() {
        return loop ? -Float.MAX_VALUE / 4 : 0;
    }

    private float maxOffset() {
        return loop ? Float.MAX_VALUE / 4 : Math.max(0, count() - 1) * itemHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        if (velocity == null) {
            velocity = VelocityTracker.obtain();
        }
        velocity.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                settling = false;
                lastY = event.getY();
                downY = lastY;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = event.getY() - lastY;
                lastY = event.getY();
                offset = Math.max(minOffset() - itemHeight() / 2, Math.min(maxOffset() + itemHeight() / 2, offset - dy));
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                float h = itemHeight();
                if (Math.abs(event.getY() - downY) < touchSlop && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // A tap above or below the middle turns the wheel to the tapped item.
                    int steps = Math.round((event.getY() - getHeight() / 2f) / h);
                    settleTo(Math.round(offset / h) + steps);
                } else {
                    velocity.computeCurrentVelocity(1000);
                    int vy = (int) velocity.getYVelocity();
                    if (Math.abs(vy) > ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity()) {
                        snapping = false;
                        scroller.fling(0, (int) offset, 0, -vy, 0, 0,
                                (int) Math.max(Integer.MIN_VALUE / 2f, minOffset()),
                                (int) Math.min(Integer.MAX_VALUE / 2f, maxOffset()));
                        startSettling();
                    } else {
                        settleTo(Math.round(offset / h));
                    }
                }
                velocity.recycle();
                velocity = null;
                return true;
            }
            default:
                return true;
        }
    }

    private void settleTo(int index) {
        if (!loop) {
            index = Math.max(0, Math.min(count() - 1, index));
        }
        float target = index * itemHeight();
        scroller.forceFinished(true);
        scroller.startScroll(0, Math.round(offset), 0, Math.round(target - offset), 250);
        snapping = true;
        startSettling();
    }

    /** The running scroller move ends on an item (not a fling). */
    private boolean snapping;

    private static final long FRAME_MS = 16;

    private void startSettling() {
        settling = true;
        removeCallbacks(step);
        postDelayed(step, FRAME_MS);
    }

    /** One frame of a fling or of the move to the nearest item; the wheel then reports where it rests. */
    private final Runnable step = this::settleStep;

    private void settleStep() {
        if (!settling) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            invalidate();
            postDelayed(step, FRAME_MS);
            return;
        }
        float h = itemHeight();
        int index = Math.round(offset / h);
        if (!snapping) {
            settleTo(index);
            return;
        }
        settling = false;
        offset = index * h;
        int n = count();
        currentItem = loop && n > 0 ? ((index % n) + n) % n : Math.max(0, Math.min(n - 1, index));
        if (loop) {
            offset = currentItem * h;
        }
        invalidate();
        if (listener != null && currentItem != lastReported) {
            lastReported = currentItem;
            // The listener gets the wheel as well as the index, unlike the library's
            // OnItemSelectedListener, which is told only the index.
            listener.onItemSelected(this, currentItem);
        }
    }
}
