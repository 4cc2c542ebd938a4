package com.quavoro.job.ui.wiki

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.databinding.JobFragmentPositionRankBinding
import com.quavoro.job.model.PageRankPositionResponse

class PositionRankFragment : BaseViewBindingFragment<JobFragmentPositionRankBinding>() {

  /**
   * Read once on first access; if the "data" argument is missing or not a
   * PageRankPositionResponse, this is null and the list stays empty.
   */
  private val responseLazy: Lazy<PageRankPositionResponse?> = lazy(LazyThreadSafetyMode.NONE) {
    arguments?.getSerializable("data") as? PageRankPositionResponse
  }
  private val adapterLazy: Lazy<PositionRankAdapter> = lazy(LazyThreadSafetyMode.NONE) {
    PositionRankAdapter(this)
  }
  private var rankTitle: String = ""
  private val page: DAHelper.DAPage = DAHelper.DAPage().apply {
    pageName = "zwbk"
  }

  override fun createBinding(inflater: LayoutInflater?, parent: ViewGroup?): JobFragmentPositionRankBinding {
    // Inflates with the fragment's own layoutInflater, ignoring the passed inflater and parent.
    return JobFragmentPositionRankBinding.inflate(layoutInflater)
  }

  override fun initListener() {
  }

  override fun initView(savedInstanceState: Bundle?) {
    val response: PageRankPositionResponse? by responseLazy
    rankTitle = response?.tabName.orEmpty()
    binding.recyclerView.apply {
      setHasFixedSize(true)
      adapter = adapterLazy.value
      adapterLazy.value.run {
        // The whole list is replaced, so a full notifyDataSetChanged follows; a null response or
        // list shows nothing.
        items = response?.rankList ?: emptyList()
        notifyDataSetChanged()
      }
    }
  }

  companion object

}
