/*
 * Acts as a no-argument function whose switchId picks one value to supply for LiveTVFragment. Id 0
 * is a side effect that closes the little and full live activities. Ids 1 to 6 read one of the
 * fragment's arguments, and any other id gives its view model factory. Missing arguments fall back
 * to "0" for the id, to an empty string, or to false.
 */
package com.quavoro.tv.ui.home.live.tv

import androidx.lifecycle.Lifecycle
import com.quavoro.ktutils.core.ActivityManageUtil
import com.quavoro.tv.ui.little.LittleLiveActivity
import com.quavoro.tv.ui.live.LiveActivity

class LiveTVFragmentArgProvider(private val fragment: LiveTVFragment, private val switchId: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (switchId) {
            0 -> {
                // Only a resumed fragment closes the other live activities; otherwise this case
                // just returns Unit.
                if (fragment.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    ActivityManageUtil.finishActivity(LittleLiveActivity::class.java)
                    ActivityManageUtil.finishActivity(LiveActivity::class.java)
                }
                Unit
            }

            1 -> {
                fragment.arguments?.getString("key_live_tv_id") ?: "0"
            }

            2 -> {
                fragment.arguments?.getString("key_live_tv_title") ?: ""
            }

            3 -> {
                fragment.arguments?.getString("key_live_stream_rul") ?: ""
            }

            4 -> {
                fragment.arguments?.getString("key_live_big_cover") ?: ""
            }

            5 -> {
                fragment.arguments?.getString("key_group_id") ?: ""
            }

            6 -> {
                fragment.arguments?.getBoolean("key_live_fake_page") ?: false
            }

            else -> {
                // Every id outside 0 to 6 yields a factory built from the fragment's groupId.
                LiveTVVM.factory(fragment.groupId)
            }
        }
    }
}
