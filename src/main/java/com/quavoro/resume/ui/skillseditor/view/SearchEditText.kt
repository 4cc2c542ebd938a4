/*
 * Turns an EditText into a search field. While unfocused, it shifts its drawing so the hint and
 * the left drawable sit centered. While focused, it shows a clear icon on the right whenever there
 * is text. In init the view registers itself as its own focus, key and text listener, so focused,
 * enterPressed and clearDrawable are written by those callbacks and by onTouchEvent, and read by
 * onDraw. Enter key-up hides the soft keyboard and calls the search listener.
 */
package com.quavoro.resume.ui.skillseditor.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import com.quavoro.ktutils.core.getDrawable
import com.quavoro.resume.R

class SearchEditText : AppCompatEditText, View.OnFocusChangeListener, View.OnKeyListener, TextWatcher {
    var attrs: AttributeSet? = null
        private set
    var defStyleAttr: Int = 0
        private set
    private var bounds: Rect? = null
    private var leftDrawable: Drawable? = null
    private var clearDrawable: Drawable? = null
    private  var compoundDrawables: Array<Drawable>? = null;
    private var focused = false
    private var touchX: Int = 0
    private var touchY: Int = 0
    private var enterPressed = false

    private var textChangedFunc: ((String) -> Unit)? = null

    private var searchClickListener: SearchEditText.OnSearchClickListener? = null

    init {
        setOnFocusChangeListener(this)
        setOnKeyListener(this)
        addTextChangedListener(this)
    }

    interface OnSearchClickListener {
        fun onSearchClick(v: View)
    }

    fun setOnSearchClickListener(listener: OnSearchClickListener) {
        this.searchClickListener = listener
    }

    fun setTextChangedFunc(afterChange: (String) -> Unit) {
        this.textChangedFunc = afterChange
    }

    override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {}

    override fun onTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {}

    override fun afterTextChanged(s: Editable) {
        // Emptying the field drops the icon without calling the callback. Whitespace-only text
        // still calls it, with an empty string after trimming.
        if (length() < 1) {
            clearDrawable = null
        } else {
            clearDrawable = getDrawable(R.drawable.ic_search_clear)
            textChangedFunc?.invoke(s.trim().toString())
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (focused) {
            if (length() < 1) {
                clearDrawable = null
            }
            setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, clearDrawable, null)
            super.onDraw(canvas)
        } else {
            if (compoundDrawables == null) {
                compoundDrawables = getCompoundDrawables()
            }
            if (leftDrawable == null) {
                // The left drawable is cached from the first unfocused draw, so later focused
                // draws that reset the compound drawables keep it. Index 0 is the left slot, and
                // the XML must set a drawable there or the !! below throws.
                leftDrawable = compoundDrawables!![0]
            }
            // Center the hint together with the left drawable while unfocused
            val textWidth = paint.measureText(hint.toString())
            val drawablePadding = compoundDrawablePadding
            val drawableWidth = leftDrawable!!.intrinsicWidth
            val bodyWidth = textWidth + drawableWidth.toFloat() + drawablePadding.toFloat()
            // For width 600, paddings of 20 each, a hint 200 wide, a drawable 40 wide and drawable
            // padding 10, the body is 250 and the shift is (600 - 250 - 40) / 2 = 155.
            canvas.translate(((width - bodyWidth - paddingLeft.toFloat() - paddingRight.toFloat()) / 2), 0f)
            super.onDraw(canvas)
        }
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // After Enter, or once the field holds text, focus changes are ignored, so the layout
        // stays in whichever mode it was in.
        if (enterPressed) {
            return
        }
        if (!TextUtils.isEmpty(text.toString())) {
            return
        }
        focused = hasFocus
    }

    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // This is reset on every key event, so only the latest key counts. Returning false leaves
        // the key to default handling.
        enterPressed = keyCode == KeyEvent.KEYCODE_ENTER
        if (enterPressed && event.action == KeyEvent.ACTION_UP && searchClickListener != null) {
            val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (imm.isActive) {
                imm.hideSoftInputFromWindow(v.applicationWindowToken, 0)
            }
            searchClickListener!!.onSearchClick(v)
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (clearDrawable != null && event.action == MotionEvent.ACTION_UP) {
            touchX = event.rawX.toInt()
            touchY = event.rawY.toInt()
            if (bounds == null) {
                bounds = Rect()
            }
            getGlobalVisibleRect(bounds)
            // This narrows the rect to the right strip as wide as the icon. With the right edge at
            // 1000 and a 48-pixel icon, taps at x 952 to 1000 hit it.
            bounds?.left = bounds!!.right - clearDrawable!!.intrinsicWidth
            if (bounds!!.contains(touchX, touchY)) {
                // Clearing reruns afterTextChanged, which drops the icon, but the else branch
                // below sets it again for this same UP event.
                setText("")
            }
        }
        if (clearDrawable != null && event.action == MotionEvent.ACTION_DOWN) {
            touchX = event.rawX.toInt()
            touchY = event.rawY.toInt()
            if (bounds == null) {
                bounds = Rect()
            }
            getGlobalVisibleRect(bounds)
            bounds?.left = bounds!!.right - clearDrawable!!.intrinsicWidth
            if (bounds!!.contains(touchX, touchY)) {
                clearDrawable = getDrawable(R.drawable.ic_search_clear)
            }
        } else {
            // Any event other than DOWN reassigns the icon. onDraw nulls it again while the field
            // is focused and empty.
            clearDrawable = getDrawable(R.drawable.ic_search_clear)
        }
        return super.onTouchEvent(event)
    }

    /**
     * Only the three-argument path stores attrs and defStyleAttr. This constructor leaves them
     * null and 0.
     */
    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0);

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr
    }
}
