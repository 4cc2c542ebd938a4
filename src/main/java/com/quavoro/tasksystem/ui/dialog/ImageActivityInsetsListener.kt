/*
 * Reapplies system-bar insets as margins each time insets reach the root layout. imageView sits
 * 8dp below the top bar and shapeText 15dp above the bottom bar.
 */
package com.quavoro.tasksystem.ui.dialog

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.setMargins

class ImageActivityInsetsListener(
    private val activity: ImageActivity
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val barsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        activity.binding.imageView.setMargins(top = barsInsets.top + 8.dpToPx(activity))
        activity.binding.shapeText.setMargins(bottom = barsInsets.bottom + 15.dpToPx(activity))
        // Returns the insets unconsumed so child views still receive them.
        return insets
    }
}
