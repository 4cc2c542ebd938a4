/*
 * Search box that draws its hint and left icon centered while unfocused and empty, then switches
 * to left-aligned text with a clear icon at the end once focused. onFocusChange sets
 * focusedWhenEmpty, which onDraw reads to pick the layout. afterTextChanged and onTouchEvent set
 * clearDrawable, which onDraw applies as the end compound drawable. Releasing a touch over that
 * icon erases the text. Enter on key-up hides the soft keyboard and calls the search listener, and
 * each text change reports the trimmed text to the text listener.
 */
package com.quavoro.resume.ui.skillseditor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import com.quavoro.resume.R;

import java.util.Objects;

public class SearchEditTextDemo extends AppCompatEditText implements View.OnFocusChangeListener, View.OnKeyListener, TextWatcher {
    private OnSearchClickListener searchClickListener;
    private OnTextChangeListener textChangeListener;
    private Drawable clearDrawable, leftDrawable;
    /**
     * Picks the onDraw layout: true gives left-aligned text with drawables, false gives the
     * centered hint. It only changes while the text is empty, so losing focus with text keeps the
     * last value.
     */
    private boolean focusedWhenEmpty = false;
    /**
     * Holds whether the last key event was Enter. While it is true, focus changes leave
     * focusedWhenEmpty untouched.
     */
    private boolean enterPressed = false;
    /**
     * Cached on the first unfocused draw, so leftDrawable comes from the drawables set before
     * onDraw starts replacing them.
     */
    private Drawable[] compoundDrawables;

    public SearchEditTextDemo(Context context, AttributeSet attrs) {
        // Delegates with the platform editTextStyle attribute so themed edit text styling still
        // applies.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SearchEditTextDemo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        registerListeners();
    }

    private void registerListeners() {
        setOnFocusChangeListener(this);
        setOnKeyListener(this);
        addTextChangedListener(this);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (enterPressed) {
            return;
        }
        // requireNonNull throws if getText returns null.
        if (TextUtils.isEmpty(Objects.requireNonNull(getText()).toString())) {
            focusedWhenEmpty = hasFocus;
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Every key event overwrites the flag, so any non-Enter key clears it.
        enterPressed = keyCode == KeyEvent.KEYCODE_ENTER;
        // Acting only on key-up gives one search per Enter press. Nothing happens until a search
        // listener is set.
        if (enterPressed && event.getAction() == KeyEvent.ACTION_UP && searchClickListener != null) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            searchClickListener.onSearchClick(v);
        }
        // Returning false lets the key continue to the default edit text handling.
        return false;
    }


    /**
     * Raw touch coordinates, plus a rect reused across touches to avoid allocating on each event.
     */
    private int eventX, eventY;
    private Rect clearDrawableBounds;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clearDrawable != null && event.getAction() == MotionEvent.ACTION_UP) {
            eventX = (int) event.getRawX();
            eventY = (int) event.getRawY();
            new StringBuilder().append("eventX = ").append(eventX).append("; eventY = ").append(eventY);
            if (clearDrawableBounds == null) {
                clearDrawableBounds = new Rect();
            }
            // The visible rect is narrowed to a strip at its right edge that is as wide as the
            // clear icon. For example, with right 1000 and icon width 48, it covers x 952 up to
            // 1000 at full height.
            getGlobalVisibleRect(clearDrawableBounds);
            clearDrawableBounds.left = clearDrawableBounds.right - clearDrawable.getIntrinsicWidth();
            // Releasing over the clear icon area clears the text
            if (clearDrawableBounds.contains(eventX, eventY)) {
                setText("");
            }
        }

        // Any action other than a down with the icon present reloads the icon, even when the text
        // is empty. onDraw then drops it again while the text stays empty.
        if (clearDrawable != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            eventX = (int) event.getRawX();
            eventY = (int) event.getRawY();
            new StringBuilder().append("eventX = ").append(eventX).append("; eventY = ").append(eventY);
            if (clearDrawableBounds == null) {
                clearDrawableBounds = new Rect();
            }
            getGlobalVisibleRect(clearDrawableBounds);
            clearDrawableBounds.left = clearDrawableBounds.right - clearDrawable.getIntrinsicWidth();
            if (clearDrawableBounds.contains(eventX, eventY)) {
                clearDrawable = getResources().getDrawable(R.drawable.ic_search_clear);
            }
        }else {
            clearDrawable = getResources().getDrawable(R.drawable.ic_search_clear);
        }

        // Always passes the event on, so cursor placement and focus handling still run after the
        // icon checks.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (focusedWhenEmpty) {
            // Focused, show cursor at the left
            // The clear icon is drawn as the end compound drawable.
            if (getText().length() < 1) {
                clearDrawable = null;
            }
            // Reapplies the drawables on each focused draw, so the end icon follows the current
            // clearDrawable. leftDrawable is the one cached by the unfocused branch.
            setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, clearDrawable, null);
            super.onDraw(canvas);
        } else {
            if (compoundDrawables == null) {
                compoundDrawables = getCompoundDrawables();
            }
            if (leftDrawable == null) {
                leftDrawable = compoundDrawables[0];
            }
            // Centers the hint plus the left icon. For example, hint 200, icon 40 and padding 10
            // give 250; in a 600-wide view with 16 padding on each side, the shift is (600 - 250 -
            // 32) / 2 = 159.
            float textWidth = getPaint().measureText(getHint().toString());
            int drawablePadding = getCompoundDrawablePadding();
            float xPosition = textWidth + leftDrawable.getIntrinsicWidth() + drawablePadding;
            canvas.translate((getWidth() - xPosition - getPaddingLeft() - getPaddingRight()) / 2f, 0);
            super.onDraw(canvas);
            return;
        }
    }

    /**
     * A null listener disables the Enter handling in onKey.
     */
    public void setOnSearchClickListener(OnSearchClickListener searchClickListener) {
        this.searchClickListener = searchClickListener;
    }

    public void setOnTextChangeListener(OnTextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    @Override
    public void afterTextChanged(Editable editable) {
        // An empty field gets no clear icon; otherwise the icon is loaded for the next focused
        // draw.
        if (length() < 1) {
            clearDrawable = null;
        } else {
            clearDrawable = getResources().getDrawable(R.drawable.ic_search_clear);
        }
        // Trims before reporting, so "  java " is delivered as "java".
        textChangeListener.onTextChange(editable.toString().trim());
    }

    /**
     * Receives the view when Enter is released and a listener is set.
     */
    public interface OnSearchClickListener {
        void onSearchClick(View view);
    }

    /**
     * Receives the trimmed text after every edit.
     */
    public interface OnTextChangeListener {
        void onTextChange(String newKeyword);
    }
}
