/*
 * A vertical, centered widget shows an icon above a title, both read from SanukView XML
 * attributes. It swaps between a default and a selected icon as its selection changes.
 */
package com.quavoro.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.getResourceIdOrThrow
import com.quavoro.activity.R
import com.quavoro.activity.databinding.ViewSanukBinding
import com.quavoro.ktutils.view.onClick

class SanukView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
): LinearLayoutCompat(context, attrs) {

    private val defaultIconRes: Int
    private val selectedIconRes: Int

    private val binding = ViewSanukBinding.inflate(LayoutInflater.from(context),this)


    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SanukView)
        // Attributes are read by position in the styleable array: 2 is the title, 1 the default
        // icon and 0 the selected icon. getResourceIdOrThrow makes construction fail if either
        // icon is missing.
        val title = typedArray.getString(2)
        defaultIconRes = typedArray.getResourceIdOrThrow(1)
        selectedIconRes = typedArray.getResourceIdOrThrow(0)
        typedArray.recycle()
        binding.ivIcon.setImageResource(defaultIconRes)
        binding.tvTitle.text = title
    }

    fun setOnClick(click: () -> Unit) {
        binding.root.onClick { click() }
    }

    /**
     * Marks both this view and the title as selected so state-based styling on each follows, then
     * shows the matching icon.
     */
    fun setSelect(select: Boolean) {
        isSelected = select
        binding.tvTitle.isSelected = select
        binding.ivIcon.setImageResource(if (select) selectedIconRes else defaultIconRes)
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }

}
