/*
 * Applies results to the oversea page by handlerType: a chosen city from an Intent, a banner
 * request state, the article header response, filter choices, or, for any other value, an area
 * set. Each branch casts p1 to the type it expects, so a mismatched type throws
 * ClassCastException. The city, filter and area branches write into fragment.viewModel first and
 * then refresh pagingAdapter, so the list reloads with the new values.
 */
package com.quavoro.job.ui.home.oversea

import android.content.Intent
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import coil3.imageLoader
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.target
import com.quavoro.baselibrary.config.CityConfig
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.status.RequestState
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.model.JobArticleResponse
import com.quavoro.job.ui.home.recommend.popup.InternFilter
import com.quavoro.ktutils.view.clickWithState
import job.oversea.header.OverseaHeaderClick
import kotlin.collections.OooOo0o
import com.quavoro.baselibrary.router.buildRouterCall
import com.xiaojinzi.component.impl.Router

/** 海外页回调：城市选择结果、广告列表、文章头部、筛选条件与地区变化 */
internal class OverseaResultHandler<T>(
    private val fragment: OverseaFragment,
    private val handlerType: Int
) : (T) -> Unit {
    override fun invoke(p1: T) {
        when (handlerType) {
            0 -> {
                val data = p1 as Intent
                fragment.mCityFilterPopupView.dismiss()
                // The key_result_array extra is passed through OooOo0o; if the extra is missing,
                // the city falls back to "全国".
                val arrayStr = data.getStringArrayListExtra("key_result_array")?.OooOo0o()
                val city = arrayStr ?: "全国"

                // The city is set before loadBanner is called, and areas is replaced with
                // CityConfig.areaSet.
                fragment.viewModel.apply {
                    this.city = city
                    loadBanner(); areas = CityConfig.areaSet
                }
                fragment.filterBinding.secondFilterText.text = city
                // The text and arrow are shown as activated only for a specific city; "全国" leaves
                // them in the normal state.
                fragment.filterBinding.secondFilterText.isActivated = city != "全国"
                fragment.filterBinding.firstArrowImage.isActivated = city != "全国"

                CityConfig.city = city
                // The refresh runs last, after the view model and CityConfig hold the new city.
                fragment.pagingAdapter.refresh()
            }
            1 -> {
                val state = p1 as RequestState<*>
                val headerManager = fragment.headerManager
                // A Success with an empty list hides the banner, and a list equal to originalList
                // is not set again; Error hides the banner; any other state leaves it unchanged.
                if (state is RequestState.Success) {
                    val list = state.data as List<*>
                    headerManager.viewBinding.bannerLayout.visibility =
                        if (list.isEmpty()) View.GONE else View.VISIBLE
                    if (headerManager.viewBinding.bannerView.originalList != list) {
                        headerManager.viewBinding.bannerView.setData(list)
                    }
                }
                if (state is RequestState.Error) {
                    headerManager.viewBinding.bannerLayout.visibility = View.GONE
                }
            }
            2 -> {
                val articleResponse = p1 as JobArticleResponse?
                val headerManager = fragment.headerManager

                // A null response leaves the header unchanged.
                articleResponse?.let { info ->
                    val bean = info.newUserModule
                    // Without a newUserModule, the title and content block are hidden and none of
                    // its text, image or click handling is set.
                    val isEmpty = bean == null

                    headerManager.viewBinding.titleText.isVisible = !isEmpty
                    headerManager.viewBinding.contentLayout.isVisible = !isEmpty
                    if (bean != null) {
                        DAHelper.addEvent("sxssy_lxs", "Homepage", "sy_1000019")
                        headerManager.viewBinding.titleText.text = bean.title
                        headerManager.viewBinding.firstLabel.text = bean.subTitle
                        headerManager.viewBinding.subtitleText.text = bean.description

                        val firstImage = headerManager.viewBinding.firstImage
                        // Missing layoutParams give 0 for width and height, and these are passed
                        // to buildOssUrl with the logo.
                        val firstWidth = firstImage.layoutParams?.width ?: 0
                        val firstHeight = firstImage.layoutParams?.height ?: 0
                        firstImage.context.imageLoader.enqueue(
                            ImageRequest.Builder(firstImage.context)
                                .data(buildOssUrl(firstWidth, firstHeight, bean.logo))
                                .target(firstImage)
                                .build()
                        )
                        headerManager.viewBinding.actionText.text = bean.num

                        // A tap routes to bean.link and records a track event that uses the link
                        // as uuid.
                        headerManager.viewBinding.contentLayout.clickWithState(
                            block = {
                                Router.with(headerManager.context)
                                    .url(bean.link)
                                    .forward()
                                DAHelper.addTrackEvent(
                                    n = """sxssy_lxs""",
                                    m = """Homepage""",
                                    type = """sy_1000020""",
                                    uuid = bean.link,
                                )
                            }
                        )
                    }

                    val oldList = headerManager.articleAdapter.articles
                    val newList = info.article
                    // The adapter gets the new list and a full rebind only when it differs from
                    // the current one; an empty list hides secondLabel and scrollHost.
                    if (oldList != newList) {
                        headerManager.articleAdapter.articles = newList
                        headerManager.articleAdapter.notifyDataSetChanged()
                    }
                    val isEmptyList = newList.isEmpty()
                    headerManager.viewBinding.secondLabel.isGone = isEmptyList
                    headerManager.viewBinding.scrollHost.isGone = isEmptyList

                    headerManager.viewBinding.apply {
                        // 左右两张图片按控件尺寸拼接图片地址，关闭淡入动画
                        val leftUrl = info.left.imageUrl
                        val thirdWidth = thirdImage.layoutParams?.width ?: 0
                        val thirdHeight = thirdImage.layoutParams?.height ?: 0
                        thirdImage.context.imageLoader.enqueue(
                            ImageRequest.Builder(thirdImage.context)
                                .data(buildOssUrl(thirdWidth, thirdHeight, leftUrl))
                                .target(thirdImage)
                                .crossfade(false)
                                .build()
                        )
                        // The left image goes into thirdImage with index 0, and the right one goes
                        // into secondImage with index 1.
                        thirdImage.clickWithState(
                            block = OverseaHeaderClick(headerManager, info, 0)
                        )

                        val rightUrl = info.right.imageUrl
                        val secondWidth = secondImage.layoutParams?.width ?: 0
                        val secondHeight = secondImage.layoutParams?.height ?: 0
                        secondImage.context.imageLoader.enqueue(
                            ImageRequest.Builder(secondImage.context)
                                .data(buildOssUrl(secondWidth, secondHeight, rightUrl))
                                .target(secondImage)
                                .crossfade(false)
                                .build()
                        )
                        secondImage.clickWithState(
                            block = OverseaHeaderClick(headerManager, info, 1)
                        )

                        // A tap records a click event and routes to hotArticleListUrl through the
                        // tapped view's context.
                        secondLabel.clickWithState(
                            block = { p1 ->
                                val view = p1 as View
                                DAHelper.addClickEvent("sxssy_lxs", "Homepage", "sy_1000016")
                                (Router.with(view.context)).buildRouterCall(info
                                    .hotArticleListUrl)
                                    .forward()
                            }
                        )
                    }
                }
            }
            3 -> {
                val data = p1 as Map<String, Any?>
                fragment.viewModel.filterData = data
                // The third filter text and second arrow are highlighted when an active filter is
                // reported.
                val hasActiveFilter = InternFilter.hasActiveFilterOptional(3)
                fragment.filterBinding.thirdFilterText.isActivated = hasActiveFilter
                fragment.filterBinding.secondArrowImage.isActivated = hasActiveFilter
                fragment.pagingAdapter.refresh()
            }
            else -> {
                val cityList = p1 as HashSet<String>?
                if (cityList != null) {
                    fragment.viewModel.areas = cityList
                    fragment.pagingAdapter.refresh()
                }
            }
        }
    }
}
