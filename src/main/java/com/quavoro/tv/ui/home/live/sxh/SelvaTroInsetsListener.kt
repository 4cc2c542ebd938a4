/*
 * Each time window insets are applied, sets the binding's space view to 44 dp plus the status-bar
 * top inset and returns the insets as received.
 */
package com.quavoro.tv.ui.home.live.sxh

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.setViewHeight
import com.quavoro.tv.databinding.TvFragmentSelvaTroBinding

class SelvaTroInsetsListener(private val binding: TvFragmentSelvaTroBinding): OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Only the status-bar type is read, so a top inset of 0 leaves the space at exactly 44 dp.
        val topInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        binding.space.setViewHeight(binding.root.dpToPx(44) + topInset)
        return insets
    }

}
