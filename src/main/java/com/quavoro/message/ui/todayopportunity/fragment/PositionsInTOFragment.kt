/*
 * Shows the PositionItem list from the fragment arguments in a RecyclerView, with spacing around
 * each item. newInstance puts the list into the arguments bundle. The list is read lazily when the
 * adapter is built, together with a PositionClickAction. initView also registers an exposure
 * scroll listener and re-runs its check once the page is laid out and resumed.
 */
package com.quavoro.message.ui.todayopportunity.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.message.ui.todayopportunity.model.PositionItem
import com.quavoro.baselibrary.extension.DaScrollerListener
import com.quavoro.baselibrary.extension.registerDAScrollerListener
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.message.R
import com.quavoro.message.databinding.MsgFragmentPositionsInToBinding
import com.quavoro.message.ui.todayopportunity.rv.PositionsInTOAdapter
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch

class PositionsInTOFragment : BaseViewBindingFragment<MsgFragmentPositionsInToBinding>() {

    companion object {
        fun newInstance(list: ArrayList<PositionItem>): PositionsInTOFragment {
            return PositionsInTOFragment().apply {
                arguments = bundleOf(
                    KEY_INTENT_PARAMS_LIST to list
                )
            }
        }

        private const val KEY_INTENT_PARAMS_LIST = "params_fragment_list"
    }

    /**
     * Has no locking and is first read in initView. If the arguments or the key are missing it
     * yields null, which initView turns into an empty list.
     */
    private val positionsLazy: ArrayList<PositionItem>? by lazy(LazyThreadSafetyMode.NONE) {
        this.arguments?.getParcelableArrayList(KEY_INTENT_PARAMS_LIST)
    }


    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MsgFragmentPositionsInToBinding {
        // The inflated root must be a RecyclerView, or the cast throws.
        return MsgFragmentPositionsInToBinding.bind(
            inflater.inflate(R.layout.msg_fragment_positions_in_to, container, false) as RecyclerView
        )
    }

    /**
     * Assigned in initView before the posted block below can read it.
     */
    private lateinit var daScrollerListener: DaScrollerListener
    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerView.run {
            addItemDecoration(ItemDecoration())

            daScrollerListener = registerDAScrollerListener()

            adapter = PositionsInTOAdapter(positionsLazy.orEmpty(), PositionClickAction(this@PositionsInTOFragment))
            // post defers the check until after the current UI work such as layout. withResumed
            // then suspends until the fragment is resumed, so exposure is checked against visible
            // rows.
            post {
              lifecycleScope.launch {
                  // 页面恢复后再检查一次曝光
                  lifecycle.withResumed {
                      daScrollerListener.resetExposureCheck(this@run)
                  }
              }
            }

        }
    }

    fun onLazyLoad() {
    }

    class ItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Uses the parent's density, so 15dp is 45px at density 3. No top offset is set, so
            // rows are separated only by the bottom gap.
            val offset = 15.dpToPx(parent)
            outRect.left = offset
            outRect.right = offset
            outRect.bottom = offset
        }
    }
}
