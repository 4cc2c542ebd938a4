/*
 * Routes one untyped callback to BottomSheetActivity. Each instance is fixed to one mode when it
 * is built, and invoke casts its argument to the type that mode expects before it updates the
 * activity's sheet state, header, company container, dialogs or view model. Several modes share
 * companyInfoContainer and attach it to sheetContainer the first time it is needed. Two modes read
 * the full window height from the window manager. An argument of the wrong type for the mode fails
 * at its cast.
 */
package com.quavoro.tv.ui.sxhbase

import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewGroup
import coil3.load
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.utils.buildPositionInfo
import com.quavoro.tv.R
import com.quavoro.tv.model.CompanyInfoModel
import com.quavoro.tv.model.InternModel
import com.quavoro.tv.model.LittleLiveStatus
import com.quavoro.tv.model.MeetingUserInfo
import com.quavoro.tv.model.RecentlyUser
import com.quavoro.tv.ui.little.widget.CompanyInfoContainer
import com.quavoro.tv.ui.sxhbase.adapter.truncateWithEllipsis
import com.quavoro.tv.ui.sxhbase.dialog.OtherUserIndexDialog
import com.quavoro.tv.ui.sxhbase.dialog.OwnerUserIndexDialog
import com.quavoro.question.ui.answer.AnswerSheetAction

/**
 * BottomSheetActivity 中的动作委托类，按 [mode] 分派各回调。
 */
class BottomSheetActivityAction(
    val activity: BottomSheetActivity,
    val mode: Int,
) : (Any?) -> Unit {

    /**
     * The casts to a function type, a List and a Pair cannot be checked against their generic
     * types at runtime, so wrong element types only fail later, where the values are used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        // mode is a val, so an instance always takes the same branch. Any value outside 0 to 8
        // falls to the else branch, which requires a RecentlyUser.
        when (mode) {
            // The argument is ignored in modes 0, 1 and 6.
            0 -> activity.internsBehavior.setState(5)
            1 -> activity.backPressedCallback.remove()
            2 -> {
                // The sheet state is set before the passed function runs, so that function already
                // sees the new state. A null argument fails at the cast.
                activity.internsBehavior.setState(3)
                (arg as () -> Unit).invoke()
            }
            3 -> {
                // A null company makes this mode do nothing, and the activity is not notified.
                val info = arg as CompanyInfoModel?
                if (info != null) {
                    // titleBinding may be null. In that case the header is skipped, but the
                    // container is still filled.
                    activity.titleBinding?.run {
                        titleText.text = info.name
                        // The image request is sized from the view's layout params, falling back
                        // to 0 when they are absent.
                        val width = avatarImage.layoutParams?.width ?: 0
                        val height = avatarImage.layoutParams?.height ?: 0
                        avatarImage.load(buildOssUrl(width, height, info.logoUrl))
                    }

                    // The container is attached only when it has no parent, because adding a view
                    // that already has a parent would throw. removeAllViews drops whatever
                    // sheetContainer showed before.
                    if (activity.companyInfoContainer.parent == null) {
                        activity.sheetContainer.removeAllViews()
                        activity.sheetContainer.addView(activity.companyInfoContainer)
                    }
                    // On API 30 and above the bounds come from the current window metrics; on
                    // older versions the display's real size is wrapped in a Rect at 0,0. Either
                    // way only the height is used.
                    val bounds = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        activity.windowManager.currentWindowMetrics.bounds
                    } else {
                        val point = Point()
                        activity.windowManager.defaultDisplay.getRealSize(point)
                        Rect(0, 0, point.x, point.y)
                    }
                    // The container receives the full window height in pixels, not the 80% used
                    // for the sheet.
                    activity.companyInfoContainer.showCompanyInfo(info, bounds.height())
                    // The activity is told about the loaded company only after the container shows
                    // it.
                    activity.onCompanyLoaded(info)
                }
            }
            4 -> {
                activity.sheetContainer.run {
                    // A null layoutParams fails this cast.
                    val params = layoutParams as ViewGroup.LayoutParams
                    val bounds = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        activity.windowManager.currentWindowMetrics.bounds
                    } else {
                        val point = Point()
                        activity.windowManager.defaultDisplay.getRealSize(point)
                        Rect(0, 0, point.x, point.y)
                    }
                    // The sheet height is 80% of the window height, truncated. For example, 2340
                    // px gives 1872 px.
                    params.height = (bounds.height() * 0.8f).toInt()
                    layoutParams = params
                }
                activity.titleBinding?.rootLayout?.visibility = View.GONE
                // The header is hidden and the container's info is cleared, but the container
                // stays attached.
                activity.companyInfoContainer.resetInfo()
            }
            5 -> {
                // A null list skips everything. An empty list still updates the container and
                // notifies the activity.
                val interns = arg as List<InternModel>?
                if (interns != null) {
                    if (activity.companyInfoContainer.parent == null) {
                        activity.sheetContainer.removeAllViews()
                        activity.sheetContainer.addView(activity.companyInfoContainer)
                    }
                    // Interns shown through this mode are always tagged as UPCOMING.
                    activity.companyInfoContainer.updateInterns(interns, LittleLiveStatus.UPCOMING)
                    activity.onDialogDismissed()
                }
            }
            6 -> {
                activity.companyInfoContainer.scrollInternsIntoView()
            }
            7 -> {
                // A null argument throws at info!!. The activity is notified even when the
                // container is detached, but the flag is only applied to an attached container.
                val info = arg as Pair<String, Boolean>?
                activity.onSelectionChanged(info!!)
                if (activity.companyInfoContainer.parent != null) {
                    activity.companyInfoContainer.applyInfoFlag(info)
                }
            }
            8 -> {
                // The Pair itself must be non-null. A null first element makes this mode do
                // nothing, without dismissing the current dialog.
                val user = arg as Pair<MeetingUserInfo?, Boolean>
                val params = activity.recentlyUserParams
                val userInfo = user.first
                if (userInfo != null) {
                    // Any open recentlyUserDialog is dismissed before a new dialog is built.
                    activity.recentlyUserDialog?.dismiss()
                    val degree = userInfo.degree
                    val graduateTime = userInfo.graduateYear
                    val major = userInfo.major
                    val school = userInfo.schoolName
                    val ipArea = userInfo.ipRegion
                    val gender = userInfo.gender
                    val nickName = userInfo.username
                    val avatarUrl = userInfo.avatar
                    // whoami selects the owner dialog, which also lists cities and jobs. Otherwise
                    // the other-user dialog is shown with the online flag and an answer action.
                    if (userInfo.whoami) {
                        val dialog = OwnerUserIndexDialog(activity)
                        dialog.run {
                            binding.run {
                                val width = avatarImage.layoutParams?.width ?: 0
                                val height = avatarImage.layoutParams?.height ?: 0
                                avatarImage.load(buildOssUrl(width, height, avatarUrl))
                                followText.text = nickName
                                settingsImage.setImageResource(
                                    if (gender == 2) {
                                        R.drawable.tv_ic_sxh_user_female
                                    } else {
                                        R.drawable.tv_ic_sxh_user_male
                                    },
                                )
                                idText.text = "IP归属地:$ipArea"
                                likeText.text = school
                                // The major is passed through truncateWithEllipsis(12) before
                                // joining. The graduation year gets a suffix, so 2024 becomes
                                // "2024年毕业".
                                levelText.text = buildPositionInfo(
                                    listOf(
                                        major.truncateWithEllipsis(12),
                                        degree,
                                        "${graduateTime}年毕业",
                                    ),
                                    0,
                                    30,
                                )
                                // expCityList and expJobList are each joined by
                                // OwnerUserIndexDialog.joinNames into separate fields.
                                nameText.text = OwnerUserIndexDialog.joinNames(userInfo.expCityList)
                                fansText.text = OwnerUserIndexDialog.joinNames(userInfo.expJobList)
                            }
                            show()
                        }
                    } else {
                        val onlineFlag = user.second
                        // The action is built from the viewed user and the current user's id from
                        // recentlyUserParams.
                        val itemCallback = AnswerSheetAction(activity, userInfo, params.userId)
                        val dialog = OtherUserIndexDialog(
                            activity,
                            onlineFlag,
                            itemCallback,
                        )
                        dialog.run {
                            binding.run {
                                val width = bannerImage.layoutParams?.width ?: 0
                                val height = bannerImage.layoutParams?.height ?: 0
                                // The banner is loaded from the user's avatar URL, sized to the
                                // banner view.
                                bannerImage.load(buildOssUrl(width, height, avatarUrl))
                                followText.text = nickName
                                avatarImage.setImageResource(
                                    if (gender == 2) {
                                        R.drawable.tv_ic_sxh_user_female
                                    } else {
                                        R.drawable.tv_ic_sxh_user_male
                                    },
                                )
                                nameText.text = "IP归属地:$ipArea"
                                fansText.text = school
                                likeText.text = buildPositionInfo(
                                    listOf(
                                        major.truncateWithEllipsis(12),
                                        degree,
                                        "${graduateTime}年毕业",
                                    ),
                                    0,
                                    30,
                                )
                            }
                            show()
                        }
                    }
                }
            }
            else -> {
                // A null or non-RecentlyUser argument throws here, before the sheet state changes.
                val user = arg as RecentlyUser
                activity.internsBehavior.setState(5)
                val params = activity.recentlyUserParams
                // A non-zero lastUsedTime sets offscreen to true. For example, 0L gives false.
                val offscreen = params.lastUsedTime != 0L
                activity.companyInfoVM.queryUserInfo(params.userId, user.uuid, offscreen)
            }
        }
    }
}
