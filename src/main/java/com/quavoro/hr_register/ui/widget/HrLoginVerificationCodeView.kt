/*
 * Builds a row of single-digit boxes for entering a numeric verification code, one ShapeEditText
 * per configured count, and reports the joined text to an OnCodeFinishListener. The view itself
 * listens for text changes, key presses and focus changes on every box. Typing moves focus to the
 * first empty box, delete clears the last filled box, and focusing any box sends focus to the
 * first empty one, so input fills the row left to right. Each box's look is switched among normal,
 * inputting, inputted and error styles through its shape helper. Margins are recomputed on every
 * measure because even spacing depends on the measured width.
 */
package com.quavoro.hr_register.ui.widget

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import com.quavoro.hr_register.HrRegisterResources
import com.quavoro.ktutils.core.ViewFocusKt
import com.quavoro.shape.widget.ShapeEditText
import web.WebUtils
import app.AppContextHolder

/**
 * Hr端：4位数字验证码输入框
 */

class HrLoginVerificationCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes val defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), TextWatcher, View.OnKeyListener, View.OnFocusChangeListener {

    private var isBisect: Boolean = false   //为true时用mEtSpacing作为edittext的间距，否则按控件宽度平分间距
    private var mEtSpacing: Int = 0     //单个Et的间距
    private var mEtNumber: Int = 0      //输入个数
    private var mEtWidth: Int = 0       //单个Et的宽高
    private var mEtTextColor: Int = 0   //字体颜色
    private var mEtTextSize: Float = 0f  //字体大小
    private var mCursorDrawable: Int = 0  //光标drawable
    private var cursorVisible: Boolean = false //是否显示光标
    private var mViewWidth = 0
    private var mEtBisectSpacing = 0


    var onCodeFinishListener: OnCodeFinishListener? = null

    init {
        isBisect = true
        // Attributes fall back to 4 boxes, 120 px square boxes, black text and 16 px text when not
        // set in XML.
        val a = context.obtainStyledAttributes(attrs, HrRegisterResources.Styleable.HrLoginVerificationCodeView)
        mEtNumber = a.getInteger(HrRegisterResources.Styleable.HrLoginVerificationCodeView_etNumber, 4)
        mEtWidth = a.getDimensionPixelSize(HrRegisterResources.Styleable.HrLoginVerificationCodeView_etWidth, 120)
        mEtTextColor = a.getColor(HrRegisterResources.Styleable.HrLoginVerificationCodeView_etTextColor, Color.BLACK)
        mEtTextSize = a.getDimensionPixelSize(HrRegisterResources.Styleable.HrLoginVerificationCodeView_etTextSize, 16).toFloat()
        mCursorDrawable = a.getResourceId(HrRegisterResources.Styleable.HrLoginVerificationCodeView_etCursorDrawable, HrRegisterResources.Drawable.hr_verification_code_cursor)
        cursorVisible = a.getBoolean(HrRegisterResources.Styleable.HrLoginVerificationCodeView_etCursorVisible, true)
        // Fixed spacing is used only when etSpacing is present, and it overrides the earlier
        // assignment of true. Each box then gets half the value on each side, so two neighbours
        // end up one full spacing apart.
        isBisect = a.hasValue(HrRegisterResources.Styleable.HrLoginVerificationCodeView_etSpacing)
        if (isBisect) {
            mEtSpacing = a.getDimensionPixelSize(HrRegisterResources.Styleable.HrLoginVerificationCodeView_etSpacing, 0)
        }
        a.recycle()
        // Must run after all attributes are read, because setupEditText uses them. Under even
        // spacing mViewWidth is still 0 here, so the first margins are provisional: 4 boxes of 120
        // px give (0 - 480) / 5 = -96 until onMeasure recomputes them.
        createEditTexts()
    }

    private fun createEditTexts() {
        repeat(mEtNumber) { index ->
            val editText = ShapeEditText(context)
            setupEditText(editText, index)
            addView(editText)
            if (index == 0) {
                editText.isFocusable = true
            }
        }
    }

    /**
     * Shared by every box. Only a non-empty change moves focus, so a box cleared by handleDelete
     * keeps focus. onCodeChanged fires on every change, deletes included, while onCodeFilled fires
     * only when the last box holds text.
     */
    override fun afterTextChanged(s: Editable) {
        if (s.isNotEmpty()) {
            focusNextEmptyEdit()
        }
        onCodeFinishListener?.let {
            it.onCodeChanged(this, getResult())
            val child = getChildAt(childCount - 1) as? ShapeEditText
            if (child?.text?.isNotEmpty() == true) {
                it.onCodeFilled(this, getResult())
            }
        }
    }


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * 按了退格键
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?) = false.also {
        // Acts only on ACTION_DOWN so one press clears one box. Returning false lets the EditText
        // still handle the key itself.
        if (keyCode == KeyEvent.KEYCODE_DEL && event?.action == KeyEvent.ACTION_DOWN) {
            handleDelete()
        }
    }

    private fun handleDelete() {
        // Scans backwards from the last box and clears the first filled one it finds, resetting
        // each empty box it passes to the normal style. With "12" in four boxes, boxes 3 and 2 are
        // reset and box 1 is cleared and focused. Clearing it triggers afterTextChanged, which
        // reports "1".
        for (i in mEtNumber - 1 downTo 0) {
            val current = getChildAt(i) as? ShapeEditText ?: continue
            if (current.text?.isNotEmpty() == true) {
                current.setText("")
                if (cursorVisible) {
                    setEditInputting(current)
                    current.isCursorVisible = true
                } else {
                    current.isCursorVisible = false
                }
                current.requestFocus()
                // When the cleared box sits at index 5, the five boxes before it are repainted in
                // the inputted style.
                if (i == 5) {
                    setFirstFiveInputted()
                }
                break
            } else {
                setEditInputNormal(current)
            }
        }
    }

    private fun setFirstFiveInputted() {
        (0 until 5).forEach { index ->
            setEditInputted(getChildAt(index) as ShapeEditText)
        }
    }

    /**
     * Walks from the first box, painting filled boxes as inputted, and stops at the first empty
     * box, which gets focus and the inputting style. If every box is filled, the last box keeps
     * focus. Because onFocusChange calls back into this method, the second pass stops at the same
     * box.
     */
    private fun focusNextEmptyEdit() {
        for (i in 0 until childCount) {
            val current = getChildAt(i) as? ShapeEditText ?: continue
            if (current.text?.isNotEmpty() == true) {
                setEditInputted(current)
                current.isCursorVisible = false
                if (i == childCount - 1) {
                    current.requestFocus()
                }
            } else {
                if (cursorVisible) {
                    current.isCursorVisible = true
                    setEditInputting(current)
                } else {
                    current.isCursorVisible = false
                }
                current.requestFocus()
                break
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The width is only known after super.onMeasure, and even spacing needs it.
        mViewWidth = measuredWidth
        updateEditLayoutParams()
    }

    private fun dpToPxFloat(s: Int) = AppContextHolder.getContext().resources.displayMetrics.density * s

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel, so 0.5 dp at density 3 gives 2 px.
     */
    private fun dpToPx(dp: Float) = (dp * resources.displayMetrics.density + 0.5f).toInt()

    private fun createEditLayoutParams(i: Int) = LinearLayoutCompat.LayoutParams(mEtWidth, mEtWidth).also {
        if (isBisect) {
            mEtSpacing.toString()
            it.leftMargin = mEtSpacing / 2
            it.rightMargin = mEtSpacing / 2
        } else {
            // The leftover width is split into mEtNumber + 1 equal gaps, and integer division
            // truncates. With a width of 600 and four 120 px boxes, that gives (600 - 480) / 5 =
            // 24. The first box gets 24 on the left and 12 on the right, and neighbours' halves
            // add up to one 24 px gap.
            mEtBisectSpacing = (mViewWidth - mEtWidth * mEtNumber) / (mEtNumber + 1)
            when (i) {
                0 -> {
                    it.leftMargin = mEtBisectSpacing
                    it.rightMargin = mEtBisectSpacing / 2
                }
                mEtNumber - 1 -> {
                    it.leftMargin = mEtBisectSpacing / 2
                    it.rightMargin = mEtBisectSpacing
                }
                else -> {
                    it.leftMargin = mEtBisectSpacing / 2
                    it.rightMargin = mEtBisectSpacing / 2
                }
            }
        }
        it.gravity = Gravity.CENTER
    }

    private fun setupEditText(et: ShapeEditText, i: Int) {
        et.layoutParams = createEditLayoutParams(i)
        et.textAlignment = View.TEXT_ALIGNMENT_CENTER
        et.gravity = Gravity.CENTER
        // Each box's id equals its index in the row.
        et.id = i
        et.maxEms = 1
        et.setTextColor(mEtTextColor)
        et.setTextSize(TypedValue.COMPLEX_UNIT_PX, mEtTextSize)
        et.isCursorVisible = cursorVisible
        et.setSingleLine(true)
        // The length filter limits each box to one character, which afterTextChanged relies on to
        // advance after every digit.
        et.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1))
        et.helper.setCornerRadius(AppContextHolder.getContext().resources.displayMetrics.density * 5)
        setEditInputNormal(et)
        et.inputType = InputType.TYPE_CLASS_NUMBER
        et.setPadding(0, 0, 0, 0)
        // Android Q and later have a public cursor-drawable setter. Older versions go through
        // setEditTextCursorDrawable, which applies the drawable only when the cursor is visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            et.setTextCursorDrawable(mCursorDrawable)
        } else {
            setEditTextCursorDrawable(et)
        }
        et.addTextChangedListener(this)
        et.setOnKeyListener(this)
        et.setOnFocusChangeListener(this)
    }

    private fun updateEditLayoutParams() {
        repeat(mEtNumber) { index ->
            val editText = getChildAt(index) as? ShapeEditText ?: return@repeat
            editText.layoutParams = createEditLayoutParams(index)
        }
    }

    /**
     * Texts are joined in child order. Empty boxes add nothing, so a partial entry yields a
     * shorter string rather than one with gaps.
     */
    private fun getResult(): String {
        val sb = StringBuilder()
        for (i in 0 until childCount) {
            (getChildAt(i) as? ShapeEditText)?.let { editText ->
                sb.append(editText.text)
            }
        }
        return sb.toString()
    }

    /**
     * Paints every box in the error style. The style stays until handleDelete or
     * focusNextEmptyEdit repaints a box.
     */
    fun showError() {
        (0 until childCount).forEach {
            (getChildAt(it) as? ShapeEditText)?.let { editText ->
                setEditError(editText)
            }
        }
    }

    private fun setEditError(et: ShapeEditText) {
        et.helper.setSolidColor(Color.WHITE)
        et.helper.setTextColor(-44224)
        et.helper.setStrokeWidth((0.5f * resources.displayMetrics.density + 0.5f).toInt())
        et.helper.setStrokeColor(-44224)
    }

    private fun setEditInputNormal(et: ShapeEditText) {
        et.helper.setSolidColor(-986638)
        et.helper.setTextColor(Color.WHITE)
        et.helper.setStrokeWidth(0)
    }

    private fun setEditInputted(et: ShapeEditText) {
        et.helper.setSolidColor(-14252801)
        et.helper.setTextColor(Color.WHITE)
        et.helper.setStrokeWidth(0)
    }

    private fun setEditInputting(et: ShapeEditText) {
        et.helper.setSolidColor(Color.WHITE)
        et.helper.setTextColor(Color.WHITE)
        et.helper.setStrokeWidth((0.5f * resources.displayMetrics.density + 0.5f).toInt())
        et.helper.setStrokeColor(-1118482)
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // WebUtils is told about every focus change before the redirect to the first empty box.
        WebUtils.onFocusChange(v, hasFocus)
        if (hasFocus) focusNextEmptyEdit()
    }

    private fun setEditTextCursorDrawable(et: EditText) {
        if (cursorVisible) {
            // 低版本没有 setTextCursorDrawable，通过反射设置，失败时忽略
            try {
                val field = TextView::class.java.getDeclaredField("mCursorDrawableRes")
                field.isAccessible = true
                field.set(et, mCursorDrawable)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * onCodeChanged receives the joined text after every edit, and onCodeFilled receives it
     * whenever the last box has text.
     */
    interface OnCodeFinishListener {
        /**
         * 监听验证码编辑
         */
        fun onCodeChanged(view: View, content: String)

        /**
         * 监听验证码输入完成
         */
        fun onCodeFilled(view: View, code: String)
    }

    /**
     * 延迟使第一个 AppCompatEditText 获取焦点（弹起键盘）
     */
    fun focusFirstEditTextDeferred() {
        // post defers the work until after pending layout on the UI thread. Only the first
        // AppCompatEditText child is targeted, and nothing happens if there is none.
        post {
            children.firstOrNull { it is AppCompatEditText }?.let { view ->
                with(ViewFocusKt) { view.showKeyboard() }
            }
        }
    }


}
