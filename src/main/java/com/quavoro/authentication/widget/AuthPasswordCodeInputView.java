/*
 * Turns an EditText into a row of maxLength fixed cells drawn as boxes or underlines, showing each
 * entered character as a dot, a single mask character or the character itself. onSizeChanged
 * computes cellWidth and clamps spacing and radius to the available area; onDraw then walks the
 * cells, placing the shared cellRect for each and drawing its border and, if filled, its content.
 * A single Paint is shared by all drawing and switched between stroke and fill on each call.
 * onTextChanged keeps textLength in step with the text, redraws, and notifies the listener when
 * the text reaches maxLength; the setters re-clamp against the current size once the view has been
 * laid out.
 */
package com.quavoro.authentication.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.AppCompatEditText;

import com.quavoro.authentication.AuthAttrs;

public class AuthPasswordCodeInputView extends AppCompatEditText {
    //盒子 or 下划线
    @IntDef({BorderStyle.BOX, BorderStyle.UNDERLINE})
    public @interface BorderStyle {
        //盒子
        int BOX = 0;
        //下划线
        int UNDERLINE = 1;
    }

    //小点 or *号 or 文本
    @IntDef({PwdStyle.CIRCLE, PwdStyle.ASTERISK, PwdStyle.TEXT})
    public @interface PwdStyle {
        //圆
        int CIRCLE = 0;
        //星号
        int ASTERISK = 1;
        //文本
        int TEXT = 2;
    }

    /**
     * Called from onTextChanged with the whole text on every change that leaves exactly maxLength
     * characters.
     */
    public interface InputCompleteListener {
        void onInputComplete(String code);
    }

    /**
     * Number of cells drawn; the same value caps input through the LengthFilter, default 6.
     */
    private int maxLength;

    private Paint paint;
    private Paint.FontMetrics fontMetrics;
    /**
     * Cells with index below this count use filledColor and get a drawn character.
     */
    private int textLength = 0;
    /**
     * Set only by clampRadius; stays 0 until the first size change or a setter runs after layout,
     * so no cell has width before then.
     */
    private float cellWidth;
    private int borderColor;
    private int pwdColor;
    private int filledColor;
    private int borderStyle;
    private int pwdStyle;
    private String asterisk;
    private InputCompleteListener inputListener;
    private RectF cellRect;
    private int radius;
    private int spacing;
    private float strokeWidth;
    private Path path;
    private Xfermode xfermode;
    /**
     * Four x/y corner radius pairs in the order top-left, top-right, bottom-right, bottom-left, as
     * Path.addRoundRect takes them.
     */
    private final float[] roundRadii = new float[8];
    /**
     * Three segments of four coordinates each (top, right, bottom edges); the left edge is left
     * out because the previous cell's right edge already lies there.
     */
    private final float[] linePoints = new float[12];

    public AuthPasswordCodeInputView(Context context) {
        this(context, null);
    }

    public AuthPasswordCodeInputView(Context context, AttributeSet attrs) {
        //使用 EditText 的默认样式
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public AuthPasswordCodeInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        readAttributes(context, attrs);
        // Field initializers run after the superclass constructor, so the count is taken again
        // here from whatever text the view already holds.
        textLength = getText() == null ? 0 : getText().length();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //设置画笔宽度
        paint.setStrokeWidth(strokeWidth);
        //开启抗锯齿
        paint.setAntiAlias(true);
        //文本对齐方式（居中对齐）
        paint.setTextAlign(Paint.Align.CENTER);
        //设置文字大小（EditText 继承于 TextView，getTextSize() 返回 TextView 中文字的大小）
        paint.setTextSize(getTextSize());
        //Paint.FontMetrics 为 Paint 的内部类，它用于获取文字的宽高等信息。fontMetrics.ascent 为文字绘制时，到基线的最高距离。fontMetrics.descent 为文字绘制时，到基线的最低距离。
        fontMetrics = paint.getFontMetrics();
        // Path, rectangle and erase mode are created once and reused on every draw.
        path = new Path();
        cellRect = new RectF();
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        // Without the default background only the drawn cells show; the cursor is hidden and input
        // is capped at maxLength characters just below.
        setBackground(null);
        //隐藏光标
        setCursorVisible(false);
        //设置过滤器，用来限制输入文字的数量
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, AuthAttrs.Styleable.AuthPasswordCodeInputView);
        //密码输入框位数
        maxLength = array.getInt(AuthAttrs.Styleable.maxLength, 6);
        //边框颜色
        borderColor = array.getColor(AuthAttrs.Styleable.borderColor, Color.GRAY);
        //输入的验证码颜色
        pwdColor = array.getColor(AuthAttrs.Styleable.pwdColor, Color.GRAY);
        //填了的盒子的边框和线的颜色
        filledColor = array.getColor(AuthAttrs.Styleable.filledColor, borderColor);
        //密码样式---星号的字符
        asterisk = array.getString(AuthAttrs.Styleable.asterisk);
        // Reduces the mask to one character: null or "" becomes "*", and "ab" becomes "a".
        if (asterisk == null || asterisk.length() == 0) {
            asterisk = "*";
        } else if (asterisk.length() > 1) {
            asterisk = asterisk.substring(0, 1);
        }
        //圆角半径
        radius = array.getDimensionPixelSize(AuthAttrs.Styleable.radius, 0);
        //边框和线的粗细
        strokeWidth = array.getDimensionPixelSize(AuthAttrs.Styleable.strokeWidth, 2);
        //边框间距
        spacing = array.getDimensionPixelSize(AuthAttrs.Styleable.spacing, 0);
        //边框样式（盒子或者直线） BOX盒子0，UNDERLINE直线1
        borderStyle = array.getInt(AuthAttrs.Styleable.borderStyle, BorderStyle.UNDERLINE);
        //输入的验证码样式，圆圈0、星号1 或者 文本2
        pwdStyle = array.getInt(AuthAttrs.Styleable.pwdStyle, PwdStyle.CIRCLE);
        //定义完值记得回收这个TypedArray
        array.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        /*
         * 获得用于填充EditText的盒子的上、下位置。可用高度等于总高度去除上下加边距。
         */
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        /*
         * 获得用于填充EditText的盒子的左边起始位置。
         */
        int left = getPaddingLeft();
        // cellRect is shared, so it must be placed before both drawCellBorder and drawPassword
        // read it for cell i.
        for (int i = 0; i < maxLength; i++) {
            /**
             *   每组中支持自定义设置每个格子的边距
             *
             *           1                 1                   1
             *  -  . . . . . . .   -  . . . . . . .   -  . . . . . . .
             *     .         . .      .         . .      .         . .
             *     .         . .      .         . .      .         . .
             * * 2 .    x    . . 2 *  .    x    . . 2 *  .    x    . . 2（1个格子的宽度）
             *     .         . .      .         . .      .         . .
             *     .         . .      .         . .      .         . .
             *  -  . . . . . . .   -  . . . . . . .   -  . . . . . . .
             */
            //计算起始位置
            float offset = spacing == 0 ? 0 : spacing * i;
            // Example: left 10, cellWidth 50, spacing 8, i 2 gives startX 10 + 100 + 16 = 126.
            float startX = left + i * cellWidth + offset;
            cellRect.set(startX, top, startX + cellWidth, bottom);
            drawCellBorder(canvas, i);
            //画密码
            if (i < textLength) {
                drawPassword(canvas, i);
            }
        }
    }

    //画格子
    private void drawCellBorder(Canvas canvas, int index) {
        // Border colour marks progress: cells already holding a character switch to filledColor.
        paint.setColor(index < textLength ? filledColor : borderColor);
        //设置描边风格
        paint.setStyle(Paint.Style.STROKE);
        //0 = 盒子  1 = 下划线
        switch (borderStyle) {
            case BorderStyle.BOX:
                // Square corners and no gaps: the first cell draws a full rectangle and every
                // later one adds only its top, right and bottom edges.
                if (radius == 0) {
                    //如果格子没间距
                    if (spacing == 0) {
                        if (index == 0) {
                            //画第一个矩形
                            canvas.drawRect(cellRect, paint);
                        } else {
                            //画其他直线
                            updateLinePoints();
                            canvas.drawLines(linePoints, paint);
                        }
                    } else {
                        //如果有格子间距要单独画矩形
                        canvas.drawRect(cellRect, paint);
                    }
                } else {
                    if (spacing == 0) {
                        if (index == 0) {
                            //第一个格子左侧做成圆角
                            updateRoundRadii(true);
                            //构造出圆角矩形路径
                            path.reset();
                            // The first cell rounds only its left corners so the row reads as one
                            // rounded strip.
                            path.addRoundRect(cellRect, roundRadii, Path.Direction.CCW);
                            canvas.drawPath(path, paint);
                        } else if (index == maxLength - 1) {
                            //最后一个格子右侧做成圆角，并挖掉左侧的竖线
                            int sc = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);
                            updateRoundRadii(false);
                            path.reset();
                            path.addRoundRect(cellRect, roundRadii, Path.Direction.CCW);
                            canvas.drawPath(path, paint);
                            paint.setXfermode(xfermode);
                            canvas.drawLine(cellRect.left, cellRect.top, cellRect.left, cellRect.bottom, paint);
                            // The Paint is shared, so the erase mode must be cleared here or later
                            // drawing would erase instead of paint.
                            paint.setXfermode(null);
                            //图层要记得还原
                            canvas.restoreToCount(sc);
                        } else {
                            //其他格子画直线
                            updateLinePoints();
                            canvas.drawLines(linePoints, paint);
                        }
                    } else {
                        //如果是有格子间距的，要单独画圆角矩形
                        path.reset();
                        // With gaps between cells, every cell is an independent rectangle with all
                        // four corners rounded.
                        path.addRoundRect(cellRect, radius, radius, Path.Direction.CCW);
                        canvas.drawPath(path, paint);
                    }
                }
                break;
            case BorderStyle.UNDERLINE:
                //直接画矩形的底部
                canvas.drawLine(cellRect.left, cellRect.bottom, cellRect.right, cellRect.bottom, paint);
                break;
        }
    }

    //画字符
    private void drawPassword(Canvas canvas, int postion) {
        // Borders leave the Paint in STROKE mode, so fill is set again before drawing any
        // character.
        paint.setColor(pwdColor);
        paint.setStyle(Paint.Style.FILL);
        switch (pwdStyle) {
            case PwdStyle.CIRCLE:
                // The dot has a fixed radius of 8 pixels, independent of text size or cell size.
                canvas.drawCircle((cellRect.left + cellRect.right) / 2, (cellRect.top + cellRect.bottom) / 2, 8, paint);
                break;
            case PwdStyle.ASTERISK:
                // Vertical centring of the baseline: ascent is negative, so with top 0, bottom
                // 100, ascent -30, descent 8 the baseline y is (100 + 30 - 8) / 2 = 61.
                canvas.drawText(asterisk, (cellRect.left + cellRect.right) / 2, (cellRect.top + cellRect.bottom - fontMetrics.ascent - fontMetrics.descent) / 2, paint);
                break;
            case PwdStyle.TEXT:
                // Safe to index here because onDraw calls this only for positions below
                // textLength.
                String text = String.valueOf(getText().charAt(postion));
                canvas.drawText(text, (cellRect.left + cellRect.right) / 2, (cellRect.top + cellRect.bottom - fontMetrics.ascent - fontMetrics.descent) / 2, paint);

                break;
        }

    }

    //画圆角矩形的圆角半径
    private void updateRoundRadii(boolean isLeft) {
        if (isLeft) {
            //左上
            roundRadii[0] = roundRadii[1] = radius;
            //右上
            roundRadii[2] = roundRadii[3] = 0;
            //右下
            roundRadii[4] = roundRadii[5] = 0;
            //左下
            roundRadii[6] = roundRadii[7] = radius;
        } else {
            //左上
            roundRadii[0] = roundRadii[1] = 0;
            //右上
            roundRadii[2] = roundRadii[3] = radius;
            //右下
            roundRadii[4] = roundRadii[5] = radius;
            //左下
            roundRadii[6] = roundRadii[7] = 0;
        }

    }

    //格子的上、右、下三条边
    private void updateLinePoints() {
        // Segments run top left to top right, top right to bottom right, bottom right to bottom
        // left.
        linePoints[0] = cellRect.left;
        linePoints[1] = cellRect.top;
        linePoints[2] = cellRect.right;
        linePoints[3] = cellRect.top;

        linePoints[4] = cellRect.right;
        linePoints[5] = cellRect.top;
        linePoints[6] = cellRect.right;
        linePoints[7] = cellRect.bottom;

        linePoints[8] = cellRect.right;
        linePoints[9] = cellRect.bottom;
        linePoints[10] = cellRect.left;
        linePoints[11] = cellRect.bottom;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        textLength = text.toString().length();
        invalidate();
        // Fires on every change that ends at full length, not only the first time it is reached.
        if (textLength == maxLength) {
            if (inputListener != null) {
                inputListener.onInputComplete(text.toString());
            }
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // A collapsed caret is pushed back to the end, so typing and deleting always happen at the
        // last cell; range selections are left as they are.
        if (selStart == selEnd) {
            setSelection(getText() == null ? 0 : getText().length());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        /*
         * 获得用于填充EditText的盒子的上、下位置。可用高度等于总高度去除上下加边距。
         */
        int allHeight = h - getPaddingTop() - getPaddingBottom();
        /*
         * 获得用于填充EditText的盒子的左、右位置。可用宽度等于总宽度去除左右加边距。
         */
        int allWidth = w - getPaddingLeft() - getPaddingRight();
        // Spacing is settled first because the cell width, and so the radius limit, depends on it.
        clampSpacing(allWidth);
        clampRadius(allWidth, allHeight);
    }

    //限制格子间距
    private void clampSpacing(int allWidth) {
        // Example: maxLength 6, allWidth 300, spacing 60 gives 5 * 60 = 300, not below 300, so
        // spacing drops to 0; negative spacing also becomes 0.
        if (spacing < 0 || (maxLength - 1) * spacing >= allWidth) spacing = 0;
    }

    //计算格子宽度并限制圆角半径
    private void clampRadius(int allWidth, int allHeight) {
        //计算出格子的宽度，有个间距的要预留出来
        cellWidth = (allWidth - (maxLength - 1) * spacing) / (float) maxLength;
        // Example: allWidth 300, spacing 12, maxLength 6 give cellWidth (300 - 60) / 6 = 40; with
        // allHeight 50 the limit is min(25, 20) = 20.
        float maxRadius = Math.min(allHeight / 2f, cellWidth / 2);
        //最大的圆角不能超过正方形的一半
        if (radius > maxRadius) radius = (int) maxRadius;
        else if (radius < 0) radius = 0;
    }

    public void setAsterisk(String asterisk) {
        // Null or empty input is ignored and the current mask stays.
        if (asterisk != null && asterisk.length() != 0) {
            if (asterisk.length() > 1) {
                this.asterisk = asterisk.substring(0, 1);
            } else {
                this.asterisk = asterisk;
            }
            invalidate();
        }
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    public void setBorderStyle(@BorderStyle int borderStyle) {
        this.borderStyle = borderStyle;
        invalidate();
    }

    public void setInputListener(InputCompleteListener inputListener) {
        this.inputListener = inputListener;
    }

    public void setMaxLength(int maxLength) {
        // Once the view has a width, spacing and radius are re-clamped against the current size,
        // because the cell count changes the cell width.
        int allWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int allHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        this.maxLength = maxLength;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // Before layout the width is 0 and clamping waits for onSizeChanged.
        if (getWidth() > 0) {
            clampSpacing(allWidth);
            clampRadius(allWidth, allHeight);
        }
        invalidate();
    }

    public void setPwdColor(int pwdColor) {
        this.pwdColor = pwdColor;
        invalidate();
    }

    public void setPwdStyle(@PwdStyle int pwdStyle) {
        this.pwdStyle = pwdStyle;
        invalidate();
    }

    public void setRadius(int radius) {
        int allWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int allHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        this.radius = radius;
        // Before layout the radius is stored unclamped and onSizeChanged clamps it later.
        if (getWidth() > 0) clampRadius(allWidth, allHeight);
        invalidate();
    }

    public void setSpacing(int spacing) {
        int allWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int allHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        this.spacing = spacing;
        if (getWidth() > 0) {
            // A new spacing changes cellWidth, so the radius is re-clamped against the new width
            // as well.
            clampSpacing(allWidth);
            clampRadius(allWidth, allHeight);
        }
        invalidate();
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        // The Paint was built in init with the old width, so it must be updated directly for the
        // change to show.
        paint.setStrokeWidth(strokeWidth);
        invalidate();
    }
}
