package com.quavoro.tv.ui.home.live

import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.tv.databinding.TvViewSlideGuideBinding

abstract class BasePreviewFragment<V : ViewBinding> : BaseViewBindingFragment<V>() {

    /**
     * Activity-scoped, so every preview fragment in one activity shares this instance. Built here
     * only when no one has read it yet, with an empty guide text.
     */
    internal val previewViewModel: BasePreviewVM by activityViewModels(
        factoryProducer = { BasePreviewVM.factory("") }
    )

    var slideGuideBinding: TvViewSlideGuideBinding? = null


    companion object {}

    override fun initData() {
        observeViewModel()
    }

    open fun observeViewModel() {
        // viewLifecycleOwner drops the observer when the view is destroyed.
        previewViewModel.slideGuide.observe(viewLifecycleOwner) { PreviewGuideCallback(this, 0).invoke(it) }
    }


    abstract fun getPreviewPair(): Pair<*, *>
}
