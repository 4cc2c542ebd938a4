/*
 * Turns callbacks from a preheat screen into UI updates, and the constructor's type decides which
 * branch every invoke call runs. Type 0 toggles the subscription after a click. Type 1 draws a
 * detail model, loads its image, and either marks the live as started or starts a countdown. Types
 * 2 and 3 set the subscribe button after a subscribe or unsubscribe result, and any other type
 * checks the user's profile before subscribing. Each branch casts its argument to the type it
 * expects, so pairing a type with the wrong payload throws ClassCastException.
 */
package com.quavoro.tv.ui.little.fragment

import android.view.View
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.ktutils.core.formatMillis
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.tv.databinding.TvFragmentPreheatBinding
import com.quavoro.tv.model.GetUserInfoType
import com.quavoro.tv.model.LittleDetailModel
import com.quavoro.tv.model.LittleLiveStatus
import com.quavoro.tv.model.UserInfoResponse
import com.quavoro.tv.ui.little.dialog.OpenNotificationDialog
import com.quavoro.tv.ui.playback.dialog.CompletePersonInfoPopupView
import java.util.Calendar
import java.util.Date

class PreheatEventHandler(
    val fragment: PreheatFragment,
    val type: Int
) : Function1<Any?, Unit> {

    /**
     * The payload must be a View for type 0, a LittleDetailModel? for 1, a String? for 2 and 3,
     * and a UserInfoResponse? for any other type.
     */
    override fun invoke(p1: Any?) {
        when (type) {
            // 点击后在协程中处理
            0 -> {
                p1 as View
                // The toggle runs in the fragment's lifecycleScope, so it is cancelled along with
                // that scope.
                launchCatch(
                    fragment.lifecycleScope,
                    block = { fragment.toggleSubscription() }
                )
            }

            // 详情接口回调
            1 -> {
                // A null model leaves every view unchanged and starts no timer.
                val model: LittleDetailModel? = p1 as LittleDetailModel?
                if (model != null) {
                    (fragment.binding as TvFragmentPreheatBinding).shapeTextView.isSelected =
                        model.isSign
                    (fragment.binding as TvFragmentPreheatBinding).shapeTextView.text =
                        if (!model.isSign) "预约直播" else "已预约"
                    val imageView: ImageFilterView =
                        (fragment.binding as TvFragmentPreheatBinding).imageFilterView
                    // When layoutParams is null, 0 is passed to buildOssUrl for that dimension.
                    val width = imageView.layoutParams?.width ?: 0
                    val height = imageView.layoutParams?.height ?: 0
                    val imageLoader = SingletonImageLoader.get(imageView.context)
                    val request = ImageRequest.Builder(imageView.context)
                        .data(buildOssUrl(width, height, model.smallImgUrl))
                        .target(imageView)
                        .build()
                    // Coil's enqueue is asynchronous, so the image appears after invoke returns.
                    imageLoader.enqueue(request)

                    // Times are in seconds, as the later multiply by 1000 shows. For example,
                    // beginTime 1000 and currentTime 940 give 60, so front is false, firstTextView
                    // shows, and a 60000 ms countdown starts.
                    val frontSeconds = model.beginTime - model.currentTime
                    val front = frontSeconds <= 0
                    // Calendar.MONTH counts from zero, so 1 is added for display. The date uses
                    // the device's default time zone.
                    val timeInMillis =
                        Calendar.getInstance().apply { time = Date(model.beginTime * 1000L) }
                    (fragment.binding as TvFragmentPreheatBinding).secondTextView.text =
                        "距离${timeInMillis.get(Calendar.MONTH) + 1}月${timeInMillis.get(Calendar.DAY_OF_MONTH)}日${
                            formatMillis(
                                timeInMillis.timeInMillis,
                                "HH:mm"
                            )
                        } 直播还有"
                    (fragment.binding as TvFragmentPreheatBinding).firstTextView.visibility =
                        if (!front) View.VISIBLE else View.GONE
                    (fragment.binding as TvFragmentPreheatBinding).textView.visibility =
                        if (front) View.VISIBLE else View.GONE
                    // This tests the same condition as front, so the visible text view always
                    // matches the branch taken.
                    if (frontSeconds <= 0) {
                        // 到达直播时间
                        fragment.viewModel.liveStatus.value = LittleLiveStatus.STARTED
                    } else {
                        // 开启倒计时
                        fragment.countDownTimer?.cancel()
                        fragment.countDownTimer = PreheatCountDownTimer(
                            fragment,
                            frontSeconds * 1000L
                        ).apply { start() }
                    }
                }
            }

            // 预约成功
            2 -> {
                // A null result leaves the button as it was, with no tracking event and no dialog.
                val s: String? = p1 as String?
                if (s == null) {
                    return
                }
                fragment.daPage.track(
                    "tv_event",
                    "tv_10000101",
                    fragment.viewModel.userId.toString()
                )
                (fragment.binding as TvFragmentPreheatBinding).shapeTextView.isSelected = true
                (fragment.binding as TvFragmentPreheatBinding).shapeTextView.text = "已预约"

                // When notifications are off, the user is offered the two settings callbacks.
                // Otherwise the flow moves on to the calendar permission dialog.
                if (!NotificationManagerCompat.from(fragment.requireActivity())
                    .areNotificationsEnabled()
                ) {
                    OpenNotificationDialog(
                        fragment.requireActivity(),
                        fragment::openSettingConfirmPermission,
                        fragment::openSettingModifyPermission
                    ).show()
                } else {
                    fragment.showCalendarPermissionDialog()
                }
            }

            // 取消预约
            3 -> {
                // As with subscribing, a null result changes nothing.
                val s: String? = p1 as String?
                if (s == null) {
                    return
                }
                (fragment.binding as TvFragmentPreheatBinding).shapeTextView.text = "预约直播"
                (fragment.binding as TvFragmentPreheatBinding).shapeTextView.isSelected = false
            }

            // 用户资料是否完善
            else -> {
                val response: UserInfoResponse? = p1 as UserInfoResponse?
                if (response == null || response.type != GetUserInfoType.SUBSCRIBE) {
                    return
                }
                // A complete profile subscribes at once. Otherwise the popup held in extraInset is
                // shown, and the cast throws if that holds any other type.
                if (response.userInfo.isComplete) {
                    fragment.toggleSubscription()
                } else {
                    (fragment.extraInset.value as CompletePersonInfoPopupView).show(
                        response.userInfo.userInfo
                    )
                }
            }
        }
    }
}
