package com.quavoro.tv.ui.home.live

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.quavoro.tv.model.LiveRoomInfo
import com.quavoro.tv.model.LiveRoomInfo.Companion.PagerType
import com.quavoro.tv.ui.home.live.calendar.LiveCalendarFragment
import com.quavoro.tv.ui.home.live.room.LiveRoomFragment
import com.quavoro.tv.ui.home.live.sxh.SelvaTroFragment
import com.quavoro.tv.ui.home.live.sxhlive.SxhLiveFragment
import com.quavoro.tv.ui.home.live.tv.LiveTVFragment

class LivePagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle
) : CyclePagerAdapter<LiveRoomInfo>(fm, lifecycle) {

    override fun isSameItem(
        oldItem: LiveRoomInfo,
        newItem: LiveRoomInfo
    ): Boolean {
        // Pages count as the same item only when both the id and the title match.
        return oldItem.liveTvId == newItem.liveTvId && oldItem.title == newItem.title
    }

    override fun getItemKey(item: LiveRoomInfo): Long {
        // Items that share a groupId get the same key.
        return item.groupId
    }

    override fun createFragment(
        position: Int
    ): Fragment {
        // Lets the page know it is the last one in the current list.
        val lastOne = position == items.size - 1
        // A pagerType with no branch here throws IllegalArgumentException.
        return when (items[position].pagerType) {
            PagerType.Calendar -> {
                LiveCalendarFragment()
            }

            PagerType.LIVE_TV -> {
                LiveTVFragment.newInstance(items[position], lastOne)
            }

            PagerType.LIVE_CHANNEL -> {
                LiveRoomFragment.newInstance(items[position], lastOne)
            }

            PagerType.SXH_LIVE -> {
                SxhLiveFragment.newInstance(items[position], lastOne)
            }

            PagerType.SXH_LIVE_LIST -> {
                SelvaTroFragment.newInstance(items[position], lastOne)
            }

            else -> throw IllegalArgumentException("类型错误")
        }
    }
}
