/*
 * Shows a topic's company detail section in the same way. Updates from the shared TopicViewModel's
 * detail LiveData go to a TopicDetailCompanyHandler built with this fragment, while the base class
 * calls the inflation, view and listener hooks.
 */
package com.quavoro.question.ui.topic.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.question.databinding.QaFragmentTopicDetailCompanyBinding
import com.quavoro.question.ui.topic.TopicViewModel

class TopicDetailCompanyFragment : BaseViewBindingFragment<QaFragmentTopicDetailCompanyBinding>() {

    companion object {
        const val ZERO = 0
    }

    private val destinationID: String by lazy(LazyThreadSafetyMode.NONE) {
        // As in the Baike fragment, a missing arguments bundle or topic_id key yields "0".
        arguments?.getString("topic_id") ?: ZERO.toString()
    }

    // Shared with the hosting activity
    private val viewModel: TopicViewModel by activityViewModels { defaultViewModelProviderFactory }

    override fun initListener() {
        viewModel.detailLiveData.observe(viewLifecycleOwner, TopicDetailCompanyHandler(this, 0))
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): QaFragmentTopicDetailCompanyBinding {
        // attachToParent is false because the fragment attaches the returned root itself, and
        // container only supplies layout params.
        return QaFragmentTopicDetailCompanyBinding.inflate(inflater, container, false)
    }

}
