package com.quavoro.question.ui.message

import androidx.lifecycle.Observer

/**
 * Watches the Q&A unread total (mode 0): the first value only marks the page as loaded; a later
 * non-zero total means new messages came in, so the page shown reloads its list.
 */
class QAMessageUnreadObserver(private val fragment: QAMessageFragment, private val mode: Int) : Observer<Int> {
    override fun onChanged(value: Int) {
        if (fragment.firstLoad) {
            fragment.firstLoad = false
            return
        }
        if (value <= 0) return
        // ViewPager2 tags each page "f" + its item id (the tab id).
        val itemId = fragment.binding.vp2.adapter?.getItemId(fragment.binding.vp2.currentItem) ?: return
        (fragment.childFragmentManager.findFragmentByTag("f$itemId") as? QAMessageListFragment)?.adapter?.refresh()
    }
}
