package com.quavoro.resume.ui.preview.snap.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.viewbinding.ViewBinding
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.resume.databinding.ResumeFragmentPreviewOnlineResumeBinding
import com.quavoro.resume.model.ResumeDetailResponse2
import kotlin.LazyThreadSafetyMode

class PreviewOnlineResumeFragment :
    BaseViewBindingFragment<ResumeFragmentPreviewOnlineResumeBinding>() {

    companion object {

        /**
         * Passing a response lets the preview render without a request; with null, the fragment
         * loads the detail itself.
         */
        fun newInstance(
            uuid: String,
            language: String,
            response: ResumeDetailResponse2?
        ): PreviewOnlineResumeFragment {
            return PreviewOnlineResumeFragment().apply {
                arguments = Bundle().apply {
                    putString("key_uuid", uuid)
                    putString("key_language", language)
                    putParcelable("key_response", response)
                }
            }
        }
    }

    /**
     * The factory reads uuid from the arguments, so they must be set before the view model is
     * first used.
     */
    private val viewModel: PreviewSnapResumeFragmentVM by viewModels(factoryProducer = {
        viewModelFactory {
            initializer { PreviewSnapResumeFragmentVM(uuid) }
        }
    })
    /**
     * NONE lazies assume main-thread access; a missing argument becomes an empty string.
     */
    val uuid: String by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getString("key_uuid") ?: ""
    }
    private val language: String by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getString("key_language") ?: ""
    }
    private val response: ResumeDetailResponse2? by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getParcelable<ResumeDetailResponse2>("key_response")
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return ResumeFragmentPreviewOnlineResumeBinding.inflate(layoutInflater)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        binding.apply {
            scrollView.setLanguage(language)
            // A supplied response is bound at once and no load is started; otherwise the view
            // model fetches in the chosen language.
            if (response != null) {
                scrollView.bindResume(response!!, language)
            } else {
                viewModel.loadResumeDetail(language)
            }
        }
    }

    override fun observeData() {
        register(viewModel)
        // Observed on the view lifecycle, so results arriving after the view is destroyed are not
        // bound.
        viewModel.resumeDetailData.observe(viewLifecycleOwner) {
            binding.scrollView.bindResume(it, language)
        }
    }
}
