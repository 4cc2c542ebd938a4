package com.quavoro.tv.ui.home.live

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.tv.databinding.TvViewSlideGuideBinding

abstract class BasePreviewFragment<V : ViewBinding> : BaseViewBindingFragment<V>() {

    /**
     * Activity-scoped, so every preview fragment in one activity shares this instance.
     * NewInstanceFactory needs a no-arg constructor.
     */
    internal val previewViewModel: BasePreviewVM by activityViewModels(
        factoryProducer = { ViewModelProvider.NewInstanceFactory() }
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
