/*
 * Shows the similar topics for the topic detail held in an activity-scoped TopicViewModel. The
 * fragment inflates its binding by hand. In initListener it observes detailLiveData with a mode-0
 * TopDetailSimilarHandler, which fills the grid each time a detail arrives.
 */
package com.quavoro.question.ui.topic.detail

import android.view.View
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.question.databinding.QaFragmentTopicDetailSimilarBinding
import com.quavoro.question.ui.topic.TopicViewModel

class TopDetailSimilarFragment :
    BaseViewBindingFragment<QaFragmentTopicDetailSimilarBinding>() {

    /**
     * Built only on first use and not synchronized, so it must first be read on the main thread
     * after the fragment is attached, because requireActivity throws before that.
     */
    private val viewModelFactory by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
    }

    // Shared with the hosting activity
    private val topicViewModel by activityViewModels<TopicViewModel> { viewModelFactory }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): QaFragmentTopicDetailSimilarBinding {
        val view = inflater.inflate(2131559143, container, false)
        // Holds the id of the view being looked up, so the exception below names the first
        // required child that is missing.
        var id = 2131363940
        val recyclerView = ViewBindings.findChildViewById<View>(view, 2131363940) as RecyclerView?
        if (recyclerView != null) {
            id = 2131364658
            // The text view is only checked for presence. The binding keeps just the root and the
            // RecyclerView, and a root that is not a NestedScrollView fails the cast.
            if (ViewBindings.findChildViewById<View>(view, 2131364658) as AppCompatTextView? != null) {
                return QaFragmentTopicDetailSimilarBinding(view as NestedScrollView, recyclerView)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initListener() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        topicViewModel.detailLiveData.observe(viewLifecycleOwner, TopDetailSimilarHandler(this, 0)::invoke)
    }

    companion object
}
