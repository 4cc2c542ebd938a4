/*
 * A Runnable that carries one of three unrelated tasks, chosen by the constructor used. Each
 * constructor stores a fixed tag and four arguments in untyped fields, and run() switches on the
 * tag and casts the fields back. Tag 0 tries an upload: it checks connectivity and either logs and
 * updates state or runs another guarded step, reschedules on SynchronizationException, and always
 * runs the callback. Tag 1 dismisses any dialog held in c_2.OooO0o, then stores the result of
 * e.OooO00o there, falling back to c_2 calls if that fails. Tag 2 marks each StateAdapter in a
 * ConcatAdapter as ERROR, or appends a new one if there is none.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling

import android.app.Activity
import android.app.Dialog
import android.net.ConnectivityManager
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.dorbebex.updater.upsdk.c_2
import com.dorbebex.updater.upsdk.model.a_2
import com.dorbebex.updater.upsdk.util.e
import com.dorbebex.updater.upsdk.util.i
import com.quavoro.setting.update.`HonorUpdateHandler$checkPlatformUpdate$2$1$1`
import com.quavoro.tv.model.LittleLiveStatus
import com.quavoro.tv.ui.little.company.StateAdapter
import com.quavoro.tv.ui.little.widget.CompanyInfoContainer
import tasks.EventStoreTask
import java.lang.ref.WeakReference

class OooO0O0 : Runnable {
    // Selects which task run() performs, set by the constructor used
    @JvmField
    val OooOO0: Int

    /**
     * Primary object for the task: an Uploader (tag 0), an a_2 (tag 1) or a CompanyInfoContainer
     * (tag 2).
     */
    @JvmField
    val OooOO0o: Any

    /**
     * A TransportContext (tag 0), an Activity (tag 1) or a ConcatAdapter (tag 2).
     */
    @JvmField
    val OooOOO0: Any

    /**
     * Integer argument: the attempt number (tag 0), the code written into a_2 (tag 1) or the
     * number passed to a new StateAdapter (tag 2).
     */
    @JvmField
    val OooOO0O: Int

    /**
     * A Runnable callback (tag 0), the update handler callback (tag 1) or a LittleLiveStatus (tag
     * 2).
     */
    @JvmField
    val OooOOO: Any

    /**
     * Builds the tag 0 upload task.
     */
    constructor(uploader: Uploader, transportContext: TransportContext, attemptNumber: Int, callback: Runnable) {
        OooOO0 = 0
        OooOO0o = uploader
        OooOOO0 = transportContext
        OooOO0O = attemptNumber
        OooOOO = callback
    }

    override fun run() {
        when (OooOO0) {
            0 -> {
                val transportContext = OooOOO0 as TransportContext
                val callback = OooOOO as Runnable
                val uploader = OooOO0o as Uploader
                val attemptNumber = OooOO0O
                val guard = uploader.guard
                try {
                    guard.runCriticalSection(EventStoreTask(uploader.eventStore, 3))
                    val activeNetworkInfo =
                        (uploader.context.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
                    // A null activeNetworkInfo and a network that is present but not connected
                    // both take the else branch.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                        uploader.logAndUpdateState(transportContext, attemptNumber)
                    } else {
                        guard.runCriticalSection(OooO0OO_2(uploader, transportContext, attemptNumber))
                    }
                } catch (exception: SynchronizationException) {
                    // Any SynchronizationException from the try block reschedules the same context
                    // one attempt later, for example attempt 2 becomes 3. Other exceptions are not
                    // caught here.
                    uploader.workScheduler.schedule(transportContext, attemptNumber + 1)
                } finally {
                    // The callback runs whether the attempt succeeded, was rescheduled or threw.
                    callback.run()
                }
            }
            1 -> {
                val updateInfo = OooOO0o as a_2
                val activity = OooOOO0 as Activity
                val callback = OooOOO as `HonorUpdateHandler$checkPlatformUpdate$2$1$1`
                val code = OooOO0O
                // The inner try stops a failed dismissal from blocking the new dialog. The outer
                // try turns any later failure into error. The success path returns before the
                // fallback code.
                val error: Throwable = try {
                    try {
                        val reference = c_2.OooO0o
                        // A null or cleared reference skips the dismissal.
                        if (reference != null && reference.get() != null && (c_2.OooO0o.get() as Dialog).isShowing) {
                            "UpdateSDKImpl".plus(":")
                            (c_2.OooO0o.get() as Dialog).dismiss()
                        }
                    } catch (throwable: Throwable) {
                        throwable.toString()
                        "UpdateSDKImpl".plus(":")
                    }
                    // The code is stored on updateInfo before updateInfo is passed to e.OooO00o.
                    updateInfo.OooOo00 = code
                    val dialog = e.OooO00o(activity, updateInfo, callback)
                    // Held weakly. The next tag 1 run reads this reference in its dismissal check.
                    c_2.OooO0o = WeakReference(dialog)
                    return
                } catch (throwable: Throwable) {
                    throwable
                }
                // Reached only when building or storing the result threw.
                i.OooO00o("UpdateSDKImpl", error)
                val message = activity.applicationContext.getString(2131952304)
                c_2.OooO00o(activity.applicationContext, message, false, callback)
                c_2.OooO0O0(callback, 3017)
            }
            else -> {
                val container = OooOO0o as CompanyInfoContainer
                val layoutParams = container.layoutParams as ViewGroup.LayoutParams
                // Only the bottom padding changes, to 0. The other three sides keep their values.
                container.setPadding(
                    container.paddingLeft, container.paddingTop,
                    container.paddingRight, 0
                )
                container.clipToPadding = false
                container.overScrollMode = 2
                container.layoutParams = layoutParams
                val adapter = OooOOO0 as ConcatAdapter
                // Only StateAdapter children are picked. If there are none, found stays false.
                val stateAdapters = adapter.adapters.filterIsInstance<StateAdapter>()
                var found = false
                for (stateAdapter in stateAdapters) {
                    // An empty StateAdapter is told that item 0 was inserted. One that already has
                    // an item gets a partial change with the payload "showError".
                    if (stateAdapter.itemCount == 0) {
                        stateAdapter.notifyItemInserted(0)
                    } else {
                        stateAdapter.notifyItemChanged(0, "showError")
                    }
                    stateAdapter.state = StateAdapter.State.ERROR
                    found = true
                }
                // A new StateAdapter built from status and OooOO0O is appended only when the
                // ConcatAdapter held none.
                if (!found) {
                    val status = OooOOO as LittleLiveStatus
                    adapter.addAdapter(StateAdapter(status, OooOO0O, false))
                }
            }
        }
    }

    constructor(
        updateInfo: a_2,
        code: Int,
        activity: Activity,
        callback: `HonorUpdateHandler$checkPlatformUpdate$2$1$1`
    ) {
        // Builds the tag 1 task.
        OooOO0 = 1
        OooOO0o = updateInfo
        OooOO0O = code
        OooOOO0 = activity
        OooOOO = callback
    }

    constructor(container: CompanyInfoContainer, adapter: ConcatAdapter, status: LittleLiveStatus, number: Int) {
        // Builds the tag 2 task.
        OooOO0 = 2
        OooOO0o = container
        OooOOO0 = adapter
        OooOOO = status
        OooOO0O = number
    }
}
