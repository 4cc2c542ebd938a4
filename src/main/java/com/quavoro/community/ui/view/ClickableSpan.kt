/*
 * Click span that runs a callback and draws its text underlined in a chosen color with a
 * transparent background. The secondary constructor defaults the color to the c_1890FF resource.
 * Inside this package the name refers to this class, not to the framework ClickableSpan.
 */
package com.quavoro.community.ui.view

import android.graphics.Color
import android.text.TextPaint
import android.view.View
import com.quavoro.community.R
import com.quavoro.ktutils.application

class ClickableSpan(
    private val color: Int,
    private val clickAction: () -> Unit
) : android.text.style.ClickableSpan() {

    constructor(clickAction: () -> Unit) : this(
        color = application.getColor(R.color.c_1890FF),
        clickAction = clickAction
    )

    override fun onClick(widget: View) {
        clickAction()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
        ds.isUnderlineText = true
        // A transparent background replaces any highlight color the default drawing state would
        // set.
        ds.bgColor = Color.TRANSPARENT
    }
}
