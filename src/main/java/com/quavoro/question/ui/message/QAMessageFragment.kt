/*
 * Hosts four message lists in a ViewPager2 and keeps four tab views in step with the page on
 * screen. initView registers the page callback first, then attaches the lazily built adapter and
 * hands it the tab list. Because of that order, the highlight follows every page change, whether
 * it comes from a swipe or from the tab clicks wired in initListener. Each page is a
 * QAMessageListFragment whose "key_type" argument is its tab's id, 1 to 4. initListener also
 * registers a fragment result listener tied to the view lifecycle, and an unread-count observer
 * when a MsgService is found.
 */
package com.quavoro.question.ui.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.ktutils.view.onClick
import com.quavoro.message_export.MsgService
import com.quavoro.question.databinding.QaFragmentMessageBinding
import com.xiaojinzi.component.impl.service.ServiceManager

class QAMessageFragment : BaseViewBindingFragment<QaFragmentMessageBinding>() {
    companion object

    var firstLoad = true

    var pendingKey = ""

    /**
     * List order is page order: indexes 0 to 3 hold ids 1 to 4, so each page's id is its position
     * plus one.
     */
    private val tabs = arrayListOf<Tab>(
        Tab.TabReply(),
        Tab.TabAgree(),
        Tab.TabAttention(),
        Tab.TabSystem()
    )
    /**
     * Built on first use in initView; NONE skips synchronisation, so it must only be read from one
     * thread.
     */
    private val adapterLazy: Lazy<ViewPager2Adapter> = lazy(LazyThreadSafetyMode.NONE) {
        ViewPager2Adapter(this)
    }

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): QaFragmentMessageBinding {
        return QaFragmentMessageBinding.inflate(layoutInflater, group, false)
    }

    override fun initView(bundle: Bundle?) {
        binding.vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // All four views are cleared before one is set, so exactly one stays selected; a
                // position outside 0 to 3 would leave none selected.
                binding.message.isSelected = false
                binding.praise.isSelected = false
                binding.remind.isSelected = false
                binding.system.isSelected = false
                // Tab views are not in page order: message (replies) is page 0 and remind (follows) is page 2. Keep
                // this in step with the click listeners.
                when (position) {
                    0 -> binding.message.isSelected = true
                    1 -> binding.praise.isSelected = true
                    2 -> binding.remind.isSelected = true
                    3 -> binding.system.isSelected = true
                }
            }
        })
        binding.vp2.adapter = adapterLazy.value
        // The adapter starts with an empty list, so it reports no pages until tabs is assigned and
        // notifyDataSetChanged runs.
        adapterLazy.value.apply {
            this.tabs = this@QAMessageFragment.tabs
            notifyDataSetChanged()
        }
    }

    override fun initListener() {
        parentFragmentManager.setFragmentResultListener(
            "request_key_qa_msg_fragment_tab",
            viewLifecycleOwner,
            MessageFragmentListener(this)
        )
        // With no MsgService registered, the unread observer is simply not attached.
        ServiceManager.get(MsgService::class)?.let {
            it.observerQaUnreadNum(this, QAMessageUnreadObserver(this, 0))
        }
        binding.apply {

            message.onClick {
                binding.vp2.currentItem = 0
            }
            praise.onClick {
                binding.vp2.currentItem = 1
            }
            remind.onClick {
                binding.vp2.currentItem = 2
            }
            system.onClick {
                binding.vp2.currentItem = 3
            }
        }
    }

    /**
     * Each subtype returns a fixed id that is both the list's type argument and the adapter's
     * stable item id, so ids must stay unique.
     */
    private sealed class Tab {
        abstract fun getTabId(): Int

        class TabReply : Tab() {
            override fun getTabId(): Int {
                return 1
            }
        }

        class TabAgree : Tab() {
            override fun getTabId(): Int {
                return 2
            }
        }

        class TabAttention : Tab() {
            override fun getTabId(): Int {
                return 3
            }
        }

        class TabSystem : Tab() {
            override fun getTabId(): Int {
                return 4
            }
        }
    }

    private class ViewPager2Adapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        var tabs: List<Tab> = emptyList()

        override fun getItemCount(): Int {
            return tabs.size
        }

        /**
         * Example: position 3 gives TabSystem, so the new list fragment gets key_type 4.
         */
        override fun createFragment(position: Int): Fragment {
            val type = tabs[position].getTabId()
            val fragment = QAMessageListFragment()
            fragment.arguments = Bundle().apply {
                putInt("key_type", type)
            }
            return fragment
        }

        override fun containsItem(itemId: Long): Boolean {
            return tabs.any { it.getTabId() == itemId.toInt() }
        }

        /**
         * Item ids are tab ids, not positions: position 2 gives TabAttention, id 3.
         * FragmentStateAdapter keeps page fragments by these ids, and containsItem must accept the
         * same ids, or fragments for tabs still present would be dropped.
         */
        override fun getItemId(position: Int): Long {
            return tabs[position].getTabId().toLong()
        }

    }

}
