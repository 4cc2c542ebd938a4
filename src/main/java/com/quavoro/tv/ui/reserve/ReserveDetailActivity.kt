package com.quavoro.tv.ui.reserve

import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.baselibrary.extension.viewBinding
import com.quavoro.baselibrary.utils.enableEdgeToEdge
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.setOnDebouncedClick
import com.quavoro.student.baselibrary.view.activity.StudentActivity
import com.quavoro.tv.BuildConfig
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvActivityReserveDetailBinding
import com.xiaojinzi.component.anno.RouterAnno

@RouterAnno(
    host = "live",
    path = "double_select_calender/detail",
    desc = "双选会日历预约详情详情页"
)
class ReserveDetailActivity : StudentActivity() {
    private val bindingDelegate by viewBinding(TvActivityReserveDetailBinding::inflate)
    val binding get() = bindingDelegate

    private val screenInfoDelegate = lazy(LazyThreadSafetyMode.NONE) { ScreenInfo.get(this) }

    private val viewModelDelegate = viewModels<ReserveDetailVM> {
        // The launch extras become the SavedStateHandle defaults, so the view model reads its
        // arguments from the intent.
        SavedStateViewModelFactory(application, this, intent.extras)
    }

    val viewModel get() = viewModelDelegate.value

    private val companyListAdapterDelegate = lazy(LazyThreadSafetyMode.NONE) { CompanyListAdapter() }

    private val internListAdapterDelegate = lazy(LazyThreadSafetyMode.NONE) { InternListAdapter() }

    override fun initData() {
        initUIStateObserver(viewModel)
        viewModel.detailLiveData.observe(this, { bean ->
            binding.locationTextView.text = bean.data.area
            binding.reserveNumTextView.text = bean.data.attend_num
            binding.timeTextView.text = bean.data.time

            // Both lists are refilled on each emission, so a repeated response does not duplicate
            // entries.
            viewModel.companyList.clear()
            viewModel.companyList += bean.data.attend_company

            companyListAdapterDelegate.value.setNewInstance(viewModel.companyList)
            binding.titleTextView.text = bean.data.name

            viewModel.equityList.clear()
            viewModel.equityList += bean.data.right
            internListAdapterDelegate.value.setNewInstance(viewModel.equityList)

            // Only is_sub == 1 counts as reserved. Any other value shows the reserve button.
            val isReserved = bean.data.is_sub == 1
            this.updateReservedState(isReserved)
        })
        // A successful subscribe or unsubscribe flips the buttons directly, without reloading the
        // detail.
        viewModel.subscribeLiveData.observe(this, {
            val isReserved = true
            this.updateReservedState(isReserved)
        })
        viewModel.unsubscribeLiveData.observe(this, {
            val isReserved = false
            this.updateReservedState(isReserved)
        })
    }

    fun updateReservedState(isReserved: Boolean) {
        binding.btnReserve.isVisible = !isReserved
        binding.llReservedContainer.isVisible = isReserved
    }

    override fun initView(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        // Top padding for the status bar on the root, bottom padding for the navigation bar on the bottom bar
        val rootView = binding.root
        // rootWindowInsets is null until the view is attached. In that case, apply the insets on
        // the next frame.
        if (rootView.rootWindowInsets == null) {
            rootView.post {
                if (rootView.rootWindowInsets == null) return@post
                val insets = WindowInsetsCompat.toWindowInsetsCompat(rootView.rootWindowInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                rootView.updatePadding(top = insets.top)
                binding.flBottom.updatePadding(bottom = insets.bottom)
            }
        } else {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(rootView.rootWindowInsets)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            rootView.updatePadding(top = insets.top)
            binding.flBottom.updatePadding(bottom = insets.bottom)
        }
        // Later inset changes, such as rotation or bar visibility, arrive here. Returning the
        // insets unconsumed lets child views still see them.
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, compat ->
            val insets = compat.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(top = insets.top)
            binding.flBottom.updatePadding(bottom = insets.bottom)
            compat
        }
        binding.titleBar.apply {
            addBackButton().setOnDebouncedClick {
                this@ReserveDetailActivity.finish()
            }
            addRightImageButton(R.drawable.share_icon_dark).setOnDebouncedClick {
                if (viewModel.isReserved) {
                    viewModel.unsubscribe()
                } else {
                    viewModel.subscribe()
                }
            }
        }
        // The same span count goes to the decoration, so its column math matches the grid.
        val spanCount = screenInfoDelegate.value.let { (widthInDp, _) -> (widthInDp / 4) * 6 }
        binding.listView.apply {
            layoutManager = GridLayoutManager(this@ReserveDetailActivity, spanCount)
            adapter = companyListAdapterDelegate.value
            addItemDecoration(AverageItemDecoration(spanCount, binding.dpToPx(40)))
        }
        val spanCount2 = screenInfoDelegate.value.let { (widthInDp, _) -> (widthInDp / 4) * 2 }
        binding.internListView.apply {
            layoutManager = GridLayoutManager(this@ReserveDetailActivity, spanCount2)
            adapter = internListAdapterDelegate.value
            addItemDecoration(AverageItemDecoration(spanCount2, binding.dpToPx(144)))
        }
        binding.btnReserve.setOnDebouncedClick {
            viewModel.subscribe()
        }
        binding.reserveButton.setOnDebouncedClick {
            val bundle = Bundle().apply {
                putString("calendarId", viewModel.calendarId)
            }
            ReserveListActivityRouter().routerBuilder().withExtras(bundle).start(this)
        }
        binding.shareButton.setOnDebouncedClick {
            val dialog = ShareBackDialog()
            // Before the detail has loaded, the id and title are rendered as the text "null".
            val url = "${BuildConfig.WEB_URL}tv_doubleseat/get_calendar?calendarId=${viewModel.detail?.data?.id}"
            dialog.url = url
            dialog.title = "${viewModel.detail?.data?.name}"
            dialog.show(this.supportFragmentManager, "")
        }
    }

    class AverageItemDecoration(private val spanCount: Int, private val spacing: Int) : RecyclerView.ItemDecoration() {
        /**
         * 0dp on top and 8dp below, rounded to whole pixels. At density 2.75, 8dp becomes 22px.
         */
        private val topOffset = (0 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        private val bottomOffset = (8 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position: Int = parent.indexOfChild(view)
            outRect.top = topOffset
            outRect.bottom = bottomOffset
            val width: Int = parent.measuredWidth
            // Example: width 1000px, 4 columns, spacing 200 gives 50px of spare width per cell.
            // Every cell gets 50px split between left and right, so columns stay equal and the
            // outer edges are flush.
            val leftOffset = (width - spacing * spanCount) * 1.0f / spanCount
            // The left share rises by a fixed step per column, from 0 in the first column to the
            // full 50 in the last. The column comes from the view's index among the attached
            // children.
            val left = (position % spanCount) * (leftOffset / (spanCount - 1))
            outRect.left = left.toInt()
            outRect.right = (leftOffset - left).toInt()
        }
    }

    companion object
}
