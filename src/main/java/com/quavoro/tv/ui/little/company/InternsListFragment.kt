/*
 * Shows a list of intern positions that a view model loads, and reports what it shows to the
 * parent fragment manager as fragment results. initView wires the adapter, scroll reporting, click
 * handlers and state pages, then starts the load with values taken from the arguments. initData
 * observes the loaded list, and each emission fills the adapter and posts an "interns_info"
 * summary. onResume posts that summary again from the last cached list. Item clicks post an
 * "intern_hr_ask" result, and deliver clicks open the details route and log an event.
 */
package com.quavoro.tv.ui.little.company

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.baselibrary.extension.DaScrollerListener
import com.quavoro.baselibrary.extension.registerDAScrollerListener
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.baselibrary.widget.statepage.manager.DefaultStatePageManager
import com.quavoro.dalibrary.DAHelper
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvFragmentCompanyPositionBinding
import com.quavoro.tv.model.InternModel
import com.quavoro.tv.model.LittleLiveStatus
import com.quavoro.tv.ui.little.adapter.RecommendInternsAdapter
import com.xiaojinzi.component.impl.Router
import java.util.ArrayList
import java.util.LinkedHashSet
import kotlin.LazyThreadSafetyMode

class InternsListFragment : BaseViewBindingFragment<TvFragmentCompanyPositionBinding>() {
    private val viewModel: InternsListVM by viewModels()
    lateinit var daScrollerListener: DaScrollerListener

    /**
     * The NONE mode skips locking, so the adapter must first be touched on one thread; here both
     * initView and the LiveData observer run on the main thread.
     */
    private val adapter: RecommendInternsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // A filter that leaves no position shows the filtered-empty state, otherwise the list.
        RecommendInternsAdapter(true) { empty ->
            if (empty) binding.stateFrameLayout.showEmptyState("暂无该条件下职位，敬请期待") else binding.stateFrameLayout.showContent()
        }
    }

    override fun initData() {
        viewModel.apply {
            // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and start
            // again with a new view.
            internsList.observe(viewLifecycleOwner) { list ->
                list?.let {
                    // A null list is skipped and nothing is sent. An empty one shows the empty state.
                    if (it.isEmpty()) binding.stateFrameLayout.showEmptyState("还没上架职位哦，敬请期待")
                    adapter.updateData(it, LittleLiveStatus.UPCOMING)
                    // Sent on every non-null emission, with the adapter's current city and
                    // industry filters.
                    sendInternsInfo(adapter.filterCity, adapter.filterIndustry, it)
                }
            }

            error.observe(viewLifecycleOwner) {
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindViewModel(viewModel)

        binding.recyclerView.apply {
            adapter = this@InternsListFragment.adapter
            // The listener is kept in a field so the attach callback below can call it whenever a
            // new row appears.
            daScrollerListener = registerDAScrollerListener()

            addOnChildAttachStateChangeListener(object :
                RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View) {
                    // Reports the visible rows each time any child attaches, so rows that scroll
                    // into view are counted, not only those present at first layout.
                    daScrollerListener.reportVisibleItems(binding.recyclerView, null)
                }

                override fun onChildViewDetachedFromWindow(view: View) {}
            })
        }

        adapter.onItemClickListener = object : RecommendInternsAdapter.OnItemClickListener {
            override fun onItemClick(model: InternModel) {
                // The parent reads this result under the "intern_hr_ask" key; each of the four
                // strings is copied from the model as it is, null included.
                parentFragmentManager.setFragmentResult(
                    "intern_hr_ask",
                    Bundle().apply {
                        putString("intern_uuid", model.internUuid)
                        putString("intern_name", model.name)
                        putString("company_uuid", model.companyUuid)
                        putString("hr_name", model.hrUsername)
                    }
                )
            }

            override fun onDeliverClick(model: InternModel) {
                Router.with()
                    .host("job")
                    .path("intern/details")
                    .putString("id", model.internUuid)
                    .putString("da_ext", "extValue")
                    .putString("da_ext1", jobName)
                    .forward()
                // Logs the click with the intern's uuid and double-select id after the route call.
                DAHelper.addEvent(
                    "sxh_hall", "click", "sxs_1000075", model.internUuid,
                    null, null, null, null, null, "sxh_dt", model.doubleSelectId
                )
            }
        }

        binding.stateFrameLayout.setManager(DefaultStatePageManager().apply {
            emptyImageRes = R.mipmap.tv_no_data
            setErrorImageRes(R.mipmap.tv_no_data)
            setDefaultEmptyText("还没上架职位哦，敬请期待")
            defaultErrorText = "还没上架职位哦，敬请期待"
        })

        // Called last, so the adapter and the state page manager are already set when results
        // arrive.
        viewModel.loadInternsList("", cityName, jobName)
    }

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): TvFragmentCompanyPositionBinding {
        return TvFragmentCompanyPositionBinding.inflate(layoutInflater, container, false)
    }

    companion object {
        const val initialPage = 0
    }

    /**
     * Each argument defaults to "" when arguments or the key are missing, and is read once and
     * then cached.
     */
    private val cityName: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("key_square_id") ?: ""
    }
    private val jobName: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("key_company_id") ?: ""
    }
    private val companyName: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("key_company_name") ?: ""
    }

    private fun sendInternsInfo(
        filterCity: String, filterJob: String, internsList: List<InternModel>
    ) {
        // LinkedHashSet drops repeats but keeps first-seen order: cities [A, B, A] become [A, B],
        // while "data-num" still counts all 3 items.
        val cityList = LinkedHashSet<String>()
        val jobList = LinkedHashSet<String>()

        for (item in internsList) {
            cityList.add(item.city)
            jobList.add(item.job)
        }
        parentFragmentManager.setFragmentResult(
            "interns_info",
            Bundle().apply {
                putInt("data-num", internsList.size)
                putString("company_name", companyName)
                putStringArrayList("data-city", ArrayList(cityList))
                putStringArrayList("data-job", ArrayList(jobList))
                putString("filter-city", filterCity)
                putString("filter-job", filterJob)
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // With no value loaded yet nothing is sent; otherwise the parent gets the summary again,
        // with the filters as they stand now.
        viewModel.internsList.value?.let { list ->
            sendInternsInfo(
                adapter.filterCity,
                adapter.filterIndustry,
                list
            )
        }
    }
}
