/*
 * Applies the bottom system-bar inset to the detail screen, so content and divider clear the
 * navigation bar.
 */
package com.quavoro.message.ui.deliver.detail

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.quavoro.ktutils.view.setViewHeight

class DeliverDetailInsetsListener(private val activity: DeliverDetailActivity) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // For example, a 48px navigation bar gives 48 here.
        val bottomInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        // The inset goes to item 0 as a change payload rather than a full rebind.
        activity.binding1.notifyItemChanged(0, bottomInset)
        activity.binding.dividerView.setViewHeight(bottomInset)
        v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bottomInset)
        // Returns the insets unchanged, so child views still receive them.
        return insets
    }
}
