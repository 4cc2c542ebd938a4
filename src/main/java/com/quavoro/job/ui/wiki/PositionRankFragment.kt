/*
 * Shows one ranking list in a RecyclerView, taken from a parcelled response stored in the fragment
 * arguments under "key_data". initView reads that response, keeps its tab name in rankType and
 * gives its rank list to an adapter that is built once and reused.
 */
package com.quavoro.job.ui.wiki

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.dalibrary.DAHelper
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.job.R
import com.quavoro.job.databinding.JobFragmentPositionRankBinding
import com.quavoro.job.model.PageRankPositionResponse

class PositionRankFragment : BaseViewBindingFragment<JobFragmentPositionRankBinding>() {

  /**
   * An unsynchronized lazy, so it must first be read from a single thread; here it is read only in
   * initView.
   */
  private val responseLazy: Lazy<PageRankPositionResponse?> = lazy(LazyThreadSafetyMode.NONE) {
    arguments?.getParcelable<PageRankPositionResponse>("key_data")
  }
  private val adapterLazy: Lazy<PositionRankAdapter> = lazy(LazyThreadSafetyMode.NONE) {
    PositionRankAdapter(WikiActionHandler(this, 7))
  }
  internal var rankType: String = ""
  internal val daPage: DAHelper.DAPage = DAHelper.DAPage().apply {
    pageName = "zwbk"
  }

  override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): JobFragmentPositionRankBinding {
    return JobFragmentPositionRankBinding(inflater.inflate(R.layout.job_fragment_position_rank, container, false) as RecyclerView)
  }

  override fun initListener() {
  }

  override fun initView(savedInstanceState: Bundle?) {
    val response: PageRankPositionResponse? by responseLazy
    // With no response, rankType becomes an empty string and the adapter gets an empty list
    // instead of null.
    rankType = response?.tabName.orEmpty()
    binding.recyclerView.apply {
      setHasFixedSize(true)
      adapter = adapterLazy.value
      adapterLazy.value.run {
        items = response?.rankList ?: emptyList()
        // The whole list is redrawn because the items list is replaced outright rather than
        // changed item by item.
        notifyDataSetChanged()
      }
    }
  }

  companion object

}
