/*
 * Shows a numbered list of hot questions fed by HotTalkingVM. initView wraps the lazily built
 * HotTalkingAdapter in a ConcatAdapter and runs HotTalkingFragmentCallback with selector 1 before
 * observing. Each list emission then goes to the same callback with selector 0, and a loadFailed
 * emission switches the state layout to its error state.
 */
package com.quavoro.message.ui.invite.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.dalibrary.DAHelper
import com.quavoro.message.databinding.MsgFragmentHotTalkingListBinding
import com.quavoro.message.ui.invite.fragment.adapter.FooterIndexAdapter
import com.quavoro.message.ui.invite.fragment.adapter.HotTalkingAdapter

/**
 * The "hot" page of the invitations screen: Q&A's hot questions, numbered, ending in a link to the
 * Q&A home. Its actions and callbacks are [HotTalkingFragmentAction] and
 * [HotTalkingFragmentCallback].
 */
class HotTalkingFragment : BaseViewBindingFragment<MsgFragmentHotTalkingListBinding>() {

    internal val daPage = DAHelper.DAPage().apply { pageName = "yqhd" }

    /** The tab's name, passed in the arguments by InvitePagerAdapter. */
    val tabName = lazy(LazyThreadSafetyMode.NONE) { HotTalkingFragmentAction(this, 0)() as String }

    /**
     * Built once by HotTalkingFragmentAction with selector 1 and cast, so a result of another type
     * throws ClassCastException on first access; NONE skips locking, so read it from one thread
     * only.
     */
    val adapter = lazy(LazyThreadSafetyMode.NONE) { HotTalkingFragmentAction(this, 1)() as HotTalkingAdapter }

    val footerAdapter = lazy(LazyThreadSafetyMode.NONE) { HotTalkingFragmentAction(this, 2)() as FooterIndexAdapter }

    private val viewModel by viewModels<HotTalkingVM>()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        MsgFragmentHotTalkingListBinding.inflate(inflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = ConcatAdapter(adapter.value)
        HotTalkingFragmentCallback(this, 1)(null)
        // orEmpty turns a null emission into an empty list; viewLifecycleOwner ends delivery when
        // the view is destroyed.
        viewModel.hotTalkingList.observe(viewLifecycleOwner) { HotTalkingFragmentCallback(this, 0)(it.orEmpty()) }
        viewModel.loadFailed.observe(viewLifecycleOwner) { binding.stateLayout.showErrorState() }
    }
}
