/*
 * Reads per-side, per-state compound drawables, tints, sizes, text colors, a font asset path and a
 * centering flag for a TextView from styled attributes, and keeps the four current drawable fields
 * pointing at what the view's present state should show. State changes from the constructor,
 * setPressedState, setCheckedState, the setNormal setters and onTouchEvent write those fields and
 * then call applyCompoundDrawables, which fixes each side's bounds and hands the drawables to the
 * TextView. onLayout reads the same current drawables and side sizes to pad the view so text and
 * drawables sit centered as a group. updateTextColor builds a ColorStateList from the text colors
 * that are set, with the default color as the catch-all row.
 */
package com.quavoro.shape.helper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.quavoro.shape.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Fields are public and used directly; the current drawables and the side sizes are the state
 * shared by applyCompoundDrawables, onLayout and onTouchEvent.
 */
public class ShapeTextViewHelper extends BaseShapeHelper<TextView> {

    /**
     * Drawables for each side and state, read from attributes in the constructor; any may stay
     * null, and the state methods treat a null one differently: some fall back to the normal
     * drawable, the constructor does not.
     */
    public Drawable normalLeftDrawable;
    public Drawable pressedLeftDrawable;
    public Drawable disabledLeftDrawable;
    public Drawable selectedLeftDrawable;

    public Drawable normalRightDrawable;
    public Drawable pressedRightDrawable;
    public Drawable disabledRightDrawable;
    public Drawable selectedRightDrawable;

    public Drawable normalTopDrawable;
    public Drawable pressedTopDrawable;
    public Drawable disabledTopDrawable;
    public Drawable selectedTopDrawable;

    public Drawable normalBottomDrawable;
    public Drawable pressedBottomDrawable;
    public Drawable disabledBottomDrawable;
    public Drawable selectedBottomDrawable;

    /**
     * Tint colors per side and state; 0 means no tint, so a fully transparent color value cannot
     * be used as a tint.
     */
    public int normalLeftTint = 0;
    public int pressedLeftTint = 0;
    public int disabledLeftTint = 0;
    public int selectedLeftTint = 0;

    public int normalRightTint = 0;
    public int pressedRightTint = 0;
    public int disabledRightTint = 0;
    public int selectedRightTint = 0;

    public int normalTopTint = 0;
    public int pressedTopTint = 0;
    public int disabledTopTint = 0;
    public int selectedTopTint = 0;

    public int normalBottomTint = 0;
    public int pressedBottomTint = 0;
    public int disabledBottomTint = 0;
    public int selectedBottomTint = 0;

    /**
     * Bounds size in pixels for each side; when both values of a side are 0,
     * applyCompoundDrawables fills them from a drawable's intrinsic size, and onLayout sums them
     * to find the space the drawables take.
     */
    public int leftWidth;
    public int leftHeight;
    public int rightWidth;
    public int rightHeight;
    public int bottomWidth;
    public int bottomHeight;
    public int topWidth;
    public int topHeight;

    /**
     * Text colors for the ColorStateList built by updateTextColor; 0 leaves that state out, except
     * defaultTextColor, which always becomes the catch-all row and starts as the view's current
     * text color when no attribute is given.
     */
    public int defaultTextColor = 0;
    public int focusedTextColor = 0;
    public int disabledTextColor = 0;
    public int selectedTextColor = 0;
    public int checkedTextColor = 0;

    /**
     * Asset path of a font applied once in the constructor; empty or null leaves the typeface
     * untouched.
     */
    public final String fontPath;

    /**
     * When true, onLayout adds padding so the text and drawables are centered together.
     */
    public boolean centerDrawables = false;
    /**
     * Layout key of the last pass in which onLayout set padding; null until the first centering
     * pass.
     */
    public String lastLayoutKey;

    /**
     * Drawables now shown on each side; each state method writes these before calling
     * applyCompoundDrawables, and onLayout checks which are non-null.
     */
    public Drawable currentLeftDrawable = null;
    public Drawable currentTopDrawable = null;
    public Drawable currentBottomDrawable = null;
    public Drawable currentRightDrawable = null;


    /**
     * Returns a mutated copy of the drawable tinted with the given color, or the drawable itself when the tint is 0.
     */
    public static Drawable tintDrawable(Drawable drawable, int tint) {
        if (tint == 0) {
            return drawable;
        }
        // A new instance from the constant state keeps the tint off other drawables made from the
        // same resource; with no constant state the passed drawable itself is tinted. drawable
        // must be non-null here because tint is not 0.
        Drawable.ConstantState constantState = drawable.getConstantState();
        Drawable tintDrawable = constantState != null ? constantState.newDrawable() : drawable;
        // mutate gives this instance its own state so setTintList does not reach state shared with
        // other instances.
        tintDrawable = tintDrawable.mutate();
        tintDrawable.setTintList(ColorStateList.valueOf(tint));
        return tintDrawable;
    }

    /**
     * Reads all attributes, merges generic drawables into the normal slots, tints, picks the
     * initial current drawables by state, then applies text color, drawables and font. The numbers
     * passed to the TypedArray are positional indices into the viewAttrs styleable, so they must
     * match its declaration order.
     */
    public ShapeTextViewHelper(Context context, TextView view, AttributeSet attrs) {
        super(context, view, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.viewAttrs);
        normalLeftDrawable = typedArray.getDrawable(38);
        pressedLeftDrawable = typedArray.getDrawable(44);
        disabledLeftDrawable = typedArray.getDrawable(41);
        selectedLeftDrawable = typedArray.getDrawable(46);
        checkedLeftDrawable = typedArray.getDrawable(39);

        normalRightDrawable = typedArray.getDrawable(50);
        pressedRightDrawable = typedArray.getDrawable(56);
        disabledRightDrawable = typedArray.getDrawable(53);
        selectedRightDrawable = typedArray.getDrawable(58);
        checkedRightDrawable = typedArray.getDrawable(51);

        normalTopDrawable = typedArray.getDrawable(62);
        pressedTopDrawable = typedArray.getDrawable(68);
        disabledTopDrawable = typedArray.getDrawable(65);
        selectedTopDrawable = typedArray.getDrawable(70);
        checkedTopDrawable = typedArray.getDrawable(63);

        normalBottomDrawable = typedArray.getDrawable(26);
        pressedBottomDrawable = typedArray.getDrawable(32);
        disabledBottomDrawable = typedArray.getDrawable(29);
        selectedBottomDrawable = typedArray.getDrawable(34);
        checkedBottomDrawable = typedArray.getDrawable(27);


        // Generic side drawables and start/end drawables; after direction is resolved they replace
        // the normal drawable of a side.
        Drawable leftDrawable = typedArray.getDrawable(3);
        Drawable rightDrawable = typedArray.getDrawable(4);
        Drawable topDrawable = typedArray.getDrawable(1);
        Drawable bottomDrawable = typedArray.getDrawable(2);
        Drawable start = typedArray.getDrawable(5);
        Drawable end = typedArray.getDrawable(6);

        normalLeftTint = typedArray.getColor(48, 0);
        normalRightTint = typedArray.getColor(60, 0);
        normalTopTint = typedArray.getColor(72, 0);
        normalBottomTint = typedArray.getColor(36, 0);
        pressedLeftTint = typedArray.getColor(45, 0);
        pressedRightTint = typedArray.getColor(57, 0);
        pressedTopTint = typedArray.getColor(69, 0);
        pressedBottomTint = typedArray.getColor(33, 0);
        disabledLeftTint = typedArray.getColor(42, 0);
        disabledRightTint = typedArray.getColor(54, 0);
        disabledTopTint = typedArray.getColor(66, 0);
        disabledBottomTint = typedArray.getColor(30, 0);
        selectedLeftTint = typedArray.getColor(47, 0);
        selectedRightTint = typedArray.getColor(59, 0);
        selectedTopTint = typedArray.getColor(71, 0);
        selectedBottomTint = typedArray.getColor(35, 0);
        checkedLeftTint = typedArray.getColor(40, 0);
        checkedRightTint = typedArray.getColor(52, 0);
        checkedTopTint = typedArray.getColor(64, 0);
        checkedBottomTint = typedArray.getColor(28, 0);

        // Direction comes from the default locale, not from the view's own layout direction.
        boolean isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
                == View.LAYOUT_DIRECTION_RTL;

        // start/end drawables take precedence over left/right, depending on layout direction
        if (isRtl) {
            if (end != null) {
                leftDrawable = end;
            }
            if (start != null) {
                rightDrawable = start;
            }
        } else {
            if (start != null) {
                leftDrawable = start;
            }
            if (end != null) {
                rightDrawable = end;
            }
        }


        // A generic drawable overrides the normal-state drawable for its side; this runs before
        // tinting so a generic drawable also gets the normal tint.
        if (leftDrawable != null) {
            normalLeftDrawable = leftDrawable;
        }

        if (rightDrawable != null) {
            normalRightDrawable = rightDrawable;
        }

        if (topDrawable != null) {
            normalTopDrawable = topDrawable;
        }

        if (bottomDrawable != null) {
            normalBottomDrawable = bottomDrawable;
        }

        // A state drawable is replaced by a tinted copy only when both its tint and the drawable
        // are set.
        if (normalLeftTint != 0 && normalLeftDrawable != null) {
            normalLeftDrawable = tintDrawable(normalLeftDrawable, normalLeftTint);
        }

        if (normalRightTint != 0 && normalRightDrawable != null) {
            normalRightDrawable = tintDrawable(normalRightDrawable, normalRightTint);
        }

        if (normalTopTint != 0 && normalTopDrawable != null) {
            normalTopDrawable = tintDrawable(normalTopDrawable, normalTopTint);
        }

        if (normalBottomTint != 0 && normalBottomDrawable != null) {
            normalBottomDrawable = tintDrawable(normalBottomDrawable, normalBottomTint);
        }

        if (pressedLeftTint != 0 && pressedLeftDrawable != null) {
            pressedLeftDrawable = tintDrawable(pressedLeftDrawable, pressedLeftTint);
        }
        if (pressedRightTint != 0 && pressedRightDrawable != null) {
            pressedRightDrawable = tintDrawable(pressedRightDrawable, pressedRightTint);
        }
        if (pressedTopTint != 0 && pressedTopDrawable != null) {
            pressedTopDrawable = tintDrawable(pressedTopDrawable, pressedTopTint);
        }
        if (pressedBottomTint != 0 && pressedBottomDrawable != null) {
            pressedBottomDrawable = tintDrawable(pressedBottomDrawable, pressedBottomTint);
        }
        if (disabledLeftTint != 0 && disabledLeftDrawable != null) {
            disabledLeftDrawable = tintDrawable(disabledLeftDrawable, disabledLeftTint);
        }
        if (disabledRightTint != 0 && disabledRightDrawable != null) {
            disabledRightDrawable = tintDrawable(disabledRightDrawable, disabledRightTint);
        }
        if (disabledTopTint != 0 && disabledTopDrawable != null) {
            disabledTopDrawable = tintDrawable(disabledTopDrawable, disabledTopTint);
        }
        if (disabledBottomTint != 0 && disabledBottomDrawable != null) {
            disabledBottomDrawable = tintDrawable(disabledBottomDrawable, disabledBottomTint);
        }
        if (selectedLeftTint != 0 && selectedLeftDrawable != null) {
            selectedLeftDrawable = tintDrawable(selectedLeftDrawable, selectedLeftTint);
        }
        if (selectedRightTint != 0 && selectedRightDrawable != null) {
            selectedRightDrawable = tintDrawable(selectedRightDrawable, selectedRightTint);
        }
        if (selectedTopTint != 0 && selectedTopDrawable != null) {
            selectedTopDrawable = tintDrawable(selectedTopDrawable, selectedTopTint);
        }
        if (selectedBottomTint != 0 && selectedBottomDrawable != null) {
            selectedBottomDrawable = tintDrawable(selectedBottomDrawable, selectedBottomTint);
        }

        if (checkedLeftTint != 0 && checkedLeftDrawable != null) {
            checkedLeftDrawable = tintDrawable(checkedLeftDrawable, checkedLeftTint);
        }
        if (checkedRightTint != 0 && checkedRightDrawable != null) {
            checkedRightDrawable = tintDrawable(checkedRightDrawable, checkedRightTint);
        }
        if (checkedTopTint != 0 && checkedTopDrawable != null) {
            checkedTopDrawable = tintDrawable(checkedTopDrawable, checkedTopTint);
        }
        if (checkedBottomTint != 0 && checkedBottomDrawable != null) {
            checkedBottomDrawable = tintDrawable(checkedBottomDrawable, checkedBottomTint);
        }


        // Explicit side sizes; 0 defers to the drawable's intrinsic size in
        // applyCompoundDrawables.
        leftWidth = typedArray.getDimensionPixelSize(49, 0);
        leftHeight = typedArray.getDimensionPixelSize(43, 0);

        rightWidth = typedArray.getDimensionPixelSize(61, 0);
        rightHeight = typedArray.getDimensionPixelSize(55, 0);
        bottomWidth = typedArray.getDimensionPixelSize(37, 0);
        bottomHeight = typedArray.getDimensionPixelSize(31, 0);
        topWidth = typedArray.getDimensionPixelSize(73, 0);
        topHeight = typedArray.getDimensionPixelSize(67, 0);

        // The other colors fall back to their field values of 0, meaning unset.
        defaultTextColor = typedArray.getColor(102, view.getCurrentTextColor());
        focusedTextColor = typedArray.getColor(105, focusedTextColor);
        disabledTextColor = typedArray.getColor(104, disabledTextColor);
        selectedTextColor = typedArray.getColor(106, selectedTextColor);
        checkedTextColor = typedArray.getColor(103, checkedTextColor);
        fontPath = typedArray.getString(107);
        centerDrawables = typedArray.getBoolean(74, false);
        // All reads from the TypedArray must happen before recycle.
        typedArray.recycle();


        // Initial drawables by priority: disabled, then selected, then checked, then normal. A
        // missing drawable for the chosen state leaves that side empty, as there is no fallback
        // here; a disabled view with only normalLeftDrawable set shows no left drawable.
        if (!view.isEnabled()) {
            currentLeftDrawable = disabledLeftDrawable;
            currentRightDrawable = disabledRightDrawable;
            currentTopDrawable = disabledTopDrawable;
            currentBottomDrawable = disabledBottomDrawable;
        } else if (view.isSelected()) {
            currentLeftDrawable = selectedLeftDrawable;
            currentRightDrawable = selectedRightDrawable;
            currentTopDrawable = selectedTopDrawable;
            currentBottomDrawable = selectedBottomDrawable;
        } else if (isChecked()) {
            currentLeftDrawable = checkedLeftDrawable;
            currentRightDrawable = checkedRightDrawable;
            currentTopDrawable = checkedTopDrawable;
            currentBottomDrawable = checkedBottomDrawable;
        } else {
            currentLeftDrawable = normalLeftDrawable;
            currentRightDrawable = normalRightDrawable;
            currentTopDrawable = normalTopDrawable;
            currentBottomDrawable = normalBottomDrawable;
        }

        // applyCompoundDrawables also resolves side sizes from intrinsic sizes, which onLayout
        // depends on later.
        updateTextColor();
        applyCompoundDrawables();


        if (!TextUtils.isEmpty(fontPath)) {
            Typeface custom_font = Typeface.createFromAsset(context.getAssets(), fontPath);
            view.setTypeface(custom_font);
        }

    }

    /**
     * Returns false here, so the checked branches in the constructor, setCheckedState and
     * onTouchEvent are taken only if this method is overridden.
     */
    public boolean isChecked() {
        return false;
    }


    /**
     * When drawable centering is enabled, adds padding so that text and compound drawables sit centered together.
     */
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Centering is skipped before the view has a width and when no side has a drawable.
        if (centerDrawables && view.getWidth() != 0 && (currentLeftDrawable != null || currentRightDrawable != null || currentTopDrawable != null || currentBottomDrawable != null)) {
            // Compound drawable padding counts once per drawable present on an axis, e.g. left and
            // right both set with padding 8 gives 16 horizontally.
            int allDrawablePadding = view.getCompoundDrawablePadding();
            int horizontalDrawablePadding = 0;
            if (currentLeftDrawable != null) {
                horizontalDrawablePadding += allDrawablePadding;
            }
            if (currentRightDrawable != null) {
                horizontalDrawablePadding += allDrawablePadding;
            }
            int verticalDrawablePadding = 0;
            if (currentTopDrawable != null) {
                verticalDrawablePadding += allDrawablePadding;
            }
            if (currentBottomDrawable != null) {
                verticalDrawablePadding += allDrawablePadding;
            }
            int horizontalDrawableWidth = leftWidth + rightWidth;
            int vertialDrawableHeight = topHeight + bottomHeight;
            int leftPadding = view.getPaddingLeft();
            int rightPadding = view.getPaddingRight();
            int topPadding = view.getPaddingTop();
            int bottomPadding = view.getPaddingBottom();

            // Example: width 300, padding 10 per side, only a 24px left drawable, drawable padding
            // 8, text 100 wide: free text space is 300-24-20-8=248, so the text fits; content is
            // 24+100+8=132 and offsetX is (300-20-132)/2=74, giving padding 84 on both sides. Next
            // pass reads padding 84, so offsetX is (300-168-132)/2=0, padding stays 84 and the key
            // stops changing.
            int offsetX = 0;
            if (horizontalDrawableWidth > 0) {
                String text = view.getText().toString();
                float textWidth;
                // For multiline text the widest line decides; split with -1 keeps trailing empty
                // lines, which measure 0 wide.
                if (text.contains("\n")) {
                    String[] textSplit = text.split("\n", -1);
                    List<Float> temp = new ArrayList<>(textSplit.length);
                    for (String s : textSplit) {
                        temp.add(view.getPaint().measureText(s));
                    }
                    textWidth = Collections.max(temp);
                } else {
                    textWidth = view.getPaint().measureText(text);
                }
                float maxTextWidth = view.getWidth() - horizontalDrawableWidth - leftPadding - rightPadding - horizontalDrawablePadding;
                // Text wider than the free space is clamped to it, which drives the offset to 0; a
                // negative offset is also clamped to 0.
                textWidth = (textWidth > maxTextWidth) ? maxTextWidth : textWidth;
                float contentWidth = horizontalDrawableWidth + textWidth + horizontalDrawablePadding;
                // The cast truncates the float difference before the integer division by 2, so
                // fractional pixels are dropped.
                offsetX = (int) (view.getWidth() - (leftPadding + rightPadding) - contentWidth) / 2;
                offsetX = (offsetX < 0) ? 0 : offsetX;
            }
            int offsetY = 0;
            if (vertialDrawableHeight > 0) {
                Paint.FontMetrics fontMetrics = view.getPaint().getFontMetrics();
                // Text height is the font's line height times the number of laid-out lines, e.g. a
                // 20px line over 2 lines counts as 40.
                float textHeight = Math.abs(fontMetrics.bottom - fontMetrics.top) * view.getLineCount();
                float maxTextHeight = view.getHeight() - vertialDrawableHeight - topPadding - bottomPadding - verticalDrawablePadding;
                textHeight = (textHeight > maxTextHeight) ? maxTextHeight : textHeight;
                float contentHeight = vertialDrawableHeight + textHeight + verticalDrawablePadding;
                offsetY = (int) (view.getHeight() - (topPadding + bottomPadding) - contentHeight) / 2;
                offsetY = (offsetY < 0) ? 0 : offsetY;
            }
            // the values are concatenated as text to detect whether the padding must be applied again
            String layoutKey = String.valueOf(view.getWidth()) + view.getHeight() + offsetX + leftPadding + offsetY + topPadding + offsetX + rightPadding + offsetY + bottomPadding;
            // Padding is set only when the key changes; setPadding can request another layout,
            // which runs onLayout again.
            if (!layoutKey.equals(lastLayoutKey)) {
                lastLayoutKey = layoutKey;
                view.setPadding(leftPadding + offsetX, topPadding + offsetY, rightPadding + offsetX, bottomPadding + offsetY);
            }
        }
    }

    /**
     * true shows the normal drawables; false shows each side's disabled drawable, falling back to
     * normal where none is set, e.g. false with disabledLeftDrawable null shows
     * normalLeftDrawable.
     */
    public final void setPressedState(boolean state) {
        currentLeftDrawable = state ? normalLeftDrawable : disabledLeftDrawable != null ? disabledLeftDrawable : normalLeftDrawable;
        currentRightDrawable = state ? normalRightDrawable : disabledRightDrawable != null ? disabledRightDrawable : normalRightDrawable;
        currentTopDrawable = state ? normalTopDrawable : disabledTopDrawable != null ? disabledTopDrawable : normalTopDrawable;
        currentBottomDrawable = state ? normalBottomDrawable : disabledBottomDrawable != null ? disabledBottomDrawable : normalBottomDrawable;
        applyCompoundDrawables();
    }


    /**
     * Does nothing for a disabled view. state false always shows the normal drawables; state true
     * prefers checked, then selected, then normal per side. Example: true, not selected, isChecked
     * true, no checked left drawable but a selected one: the left side shows the selected
     * drawable.
     */
    public final void setCheckedState(boolean state) {
        if (!view.isEnabled()) {
            return;
        }
        // When checked, sides without a selected drawable fall back to the normal one. A checked
        // view that is not selected shows its checked drawable where it has one, as the
        // constructor does.
        boolean checked = state && !view.isSelected() && isChecked();
        currentLeftDrawable = checked && checkedLeftDrawable != null ? checkedLeftDrawable : state ? selectedLeftDrawable != null ? selectedLeftDrawable : normalLeftDrawable : normalLeftDrawable;
        currentRightDrawable = checked && checkedRightDrawable != null ? checkedRightDrawable : state ? selectedRightDrawable != null ? selectedRightDrawable : normalRightDrawable : normalRightDrawable;
        currentTopDrawable = checked && checkedTopDrawable != null ? checkedTopDrawable : state ? selectedTopDrawable != null ? selectedTopDrawable : normalTopDrawable : normalTopDrawable;
        currentBottomDrawable = checked && checkedBottomDrawable != null ? checkedBottomDrawable : state ? selectedBottomDrawable != null ? selectedBottomDrawable : normalBottomDrawable : normalBottomDrawable;
        applyCompoundDrawables();

    }


    /**
     * Bounds must be set before setCompoundDrawables, since that call uses each drawable's
     * existing bounds rather than its intrinsic size.
     */
    public final void applyCompoundDrawables() {

        // A side's size is filled from whichever drawable is current the first time both its
        // values are 0; later state drawables for that side are drawn at that same size.
        if (leftHeight == 0 && leftWidth == 0 && currentLeftDrawable != null) {
            leftWidth = currentLeftDrawable.getIntrinsicWidth();
            leftHeight = currentLeftDrawable.getIntrinsicHeight();
        }
        if (rightHeight == 0 && rightWidth == 0 && currentRightDrawable != null) {
            rightWidth = currentRightDrawable.getIntrinsicWidth();
            rightHeight = currentRightDrawable.getIntrinsicHeight();
        }
        if (topHeight == 0 && topWidth == 0 && currentTopDrawable != null) {
            topWidth = currentTopDrawable.getIntrinsicWidth();
            topHeight = currentTopDrawable.getIntrinsicHeight();
        }
        if (bottomHeight == 0 && bottomWidth == 0 && currentBottomDrawable != null) {
            bottomWidth = currentBottomDrawable.getIntrinsicWidth();
            bottomHeight = currentBottomDrawable.getIntrinsicHeight();
        }


        Drawable leftDrawable = currentLeftDrawable;
        Drawable rightDrawable = currentRightDrawable;
        Drawable topDrawable = currentTopDrawable;
        Drawable bottomDrawable = currentBottomDrawable;


        if (leftDrawable != null) {
            leftDrawable.setBounds(0, 0, leftWidth, leftHeight);
        }
        if (rightDrawable != null) {
            rightDrawable.setBounds(0, 0, rightWidth, rightHeight);
        }
        if (topDrawable != null) {
            topDrawable.setBounds(0, 0, topWidth, topHeight);
        }
        if (bottomDrawable != null) {
            bottomDrawable.setBounds(0, 0, bottomWidth, bottomHeight);
        }
        // Argument order is left, top, right, bottom; a null clears that side.
        view.setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
    }


    /**
     * One ColorStateList row: the state set that must match and the color used when it does.
     */
    public static class StatePair {
        public final int[] states;
        public final int color;

        public StatePair(int[] states, int color) {
            this.states = states;
            this.color = color;
        }
    }


    /**
     * Applies the stored normal tint, then shows the drawable at once whatever the view's state; a
     * null clears the side. The side size is not reset, so a new drawable is drawn at the size
     * fixed by an earlier one.
     */
    public final void setNormalLeftDrawable(Drawable drawable) {
        if (normalLeftTint != 0 && drawable != null) {
            drawable = tintDrawable(drawable, normalLeftTint);
        }
        normalLeftDrawable = drawable;
        currentLeftDrawable = normalLeftDrawable;
        applyCompoundDrawables();
    }

    /**
     * Same steps as setNormalLeftDrawable, for the right side.
     */
    public final void setNormalRightDrawable(Drawable drawable) {
        if (normalRightTint != 0 && drawable != null) {
            drawable = tintDrawable(drawable, normalRightTint);
        }
        normalRightDrawable = drawable;
        currentRightDrawable = normalRightDrawable;
        applyCompoundDrawables();
    }

    /**
     * The whole ColorStateList is rebuilt, since the default row lives in it with the others.
     */
    public final void setDefaultTextColor(int color) {
        defaultTextColor = color;
        updateTextColor();
    }


    /**
     * Row order matters because a ColorStateList uses the first row whose states match: disabled,
     * focused and pressed (both focusedTextColor), checked, selected, then an empty set that
     * matches anything. A negative attribute means the state must be absent. With disabled and
     * selected colors set, a disabled selected view gets the disabled color.
     */
    public final void updateTextColor() {
        List<StatePair> pairs = new ArrayList<>();
        if (disabledTextColor != 0) {
            pairs.add(new StatePair(new int[]{-android.R.attr.state_enabled}, disabledTextColor));
        }
        if (focusedTextColor != 0) {
            pairs.add(new StatePair(new int[]{android.R.attr.state_focused}, focusedTextColor));
            pairs.add(new StatePair(new int[]{android.R.attr.state_pressed}, focusedTextColor));
        }
        if (checkedTextColor != 0) {
            pairs.add(new StatePair(new int[]{android.R.attr.state_checked}, checkedTextColor));
        }
        if (selectedTextColor != 0) {
            pairs.add(new StatePair(new int[]{android.R.attr.state_selected}, selectedTextColor));
        }
        pairs.add(new StatePair(new int[]{}, defaultTextColor));

        // Copies rows into the parallel arrays ColorStateList takes; index keeps states and colors
        // aligned.
        int index = 0;
        int[] colors = new int[pairs.size()];
        int[][] states = new int[pairs.size()][];

        for (StatePair pair : pairs) {
            states[index] = pair.states;
            colors[index] = pair.color;
            index++;
        }
        ColorStateList colorStateList = new ColorStateList(states, colors);
        view.setTextColor(colorStateList);
    }


    /**
     * Checked-state drawables, read and tinted like the other states and shown only where
     * isChecked returns true.
     */
    public Drawable checkedLeftDrawable;
    public Drawable checkedRightDrawable;
    public Drawable checkedTopDrawable;
    public Drawable checkedBottomDrawable;

    /**
     * Checked-state tints; 0 means no tint.
     */
    public int checkedLeftTint = 0;
    public int checkedRightTint = 0;
    public int checkedTopTint = 0;
    public int checkedBottomTint = 0;


    /**
     * Pressed feedback is skipped for disabled, checked or selected views so a touch does not
     * replace their drawables.
     */
    public void onTouchEvent(MotionEvent event) {
        if (!view.isEnabled()) {
            return;
        }
        if (isChecked() || view.isSelected()) {
            return;
        }
        int action = event.getAction();
        switch (action) {
            // Only sides with a pressed drawable change; the others keep what they showed.
            case MotionEvent.ACTION_DOWN:
                if (pressedLeftDrawable != null) {
                    currentLeftDrawable = pressedLeftDrawable;
                }
                if (pressedRightDrawable != null) {
                    currentRightDrawable = pressedRightDrawable;
                }
                if (pressedTopDrawable != null) {
                    currentTopDrawable = pressedTopDrawable;
                }
                if (pressedBottomDrawable != null) {
                    currentBottomDrawable = pressedBottomDrawable;
                }
                applyCompoundDrawables();
                break;
            // Release and cancel restore the normal drawables, not whatever was shown before the
            // press.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                currentLeftDrawable = normalLeftDrawable;
                currentRightDrawable = normalRightDrawable;
                currentTopDrawable = normalTopDrawable;
                currentBottomDrawable = normalBottomDrawable;
                applyCompoundDrawables();
                break;
            case MotionEvent.ACTION_MOVE:
                // Leaving the view's bounds widened by touchSlop on each side restores the normal
                // drawables, e.g. width 100 and touchSlop 8 count x from -8 to 107 as inside;
                // moving back in does not show the pressed drawables again, since no move branch
                // sets them.
                int x = (int) event.getX();
                int y = (int) event.getY();
                boolean isInMoveRect = x >= -touchSlop && x < view.getWidth() + touchSlop && y >= -touchSlop && y < view.getHeight() + touchSlop;
                if (!isInMoveRect) {
                    currentLeftDrawable = normalLeftDrawable;
                    currentRightDrawable = normalRightDrawable;
                    currentTopDrawable = normalTopDrawable;
                    currentBottomDrawable = normalBottomDrawable;
                    applyCompoundDrawables();
                }
                break;
        }
    }
}
