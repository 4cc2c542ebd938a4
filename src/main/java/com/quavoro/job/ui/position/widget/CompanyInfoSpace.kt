package com.quavoro.job.ui.position.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The blank space of the position page's company row (a view that draws nothing). */
class CompanyInfoSpace @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs)
