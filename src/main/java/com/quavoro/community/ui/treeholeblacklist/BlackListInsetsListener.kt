/*
 * Applies system-bar insets: the view receiving insets gets the top bar height as top padding, and
 * the activity's recycler view gets the bottom bar height as bottom padding, so its last rows can
 * scroll clear of it. Insets are returned unconsumed.
 */
package com.quavoro.community.ui.treeholeblacklist

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class BlackListInsetsListener(
    private val activity: BlackListActivity
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(v.paddingLeft, systemBarsInsets.top, v.paddingRight, v.paddingBottom)

        val binding = activity.binding
        val recyclerView = binding.recyclerView
        recyclerView.setPadding(
            recyclerView.paddingLeft,
            recyclerView.paddingTop,
            recyclerView.paddingRight,
            systemBarsInsets.bottom
        )
        return insets
    }
}
