/*
 * SeekBar that swallows no touches and moves no thumb unless canSeek is true, which defaults to
 * false.
 */
package com.quavoro.tv.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

class ReplaySeekBar @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : AppCompatSeekBar(context, attrs, 0) {

  /**
   * While false, onTouchEvent returns false, so touches pass on to other views.
   */
  var canSeek = false

  override fun onTouchEvent(event: MotionEvent): Boolean {
    return if(canSeek) {
      super.onTouchEvent(event)
    }else{
      false
    }
  }
}
