/*
 * Draws an EditText as a row of maxLength boxes, one per character, with the real background and
 * cursor hidden. onTextChanged keeps inputCount equal to the text length, redraws, and reports the
 * full text through InputListener once the length reaches maxLength. onSizeChanged and the size
 * setters clamp spacing and radius and compute itemWidth. onDraw then uses those values to place
 * each box, drawing its border and, for filled slots, a dot, asterisk or the typed character.
 * onSelectionChanged keeps the caret at the end, so editing only appends or deletes the last
 * character.
 */
package com.quavoro.widget;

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
import android.os.Build;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.quavoro.activity.R;

/**
 * 密码或验证码输入框
 */

public class PasswordCodeInputView extends AppCompatEditText {
    // 内部变量
    private Paint paint;
    private Paint.FontMetrics fontMetrics;
    private InputListener inputListener;
    private RectF boxRect;
    private Path path;
    private Xfermode xfermode;
    private int inputCount = 0;     // 已输入个数(即光标位置)
    /**
     * Three segments of four coordinates each: the top, right and bottom edges of the current box,
     * with no left edge.
     */
    private float[] linePoints = new float[12];
    /**
     * x/y radius pairs for the corners in Path.addRoundRect order: top-left, top-right,
     * bottom-right, bottom-left.
     */
    private float[] roundRadii = new float[8];

    // 符号声明
    public @interface BorderStyle {
        /**
         * Members of an annotation type are implicitly public static final, so these work as int
         * constants in the switch statements.
         */
        int RECT = 0;
        int UNDERLINE = 1;
    }

    public @interface PwdStyle {
        int DOT = 0;
        int ASTERISK = 1;
        int TEXT = 2;
    }

    // 属性
    private int maxLength;
    private int pwdStyle;
    private String asterisk;

    private int borderStyle;
    private float strokeWidth;
    private int borderColor;
    private int pwdColor;

    private int radius;
    private int spacing;
    /**
     * Set by updateRadiusLimit, and stays 0 until the first size change, since onSizeChanged is
     * its first caller.
     */
    private float itemWidth;
    private int activeBorderColor;

    // 构造器与初始化
    public PasswordCodeInputView(Context context) {
        this(context, null);
    }

    public PasswordCodeInputView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordCodeInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        readAttributes(context, attrs);

        // Counts text already present at inflation, so the matching boxes draw as filled from the
        // start.
        inputCount = getText() == null ? 0 : getText().length();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getTextSize());
        // Metrics are captured once at the current text size and used to center the asterisk and
        // character glyphs vertically.
        fontMetrics = paint.getFontMetrics();

        path = new Path();
        boxRect = new RectF();
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);

        // 去掉下划线
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(null);
        } else {
            setBackgroundDrawable(null);
        }
        // 隐藏光标
        setCursorVisible(false);
        // 限制最大输入个数
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    // 测量、布局与尺寸变化
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int paddingW = w - getPaddingLeft() - getPaddingRight();
        int paddingH = h - getPaddingTop() - getPaddingBottom();
        // Spacing must be clamped first, because updateRadiusLimit derives itemWidth from it.
        clampSpacing(paddingW);
        updateRadiusLimit(paddingW, paddingH);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // A collapsed caret anywhere is moved to the end. A range selection is left as it is.
        if (selStart == selEnd) {
            // 移动光标至文本末尾
            setSelection(getText() == null ? 0 : getText().length());
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // 更新输入个数
        inputCount = text.toString().length();

        // 重绘
        invalidate();

        // 输入完毕时回调
        if (inputCount == maxLength && this.inputListener != null) {
            this.inputListener.onComplete(text.toString());
        }
    }

    // 绘制
    @Override
    protected void onDraw(Canvas canvas) {
        int paddingTop = getPaddingTop();
        int paddingBottom = getHeight() - getPaddingBottom();
        int paddingStart = getPaddingLeft();

        for (int i = 0; i < maxLength; i++) {
            // With 300 px of inner width, maxLength 6 and spacing 12, itemWidth is (300-60)/6 =
            // 40, so box 2 starts 104 px past the left padding.
            float start = paddingStart + (itemWidth + spacing) * i;
            boxRect.set(start, paddingTop, start + itemWidth, paddingBottom);

            // 绘制边框
            drawBorder(canvas, i);

            // 绘制内容
            if (i < inputCount) {
                drawContent(canvas, i);
            }
        }
    }

    private void drawBorder(Canvas canvas, int index) {
        // 确定颜色
        paint.setColor(index < inputCount ? activeBorderColor : borderColor);
        paint.setStyle(Paint.Style.STROKE);

        switch (borderStyle) {
            case BorderStyle.RECT:
                if (radius == 0) {
                    // 直角矩形+无间距
                    if (spacing == 0) {
                        // Boxes without gaps share edges. The first box draws a full rectangle,
                        // and each later box draws only top, right and bottom, because its left
                        // edge is the previous box's right edge.
                        if (index == 0) {
                            canvas.drawRect(boxRect, paint);
                        } else {
                            computeLinePoints();
                            canvas.drawLines(linePoints, paint);
                        }
                    } else { // 直角矩形+有间距
                        canvas.drawRect(boxRect, paint);
                    }
                } else {
                    // 圆角矩形+无间距
                    if (spacing == 0) {
                        if (index == 0) {
                            // 左侧圆角
                            setCornerRadii(true);
                            path.reset();
                            path.addRoundRect(boxRect, roundRadii, Path.Direction.CCW);
                            canvas.drawPath(path, paint);
                        } else if (index == maxLength - 1) {
                            // 右侧圆角
                            int saveCount = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);

                            // 先绘制圆角边框
                            setCornerRadii(false);
                            path.reset();
                            path.addRoundRect(boxRect, roundRadii, Path.Direction.CCW);
                            canvas.drawPath(path, paint);

                            // 使用离屏幕渲染擦除最左边的线
                            paint.setXfermode(xfermode);
                            canvas.drawLine(boxRect.left, boxRect.top, boxRect.left, boxRect.bottom, paint);

                            paint.setXfermode(null);
                            canvas.restoreToCount(saveCount);
                        } else {
                            computeLinePoints();
                            canvas.drawLines(linePoints, paint);
                        }
                    } else { // 圆角矩形+有间距
                        // With gaps, each box is an independent rounded rectangle with all four
                        // corners rounded.
                        path.reset();
                        path.addRoundRect(boxRect, radius, radius, Path.Direction.CCW);
                        canvas.drawPath(path, paint);
                    }
                }
                break;
            case BorderStyle.UNDERLINE:
                // Underline style draws only the bottom edge of each box.
                canvas.drawLine(boxRect.left, boxRect.bottom, boxRect.right, boxRect.bottom, paint);
                break;
        }
    }

    private void drawContent(Canvas canvas, int index) {
        paint.setColor(pwdColor);
        paint.setStyle(Paint.Style.FILL);
        switch (pwdStyle) {
            case PwdStyle.DOT:
                // The dot has a fixed 8 px radius at the box center, whatever the box size.
                canvas.drawCircle((boxRect.left + boxRect.right) / 2, (boxRect.top + boxRect.bottom) / 2,
                        8, paint);
                break;
            case PwdStyle.ASTERISK:
                canvas.drawText(asterisk, (boxRect.left + boxRect.right) / 2,
                        (boxRect.top + boxRect.bottom - fontMetrics.ascent - fontMetrics.descent) / 2, paint);
                break;
            case PwdStyle.TEXT:
                // The TEXT style shows the real character at this slot, so the code is visible.
                canvas.drawText(String.valueOf(getText().charAt(index)), (boxRect.left + boxRect.right) / 2,
                        (boxRect.top + boxRect.bottom - fontMetrics.ascent - fontMetrics.descent) / 2, paint);
                break;
        }
    }

    // 私有工具方法
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PasswordCodeInputView);

        // Defaults: 6 boxes, gray colors, an active border matching the normal border, a 2 px
        // stroke, underline borders and dot content.
        maxLength = ta.getInt(4, 6);
        borderColor = ta.getColor(1, Color.GRAY);
        pwdColor = ta.getColor(5, Color.GRAY);
        activeBorderColor = ta.getColor(3, borderColor);
        asterisk = ta.getString(0);
        // An empty or absent symbol falls back to "*", and a longer one is cut to its first
        // character.
        asterisk = (asterisk == null || asterisk.length() == 0) ? "*": asterisk;
        if (asterisk.length() > 1) {
            asterisk = asterisk.substring(0, 1);
        }
        radius = ta.getDimensionPixelSize(7, 0);
        strokeWidth = ta.getDimensionPixelSize(9, 2);
        spacing = ta.getDimensionPixelSize(8, 0);

        borderStyle = ta.getInt(2, BorderStyle.UNDERLINE);
        pwdStyle = ta.getInt(6, PwdStyle.DOT);

        // The TypedArray must be recycled once every value has been read.
        ta.recycle();
    }

    private void setCornerRadii(boolean first) {
        if (first) {
            // true rounds the two left corners, for the first box. false rounds the two right
            // corners, for the last box.
            roundRadii[0] = radius;
            roundRadii[1] = radius;
            roundRadii[2] = 0;
            roundRadii[3] = 0;
            roundRadii[4] = 0;
            roundRadii[5] = 0;
            roundRadii[6] = radius;
            roundRadii[7] = radius;
        } else {
            roundRadii[0] = 0;
            roundRadii[1] = 0;
            roundRadii[2] = radius;
            roundRadii[3] = radius;
            roundRadii[4] = radius;
            roundRadii[5] = radius;
            roundRadii[6] = 0;
            roundRadii[7] = 0;
        }
    }

    private void computeLinePoints() {
        linePoints[0] = boxRect.left;
        linePoints[1] = boxRect.top;
        linePoints[2] = boxRect.right;
        linePoints[3] = boxRect.top;

        linePoints[4] = boxRect.right;
        linePoints[5] = boxRect.top;
        linePoints[6] = boxRect.right;
        linePoints[7] = boxRect.bottom;

        linePoints[8] = boxRect.right;
        linePoints[9] = boxRect.bottom;
        linePoints[10] = boxRect.left;
        linePoints[11] = boxRect.bottom;
    }

    private void clampSpacing(int paddingW) {
        // Resets spacing when it is negative or the gaps alone fill the width. For example, with 6
        // boxes, 50 px of width and spacing 10, the gaps take 5*10 = 50, so spacing becomes 0.
        if (spacing < 0 || (maxLength - 1) * spacing >= paddingW) {
            spacing = 0;
        }
    }

    private void updateRadiusLimit(int paddingW, int paddingH) {
        itemWidth = (paddingW - (maxLength - 1f) * spacing) / maxLength;
        // The radius is capped at half the smaller of box height and box width. With itemWidth 40
        // and height 30, the cap is 15, so 20 becomes 15.
        float maxRadius = Math.min(paddingH / 2f, itemWidth / 2);
        if (radius > maxRadius) {
            radius = (int)maxRadius;
        } else if (radius < 0) {
            radius = 0;
        }
    }

    // 外部调用方法
    /**
     * 设置输入完成监听器
     * @param inputListener inputListener
     */
    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    /**
     * 设置输入框样式，见{@link BorderStyle}
     * @param style style
     */
    public void setBorderStyle(@BorderStyle int style) {
        this.borderStyle = style;
        invalidate();
    }

    /**
     * 设置边框线宽
     * @param width width
     */
    public void setStrokeWidth(float width) {
        this.strokeWidth = width;
        // The shared paint holds the stroke width, so it must be updated along with the field.
        paint.setStrokeWidth(width);
        invalidate();
    }

    /**
     * 设置输入框字符个数
     * @param maxLength maxLength
     */
    public void setMaxLength(int maxLength) {
        // Sizes are read before the new count is applied. The padding does not depend on it.
        int paddingW = getWidth() - getPaddingLeft() - getPaddingRight();
        int paddingH = getHeight() - getPaddingTop() - getPaddingBottom();

        this.maxLength = maxLength;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

        // Before the first layout the width is 0; onSizeChanged clamps then.
        if (getWidth() > 0) {
            clampSpacing(paddingW);
            updateRadiusLimit(paddingW, paddingH);
        }
        invalidate();
    }

    /**
     * 设置圆角矩形中圆角的弧度，仅在矩形边框时有效
     * @param radius radius
     */
    public void setRadius(int radius) {
        int paddingW = getWidth() - getPaddingLeft() - getPaddingRight();
        int paddingH = getHeight() - getPaddingTop() - getPaddingBottom();

        // Clamped right away against the current box size once the view has one.
        this.radius = radius;

        if (getWidth() > 0) updateRadiusLimit(paddingW, paddingH);
        invalidate();
    }

    /**
     * 设置密码框之间的间距
     * @param spacing spacing
     */
    public void setSpacing(int spacing) {
        int paddingW = getWidth() - getPaddingLeft() - getPaddingRight();
        int paddingH = getHeight() - getPaddingTop() - getPaddingBottom();

        // The new spacing is clamped and itemWidth is recomputed from it once the view has a
        // width.
        this.spacing = spacing;

        if (getWidth() > 0) {
            clampSpacing(paddingW);
            updateRadiusLimit(paddingW, paddingH);
        }
        invalidate();
    }

    /**
     * 密码样式，见{@link PwdStyle}
     * @param style style
     */
    public void setPwdStyle(@PwdStyle int style) {
        this.pwdStyle = style;
        invalidate();
    }

    /**
     * 密码颜色
     * @param color color
     */
    public void setPwdColor(int color) {
        this.pwdColor = color;
        invalidate();
    }

    /**
     * 边框颜色
     * @param color color
     */
    public void setBorderColor(int color) {
        // Only empty boxes use this color. Filled boxes keep activeBorderColor, which this setter
        // does not change.
        this.borderColor = color;
        invalidate();
    }

    /**
     * 星号符号，用于{@link PwdStyle#ASTERISK}样式，只取第一个字符
     * @param asterisk asterisk
     */
    public void setAsterisk(String asterisk) {
        // A null or empty symbol is ignored, so the previous one stays and no redraw happens.
        if (asterisk == null || asterisk.length() == 0) {
            return;
        }
        if (asterisk.length() > 1) {
            this.asterisk = asterisk.substring(0, 1);
        } else {
            this.asterisk = asterisk;
        }
        invalidate();
    }

    /**
     * onComplete receives the whole text whenever its length equals maxLength.
     */
    public interface InputListener {
        /**
         * @param code code
         */
        void onComplete(String code);
    }
}
