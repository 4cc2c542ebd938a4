/*
 * Shows a topic's Baike detail section. It observes the detail LiveData of a TopicViewModel shared
 * with the activity, and hands each update to a TopicDetailBaikeHandler built with this fragment.
 * The base class calls the inflation, view-setup and listener hooks.
 */
package com.quavoro.question.ui.topic.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.question.databinding.QaFragmentTopicDetailBaikeBinding
import com.quavoro.question.ui.topic.TopicViewModel

class TopicDetailBaikeFragment : BaseViewBindingFragment<QaFragmentTopicDetailBaikeBinding>() {

    companion object {
        const val ZERO = 0
    }

    private val destinationID: String by lazy(LazyThreadSafetyMode.NONE) {
        // A missing arguments bundle or topic_id entry yields "0". The lazy value is computed on
        // first read and is not synchronized.
        arguments?.getString("topic_id") ?: ZERO.toString()
    }

    // Shared with the hosting activity
    private val viewModel: TopicViewModel by activityViewModels { defaultViewModelProviderFactory }

    override fun initListener() {
        // Observing with viewLifecycleOwner ends the subscription when the view is destroyed, so
        // recreating the view does not stack observers.
        viewModel.detailLiveData.observe(viewLifecycleOwner, TopicDetailBaikeHandler(this, 0))
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.itemView2.shrinkMaxLine = 9
        binding.itemView.shrinkMaxLine = 9
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): QaFragmentTopicDetailBaikeBinding {
        return QaFragmentTopicDetailBaikeBinding.inflate(inflater, container, false)
    }

}
