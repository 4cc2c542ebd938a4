/*
 * Inflates a vertical, centered item of an icon and a label into itself, and switches between two
 * icon resources read from styleable attributes as its selection changes.
 */
package com.quavoro.student.user.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.getResourceIdOrThrow
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.user.R
import com.quavoro.student.user.databinding.StuViewSanukBinding

class SanukView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayoutCompat(context, attrs) {

    private val binding: StuViewSanukBinding

    private val normalIconRes: Int
    private val selectedIconRes: Int

    init {
        binding = StuViewSanukBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.stu_view_sanuk, this
            )
        )
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        val array = context.obtainStyledAttributes(attrs, R.styleable.SanukView)
        val labelText = array.getString(2)
        // Both icons are required: getResourceIdOrThrow throws IllegalArgumentException when
        // either attribute is missing, so inflation fails.
        normalIconRes = array.getResourceIdOrThrow(1)
        selectedIconRes = array.getResourceIdOrThrow(0)
        array.recycle()
        // Starts with the normal icon, whatever the initial selected state is.
        binding.iconImage.setImageResource(normalIconRes)
        binding.labelText.setText(labelText)
    }

    fun setSelect(select: Boolean) {
        // The selected state goes to both this view and the label, while the icon is swapped
        // explicitly between the two resources.
        isSelected = select
        binding.labelText.isSelected = select
        binding.iconImage.setImageResource(if (select) selectedIconRes else normalIconRes)
    }

    fun setLabel(text: CharSequence) {
        binding.labelText.text = text
    }

    fun setOnClick(click: () -> Unit) {
        binding.root.onClick {
            click.invoke()
        }
    }

    companion object {
        const val defaultState = 0
    }
}
