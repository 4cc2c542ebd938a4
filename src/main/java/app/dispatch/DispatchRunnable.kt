package app.dispatch

import android.app.job.JobParameters
import android.content.ContentProviderClient
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.ImageView
import android.widget.Toast

import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.lifecycle.DispatchQueue
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import androidx.room.MultiInstanceInvalidationClient

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.messaging.ImageDownload
import com.dorbebex.updater.upsdk.api.AppResponseInfo
import com.dorbebex.updater.upsdk.api.Callback
import com.dorbebex.updater.upsdk.api.UpdateListener
import com.dorbebex.updater.upsdk.model.a_2
import com.dorbebex.updater.upsdk.util.b_2
import com.dorbebex.updater.upsdk.util.c_2
import com.dorbebex.updater.upsdk.util.g
import com.dorbebex.updater.upsdk.util.i
import com.dorbebex.updater.upsdk.util.k
import com.dorbebex.updater.upsdk.util.q
import com.huawei.hms.maps.model.IndoorBuilding
import com.huawei.hms.maps.provider.cache.bad
import com.quavoro.baselibrary.utils.load.ListAdapterLoadMoreController
import com.quavoro.baselibrary.webview.WebActivity
import com.quavoro.baselibrary.webview.jsinterface.ActivityJsMethod
import com.quavoro.baselibrary.webview.jsinterface.JsMethodActionImp
import com.quavoro.baselibrary.webview.model.WebUIConfigModel
import com.quavoro.calendar.ui.home.widget.CalendarMonthView
import com.quavoro.calendar.ui.home.widget.CalendarViewItem
import com.quavoro.community.ui.letterdetail.fragment.LetterDetailFragment
import com.quavoro.community.ui.view.CommentContainerView
import com.quavoro.community.ui.view.CommentContentAnimatorListener
import com.quavoro.hr_double_push.util.NetworkUtils
import com.quavoro.httplibrary.student.socket.StudentWebSocketService
import com.quavoro.job.ui.common.vh.TvVideoVH
import com.quavoro.job.ui.search.intern.SearchInternAdapter
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.setClickCallback
import com.quavoro.ktutils.view.setClickTask
import com.quavoro.message.db.MessageRoomDatabase
import com.quavoro.message.model.MessageDraftModel
import com.quavoro.message.ui.chat.MsgChatActivity
import com.quavoro.message.ui.home.MsgHomeFragment
import com.quavoro.message.ui.home.dialog.HotEnterpriseCallback
import com.quavoro.message.ui.home.dialog.HotEnterpriseSheetDialog
import com.quavoro.question.ui.answerdetail.comment.second.ReplyContainerFragment
import com.quavoro.question.ui.answerdetail.comment.thrid.CommentDetailFragment
import com.quavoro.question.ui.answerdetail.comment.thrid.CommentDetailVM
import com.quavoro.student.user.ui.login.LoginActivity
import com.quavoro.tasksystem.ui.home.HomeActivity
import com.quavoro.tv.ui.live.widge.DoubleClickListener
import com.xiaojinzi.component.impl.NavigatorImpl
import com.xiaojinzi.component.support.NavigationDisposable

import java.lang.ref.WeakReference
import java.util.Arrays
import java.util.Calendar

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

/**
 * 通用 Runnable 分发器，按 [caseId] 执行对应的任务。
 */
class DispatchRunnable(private val caseId: Int, private val target: Any?, private val argument: Any?) : Runnable {
    /**
     * caseId selects the branch, and target and argument are cast to whatever that branch expects,
     * so a mismatched pair fails with ClassCastException. Any id other than 0 to 28 falls through
     * to the else branch.
     */
    override fun run() {
        when (caseId) {
                    0 -> {
                        val imageView = target as ImageView
                        val bitmap = argument as Bitmap
                        // Any Throwable is dropped, and the view keeps its previous image.
                        try {
                            imageView.setImageBitmap(bitmap)
                        } catch (t: Throwable) {
                            // 设置图片失败时忽略
                        }
                    }
                    1 -> {
                        val transition = target as ViewTransition
                        val views = argument as Array<View>
                        // A key of -1 means no tag key is set. One key gets a fresh
                        // System.nanoTime() stamp, and the other is cleared to null on every view.
                        if (transition.OooOOOo != -1) {
                            for (view in views) view.setTag(transition.OooOOOo, System.nanoTime())
                        }
                        if (transition.OooOOo0 != -1) {
                            for (view in views) view.setTag(transition.OooOOo0, null)
                        }
                    }
                    2 -> {
                        target as DispatchQueue
                        argument as Runnable
                        throw NullPointerException()
                    }
                    3 -> {
                        target as MultiInstanceInvalidationClient
                        val tables = argument as Array<String>
                        Arrays.copyOf(tables, tables.size)
                        throw NullPointerException()
                    }
                    4 -> {
                        (target as JobInfoSchedulerService).jobFinished(argument as JobParameters, false)
                    }
                    5 -> {
                        ImageDownload.OooO00o(target as ImageDownload, (argument as TaskCompletionSource<*>))
                    }
                    6 -> {
                        (target as UpdateListener).OooO0oO((argument as AppResponseInfo))
                    }
                    7 -> {
                        val context = (target as Context).applicationContext
                        val packageInfo = b_2.OooO0O0(context, "com.hihonor.appmarket")
                        val installed = if (packageInfo != null) {
                            if (Build.VERSION.SDK_INT >= 28) {
                                cn.jiguang.aa.OooO00o_2.OooOO0O(packageInfo)
                            }
                            true
                        } else false
                        val callback = argument as Callback
                        // The checks run in a fixed order. A missing package answers code 10
                        // first, and no network answers code 4 before any query is tried.
                        if (!installed) {
                            callback.OooO0oO(AppResponseInfo(10))
                            return
                        }
                        val netType = k.OooO00o(context)
                        if (netType == 0) {
                            callback.OooO0oO(AppResponseInfo(4))
                            return
                        }

                        // 检查是否支持商店内更新
                        var hasMarketSupportSDK = false
                        try {
                            val info = context.packageManager.getApplicationInfo("com.hihonor.appmarket", PackageManager.GET_META_DATA)
                            // metaData is null when the package declares none. getInt then throws,
                            // the catch logs it, and the provider query is skipped. Any integer of
                            // 1 or more enables the query.
                            val version = info.metaData.getInt("update_sdk", 0).toFloat()
                            if (version >= 1.0f) hasMarketSupportSDK = true
                        } catch (t: Throwable) {
                            i.OooO00o("CommonUtils", t)
                        }

                        var result: Bundle? = null
                        if (hasMarketSupportSDK) {
                            var provider: ContentProviderClient? = null
                            // Any failure here leaves result null, which sends the flow on to the
                            // network query rather than ending it.
                            try {
                                provider = context.contentResolver.acquireUnstableContentProviderClient(
                                    Uri.parse(context.getString(2131951728))
                                )
                                if (provider != null) {
                                    val params = Bundle()
                                    params.putString("packageName", context.packageName)
                                    params.putString("sdkVersion", 160018301.toString())
                                    params.putString("sdkType", "open")
                                    result = provider.call("queryAppUpdateInfo", "", params)
                                }
                            } catch (t: Throwable) {
                                // 查询失败时按无结果处理
                            } finally {
                                // This runs on every path, including when provider is null or
                                // call() threw.
                                c_2.OooO0OO(provider)
                            }
                        }

                        if (result != null) {
                            val code = result.getInt("resultCode", -1)
                            val message = result.getString("resultMessage")
                            val data = result.getString("resultData")
                            // Code 6 deliberately does nothing here, so it falls through to the
                            // network query below, just as a null result does.
                            if (code == 6) {
                                // 返回码 6 时改为向应用市场查询
                            } else if (code == 0) {
                                val info = a_2()
                                // If resultData is absent or not valid JSON, the catch keeps info
                                // with only the fields set before the failure, and it is still
                                // passed on.
                                try {
                                    val json = JSONObject(data)
                                    info.OooOO0O = g.OooO0OO("appName", json)
                                    info.OooOO0 = g.OooO0OO("pkgName", json)
                                    info.OooOO0o = g.OooO0OO("versionCode", json)
                                    info.OooOOO0 = g.OooO0OO("versionName", json)
                                    info.OooOOOO = g.OooO0OO("iconAddr", json)
                                    info.OooOOo0 = g.OooO0OO("desc", json)
                                    info.OooOOO = g.OooO00o("apkSize", 0L, json)
                                    info.OooOOOo = g.OooO0OO("forced", json)
                                    info.OooOo0 = g.OooO0OO("pkgChannel", json)
                                    info.OooOo0O = g.OooO0OO("subChannel", json)
                                    info.OooOOo = false
                                    info.OooOOoo = true
                                    val patch = g.OooO0O0("patchInfo", json)
                                    // OooOo00 is set to 1 only when a patchInfo object is present,
                                    // and patchSize then defaults to 0.
                                    if (patch != null) {
                                        val patchInfo = com.dorbebex.updater.upsdk.q.c_2()
                                        info.OooOo0o = patchInfo
                                        info.OooOo00 = 1
                                        patchInfo.OooOO0 = g.OooO00o("patchSize", 0L, patch)
                                    }
                                } catch (t: Throwable) {
                                    // 解析失败时使用已填入的字段
                                }
                                com.dorbebex.updater.upsdk.c_2.OooO0OO(info, callback)
                                return
                            } else {
                                com.dorbebex.updater.upsdk.c_2.OooO00o = null
                                callback.OooO0oO(AppResponseInfo(code, message))
                                return
                            }
                        }

                        // localCode is read from the installed package of target, which is the
                        // same package as context.packageName.
                        val localCode = b_2.OooO00o(b_2.OooO0OO(b_2.OooO0O0(target as Context, (target as Context).packageName)))
                        val packageName = context.packageName
                        // This block always yields a detail object. A parsed response comes back
                        // as is. An exception or an empty or absent body becomes an object with
                        // code "-1" and a message, so the check at the end still has something to
                        // report.
                        val detail = run {
                            try {
                                val requestJson = com.dorbebex.updater.upsdk.v.a_2.OooO00o(context, packageName)
                                val mediaType = "application/json".toMediaTypeOrNull()
                                val client = com.dorbebex.updater.upsdk.u.a_2.OooO00o()
                                val body = requestJson.toRequestBody(mediaType)
                                val builder = Request.Builder()
                                    .url(com.dorbebex.updater.upsdk.v.b_2.OooO00o(context) + "/distapi/updatersdkapi/v1/detail/base/query")
                                    .post(body)
                                com.dorbebex.updater.upsdk.u.b_2.OooO00o(context, builder)
                                // execute() blocks until the response arrives, so this case must
                                // run off the main thread.
                                val response = client.newCall(builder.build()).execute()
                                val responseBody = response.body
                                if (responseBody != null) {
                                    val content = responseBody.string()
                                    if (!TextUtils.isEmpty(content)) {
                                        return@run com.dorbebex.updater.upsdk.v.a_2.OooO0OO(context, content)
                                    }
                                }
                            } catch (t: Throwable) {
                                val failed = com.dorbebex.updater.upsdk.q.b_2()
                                failed.OooO00o = "-1"
                                failed.OooO0O0 = t.toString()
                                return@run failed
                            }
                            val empty = com.dorbebex.updater.upsdk.q.b_2()
                            empty.OooO00o = "-1"
                            empty.OooO0O0 = "response data is null"
                            empty
                        }
                        val dataInfo = detail.OooO0OO
                        if (dataInfo != null && !dataInfo.isEmpty()) {
                            val versionCode = (dataInfo[0] as a_2).OooOO0o
                            // Only the first entry is compared, and only a remote versionCode
                            // strictly above localCode counts as an update. An equal or lower
                            // code, an empty versionCode or an empty list all end in the code 1
                            // report below.
                            if (!TextUtils.isEmpty(versionCode) && localCode < b_2.OooO00o(versionCode)) {
                                com.dorbebex.updater.upsdk.c_2.OooO0OO(dataInfo[0] as a_2, callback)
                                return
                            }
                        }
                        // OooO00o is cleared on this path and on the error path above, but not
                        // when an update is handed to OooO0OO.
                        com.dorbebex.updater.upsdk.c_2.OooO00o = null
                        callback.OooO0oO(AppResponseInfo(1, "respondCode:" + detail.OooO00o + ", msg:" + detail.OooO0O0))
                    }
                    8 -> {
                        val ctx = target as Context
                        val ref = argument as WeakReference<*>
                        try {
                            val drawable = ctx.packageManager.getApplicationIcon(ctx.applicationInfo)
                            // Only a live reference is posted to case 9. The ImageView is held
                            // weakly, so this task does not keep it alive while the icon loads.
                            if (drawable != null && ref.get() != null) DispatchRunnable(9, ref, drawable).let { q.OooO00o(it) }
                        } catch (th: Throwable) {
                            // 获取应用图标失败时忽略
                        }
                    }
                    // The reference is read again here because the view may have been collected
                    // after case 8 checked it.
                    9 -> { (((target as WeakReference<*>).get()) as ImageView).setImageDrawable(argument as Drawable); Unit }
                    // Duration 0 is Toast.LENGTH_SHORT.
                    10 -> { Toast.makeText(target as Context, argument as String, 0).show() }
                    11 -> bad.OooO00o((target as bad), (argument as IndoorBuilding))
                    12 -> { com.meizu.cloud.pushsdk.b.a_2.OooO00o((target as com.meizu.cloud.pushsdk.b.a_2), (argument as Context)); Unit }
                    13 -> ActivityJsMethod.runSetWebConfigOnUi((target as ActivityJsMethod), (argument as WebUIConfigModel))
                    14 -> WebActivity.start((target as JsMethodActionImp).activity, argument as String)
                    15 -> {
                        val monthView = target as CalendarMonthView
                        val itemParamsRow = monthView.itemParams
                        val fullWidthParams = monthView.fullWidthParams
                        val previousMaxDays = monthView.previousMonth.getActualMaximum(Calendar.DAY_OF_MONTH)
                        val currentMonth = monthView.currentMonth
                        val currentMaxDays = currentMonth.getActualMaximum(Calendar.DAY_OF_MONTH)
                        val firstDayOfWeek = currentMonth.get(Calendar.DAY_OF_WEEK)
                        val nextMonthStartPosition = currentMaxDays + firstDayOfWeek
                        // The grid is always 42 cells, six rows of seven. Example: currentMonth's
                        // DAY_OF_WEEK is 4, the previous month has 30 days and the current one 31.
                        // Cells 1 to 3 show 28, 29 and 30 of the previous month. Cells 4 to 34
                        // show days 1 to 31. nextMonthStartPosition is 35, so cells 35 to 42 show
                        // days 1 to 8 of the next month.
                        val items = ArrayList<CalendarViewItem>(42)
                        for (i in 1 until 43) {
                            val position = i - 1
                            // Positions 7, 14, 21, 28 and 35, the first cell of every row after
                            // the first, get fullWidthParams. Every other cell gets itemParams.
                            val layoutParams = if (position != 0 && position % 7 == 0) fullWidthParams else itemParamsRow
                            val viewItem = CalendarViewItem(monthView.context)
                            if (i < firstDayOfWeek) {
                                // This counts back from the previous month's last day. The cell
                                // just before day 1 always gets previousMaxDays.
                                val dayOfMonth = previousMaxDays - ((firstDayOfWeek - i) - 1)
                                viewItem.bindDay(dayOfMonth, 1, false)
                                viewItem.setTag("before")
                                monthView.previousMonthItems.put(dayOfMonth, viewItem)
                            } else if (i >= nextMonthStartPosition) {
                                val dayOnNextMonth = (i - nextMonthStartPosition) + 1
                                viewItem.bindDay(dayOnNextMonth, 2, false)
                                viewItem.setTag("after")
                                monthView.nextMonthItems.put(dayOnNextMonth, viewItem)
                            } else {
                                val dayOfMonth0 = (i - firstDayOfWeek) + 1
                                // A null argument means no day is marked selected.
                                val selectDay = argument as Int?
                                val isSelect = selectDay != null && dayOfMonth0 == selectDay
                                viewItem.bindDay(dayOfMonth0, 0, isSelect)
                                viewItem.setTag("curr")
                                monthView.currentMonthItems.put(dayOfMonth0, viewItem)
                            }
                            viewItem.setClickTask(monthView.rebuildTask)
                            viewItem.setLayoutParams(layoutParams)
                            items.add(viewItem)
                        }
                        // The cells are only built here. They reach the view through
                        // messageHandler as what 0 rather than being attached in this task.
                        val message = Message()
                        message.what = 0
                        message.obj = items
                        monthView.messageHandler.sendMessage(message)
                    }
                    16 -> {
                        val monthView = target as CalendarMonthView
                        val old = monthView.responses
                        // These are copies because removeAll mutates its list, and
                        // monthView.responses must stay intact until the final assignment.
                        // Example: old [a, b] and new [b, c] send [a] with arg1 0 and [c] with
                        // arg1 1.
                        val responsesOld = ArrayList<Any?>(old)
                        // 元素类型不限定，这里只做复制与比较
                        val newResponses = argument as List<Nothing>
                        responsesOld.removeAll(newResponses.toSet())
                        // Diffs are sent only once the current month's cells exist. Before that,
                        // only responses is updated.
                        if (monthView.currentMonthItems.size() != 0) {
                            val message = Message()
                            message.what = 1
                            message.arg1 = 0
                            message.obj = responsesOld
                            monthView.messageHandler.sendMessage(message)
                        }
                        val responsesNew = ArrayList<Any?>(newResponses)
                        responsesNew.removeAll(monthView.responses.toSet())
                        val handler = monthView.messageHandler
                        if (monthView.currentMonthItems.size() != 0) {
                            val message = Message()
                            message.what = 1
                            message.arg1 = 1
                            message.obj = responsesNew
                            handler.sendMessage(message)
                        }
                        // This is assigned last, because the second diff above has to see the old
                        // list.
                        monthView.responses = newResponses
                    }
                    // The argument is shifted by 2 before scrolling, so argument 3 scrolls to
                    // position 5.
                    17 -> { (target as LetterDetailFragment).getBinding().recyclerView.smoothScrollToPosition((argument as Int) + 2) }
                    18 -> { val containerView = target as CommentContainerView; containerView.mLottieView.OooOOO.OooOO0O.addListener(CommentContentAnimatorListener((argument as kotlin.jvm.functions.Function1<Any, Unit>), containerView)); containerView.mLottieView.OooOOOO() }
                    19 -> {
                        val networkType = NetworkUtils.getNetworkType(target as Context)
                        val receiver = argument as NetworkUtils.NetworkChangedReceiver
                        // Listeners are notified only when the type changes, and the new type is
                        // stored before they are called. NETWORK_NO calls onDisconnected; every
                        // other type calls onConnected with that type.
                        if (receiver.networkType != networkType) {
                            receiver.networkType = networkType
                            if (networkType == NetworkUtils.NetworkType.NETWORK_NO) {
                                for (listener in receiver.listeners) listener.onDisconnected()
                            } else {
                                for (listener in receiver.listeners) listener.onConnected(networkType)
                            }
                        }
                    }
                    20 -> {
                        val adapter = target as SearchInternAdapter
                        // Nothing happens when no listener is set. The position comes from the
                        // holder's layoutPosition.
                        adapter.internItemClickListener?.let { listener ->
                            val holder = argument as RecyclerView.ViewHolder
                            listener.onCourseClick(holder, (holder as TvVideoVH).layoutPosition)
                        }
                    }
                    21 -> {
                        val chatActivity = argument as MsgChatActivity
                        val text = target as Editable?
                        try {
                            // Blank or null text removes the draft stored under draftText instead
                            // of saving an empty one.
                            if (text.isNullOrBlank()) {
                                MessageRoomDatabase.getInstance().messageDraftDao().deleteDraft(chatActivity.draftText)
                            } else if (chatActivity.chatId != text.toString()) {
                                val time = System.currentTimeMillis()
                                // The draft is keyed by draftText and stamped with the current
                                // time.
                                MessageRoomDatabase.getInstance().messageDraftDao().saveDraft(MessageDraftModel(chatActivity.draftText, text!!.toString(), time))
                            }
                        } catch (ignored: Exception) {}
                    }
                    22 -> {
                        val fragment = target as MsgHomeFragment
                        val binding = fragment.getBinding()
                        val text: String
                        // The colour and text depend on the enum's declaration order. Reordering
                        // WebSocketState's constants changes what each state shows, and any fourth
                        // constant throws.
                        when ((argument as StudentWebSocketService.WebSocketState).ordinal) {
                            0 -> {
                                fragment.getBinding().titleText.setTextColor(Color.RED)
                                text = "socket 未连接"
                            }
                            1 -> {
                                fragment.getBinding().titleText.setTextColor(Color.YELLOW)
                                text = "socket 连接中"
                            }
                            2 -> {
                                fragment.getBinding().titleText.setTextColor(Color.GREEN)
                                text = "socket 已连接"
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                        binding.titleText.text = text
                    }
                    23 -> {
                        val hotEnterpriseDialog = target as HotEnterpriseSheetDialog
                        // If the dialog is not attached to an activity, nothing is resized.
                        val activity = hotEnterpriseDialog.activity ?: return
                        val titleBinding = hotEnterpriseDialog.titleBinding
                        val titleHeight = titleBinding?.titleBar?.height ?: 0
                        val window = activity.window
                        val rootView = window.decorView as ViewGroup
                        // The navigation bar height is counted only when a visible decor child
                        // named navigationBarBackground exists and SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        // is clear.
                        var hasNaviBar = false
                        for (i in 0 until rootView.childCount) {
                            val childView = rootView.getChildAt(i)
                            val id = childView.id
                            if (id != View.NO_ID) {
                                val resName = KtUtilCode.getApplication().resources.getResourceEntryName(id)
                                if ("navigationBarBackground" == resName && childView.visibility == View.VISIBLE) {
                                    hasNaviBar = true
                                    break
                                }
                            }
                        }
                        val naviBarHeight = if (hasNaviBar && (rootView.systemUiVisibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                activity.windowManager.currentWindowMetrics.windowInsets.getInsets(WindowInsets.Type.navigationBars()).bottom
                            } else {
                                val resources = activity.resources
                                val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                                if (resourceId != 0) resources.getDimensionPixelSize(resourceId) else 0
                            }
                        } else 0
                        val screenBounds = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            activity.windowManager.currentWindowMetrics.bounds
                        } else {
                            val point = Point()
                            activity.windowManager.defaultDisplay.getRealSize(point)
                            Rect(0, 0, point.x, point.y)
                        }
                        val screenHeight = screenBounds.height()

                        var statusBarHeight = 0
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            statusBarHeight = activity.windowManager.currentWindowMetrics.windowInsets.getInsets(WindowInsets.Type.statusBars()).top
                        } else {
                            val resourceId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
                            if (resourceId > 0) statusBarHeight = activity.resources.getDimensionPixelSize(resourceId)
                        }

                        // Example: screen 2400, status bar 80, navigation bar 130 and title 150
                        // give a list height of 2040. Each missing part counts as 0.
                        val listHeight = screenHeight - (statusBarHeight + naviBarHeight + titleHeight)
                        val binding = hotEnterpriseDialog.binding!!
                        val layoutParams = binding.recyclerView.layoutParams?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                        layoutParams.height = listHeight
                        binding.recyclerView.layoutParams = layoutParams
                        val divider = hotEnterpriseDialog.binding!!.divider
                        val dividerParams = divider.layoutParams?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                        var statusBarHeight2 = 0
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            statusBarHeight2 = activity.windowManager.currentWindowMetrics.windowInsets.getInsets(WindowInsets.Type.statusBars()).top
                        } else {
                            val resourceId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
                            if (resourceId > 0) statusBarHeight2 = activity.resources.getDimensionPixelSize(resourceId)
                        }
                        // Example: status bar 80, binding's titleBar 150 and titleHeight 150 give
                        // a divider height of 80. When the two title heights differ, the
                        // difference is taken off the status bar height.
                        dividerParams.height = statusBarHeight2 - (hotEnterpriseDialog.binding!!.titleBar.height - titleHeight)
                        val behavior = argument as BottomSheetBehavior<*>
                        // This must run after dividerParams.height is set, because the new divider
                        // height is added to behavior.Oooo0().
                        behavior.Oooo(behavior.Oooo0() + dividerParams.height, false)
                        divider.layoutParams = dividerParams
                        divider.setClickCallback(HotEnterpriseCallback(hotEnterpriseDialog, 1))
                    }
                    24 -> {
                        val fragment = target as ReplyContainerFragment
                        // The argument is an index within the content rows. Header rows come
                        // first, so with 3 headers, index 5 scrolls to position 8.
                        val position = (argument as Int) + fragment.getHeaderAdapter().getItemCount()
                        fragment.getBinding().recyclerView.smoothScrollToPosition(position)
                    }
                    25 -> {
                        val fragment = target as CommentDetailFragment
                        var commentId = fragment.commentId
                        // A commentId of 0 means no comment is waiting to be scrolled to.
                        if (commentId != 0L) {
                            for ((index, item) in fragment.footerLazy.value.getCurrentList().withIndex()) {
                                if (item.id == commentId) {
                                    commentId = 0L
                                    fragment.commentId = commentId
                                    val binding = fragment.getBinding()
                                    // The scroll is posted so it runs after the list has handled
                                    // the update. commentId is cleared on the first match, so
                                    // later pages never scroll again.
                                    binding.recyclerView.post(com.google.android.material.sidesheet.OooO0O0(fragment, index, 2))
                                    break
                                }
                            }
                        }
                        // The loading state is reset on every delivery, whether or not a comment
                        // was found.
                        val controller = fragment.adapterController.value as ListAdapterLoadMoreController
                        val endReached = (argument as CommentDetailVM.LoadedDataInfo).isEnd
                        controller.isLoading = false
                        controller.loadStateAdapter.loadState = LoadState.NotLoading(endReached)
                    }
                    26 -> showToast((target as LoginActivity), (argument as String))
                    27 -> { (target as HomeActivity).getViewModel().onMessage((argument as String)) }
                    28 -> {
                        val listener = target as DoubleClickListener
                        val view = argument as View
                        if (listener.clickCount >= 2) listener.onSingleClick(view)
                        if (listener.clickCount == 1) listener.onDoubleClick(view)
                        listener.clickCount = 0
                    }
                    else -> {
                        NavigatorImpl.OooO00o(target as NavigationDisposable.NavigationDisposableProxy, argument as () -> Unit)
                    }
                }
    }
    }
