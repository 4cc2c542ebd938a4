/*
 * Dispatches one of several ReserveDetailActivity actions, chosen by the kind fixed when the
 * handler is built, and casts the argument as that kind expects. Kinds 0 and 1 run the view
 * model's unsubscribe or subscribe action in its scope. Kind 2 renders a ReserveDetail into the
 * activity's binding and feeds both list adapters. Kinds 3 to 8 navigate, update the reserved
 * state, close, share or confirm. Any other kind opens a fixed encoded URL through the router.
 */
package com.quavoro.tv.ui.reserve

import android.view.View
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.ktutils.core.showToast
import com.quavoro.tv.model.ReserveDetail
import com.xiaojinzi.component.impl.Router
import java.net.URLEncoder
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext

class ReserveDetailHandler(val activity: ReserveDetailActivity, val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when(kind) {
            0 -> {
                activity.viewModel.run {
                    // The task is started only after onErrorTips has been attached, so error
                    // handling is in place before it can run.
                    val t = viewModelScope.launchCatchLazy(EmptyCoroutineContext, unsubscribeAction())
                    onErrorTips(t)
                    t.start()
                }
            }
            1 -> {
                activity.viewModel.run {
                    val t = viewModelScope.launchCatchLazy(EmptyCoroutineContext, subscribeAction())
                    onErrorTips(t)
                    t.start()
                }
            }
            2 -> {
                // A null detail returns without touching any view.
                val info = p1 as ReserveDetail?
                info ?: return

                activity.binding.apply {
                    // 标题
                    titleText.text = info.title
                    // 时间范围
                    val start = Date(info.startTimestamp * 1000)
                    val end = Date(info.endTimestamp * 1000)
                    // The formats are built on each call with the default locale.
                    val dateTimeFormat: DateFormat = SimpleDateFormat("yyyy年M月d日 HH:mm", Locale.getDefault())
                    val yearFormat: DateFormat = SimpleDateFormat("yyyy年", Locale.getDefault())
                    val dayFormat: DateFormat = SimpleDateFormat("M月d日", Locale.getDefault())
                    var startText = dateTimeFormat.format(start)
                    var endText = dateTimeFormat.format(end)
                    val startYear = yearFormat.format(start)
                    val startDay = dayFormat.format(start)
                    // Same year: drop the year from both ends
                    if (endText.startsWith(startYear)) {
                        endText = endText.replace(startYear, "")
                        startText = startText.replace(startYear, "")
                    }
                    // Same day: the end only shows the time
                    timeText.text = startText + "-" + (if (endText.startsWith(startDay))
                        endText.replace("$startDay ", "")
                    else endText)
                    // 是否预约
                    activity.updateReservedState(info.isSubscribe == 1)
                    // 是否关注公众号
                    followWechatView.visibility = when (info.followWechatAccount == 1) {
                        true -> View.GONE
                        false -> View.VISIBLE
                    }
                    // 职位数量
                    jobCountText.text = info.jobTotal.takeIf {
                        it > 0
                    }?.toString() ?: kotlin.run {
                        "「敬请期待」"
                    }
                    // The tab is selected when the list is null or empty, because the elvis
                    // supplies true for null.
                    companyTab.isSelected = info.companyList
                        ?.isNullOrEmpty() ?: true
                    info.companyList?.takeIf {
                        it.isNotEmpty()
                    }?.also {
                        companyRecyclerView.visibility = View.VISIBLE
                        companyEmpty.visibility = View.GONE

                        // At most 30 companies are passed to the adapter. For example, 45 give
                        // subList(0, 30).
                        val size = if (it.size > 30)
                            30
                        else it.size

                        activity.companyListAdapterDelegate.value.submitList(it.subList(0, size))
                    } ?: object {
                        init {
                            companyRecyclerView.visibility = View.GONE
                            companyEmpty.visibility = View.VISIBLE
                        }
                    }

                    internTab.isSelected = info.jobList
                        ?.isNullOrEmpty() ?: true
                    info.jobList?.takeIf {
                        it.isNotEmpty()
                    }?.also {
                        internRecyclerView.visibility = View.VISIBLE
                        internEmpty.visibility = View.GONE

                        // At most 3 jobs are submitted, so the intern list shows up to 3 job rows
                        // plus its trailing row.
                        val size = if (it.size > 3)
                            3
                        else it.size

                        activity.internListAdapterDelegate.value.submitList(it.subList(0, size))
                    } ?: object {
                        init {
                            internRecyclerView.visibility = View.GONE
                            internEmpty.visibility = View.VISIBLE
                        }
                    }
                }
            }
            3 -> {
                // p1 must be a Company. Unlike kinds 2, 4 and 5, there is no null guard here.
                val info = p1 as ReserveDetail.Company

                Router.with(activity)
                    .host("job")
                    .path("company/details")
                    .putString("id", info.uuid)
                    .forward()
            }
            4 -> {
                // Kinds 4 and 5 differ only in that 5 inverts the flag before applying it.
                val reserved = p1 as Boolean?
                reserved ?: return

                activity.updateReservedState(reserved)
            }
            5 -> {
                val reserved = p1 as Boolean?
                reserved ?: return

                activity.updateReservedState(!reserved)
            }
            6 -> {
                activity.finish()
            }
            7 -> {
                // The detail comes from the LiveData's current value, so it is null until a detail
                // has been posted, and that case shows a toast.
                val detail = activity.viewModel.detailLiveData.value
                if (detail == null) {
                    activity.showToast("数据为空，无法分享")
                    return
                }

                val url = detail.shareUrl
                val title = detail.title
                ReserveShareDialog(activity, title, url).show()
            }
            8 -> {
                TipsCommonDialog(activity).apply {
                    setTitleText("提示")
                    setMessage("是否取消预约")
                    setCancelButton("取消")
                    // Confirming builds a kind 0 handler, so the dialog's confirm button runs the
                    // same unsubscribe path as kind 0.
                    setSecondaryButton("确定", ReserveDetailHandler(activity, 0))
                }.show()
            }
            else -> {
                // The link is URL-encoded so it fits as one href value inside the router URL's
                // query.
                val webUrl =
                    URLEncoder.encode("https://mp.weixin.qq.com/s/JcdxWBH8LmJvE0OHji0t2Q", "UTF-8")

                Router.with(activity)
                    .url("internapp://other/wxmina?path=/pages/webView/webView?href=$webUrl")
                    .forward()
            }
        }
    }
}
