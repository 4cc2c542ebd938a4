/*
 * Shows one of two child pages, or an error state, depending on the type of value emitted by the
 * shared view model's deliveryData flow. While the view is resumed, each delivery value whose
 * company, industry and job are all empty shows an error state with a retry; any other delivery
 * value, or a stat value, shows content and places a tagged child fragment in
 * secondFragmentContainerView. The view model's collected flag is set true only for the empty case
 * and false otherwise. A LiveData error observer switches the same state layout between error and
 * content.
 */
package com.quavoro.alumni.ui.alumni.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.quavoro.alumni.R
import com.quavoro.alumni.databinding.AlFragmentStatusBinding
import com.quavoro.alumni.model.AlumniDeliveryModel
import com.quavoro.alumni.model.AlumniStatModel
import com.quavoro.alumni.ui.alumni.AlumniDeliverViewModel
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout
import com.quavoro.baselibrary.widget.statepage.manager.DefaultStatePageManager
import kotlinx.coroutines.launch

class AlumniStatusFragment : BaseViewBindingFragment<AlFragmentStatusBinding>() {
   /**
    * Activity-scoped, so the child fragments placed below get this same instance.
    */
   val viewModel by activityViewModels<AlumniDeliverViewModel>()

   /**
    * Built on first access in initView, where it is cast to DefaultStatePageManager, so any other
    * type there throws ClassCastException.
    */
   private val statePageManager by lazy(AlumniStatusPageFunction(this, 0)) //第二层加载状态

   companion object {
      const val defaultIndex = 0
   }

   override fun initView(savedInstanceState: Bundle?) {
      binding.secondRecyclerView.setManager(statePageManager as DefaultStatePageManager)
      // Loading stays visible until deliveryData emits a known type or the error LiveData changes.
      binding.secondRecyclerView.showLoadingState()
   }

   override fun initListener() {
      // 根据数据类型切换到对应的子页面
      viewLifecycleOwner.lifecycleScope.launch {
         // Collection is cancelled below RESUMED and restarted on each resume, so a value the flow
         // re-delivers is handled again.
         viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            viewModel.deliveryData.collect {
               if (it is AlumniDeliveryModel) {
                  val fragment = parentFragmentManager.findFragmentByTag("AlumniDeliverFragment")
                  // A visible child under the same tag is left as is, which stops repeated
                  // emissions from rebuilding it.
                  if (fragment == null || !fragment.isVisible) {
                     when {
                        // For example company "", industry "" and job "" give the error state; a
                        // non-empty job alone goes to the else branch.
                        it.company.isEmpty() && it.industry.isEmpty() && it.job.isEmpty() -> {
                           viewModel.setCollected(true)
                           // The retry builds a fresh AlumniStatusPageFunction with selector 1 and
                           // invokes it, not the lazy instance held above.
                           binding.secondRecyclerView.showErrorState(
                              tryAgainCallback = { AlumniStatusPageFunction(this@AlumniStatusFragment, 1).invoke() },
                           )
                        }

                        else -> {
                           binding.secondRecyclerView.showContent()
                           viewModel.setCollected(false)
                           parentFragmentManager.beginTransaction().apply {
                              replace(R.id.secondFragmentContainerView, AlumniDeliverFragment(), "AlumniDeliverFragment")
                              commit()
                           }
                        }
                     }
                  }
               } else if (it is AlumniStatModel) {
                  // Unlike the delivery branch, content is shown and the flag cleared before the
                  // visibility check.
                  binding.secondRecyclerView.showContent()
                  viewModel.setCollected(false)
                  val fragment = parentFragmentManager.findFragmentByTag("AlumniStatFragment")
                  if (fragment == null || !fragment.isVisible) {
                     parentFragmentManager.beginTransaction().apply {
                        replace(R.id.secondFragmentContainerView, AlumniStatFragment(), "AlumniStatFragment")
                        commit()
                     }
                  }
               }
            }
         }
      }
      // A non-null Throwable shows the error state; null shows content again.
      viewModel.alumniDeliveryError.observe(viewLifecycleOwner, viewErrorShowOrCloseAction {
         binding.secondRecyclerView
      })
   }


   /**
    * attachToRoot is false because the fragment attaches the returned view itself.
    */
   override fun inflateBinding(
      inflater: LayoutInflater,
      container: ViewGroup?,
   ) = AlFragmentStatusBinding.inflate(layoutInflater, container, false)
}

/**
 * Observer of a request's error: an error shows the error state of the page [stateLayout] gives
 * (with its manager's text), a cleared (null) error shows its content again.
 */
internal fun viewErrorShowOrCloseAction(stateLayout: () -> StateFrameLayout) = Observer<Throwable?> { error ->
   if (error != null) stateLayout().showErrorState() else stateLayout().showContent()
}
