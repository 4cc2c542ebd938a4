/*
 * Counts ticks of a CountDownTimer built with zero duration and interval, resetting on finish.
 */
package com.quavoro.tv.ui.home.view

import android.os.CountDownTimer

class OpenAutoElement2CenterTimer: CountDownTimer(0, 0) {

  private var tickCount = 0

  override fun onTick(millisUntilFinished: Long) {
    tickCount++
  }

  override fun onFinish() {
    tickCount = 0
  }
}
