package com.quavoro.baselibrary.paging

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The spinning image of a load-more footer: its drawable is a frame animation that the footer
 * starts while loading and stops when detached.
 */
class LoadMoreLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
