/*
 * Vertical index bar that draws a column of short labels, marks one with a filled circle and
 * reports which label the finger is over. onMeasure derives totalHeight from the label count, font
 * height and padding. dispatchTouchEvent maps the touch y onto that height to pick a label,
 * notifies both listeners and redraws when the pick changes. onDraw places rows with the same
 * spacing, so setIndex, setPadding and setTextSize request a new layout to keep drawing and touch
 * mapping in step.
 */
package com.quavoro.activity.resume.choosecity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

public class SideBar extends View {

    private OnIndexTouchListener onIndexTouchListener;
    private OnIndexChangedListener onIndexChangedListener;

    /**
     * One row per label; an empty array draws nothing, and the array must not be null because its
     * length is read in measure, draw and touch handling.
     */
    public String[] indexes = new String[0];

    /**
     * Position of the highlighted label; -1 means no row is highlighted.
     */
    private int currentIndex = -1;
    private int textColor = 0xffc1c4d0;
    /**
     * In dp; it is converted to pixels whenever it is applied to the paint.
     */
    private int textSize = 11;

    /**
     * Row height in pixels, taken as the font's bottom minus top and truncated to a whole number.
     */
    private float itemHeight;

    /**
     * Set only in onMeasure; touch handling divides the finger's y by it.
     */
    private float totalHeight;

    /**
     * Gap in pixels above the first row and between rows.
     */
    private int padding = dp2px(5);

    private Paint paint = new Paint();
    private Paint.FontMetrics fontMetrics;

    public int dp2px(float dpValue) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel, e.g. 5dp at density 2.75 gives 13.75 + 0.5 = 14.25,
        // truncated to 14.
        return (int) (dpValue * scale + 0.5f);
    }

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        paint.setColor(textColor);
        paint.setTypeface(Typeface.DEFAULT);
        paint.setAntiAlias(true);
        paint.setTextSize(dp2px(textSize));

        fontMetrics = paint.getFontMetrics();

        itemHeight = (int) (fontMetrics.bottom - fontMetrics.top);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float y = event.getY();
        int touchedIndex = currentIndex;
        OnIndexChangedListener listener = onIndexChangedListener;
        // Maps y linearly onto the labels, e.g. totalHeight 554, 10 labels and y 170 give 3.07,
        // truncated to 3. Out-of-range results are rejected by the bounds check below.
        int index = (int) ((y / totalHeight) * indexes.length);
        switch (action) {
            // Lifting the finger reports null to the touch listener but keeps the highlight. Every
            // other action, including down, move and cancel, goes to the default branch.
            case MotionEvent.ACTION_UP:
                if (onIndexTouchListener != null) {
                    onIndexTouchListener.onIndexTouched(null);
                }
                break;
            default:
                // Callbacks fire only when the row changes, so dragging within one row does not
                // repeat them.
                if (touchedIndex != index) {
                    if (index >= 0 && index < indexes.length) {
                        if (listener != null) {
                            listener.onIndexChanged(indexes[index]);
                        }

                        if (onIndexTouchListener != null) {
                            onIndexTouchListener.onIndexTouched(indexes[index]);
                        }
                        touchedIndex = index;
                        currentIndex = touchedIndex;
                        invalidate();
                    }
                }
                break;
        }
        // Always consumes the event, so this view keeps receiving the whole gesture.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indexes.length == 0) {
            return;
        }
        float height = getHeight();
        float width = getWidth();
        // Offset from a row's vertical centre to the text baseline. With ascent -30 and descent 8
        // it is (38 / 2) - 8 = 11 pixels below centre.
        float baseline = (paint.descent() - paint.ascent()) / 2 - paint.descent();
        for (int i = 0; i < indexes.length; i++) {
            float x = width / 2 - paint.measureText(indexes[i]) / 2;
            // Centre of row i, e.g. padding 14 and itemHeight 40 put row 2 at 14 + 20 + 2 * 54 =
            // 142.
            float y = padding + itemHeight / 2 + i * (itemHeight + padding);
            if (i == currentIndex) {
                // The shared paint is recoloured for the 9dp circle and then for white text, so
                // every other row sets textColor again before drawing.
                paint.setColor(0xFF5D6AFF);
                canvas.drawCircle(width / 2, y, dp2px(9), paint);

                paint.setColor(Color.WHITE);
                canvas.drawText(indexes[i], x, y + baseline, paint);
            } else {
                paint.setColor(textColor);
                canvas.drawText(indexes[i], x, y + baseline, paint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        // A wrap_content or unspecified width becomes a fixed 18dp, while an exact width is kept.
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) {
            widthSize = dp2px(18);
        }

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Same spacing as onDraw: padding plus one row height and one gap per label, e.g. 14 + 54
        // * 10 = 554. A wrap_content or unspecified height uses this value.
        totalHeight = padding + (itemHeight + padding) * indexes.length;
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            heightSize = (int) totalHeight;
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    /**
     * Moves the highlight without notifying listeners and redraws only on a change. An index
     * outside the array highlights no row.
     */
    public void setChoose(int index) {
        if (currentIndex != index) {
            currentIndex = index;
            invalidate();
        }
    }

    /**
     * Stores the array itself and requests layout so totalHeight is recomputed for the new count.
     */
    public void setIndex(String[] index) {
        indexes = index;
        requestLayout();
    }

    public void setOnIndexChangedListener(
            OnIndexChangedListener onIndexChangedListener
    ) {
        this.onIndexChangedListener = onIndexChangedListener;
    }

    public void setOnIndexTouchListener(
            OnIndexTouchListener onIndexTouchListener
    ) {
        this.onIndexTouchListener = onIndexTouchListener;
    }

    public void setPadding(int padding) {
        this.padding = padding;
        requestLayout();
    }

    /**
     * Used from the next redraw on, since no invalidate is requested here.
     */
    public void setTextColor(@ColorInt int color) {
        textColor = color;
    }

    /**
     * Recomputes the font metrics and row height, which both measuring and drawing depend on, then
     * requests a new layout and a redraw.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        paint.setTextSize(dp2px(textSize));
        fontMetrics = paint.getFontMetrics();
        itemHeight = (int) (fontMetrics.bottom - fontMetrics.top);
        requestLayout();
        invalidate();
    }

    /**
     * Receives the label under the finger each time the selected row changes.
     */
    public interface OnIndexChangedListener {
        void onIndexChanged(String index);
    }

    /**
     * Receives the label on each row change, and null when the finger lifts.
     */
    public interface OnIndexTouchListener {
        void onIndexTouched(@Nullable String index);
    }
}
