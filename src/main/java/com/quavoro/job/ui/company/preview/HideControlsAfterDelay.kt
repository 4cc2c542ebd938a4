/*
 * Waits three seconds, then hides the progress bar, the second image and the group of controls.
 */
package com.quavoro.job.ui.company.preview

import android.view.View
import kotlinx.coroutines.delay

suspend fun VideoPreFragment.hideControlsAfterDelay() {
    // 3 seconds
    delay(3000)
    binding.progressBar.visibility = View.GONE
    binding.secondImage.visibility = View.GONE
    binding.group.visibility = View.GONE
}
