/*
 * Text view that always sets its typeface to the font resource R.font.oswald while it is being
 * constructed, whether inflated from XML or built in code.
 */
package com.quavoro.textview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

class OswaldFontTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        // The !! turns a null font lookup into a NullPointerException during construction.
        val typeFace = ResourcesCompat.getFont(context, R.font.oswald)!!
        setTypeface(typeFace)
    }
}
