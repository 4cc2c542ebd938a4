/*
 * Hosts one fragment per item in a ViewPager2 and applies new lists by diffing them against the
 * current one. submitList swaps in the new list, then replays each insert, remove and move onto
 * the adapter while shifting the attached pager so it stays on the same item. Subclasses supply
 * isSameItem for identity and getItemKey for stable ids.
 */
package com.quavoro.tv.ui.home.live

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.max
import kotlin.math.min

/** 基于 FragmentStateAdapter 的 ViewPager2 适配器，支持列表 diff 更新，并在更新时保持当前页位置 */
abstract class CyclePagerAdapter<T>(manager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(manager, lifecycle) {

  // 同一项由 sameItemCheck 判断，内容相同由 equals 判断
  class DiffCallback<T>(
    private val oldList: ArrayList<T?>,
    private val newList: List<T?>,
    private val sameItemCheck: (T?, T?) -> Boolean
  ) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size
    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = sameItemCheck(oldList[oldItemPosition], newList[newItemPosition])
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldList[oldItemPosition] == newList[newItemPosition]
  }

  /** 判断新旧两项是否为同一项 */
  abstract fun isSameItem(o: T?, n: T?): Boolean

  /**
   * Stable id used by both getItemId and containsItem, so it must be unique per item and unchanged
   * for the same item.
   */
  abstract fun getItemKey(o: T?): Long

  /** 当前数据列表 */
  var items = ArrayList<T?>()

  /**
   * Set only while attached; when it is null, the page adjustments in submitList are skipped.
   */
  var viewPager: ViewPager2? = null

  fun submitList(list: List<T?>) {
    val result = DiffUtil.calculateDiff(DiffCallback(items, list, ::isSameItem))
    // Replaced before dispatch so that clampPosition bounds positions by the new list's size.
    items = ArrayList(list)

    // 分发更新时同步调整当前页位置
    val adapter = this
    result.dispatchUpdatesTo(object : ListUpdateCallback {
      // Carried across callbacks because each DiffUtil callback uses positions after the earlier
      // updates were applied.
      var currentPosition = adapter.viewPager?.currentItem ?: 0

      fun clampPosition(i: Int) = max(min(adapter.items.size - 1, i), 0)

      override fun onChanged(position: Int, count: Int, payload: Any?) {
        adapter.notifyItemRangeChanged(position, count, payload)
      }

      override fun onInserted(position: Int, count: Int) {
        adapter.notifyItemRangeInserted(position, count)
        // Inserting at or before the page pushes it back. For example, page 3 with 2 items
        // inserted at 1 becomes 5.
        if (currentPosition >= position) {
          currentPosition += count
          adapter.viewPager?.setCurrentItem(clampPosition(currentPosition), false)
        }
      }

      override fun onMoved(fromPosition: Int, toPosition: Int) {
        adapter.notifyItemMoved(fromPosition, toPosition)
        when {
          currentPosition == fromPosition -> {
            currentPosition = toPosition
            adapter.viewPager?.setCurrentItem(clampPosition(toPosition), false)
          }
          // An item moved from after the page to at or before it shifts the page up one. For
          // example, a move from 5 to 2 turns page 3 into 4.
          currentPosition in toPosition until fromPosition -> {
            currentPosition++
            adapter.viewPager?.setCurrentItem(clampPosition(currentPosition), false)
          }
          currentPosition in (fromPosition + 1)..toPosition -> {
            currentPosition--
            adapter.viewPager?.setCurrentItem(clampPosition(currentPosition), false)
          }
        }
      }

      override fun onRemoved(position: Int, count: Int) {
        adapter.notifyItemRangeRemoved(position, count)
        when {
          currentPosition in position until (position + count) -> {
            // The page's own item was removed, so the page jumps to position 1, or to 0 when the
            // new list has at most one item.
            currentPosition = if (adapter.items.size <= 1) 0 else 1
            adapter.viewPager?.setCurrentItem(clampPosition(currentPosition), false)
          }
          currentPosition >= (position + count) -> {
            currentPosition -= count
            adapter.viewPager?.setCurrentItem(clampPosition(currentPosition), false)
          }
        }
      }
    })
  }

  /**
   * Linear scan by key, which FragmentStateAdapter uses to decide whether a saved fragment still
   * has a matching item.
   */
  override fun containsItem(itemId: Long): Boolean = items.firstOrNull { getItemKey(it) == itemId } != null

  override fun getItemCount(): Int = items.size

  override fun getItemId(position: Int): Long = getItemKey(items[position])

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)

    // The RecyclerView passed in is ViewPager2's internal one, so its parent must be the pager.
    val attachedViewPager2 = recyclerView.parent
    if (attachedViewPager2 is ViewPager2) {
      // Let's keep track of the attached ViewPager2 in onAttachedToRecyclerView()
      viewPager = attachedViewPager2
    } else {
      throw IllegalStateException("Expected ViewPager2 instance. Got: " + attachedViewPager2)
    }
  }

  override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    super.onDetachedFromRecyclerView(recyclerView)
    viewPager = null
  }
}
