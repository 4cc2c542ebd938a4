/*
 * Shows three alumni delivery lists (jobs, companies and industries) from the
 * AlumniDeliverViewModel shared with the host activity. AlumniDeliverAdapterFactory builds the
 * adapters lazily, and initView attaches them. initListener collects deliveryData while the view
 * is resumed and pushes each non-null delivery into those same adapter instances. Any section
 * whose list is empty is hidden.
 */
package com.quavoro.alumni.ui.alumni.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.quavoro.alumni.databinding.AlFragmentAlumniDeliverBinding
import com.quavoro.alumni.ui.alumni.AlumniDeliverViewModel
import com.quavoro.alumni.ui.alumni.adapter.OldAlumniCompanyAdapter
import com.quavoro.alumni.ui.alumni.adapter.OldAlumniIndustryAdapter
import com.quavoro.alumni.ui.alumni.adapter.OldAlumniInternAdapter
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.dalibrary.DAHelper
import kotlinx.coroutines.launch

class AlumniDeliverFragment:BaseViewBindingFragment<AlFragmentAlumniDeliverBinding>() {
    val viewModel: AlumniDeliverViewModel by activityViewModels()
    val daPage = DAHelper.DAPage().apply {
        pageName = "xylh"
    }

    /**
     * These lazies are unsynchronized, so they must only be read on the main thread. The factory
     * index picks the adapter kind, and the casts below expect indexes 1, 2 and 3 to produce the
     * intern, company and industry adapters.
     */
    val sortAdapterLazy = lazy(LazyThreadSafetyMode.NONE, AlumniDeliverAdapterFactory(this,0))
    private val internAdapterLazy = lazy(LazyThreadSafetyMode.NONE, AlumniDeliverAdapterFactory(this,1))
    private val companyAdapterLazy = lazy(LazyThreadSafetyMode.NONE, AlumniDeliverAdapterFactory(this,2))
    private val industryAdapterLazy = lazy(LazyThreadSafetyMode.NONE, AlumniDeliverAdapterFactory(this,3))
    override fun initListener() {
        bindViewModel(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below RESUMED and restarts on each resume, so
            // updates are applied only while the fragment is in that state.
            this@AlumniDeliverFragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.deliveryData.collect {
                    val delivery = it?.delivery
                    // A null result leaves the lists and visibility as they were. Note the
                    // mapping: jobs fill the third section, companies the first and industries the
                    // second.
                    if (delivery != null) {
                        (internAdapterLazy.value as OldAlumniInternAdapter).submitList(
                            delivery.job
                        )
                        binding.thirdLayout.isVisible = delivery.job.isNotEmpty()
                        (companyAdapterLazy.value as OldAlumniCompanyAdapter).submitList(
                            delivery.company
                        )
                        binding.firstLayout.isVisible = delivery.company.isNotEmpty()
                        (industryAdapterLazy.value as OldAlumniIndustryAdapter).submitList(
                            delivery.industry
                        )
                        binding.secondLayout.isVisible = delivery.industry.isNotEmpty()
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        AppConfig.recordFunction("app_func_xytd")
        // Because the adapters are lazy, the instances attached here are the same ones that later
        // receive submitList.
        binding.thirdRecyclerView.adapter = internAdapterLazy.value as OldAlumniInternAdapter
        binding.firstRecyclerView.adapter = companyAdapterLazy.value as OldAlumniCompanyAdapter
        binding.secondRecyclerView.adapter = industryAdapterLazy.value as OldAlumniIndustryAdapter
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): AlFragmentAlumniDeliverBinding {
        return AlFragmentAlumniDeliverBinding.inflate(inflater, container, false)
    }

    companion object
}
