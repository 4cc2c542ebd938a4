/*
 * A text view that sets the bundled puhui_bold font in init, after AppCompatTextView has applied
 * the XML attributes, so this font replaces any font set in the layout.
 */
package com.quavoro.textview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

class PuHuiBoldFontTextView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?=null, defStyleAttr: Int = android.R.attr.textViewStyle) : AppCompatTextView(context,attributeSet,defStyleAttr) {

    init {
        typeface = ResourcesCompat.getFont(context,R.font.puhui_bold)!!
    }
}
