/*
 * Provides a LinearLayoutCompat preset to vertical orientation, passing 0 as its default style
 * attribute.
 */
package com.quavoro.activity.mine.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.LinearLayoutCompat

class MineFunctionsLayout @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null
) : LinearLayoutCompat(context, attributeSet, 0) {

  init {
    orientation = VERTICAL
  }
}
