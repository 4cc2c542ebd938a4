/*
 * Lists major-related data in one RecyclerView by joining three adapters. Each adapter and each of
 * the four LiveData observers comes from a factory or observer class picked by an integer selector
 * and given this fragment. The typed getters let that code reach the adapters. initListener binds
 * the activity-scoped view model, then wires majorDelivery, majorStat, majorStatEmpty and
 * majorDeliveryError. An analytics event is sent on every resume.
 */
package com.quavoro.alumni.ui.alumni.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ConcatAdapter
import com.quavoro.alumni.databinding.AlFragmentMajorDeliverBinding
import com.quavoro.alumni.ui.alumni.AlumniDeliverViewModel
import com.quavoro.alumni.ui.alumni.adapter.MajorDeliverAdapter
import com.quavoro.alumni.ui.alumni.adapter.MajorEmptyAdapter
import com.quavoro.alumni.ui.alumni.adapter.MajorPositionAdapter
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.dalibrary.DAHelper

class MajorDeliverFragment : BaseViewBindingFragment<AlFragmentMajorDeliverBinding>() {
    val viewModel by activityViewModels<AlumniDeliverViewModel>()
    /**
     * NONE skips locking, so these must be read only on the main thread. Selectors 0, 1 and 2 must
     * yield deliver, empty and position adapters, as the getter casts expect.
     */
    private val deliverAdapterLazy = lazy(LazyThreadSafetyMode.NONE, MajorDeliverAdapterFactory(this, 0))
    private val emptyAdapterLazy = lazy(LazyThreadSafetyMode.NONE, MajorDeliverAdapterFactory(this, 1))
    private val positionAdapterLazy = lazy(LazyThreadSafetyMode.NONE, MajorDeliverAdapterFactory(this, 2))

    /**
     * Each read casts again; the first read creates the adapter.
     */
    val deliverAdapter get() = deliverAdapterLazy.value as MajorDeliverAdapter
    val emptyAdapter get() = emptyAdapterLazy.value as MajorEmptyAdapter
    val positionAdapter get() = positionAdapterLazy.value as MajorPositionAdapter

    private val daPage = DAHelper.DAPage().apply {
        pageName = "xylh"
    }

    companion object {
        const val defaultIndex = 0
    }

    override fun initView(savedInstanceState: Bundle?) {
        AppConfig.recordFunction("app_func_zyrt")

        // Insertion order is display order: deliver rows first, then position, then empty.
        binding.recyclerView.adapter = ConcatAdapter().apply {
            addAdapter(deliverAdapterLazy.value as MajorDeliverAdapter)
            addAdapter(positionAdapterLazy.value as MajorPositionAdapter)
            addAdapter(emptyAdapterLazy.value as MajorEmptyAdapter)
        }
    }

    override fun initListener() {
        bindViewModel(viewModel)

        // Selectors 0 to 3 tell the observer which of the four sources it is handling.
        viewModel.majorDelivery.observe(viewLifecycleOwner, MajorDeliverObserver(this, 0))
        viewModel.majorStat.observe(viewLifecycleOwner, MajorDeliverObserver(this, 1))
        viewModel.majorStatEmpty.observe(viewLifecycleOwner, MajorDeliverObserver(this, 2))
        viewModel.majorDeliveryError.observe(viewLifecycleOwner, MajorDeliverObserver(this, 3))
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = AlFragmentMajorDeliverBinding.inflate(inflater, container, false)

    override fun onResume() {
        super.onResume()
        // Sent on each resume, including returns to this page, with typeCode as read at that
        // moment.
        daPage.addEvent("", "sxs_1000625", viewModel.typeCode)
    }
}
