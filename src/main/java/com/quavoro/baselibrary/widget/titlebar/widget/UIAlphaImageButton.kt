package com.quavoro.baselibrary.widget.titlebar.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton

/**
 * Image button of the title bar that dims while pressed and while disabled ([UIAlphaViewHelper]).
 */
open class UIAlphaImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr) {

    private var alphaViewHelper: UIAlphaViewHelper? = null

    private val helper: UIAlphaViewHelper
        get() = alphaViewHelper ?: UIAlphaViewHelper(this).also { alphaViewHelper = it }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        helper.applyPressedAlpha(this, pressed)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        helper.applyDisabledAlpha(this, enabled)
    }

    /**
     * Whether the button dims while pressed.
     */
    fun setChangeAlphaWhenPress(changeAlphaWhenPress: Boolean) {
        helper.setPressedAlphaEnabled(changeAlphaWhenPress)
    }

    /**
     * Whether the button dims while disabled.
     */
    fun setChangeAlphaWhenDisable(changeAlphaWhenDisable: Boolean) {
        helper.setDisabledAlphaEnabled(changeAlphaWhenDisable)
    }
}
