/*
 * Routes fragment events for the message screens. A fragment result picks a pager tab from a
 * string key, and a swipe refresh reloads the list adapter. Each callback casts the wrapped
 * fragment to the type it needs.
 */
package com.quavoro.question.ui.message

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment

class MessageFragmentListener(private val fragment: BaseViewBindingFragment<*>) :
    FragmentResultListener,
    SwipeRefreshLayout.OnRefreshListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val fragment = fragment as QAMessageFragment
        // A missing key is stored as an empty string, which matches no branch, so the pager stays
        // on its current page.
        fragment.pendingKey =
            result.getString("key_qa_msg_fragment_tab")
                ?: ""
        when (fragment.pendingKey) {
            "answer" -> fragment.binding.vp2.setCurrentItem(0, false)
            "endorse" -> fragment.binding.vp2.setCurrentItem(1, false)
            "attention" -> fragment.binding.vp2.setCurrentItem(2, false)
            "system" -> fragment.binding.vp2.setCurrentItem(3, false)
        }
    }

    override fun onRefresh() {
        (fragment as QAMessageListFragment).adapter.refresh()
    }

}
