/*
 * Builds a general prompt dialog with a title, a message, an optional icon and up to three
 * buttons, each shown or hidden by the setter that configures it. The setters only touch the
 * binding, which exists from construction, so they can run before show. onCreate then attaches the
 * view, clips it to rounded corners and sizes the window. Button handlers given a null listener
 * just dismiss the dialog.
 */
package com.quavoro.baselibrary.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Outline
import android.os.Bundle
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.quavoro.baselibrary.R
import com.quavoro.baselibrary.databinding.BaseDialogCommonBinding
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.view.onClick

class TipsCommonDialog(context: Context) : Dialog(context, R.style.BaseDialogTheme) {

    val binding = BaseDialogCommonBinding.inflate(layoutInflater)

    fun setTitleText(text: String?){
        binding.apply {
            titleText.isVisible = !text.isNullOrBlank()
            titleText.text = text
        }
    }

    /**
     * 设置内容，内容为 Spannable 时支持其中的链接点击
     */
    fun setMessage(tips: CharSequence?){
        binding.apply {
            // Unlike the title, a whitespace-only message is still shown, since only null or empty
            // text hides it.
            contentText.isVisible = !tips.isNullOrEmpty()
            contentText.text = tips
            // Link clicks work only with a movement method, so one is set just for Spannable text;
            // plain text keeps the existing method.
            if( tips is Spannable){
                contentText.setMovementMethod(LinkMovementMethod.getInstance())
            }
        }
    }

    /**
     * 主按钮
     */
    fun setPrimaryButton(text: String = "确定", color: Int = 0, listener: ((TipsCommonDialog) -> Unit)? = null) {
        binding.apply {
            confirmButton.isVisible = true
            confirmButton.text = text

            // A color of 0 keeps the button's default fill color.
            if(color != 0){
                confirmButton.helper.run {
                    setNormalFillColor(color)
                }
            }
            confirmButton.onClick {
                // A non-null listener replaces the dismiss, so it must close the dialog itself if
                // needed.
                if (listener == null) dismiss() else listener.invoke(this@TipsCommonDialog)
            }
        }

    }

    /**
     * 副按钮，显示时隐藏主按钮
     */
    fun setSecondaryButton(text: String?, listener: ((TipsCommonDialog) -> Unit)?) {
        binding.apply {
            // The secondary button takes the main button's place; calling setPrimaryButton
            // afterwards makes both visible.
            confirmButton.isVisible = false
            positiveButton.isVisible = true

            positiveButton.text = text
            positiveButton.onClick {
                if (listener == null) dismiss() else listener.invoke(this@TipsCommonDialog)
            }
        }
    }

    /**
     * 取消按钮
     */
    fun setCancelButton(text: String = "取消",listener: ((TipsCommonDialog) -> Unit)? = null) {
        binding.apply {
            negativeButton.isVisible = true
            negativeButton.text = text
            negativeButton.onClick {
                if (listener == null) dismiss() else listener.invoke(this@TipsCommonDialog)
            }
        }
    }

    /**
     * 单个按钮
     */
    fun setSingleButton(text: String? = "确定", listener: (() -> Unit)? = null) {
        binding.apply {
            // Null or blank text keeps the button's existing label.
            if(!text.isNullOrBlank()){
                confirmButton.text = text
            }
            negativeButton.isVisible = false
            confirmButton.onClick {
                // Unlike the other button setters, this one always dismisses first and then calls
                // the listener.
                dismiss()
                listener?.invoke()
            }
        }
    }

    /**
     * 设置图标及其背景色
     */
    fun setIcon(@DrawableRes icon: Int, @ColorInt backColor: Int) {
        binding.apply {
            this.closeIcon.isVisible = true
            closeIcon.setImageResource(icon)
            closeIcon.setBackgroundColor(backColor)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.apply {
            setContentView(root)
            // clipToOutline together with this provider crops the root and its children to a
            // rounded rectangle with a 20dp corner radius.
            root.clipToOutline = true
            root.outlineProvider = object : ViewOutlineProvider() {

                // 设置轮廓裁剪
                override fun getOutline(view: View?, outline: Outline?) {
                    if (view == null) {
                        return
                    }

                    // 设置外轮廓
                    outline?.setRoundRect(0, 0, view.width, view.height, this@TipsCommonDialog.dpToPxFloat(20))
                }
            }
        }

        window?.apply {
            this.setGravity(Gravity.CENTER)
            // The window gets a fixed 295dp width, and its height wraps the content.
            setLayout(this@TipsCommonDialog.dpToPx(295), ViewGroup.LayoutParams.WRAP_CONTENT)
        }

    }


}
