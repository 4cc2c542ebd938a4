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

    /**
     * Read once, on first access. NONE skips locking, so use it only from the main thread. Falls
     * back to "0" when the argument is missing.
     */
    private val destinationID: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(KEY_ID) ?: ZERO.toString()
    }

    // Shared with the hosting activity
    private val viewModel: TopicViewModel by activityViewModels { defaultViewModelProviderFactory }

    override fun observeViewModel() {
        // Bound to the view lifecycle, so updates stop once the view is destroyed.
        viewModel.topicLiveData.observe(viewLifecycleOwner, TopicDetailBaikeHandler())
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // Both descriptions collapse to nine lines.
        binding.secondDescView.shrinkMaxLine = 9
        binding.descView.shrinkMaxLine = 9
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): QaFragmentTopicDetailBaikeBinding {
        return QaFragmentTopicDetailBaikeBinding.inflate(inflater, container, false)
    }

}
