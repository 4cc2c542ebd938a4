/*
 * Shows a resume preview in the scroll view, using either a response passed in at creation or,
 * when that is null, details loaded by the view model. newInstance stores uuid, language and
 * response in the arguments bundle, and the lazy properties resolve them through
 * PreviewOnlineArgSupplier. initView sets the language before binding or starting the load.
 * initListener binds each non-null emission of resumeDetailData, so loaded data ends up in the
 * same scroll view.
 */
package com.quavoro.resume.ui.preview.snap.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.resume.databinding.ResumeFragmentPreviewOnlineResumeBinding
import com.quavoro.resume.model.ResumeDetailResponse2
import kotlin.LazyThreadSafetyMode
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.quavoro.resume.ui.preview.view.PreviewResumeScrollView

class PreviewOnlineResumeFragment :
    BaseViewBindingFragment<ResumeFragmentPreviewOnlineResumeBinding>() {

    companion object {

        /**
         * Passing a null response makes initView start a load through the view model instead of
         * binding directly.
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

    private val viewModel: PreviewSnapResumeFragmentVM by viewModels(factoryProducer = {
        PreviewOnlineArgSupplier(this, 0).invoke() as ViewModelProvider.Factory
    })
    /**
     * Exposed as a Lazy object rather than a delegate, so callers read uuid.value; NONE mode does
     * no locking, so it must be read from one thread.
     */
    val uuid: Lazy<String> = lazy(LazyThreadSafetyMode.NONE) { PreviewOnlineArgSupplier(this, 1).invoke() as String }
    private val language: String by lazy(LazyThreadSafetyMode.NONE) { PreviewOnlineArgSupplier(this, 2).invoke() as String }
    private val response: ResumeDetailResponse2? by lazy(LazyThreadSafetyMode.NONE) {
        PreviewOnlineArgSupplier(this, 3).invoke() as ResumeDetailResponse2?
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ResumeFragmentPreviewOnlineResumeBinding {
        return ResumeFragmentPreviewOnlineResumeBinding.inflate(inflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            scrollView.setLanguage(language)
            // The property is a lazy delegate, so Kotlin cannot smart-cast it after the null
            // check; the !! below relies on that check.
            if (response != null) {
                with(PreviewResumeScrollView) { scrollView.bindResume(response!!, language) }
            } else {
                // Launched in the view lifecycle scope, so the load is cancelled when the view is
                // destroyed.
                viewLifecycleOwner.lifecycleScope.launch { viewModel.loadResumeDetail(language) }
            }
        }
    }

    override fun initListener() {
        viewModel.resumeDetailData.observe(viewLifecycleOwner) {
            // Null emissions are skipped, so whatever resume was last bound stays visible.
            if (it != null) with(PreviewResumeScrollView) { binding.scrollView.bindResume(it, language) }
        }
    }
}
