/*
 * A ConstraintLayout Group that also holds an insertion-ordered set of LeftTipsView instances and
 * a nullable animator slot. Adding the same view twice keeps only one entry.
 */
package com.quavoro.tv.ui.sxhlive.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.Group

import com.quavoro.tv.ui.sxhbase.widget.LeftTipsView

class OwnerGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : Group(context, attrs) {

    companion object {
        const val defaultState = 0
    }

    val tipsViews = linkedSetOf<LeftTipsView>()
    var animator: ValueAnimator? = null

    fun addTipsView(tipsView: LeftTipsView) {
        tipsViews.add(tipsView)
    }
}
