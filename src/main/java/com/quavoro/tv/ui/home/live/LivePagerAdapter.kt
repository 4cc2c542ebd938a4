/*
 * Supplies the live home pager's pages, using the cyclic base adapter over LiveRoomInfo items. Two
 * items count as the same when both bizId and bizTitle match, and an item's pager key is its
 * itemId. Each page's fragment class is chosen from the item's pagerType, and every type except
 * the calendar also receives the item and whether it sits at the last position.
 */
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
        oldItem: LiveRoomInfo?,
        newItem: LiveRoomInfo?
    ): Boolean {
        // Two null items count as the same item, because both sides of the comparison are then
        // null.
        return oldItem?.bizId == newItem?.bizId && oldItem?.bizTitle == newItem?.bizTitle
    }

    override fun getItemKey(item: LiveRoomInfo?): Long {
        // The key is the item's id (from its biz id and type), so a fake copy gets its own key.
        return item?.itemId ?: 0L
    }

    override fun createFragment(
        position: Int
    ): Fragment {
        // True only for the final index, e.g. position 4 when there are 5 items.
        val lastOne = position == items.size - 1
        // Throws if the slot holds null.
        val item = items[position]!!
        return when (item.pagerType) {
            PagerType.Calendar -> {
                // The calendar page takes no item data.
                LiveCalendarFragment()
            }

            PagerType.LIVE -> {
                LiveRoomFragment.newInstance(item, lastOne)
            }

            PagerType.TV -> {
                LiveTVFragment.newInstance(item, lastOne)
            }

            PagerType.SXH_LIVE -> {
                SxhLiveFragment.newInstance(item, lastOne)
            }

            PagerType.SXH -> {
                SelvaTroFragment.newInstance(item, lastOne)
            }

            else -> throw IllegalArgumentException("类型错误")
        }
    }
}
