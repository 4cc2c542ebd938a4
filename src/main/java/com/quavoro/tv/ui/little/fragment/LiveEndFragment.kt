/*
 * Builds the screen shown after a live stream ends. inflateBinding checks the layout's three
 * required views and wraps them in the binding. initView pads the second text view below the
 * status bar, attaches the spaced recommendation list and sends tracking events keyed by the room
 * id. initData asks the shared view model for recommendations, and initListener forwards each list
 * it emits to a LiveEndObserver.
 */
package com.quavoro.tv.ui.little.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.quavoro.baselibrary.extension.registerPageInOutDa
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.tv.databinding.TvFragmentLiveEndBinding
import com.quavoro.tv.ui.little.LittlePlayVM
import com.quavoro.tv.ui.little.adapter.RecommendLiveAdapter
import kotlin.LazyThreadSafetyMode

/**
 * 直播结束Fragment
 */
class LiveEndFragment : BaseViewBindingFragment<TvFragmentLiveEndBinding>() {

    /**
     * activityViewModels scopes LittlePlayVM to the host activity, so roomId and recommendList
     * come from the same instance the activity and its other fragments use.
     */
    private val viewModel by activityViewModels<LittlePlayVM>()

    /**
     * Page descriptor for the tracking event sent in initView; its pageName is fixed when the
     * fragment is constructed.
     */
    private val daPage = DAHelper.DAPage().apply {
        pageName = "kxjsy_zbkx"
    }

    //状态栏高度
    val statusBarHeight by lazy(LazyThreadSafetyMode.NONE) {
        // getIdentifier returns 0 when the platform dimension is absent, so the height falls back
        // to 0 and no top padding is added.
        val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resId > 0) resources.getDimensionPixelSize(resId) else 0
    }
    //推荐列表适配器
    val adapter by lazy(LazyThreadSafetyMode.NONE) {
        // The adapter belongs to the fragment rather than its view, so a recreated view reattaches
        // this same instance; its callback is a separate LiveEndObserver built with 1 instead of
        // 0.
        RecommendLiveAdapter(RecommendLiveAdapter.Differ()).apply { callback = LiveEndObserver(this@LiveEndFragment, 1) }
    }

    companion object {
        //初始状态
        const val initialIndex = 0
    }

    override fun initListener() {
        // Tied to the view lifecycle, so the list is never rendered after the view and binding
        // are destroyed.
        val render = LiveEndObserver(this, 0)
        // Every emission, including an empty list, goes straight to render without filtering.
        viewModel.recommendList.observe(viewLifecycleOwner) {
            render(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        //设置顶部间距
        binding.secondTextView.setPadding(0, statusBarHeight, 0, 0)

        //设置item之间的间距
        binding.recyclerView.apply {
            val simpleDecoration = SimpleDecoration()
            addItemDecoration(simpleDecoration)
            adapter = this@LiveEndFragment.adapter
        }

        // This event and the page in/out registration both identify the room by the view model's
        // roomId as a string.
        daPage.addEvent(
            "tv_event",
            "tv_1000090",
            viewModel.roomId.toString(),
            extValue = "结束页"
        )

        //进入并退出页面
        registerPageInOutDa("live/lite/details/结束", viewModel.roomId.toString())
    }

    override fun initData() {
        // Only starts the request; results arrive through the recommendList observer set up in
        // initListener.
        viewModel.getRecommendLiveFlow()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): TvFragmentLiveEndBinding {
        val view = inflater.inflate(2131559497, container, false)
        //记录缺失的控件ID，用于异常信息
        var missingId = 2131363935
        // Lookups are nested, and missingId is set before each one, so the exception names the
        // first required view that was not found.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131363935)
        if (recyclerView != null) {
            missingId = 2131364959
            val firstTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131364959)
            if (firstTextView != null) {
                missingId = 2131365045
                val secondTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131365045)
                if (secondTextView != null) {
                    // The root is cast to LinearLayoutCompat, so a layout with another root type
                    // fails here with ClassCastException.
                    return TvFragmentLiveEndBinding(
                        view as LinearLayoutCompat,
                        recyclerView,
                        firstTextView,
                        secondTextView
                    )
                }
            }
        }
        // Reached only when one of the lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * 每个item之间间隔8dp的item装饰类
     */
    class SimpleDecoration: RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            //把8dp转px
            outRect.right = 8.dpToPx(parent)
        }
    }
}
