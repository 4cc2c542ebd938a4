/*
 * Draws its image clipped to a circle or a rounded rectangle, with an optional stroked border on
 * top. onMeasure fixes the view size and the clip radius, onSizeChanged then derives the content
 * and border rectangles, and onDraw renders the image into an offscreen layer, masks it with a
 * Porter-Duff fill and draws the border after the layer is restored. One Paint and one Path are
 * shared by the mask and the border, so each drawing step resets or sets the paint fields it
 * relies on. Shape, radius, border, padding and corner flags are carried through saved state in a
 * Bundle.
 */
package com.quavoro.baselibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.quavoro.baselibrary.R;

/**
 * 圆形或圆角ImageView（可设置边框，Xfermode绘制）
 */
public class RCImageView extends AppCompatImageView {

    public static final int TYPE_CIRCLE = 0;

    public static final int TYPE_ROUND_RECT = 1;

    private static final int DEFAULT_BORDER_RADIUS = 10;

    private static final int DEFAULT_BORDER_COLOR = 0xFFFFFFFF;

    /**
     * Corner flags are bit values: top-left 8, top-right 4, bottom-right 2, bottom-left 1; a mask
     * of 12 rounds only the two top corners.
     */
    private static final int CORNER_TOP_LEFT = 1 << 3;

    private static final int CORNER_TOP_RIGHT = 1 << 2;

    private static final int CORNER_BOTTOM_RIGHT = 1 << 1;

    private static final int CORNER_BOTTOM_LEFT = 1;

    /**
     * Equals 15; when roundedCorners matches it exactly, the paths use the single-radius
     * addRoundRect overload instead of a per-corner array.
     */
    private static final int CORNER_ALL =
            CORNER_TOP_LEFT | CORNER_TOP_RIGHT | CORNER_BOTTOM_LEFT | CORNER_BOTTOM_RIGHT;

    /**
     * Bundle keys shared by onSaveInstanceState and onRestoreInstanceState; STATE_INSTANCE holds
     * the superclass state.
     */
    private static final String STATE_INSTANCE = "state_instance";

    private static final String STATE_TYPE = "state_type";

    private static final String STATE_BORDER_RADIUS = "state_border_radius";

    private static final String STATE_BORDER_WIDTH = "state_border_width";

    private static final String STATE_BORDER_COLOR = "state_border_color";

    private static final String STATE_IMAGE_PADDING = "state_image_padding";

    private static final String STATE_ROUNDED_CORNERS = "state_rounded_corners";

    /**
     * TYPE_CIRCLE or TYPE_ROUND_RECT; setType maps any other value to TYPE_ROUND_RECT.
     */
    private int shape;

    /**
     * Set in onMeasure from the spec sizes; for a circle both equal the smaller side.
     */
    private int viewWidth;

    private int viewHeight;

    /**
     * Radius of the image clip: half the square side for a circle, otherwise borderRadius minus
     * half the border width and half the padding.
     */
    private float innerRadius;

    private float borderRadius;

    private float borderWidth;

    private float imagePadding;

    /**
     * Bitmask of the CORNER_ flags; any corner whose bit is unset gets a radius of zero.
     */
    private int roundedCorners;

    private int borderColor;

    /**
     * Image area, inset by imagePadding; also the region of the offscreen layer saved in onDraw.
     */
    private final RectF bounds = new RectF();

    /**
     * Round-rectangle stroke rectangle, inset by half the border width so the whole stroke stays
     * inside the view.
     */
    private final RectF borderBounds = new RectF();

    private final Paint paint = new Paint();

    private final Path shapePath = new Path();

    /**
     * Chosen once in readAttributes by API level; clipPath is created only on the newer branch,
     * and onDraw uses it only under the same check.
     */
    private Xfermode xfermode;

    private Path clipPath;

    public RCImageView(Context context) {
        this(context, null);
    }

    public RCImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RCImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    /**
     * Builds the eight-value array Path.addRoundRect expects, an x and y radius per corner in the
     * order top-left, top-right, bottom-right, bottom-left. With roundedCorners 12 and radius 10
     * it returns {10,10,10,10,0,0,0,0}.
     */
    private float[] buildCornerRadii(float borderRadius) {
        float leftTopCorner = (roundedCorners & CORNER_TOP_LEFT) == CORNER_TOP_LEFT ? borderRadius : 0;
        float rightTopCorner = (roundedCorners & CORNER_TOP_RIGHT) == CORNER_TOP_RIGHT ? borderRadius : 0;
        float leftBottomCorner = (roundedCorners & CORNER_BOTTOM_LEFT) == CORNER_BOTTOM_LEFT ? borderRadius : 0;
        float rightBottomCorner = (roundedCorners & CORNER_BOTTOM_RIGHT) == CORNER_BOTTOM_RIGHT ? borderRadius : 0;
        float[] cornerRadii;
        cornerRadii = new float[]{
                leftTopCorner, leftTopCorner,
                rightTopCorner, rightTopCorner,
                rightBottomCorner, rightBottomCorner,
                leftBottomCorner, leftBottomCorner
        };
        return cornerRadii;
    }

    private void drawBorder(Canvas canvas) {
        // A width of zero, the attribute default, draws no border.
        if (borderWidth <= 0) {
            return;
        }
        if (shape == TYPE_CIRCLE) {
            // Pulls the stroke centre in by half its width so its outer edge meets the circle's
            // edge: radius 60 and width 4 give 58, a stroke covering 56 to 60.
            final float innerBorderRadius = innerRadius - borderWidth / 2F;
            drawCircleBorder(canvas, borderWidth, borderColor, innerBorderRadius);
        } else {
            drawRoundRectBorder(canvas, borderWidth, borderColor, borderBounds, borderRadius);
        }
    }

    private void drawCircleBorder(Canvas canvas, float borderWidth, int borderColor, float innerRadius) {
        setupBorderPaint(borderWidth, borderColor);
        canvas.drawCircle(viewWidth / 2F, viewHeight / 2F, innerRadius, paint);
    }

    private void drawRoundRectBorder(Canvas canvas, float borderWidth, int borderColor,
            RectF borderBounds, float borderRadius) {
        setupBorderPaint(borderWidth, borderColor);
        // shapePath still holds the mask path from onDraw, so it is cleared before the border
        // outline is added.
        shapePath.reset();
        if (roundedCorners == CORNER_ALL) {
            shapePath.addRoundRect(borderBounds, borderRadius, borderRadius, Path.Direction.CCW);
        } else {
            float[] cornerRadii = buildCornerRadii(borderRadius);
            shapePath.addRoundRect(borderBounds, cornerRadii, Path.Direction.CCW);
        }
        canvas.drawPath(shapePath, paint);
    }

    /**
     * Sets stroke style, width and colour on the shared paint; the xfermode was already cleared in
     * onDraw, so the border draws normally.
     */
    private void setupBorderPaint(float borderWidth, int borderColor) {
        paint.setStrokeWidth(borderWidth);
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RCImageView);
        // getDimension returns this default unchanged, so an unset radius is 10 pixels, not
        // density-scaled.
        borderRadius = typedArray.getDimension(R.styleable.RCImageView_borderRadius, DEFAULT_BORDER_RADIUS);
        shape = typedArray.getInt(R.styleable.RCImageView_type, TYPE_ROUND_RECT);
        borderWidth = typedArray.getDimension(R.styleable.RCImageView_borderWidth, 0);
        borderColor = typedArray.getColor(R.styleable.RCImageView_borderColor, DEFAULT_BORDER_COLOR);
        imagePadding = typedArray.getDimension(R.styleable.RCImageView_imagePadding, 0.0f);
        roundedCorners = typedArray.getInt(R.styleable.RCImageView_roundedCorners, CORNER_ALL);
        typedArray.recycle();
        // API 27 and below fill the shape itself with DST_IN, keeping the layer where the shape
        // covers it; newer levels erase the area around the shape with DST_OUT, which needs the
        // extra clipPath.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        } else {
            xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
            clipPath = new Path();
        }
    }

    private void updateBorderBounds() {
        // A circle's border is drawn from innerRadius, so only the round-rectangle case needs this
        // rectangle.
        if (shape != TYPE_CIRCLE) {
            borderBounds.set(borderWidth / 2F, borderWidth / 2F,
                    viewWidth - borderWidth / 2F, viewHeight - borderWidth / 2F);
        }
    }

    private void updateContentBounds() {
        if (shape == TYPE_CIRCLE) {
            // A square of side 2 × innerRadius centred in the view, shrunk by imagePadding on
            // every side: size 120 with padding 10 spans 10 to 110 on both axes.
            bounds.set(viewWidth / 2F - innerRadius + imagePadding,
                    viewHeight / 2f - innerRadius + imagePadding,
                    viewWidth / 2f + innerRadius - imagePadding,
                    viewHeight / 2f + innerRadius - imagePadding);
        } else {
            bounds.set(0 + imagePadding, 0 + imagePadding,
                    viewWidth - imagePadding, viewHeight - imagePadding);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image and the mask go into an offscreen layer limited to bounds, so the Porter-Duff
        // fill acts on the image pixels only, not on what lies behind the view.
        int saveCount = canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG);
        super.onDraw(canvas);

        // Clears the stroke settings the previous border draw left on the shared paint.
        paint.reset();
        shapePath.reset();

        if (shape == TYPE_CIRCLE) {
            shapePath.addCircle(viewWidth / 2F, viewHeight / 2F,
                    innerRadius, Path.Direction.CCW);
        } else {
            if (roundedCorners == CORNER_ALL) {
                shapePath.addRoundRect(bounds, innerRadius, innerRadius, Path.Direction.CCW);
            } else {
                float[] cornerRadii = buildCornerRadii(innerRadius);
                shapePath.addRoundRect(bounds, cornerRadii, Path.Direction.CCW);
            }
        }
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(xfermode);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            canvas.drawPath(shapePath, paint);
        } else {
            // 高版本用 DST_OUT 擦除形状以外的区域
            clipPath.reset();
            clipPath.addRect(bounds, Path.Direction.CCW);
            // Subtracting the shape from the bounds rectangle leaves only the outside regions,
            // such as the four corners around a circle, to be filled.
            clipPath.op(shapePath, Path.Op.DIFFERENCE);
            canvas.drawPath(clipPath, paint);
        }
        // Cleared before drawBorder, which reuses this paint on the main canvas and does not reset
        // the xfermode itself.
        paint.setXfermode(null);
        // Restoring composites the masked layer onto the view; the border is drawn afterwards so
        // the mask never cuts it.
        canvas.restoreToCount(saveCount);
        drawBorder(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (shape == TYPE_CIRCLE) {
            // Forces a square: a 200 by 120 spec gives size 120 and innerRadius 60, passed on with
            // the original spec modes.
            final int width = MeasureSpec.getSize(widthMeasureSpec);
            final int height = MeasureSpec.getSize(heightMeasureSpec);
            int size = Math.min(width, height);
            viewWidth = size;
            viewHeight = size;
            innerRadius = size / 2F;
            super.onMeasure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.getMode(widthMeasureSpec)),
                    MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.getMode(heightMeasureSpec)));
        } else {
            viewWidth = MeasureSpec.getSize(widthMeasureSpec);
            viewHeight = MeasureSpec.getSize(heightMeasureSpec);
            // Example: radius 10, border 2 and padding 4 give a clip radius of 10 − 1 − 2 = 7.
            innerRadius = borderRadius - borderWidth / 2F - imagePadding / 2F;
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle is unpacked; any other state goes straight to the superclass.
        if (state instanceof Bundle) {
            final Bundle bundle = (Bundle) state;
            Parcelable instanceState = bundle.getParcelable(STATE_INSTANCE);
            super.onRestoreInstanceState(instanceState);

            // innerRadius and the rectangles are not stored; they are derived again from these
            // fields in onMeasure and onSizeChanged.
            shape = bundle.getInt(STATE_TYPE);
            borderRadius = bundle.getFloat(STATE_BORDER_RADIUS);
            borderWidth = bundle.getFloat(STATE_BORDER_WIDTH);
            borderColor = bundle.getInt(STATE_BORDER_COLOR);
            imagePadding = bundle.getFloat(STATE_IMAGE_PADDING);
            roundedCorners = bundle.getInt(STATE_ROUNDED_CORNERS);
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable instanceState = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putParcelable(STATE_INSTANCE, instanceState);

        bundle.putInt(STATE_TYPE, shape);
        bundle.putFloat(STATE_BORDER_RADIUS, borderRadius);
        bundle.putFloat(STATE_BORDER_WIDTH, borderWidth);
        bundle.putInt(STATE_BORDER_COLOR, borderColor);
        bundle.putFloat(STATE_IMAGE_PADDING, imagePadding);
        bundle.putInt(STATE_ROUNDED_CORNERS, roundedCorners);
        return bundle;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // Runs after onMeasure has set viewWidth, viewHeight and innerRadius, which both
        // rectangles read.
        updateBorderBounds();
        updateContentBounds();
    }

    public void setBorderColor(int borderColor) {
        if (this.borderColor == borderColor) {
            return;
        }
        // Colour affects only drawing, so a redraw suffices without a new layout.
        this.borderColor = borderColor;
        invalidate();
    }

    public void setBorderRadius(int borderRadius) {
        // The int argument is widened to float for this comparison and the stored field.
        if (this.borderRadius != borderRadius) {
            this.borderRadius = borderRadius;
            if (shape != TYPE_CIRCLE) {
                // Same formula as onMeasure; for a circle innerRadius stays half the side.
                innerRadius = borderRadius - borderWidth / 2F - imagePadding / 2F;
            }
            invalidate();
        }
    }

    public void setBorderWidth(float borderWidth) {
        if (this.borderWidth != borderWidth) {
            this.borderWidth = borderWidth;
            // Only the border rectangle is recomputed here; the content bounds keep their current
            // values.
            updateBorderBounds();
            if (shape != TYPE_CIRCLE) {
                innerRadius = borderRadius - borderWidth / 2F - imagePadding / 2F;
            }
            invalidate();
        }
    }

    public void setType(int type) {
        if (shape != type) {
            shape = type;
            // Any value other than the two shape constants falls back to TYPE_ROUND_RECT, so
            // setType(5) stores 1.
            if (type != TYPE_ROUND_RECT && type != TYPE_CIRCLE) {
                shape = TYPE_ROUND_RECT;
            }
            // Layout is requested rather than just a redraw because onMeasure sizes a circle as a
            // square and sets innerRadius from the shape.
            requestLayout();
        }
    }

}
