package com.quavoro.baselibrary.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.quavoro.baselibrary.status.UIState
import com.quavoro.baselibrary.view.UISateImp
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.showToast
import kotlinx.coroutines.launch

/**
 * Fragment whose view is a view binding: [inflateBinding] makes it in onCreateView, then
 * onViewCreated runs [initView], [initData] and [initListener] in that order.
 */
abstract class BaseViewBindingFragment<V : ViewBinding> : Fragment() {

    private var _binding: V? = null

    /**
     * The binding of the current view; valid from onCreateView on.
     */
    val binding: V
        get() = _binding ?: throw IllegalStateException("binding read before onCreateView")

    /**
     * The activity this fragment is attached to.
     */
    val hostActivity: FragmentActivity
        get() = requireActivity()

    /**
     * 创建viewBinding
     */
    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): V

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val created = inflateBinding(inflater, container)
        _binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order is fixed: views, then data, then listeners.
        initView(savedInstanceState)
        initView()
        initData()
        initData(savedInstanceState)
        initListener()
    }

    /**
     * 初始化View
     */
    open fun initView(savedInstanceState: Bundle?) {
    }

    /**
     * 初始化数据
     */
    open fun initData() {
    }

    open fun initListener() {
    }

    // Fragments override one form of each of the two init steps; onViewCreated calls both forms.
    open fun initView() {
    }

    open fun initData(savedInstanceState: Bundle?) {
    }

    /**
     * Shows the view model's progress and toast states while the view is started: progress
     * through the host activity (a [UISateImp]), toasts here.
     */
    fun bindViewModel(viewModel: BaseViewModel) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiStateFlow.collect { uiState ->
                    when (uiState) {
                        is UIState.Progress -> (activity as? UISateImp)?.run {
                            if (uiState.loading) showProgress(uiState.message) else hideProgress()
                        }
                        is UIState.Toast -> context?.showToast(uiState.message)
                    }
                }
            }
        }
    }
}
