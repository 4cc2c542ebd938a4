/*
 * A Runnable that the fragment posts one second after a new room arrives. When it runs, it waits
 * inside the view lifecycle scope until the fragment is resumed. Then it hides the preview status
 * layer, refreshes the messages and binds the room.
 */
package com.quavoro.tv.ui.home.live.sxhlive

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.quavoro.tv.model.LiveRoomInfo
import kotlinx.coroutines.launch

class PostDelayedRunnable(private val fragment: SxhLiveFragment, private val liveRoomInfo: LiveRoomInfo) : Runnable{
    override fun run() {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // 等到页面处于 RESUMED 状态后再切换直播间
            fragment.lifecycle.withResumed {
                fragment.binding.previewLiveStatusBinding.root.visibility = View.GONE
                fragment.viewModel.loadMsg(true)
                fragment.bindRoomInfo(liveRoomInfo)
            }
        }
    }
}
