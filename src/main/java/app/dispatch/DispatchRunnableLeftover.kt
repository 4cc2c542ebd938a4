/*
 * Runs one of many unrelated UI, storage and callback actions, chosen by caseId. In each case,
 * target and argument are cast to whatever types that case expects. Callers must pair each id with
 * matching objects, because a wrong pair throws ClassCastException only when run() executes, not
 * when the runnable is built. Ids with no branch, such as 7, 9 to 12, 14, 15 and 25, make run() do
 * nothing, because the when has no else. The object keeps no state besides its constructor values,
 * so every effect lands on target, argument or a global such as the message database.
 */
package app.dispatch

// Branches of app.dispatch.DispatchRunnable that nothing in the tree calls (7 is setting.update.HonorStoreCheck,
// 14 runs in JsLocalMethod, 15 is calendar MonthItemsTask, 25 runs in CommentDetailResultHandler, 21 in
// MsgChatActivity). Kept out of the build for good (build-excludes.txt, with the cross-feature dispatchers): they name screens and library
// internals of other parts and versions.

import android.app.job.JobParameters
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Message
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.ImageView

import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.lifecycle.DispatchQueue
import androidx.recyclerview.widget.RecyclerView
import androidx.room.MultiInstanceInvalidationClient

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.messaging.ImageDownload
import com.dorbebex.updater.upsdk.api.AppResponseInfo
import com.dorbebex.updater.upsdk.api.UpdateListener
import com.dorbebex.updater.upsdk.util.i
import com.dorbebex.updater.upsdk.util.q
import com.quavoro.baselibrary.webview.jsinterface.ActivityJsMethod
import com.quavoro.baselibrary.webview.model.WebUIConfigModel
import com.quavoro.calendar.ui.home.widget.CalendarMonthView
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
import com.quavoro.message.db.MessageRoomDatabase
import com.quavoro.message.model.MessageDraftModel
import com.quavoro.message.ui.chat.MsgChatActivity
import com.quavoro.message.ui.home.MsgHomeFragment
import com.quavoro.message.ui.home.dialog.HotEnterpriseCallback
import com.quavoro.message.ui.home.dialog.HotEnterpriseSheetDialog
import com.quavoro.question.ui.answerdetail.comment.second.ReplyContainerFragment
import com.quavoro.student.user.ui.login.LoginActivity
import com.quavoro.tasksystem.ui.home.HomeActivity
import com.quavoro.tv.ui.live.widge.DoubleClickListener

import java.lang.ref.WeakReference
import java.util.Arrays



/**
 * 通用 Runnable 分发器，按 [caseId] 执行对应的任务。
 */
class DispatchRunnableLeftover(private val caseId: Int, private val target: Any?, private val argument: Any?) : Runnable {
    override fun run() {
        when (caseId) {
                    // Transition ids set to -1 mean "no tag key". Each of the two tag steps is
                    // skipped on its own when its key is -1.
                    1 -> {
                        val transition = target as ViewTransition
                        val views = argument as Array<View>
                        if (transition.OooOOOo != -1) {
                            // All views get the same tag key, but each gets its own
                            // System.nanoTime() reading, taken as the loop reaches it.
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
                    // Passing false for wantsReschedule tells the JobScheduler that this job is
                    // finished and should not be retried.
                    4 -> {
                        (target as JobInfoSchedulerService).jobFinished(argument as JobParameters, false)
                    }
                    5 -> {
                        ImageDownload.OooO00o(target as ImageDownload, (argument as TaskCompletionSource<*>))
                    }
                    6 -> {
                        (target as UpdateListener).onResponse((argument as AppResponseInfo))
                    }
                    8 -> {
                        // The WeakReference is checked before and during use, so the target it
                        // refers to can be collected without this runnable keeping it alive.
                        val ctx = target as Context
                        val ref = argument as WeakReference<*>
                        try {
                            val drawable = ctx.packageManager.getApplicationIcon(ctx.applicationInfo)
                            // The icon is forwarded only when both the drawable and the referenced
                            // object still exist, wrapped as case 9 of DispatchRunnable and passed
                            // to q.OooO00o. Any failure while reading the icon is swallowed.
                            if (drawable != null && ref.get() != null) DispatchRunnable(9, ref, drawable).let { q.OooO00o(it) }
                        } catch (th: Throwable) {
                            // 获取应用图标失败时忽略
                        }
                    }
                    13 -> ActivityJsMethod.runSetWebConfigOnUi((target as ActivityJsMethod), (argument as WebUIConfigModel))
                    // Works out which response items were removed and which were added, reports
                    // each set to the view's handler, and then stores the new list.
                    16 -> {
                        val monthView = target as CalendarMonthView
                        val old = monthView.responses
                        // The old list is copied so that removeAll can run without changing
                        // monthView.responses.
                        val responsesOld = ArrayList<Any?>(old)
                        // 元素类型不限定，这里只做复制与比较
                        val newResponses = argument as List<Nothing>
                        // Removed items are those in the old list but not the new one. For
                        // example, old [A, B] and new [B, C] give removed [A].
                        responsesOld.removeAll(newResponses.toSet())
                        // Both messages use what = 1. arg1 = 0 marks removed items and arg1 = 1
                        // marks added items. Neither message is sent while currentMonthItems is
                        // empty.
                        if (monthView.currentMonthItems.size() != 0) {
                            val message = Message()
                            message.what = 1
                            message.arg1 = 0
                            message.obj = responsesOld
                            monthView.messageHandler.sendMessage(message)
                        }
                        val responsesNew = ArrayList<Any?>(newResponses)
                        // monthView.responses still holds the old list here, so for the example
                        // above this leaves added [C]. The assignment at the end must stay after
                        // both diffs, or the added set would always be empty.
                        responsesNew.removeAll(monthView.responses.toSet())
                        val handler = monthView.messageHandler
                        if (monthView.currentMonthItems.size() != 0) {
                            val message = Message()
                            message.what = 1
                            message.arg1 = 1
                            message.obj = responsesNew
                            handler.sendMessage(message)
                        }
                        monthView.responses = newResponses
                    }
                    // The scroll target is offset by 2 from the given index. For example, argument
                    // 5 scrolls to adapter position 7.
                    17 -> { (target as LetterDetailFragment).getBinding().recyclerView.smoothScrollToPosition((argument as Int) + 2) }
                    // The listener is added to the animator before OooOOOO() is called on the
                    // Lottie view, so it is already attached when that call runs.
                    18 -> { val containerView = target as CommentContainerView; containerView.mLottieView.OooOOO.OooOO0O.addListener(CommentContentAnimatorListener((argument as kotlin.jvm.functions.Function1<Any, Unit>), containerView)); containerView.mLottieView.OooOOOO() }
                    19 -> {
                        val networkType = NetworkUtils.getNetworkType(target as Context)
                        val receiver = argument as NetworkUtils.NetworkChangedReceiver
                        // Listeners are notified only when the network type actually changes.
                        // Storing the new type first means a repeat of the same type is ignored.
                        if (receiver.networkType != networkType) {
                            receiver.networkType = networkType
                            // NETWORK_NO is the only type reported as a disconnect. Every other
                            // type reaches onConnected along with the type.
                            if (networkType == NetworkUtils.NetworkType.NETWORK_NO) {
                                for (listener in receiver.listeners) listener.onDisconnected()
                            } else {
                                for (listener in receiver.listeners) listener.onConnected(networkType)
                            }
                        }
                    }
                    20 -> {
                        val adapter = target as SearchInternAdapter
                        // If no item click listener is set, nothing happens, and the holder is not
                        // even cast.
                        adapter.internItemClickListener?.let { listener ->
                            val holder = argument as RecyclerView.ViewHolder
                            // The holder must be a TvVideoVH, because the position comes from that
                            // cast and not from the general ViewHolder.
                            listener.onCourseClick(holder, (holder as TvVideoVH).layoutPosition)
                        }
                    }
                    21 -> {
                        val chatActivity = argument as MsgChatActivity
                        val text = target as Editable?
                        try {
                            // Blank or null text deletes the draft stored under draftText.
                            // Non-blank text saves a new draft stamped with the current time. Any
                            // exception from the database is ignored.
                            if (text.isNullOrBlank()) {
                                MessageRoomDatabase.getInstance().messageDraftDao().deleteDraft(chatActivity.draftText)
                            } else if (chatActivity.chatId != text.toString()) {
                                val time = System.currentTimeMillis()
                                // The non-null assertion holds, because a null text was already
                                // handled by the blank branch.
                                MessageRoomDatabase.getInstance().messageDraftDao().saveDraft(MessageDraftModel(chatActivity.draftText, text!!.toString(), time))
                            }
                        } catch (ignored: Exception) {}
                    }
                    22 -> {
                        val fragment = target as MsgHomeFragment
                        val binding = fragment.getBinding()
                        val text: String
                        // Ordinals 0, 1 and 2 map to red, yellow and green along with the matching
                        // status text. Any other ordinal throws, so a new enum constant needs a
                        // branch here.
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
                    // Sizes the bottom sheet list to fill the screen below the status bar and
                    // title bar, and above any visible navigation bar.
                    23 -> {
                        val hotEnterpriseDialog = target as HotEnterpriseSheetDialog
                        // If the dialog is no longer attached to an activity, this returns without
                        // doing anything.
                        val activity = hotEnterpriseDialog.activity ?: return
                        val titleBinding = hotEnterpriseDialog.titleBinding
                        // With no title binding, the title height counts as 0.
                        val titleHeight = titleBinding?.titleBar?.height ?: 0
                        val window = activity.window
                        val rootView = window.decorView as ViewGroup
                        var hasNaviBar = false
                        // The navigation bar is detected by looking for a visible decor child
                        // whose resource entry name is "navigationBarBackground". Children without
                        // an id are skipped.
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
                        // Even when the bar is present, its height counts as 0 if the decor view
                        // has SYSTEM_UI_FLAG_HIDE_NAVIGATION set.
                        val naviBarHeight = if (hasNaviBar && (rootView.systemUiVisibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0) {
                            // On API 30 and later, heights come from window insets. Older versions
                            // read the system dimension resources, and a missing resource id
                            // yields 0.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                activity.windowManager.currentWindowMetrics.windowInsets.getInsets(WindowInsets.Type.navigationBars()).bottom
                            } else {
                                val resources = activity.resources
                                val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                                if (resourceId != 0) resources.getDimensionPixelSize(resourceId) else 0
                            }
                        } else 0
                        // Older versions use the display's real size, so the bounds include the
                        // areas taken by system bars.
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

                        // For example, a 2400 px screen with an 80 px status bar, a 130 px
                        // navigation bar and a 150 px title gives a list height of 2400 - 360 =
                        // 2040 px.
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
                        // The divider height is the status bar height minus any difference between
                        // the dialog binding's title bar and the title binding's height. For
                        // example, 80 - (150 - 150) = 80 px.
                        dividerParams.height = statusBarHeight2 - (hotEnterpriseDialog.binding!!.titleBar.height - titleHeight)
                        val behavior = argument as BottomSheetBehavior<*>
                        // The behavior's value from Oooo0() is raised by the divider height before
                        // the divider's new layout params are applied.
                        behavior.Oooo(behavior.Oooo0() + dividerParams.height, false)
                        divider.layoutParams = dividerParams
                        // The divider gets a click callback that uses case 1 of
                        // HotEnterpriseCallback.
                        divider.setClickCallback(HotEnterpriseCallback(hotEnterpriseDialog, 1))
                    }
                    24 -> {
                        val fragment = target as ReplyContainerFragment
                        // The header adapter's item count is added so that a data index maps to a
                        // position in the combined list. For example, index 3 with 1 header
                        // scrolls to position 4.
                        val position = (argument as Int) + fragment.getHeaderAdapter().getItemCount()
                        fragment.getBinding().recyclerView.smoothScrollToPosition(position)
                    }
                    26 -> showToast((target as LoginActivity), (argument as String))
                    27 -> { (target as HomeActivity).getViewModel().onMessage((argument as String)) }
                    28 -> {
                        val listener = target as DoubleClickListener
                        val view = argument as View
                        // Two or more clicks count as a double click and exactly one click counts
                        // as a single click. A count of 0 does nothing. The count is reset
                        // afterwards either way, so the next tap series starts fresh.
                        if (listener.clickCount >= 2) listener.onDoubleClick(view)
                        if (listener.clickCount == 1) listener.onSingleClick(view)
                        listener.clickCount = 0
                    }
                }
    }
    }
