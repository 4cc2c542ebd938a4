package com.quavoro.job.ui.company.v2.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The company page's business-information section (the binding's view; nothing fills it yet). */
class BusinessLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs)
