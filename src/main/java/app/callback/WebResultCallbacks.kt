/*
 * Routes callbacks from several unrelated listener interfaces through one class. The constructor's
 * kind, target and extra are fixed for the object's life. Each method casts target and extra to
 * whatever its branch needs and forwards them, often with the callback's own argument, to a static
 * or instance method. Only accept, execute, reportTileIds, call and onActivityResult look at kind;
 * the other methods always take the same path. If kind, target and extra do not match what the
 * branch expects, the cast throws ClassCastException when the callback fires, not when the object
 * is built.
 */
package app.callback

import app.loadstate.UiActionRunnable
import android.content.Intent
import android.graphics.Matrix

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.LifecycleOwner
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.window.area.WindowAreaControllerImpl
import androidx.window.embedding.EmbeddingCompat
import androidx.window.embedding.ExtensionEmbeddingBackend
import androidx.window.extensions.core.util.function.Consumer

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.EnhancedIntentService
import com.huawei.hms.maps.adv.model.incidentdetail.IncidentDetailClient
import com.huawei.hms.maps.adv.model.opencountries.TrafficCountryClient
import com.huawei.hms.maps.foundation.client.baa
import com.huawei.hms.maps.internal.IOnMapLoadedCallback
import com.huawei.hms.maps.provider.cache.baf
import com.huawei.hms.maps.provider.cache.bai
import com.huawei.hms.maps.provider.client.tile.bac
import com.huawei.hms.maps.provider.copyright.bad
import com.huawei.hms.maps.provider.inhuawei.IHuaweiMapDelegate
import com.huawei.hms.maps.provider.util.bak
import com.huawei.hms.maps.provider.util.bap
import com.huawei.map.mapapi.HWMap
import com.lxj.xpopup.photoview.OnMatrixChangedListener
import com.lxj.xpopup.photoview.PhotoView
import com.quavoro.baselibrary.webview.base.BaseWebFragment
import com.quavoro.baselibrary.webview.utils.WebImageTools
import com.quavoro.job.databinding.JobFragmentCampusRecruitmentBinding
import com.quavoro.job.ui.home.campus.CampusRecruitmentFragment
import com.quavoro.message.model.HomeMessageListModel
import com.quavoro.message.ui.home.MsgHomeTopToggleAction
import com.quavoro.message.ui.home.dialog.MessageOptionDialog
import com.quavoro.switchbutton.OnSwitchChangeListener

/**
 * kind values handled explicitly: 4 and 5 in accept, 6 in execute, 0–3 and 9–15 in call, 19 in
 * reportTileIds, and 21 in onActivityResult. Any other value falls into each method's else branch.
 */
class MultiCallback(val kind: Int, val target: Any?, val extra: Any?) : baa.bab, Consumer<Any?>, SynchronizationGuard.CriticalSection<Any?>, OnCompleteListener<Any?>,
    io.reactivex.rxjava3.functions.Consumer<Any?>, HWMap.bbb, baf.baa, bai.baa, ActivityResultCallback<Any?>,
    SwipeRefreshLayout.OnRefreshListener, OnSwitchChangeListener, OnMatrixChangedListener
{
    // This one override satisfies both Consumer interfaces, so the expected type of object depends
    // only on kind.
    override fun accept(`object`: Any?) {
        when (this.kind) {
            // object must be a List or null. It is converted through the EmbeddingCompat's OooO0O0
            // field, and the result is handed to the callback.
            5 -> {
                (this.target as ExtensionEmbeddingBackend.EmbeddingCallbackImpl).OooO00o((this.extra as EmbeddingCompat).OooO0O0.OooO0OO(`object` as List<*>?))
            }
            4 -> {
                // The cast is to a non-null Int, so a null object throws here.
                WindowAreaControllerImpl.OooO0O0(this.target as WindowAreaControllerImpl, `object` as Int)
            }
            else -> {
                // Every kind except 4 and 5 lands here, and object must then be a Throwable.
                bad.OooO0OO(this.target as bad, this.extra as bad.baa, `object` as Throwable)
            }
        }
    }

    // kind is ignored, and extra must be the Intent that goes with the completed task.
    override fun onComplete(task: Task<Any?>) {
        EnhancedIntentService.OooO0O0(this.target as EnhancedIntentService, this.extra as Intent, task)
    }

    // Runs as a SynchronizationGuard critical section.
    override fun execute(): Any? {
        when (this.kind) {
            6 -> (this.target as Uploader).OooO0OO.OooOO0o(this.extra as Iterable<*>?)
            else -> {
                // extra must be a HashMap of String keys to Int values. Each entry is reported
                // with reason INVALID_PAYLOD and its count widened to Long, so {"a" to 3} makes
                // one call with 3L and "a". An empty map makes no calls.
                for ((key, value) in (this.extra as HashMap<*, *>)) {
                    (this.target as Uploader).OooO.OooO0o((value as Int).toLong(), LogEventDropped.Reason.INVALID_PAYLOD, key as String)
                }
            }
        }
        // Both branches return null, so the guard's caller never gets a value from this section.
        return null
    }

    override fun onMapLoaded() {
        IHuaweiMapDelegate.OooOOO0(this.target as IHuaweiMapDelegate, this.extra as IOnMapLoadedCallback)
    }

    // target is the view to update, and extra is the view whose supplementary matrix is copied. A
    // null target does nothing, and extra is never read.
    override fun onMatrixChanged() {
        val photoView = this.target as PhotoView?
        if (photoView != null) {
            // Copies the source's suppMatrix values into a new Matrix before anything on the
            // target is changed.
            val matrix = Matrix().apply { this.set((this@MultiCallback.extra as PhotoView).attacher.suppMatrix) }
            val photoViewAttacher = photoView.attacher
            // With no drawable on the target, the matrix is not set and nothing is redrawn.
            if (photoViewAttacher.imageView.drawable != null) {
                photoViewAttacher.suppMatrix.set(matrix)
                // Pushes the changed supplementary matrix into the image actually shown.
                photoViewAttacher.applyDisplayMatrix()
            }
        }
    }

    // kind 19 expects extra to be a Map. Every other kind expects a List.
    override fun reportTileIds() {
        when (this.kind) {
            19 -> bak.OooO00o(this.target as bak, this.extra as Map<*, *>)
            else -> bap.OooO00o(this.target as bap, this.extra as List<*>)
        }
    }

    // Every branch passes extra as the same client type and returns whatever OooO00o returns.
    // Kinds not listed, including 4–8, fall through to bac.
    override fun call(): Any? {
        return when (this.kind) {
            0 -> com.huawei.hms.maps.provider.client.copyright.baa.OooO00o(this.target as com.huawei.hms.maps.provider.client.copyright.baa, this.extra as com.huawei.hms.maps.foundation.client.bad)
            1 -> com.huawei.hms.maps.provider.client.customlayer.baa.OooO00o(this.target as com.huawei.hms.maps.provider.client.customlayer.baa, this.extra as com.huawei.hms.maps.foundation.client.bad)
            2 -> com.huawei.hms.maps.provider.client.customstyle.baa.OooO00o(this.target as com.huawei.hms.maps.provider.client.customstyle.baa, this.extra as com.huawei.hms.maps.foundation.client.bad)
            3 -> com.huawei.hms.maps.provider.client.layerstyle.baa.OooO00o(this.target as com.huawei.hms.maps.provider.client.layerstyle.baa, this.extra as com.huawei.hms.maps.foundation.client.bad)
            9 -> IncidentDetailClient.OooO00o(this.target as IncidentDetailClient, this.extra as com.huawei.hms.maps.foundation.client.bad)
            10 -> TrafficCountryClient.OooO00o(this.target as TrafficCountryClient, this.extra as com.huawei.hms.maps.foundation.client.bad)
            11 -> com.huawei.hms.maps.foundation.client.sysparam.baa.OooO00o(this.target as com.huawei.hms.maps.foundation.client.sysparam.baa, this.extra as com.huawei.hms.maps.foundation.client.bad)
            12 -> com.huawei.hms.maps.provider.client.brandstyle.baa.OooO00o(this.target as com.huawei.hms.maps.provider.client.brandstyle.baa, this.extra as com.huawei.hms.maps.foundation.client.bad)
            13 -> com.huawei.hms.maps.provider.client.dataversion.baa.OooO00o(this.target as com.huawei.hms.maps.provider.client.dataversion.baa, this.extra as com.huawei.hms.maps.foundation.client.bad)
            14 -> com.huawei.hms.maps.provider.client.mapstyle.baa.OooO00o(this.target as com.huawei.hms.maps.provider.client.mapstyle.baa, this.extra as com.huawei.hms.maps.foundation.client.bad)
            15 -> com.huawei.hms.maps.provider.client.tile.baa.OooO00o(this.target as com.huawei.hms.maps.provider.client.tile.baa, this.extra as com.huawei.hms.maps.foundation.client.bad)
            else -> bac.OooO00o(this.target as bac, this.extra as com.huawei.hms.maps.foundation.client.bad)
        }
    }

    // Order: stop any playback, reload data, reset the list controller, then attach the tracker to
    // the binding's list view.
    override fun onRefresh() {
        val fragment = this.target as CampusRecruitmentFragment
        val playHelper = fragment.listController().playHelper
        if (playHelper != null) {
            playHelper.stop()
        }
        fragment.viewModel().refresh()
        fragment.listController().resetState()
        val rvList = (this.extra as JobFragmentCampusRecruitmentBinding).listLayout.rvList
        fragment.rvTracker.attach(rvList)
    }

    // result is the Boolean grant flag. When granted, the pending image is saved only if the
    // referenced lifecycle owner can still be obtained; otherwise nothing happens.
    override fun onActivityResult(result: Any?) {
        val isGranted = result as Boolean
        val imageTool = this.target as WebImageTools
        if (isGranted) {
            val lifecycleOwner = imageTool.lifecycleOwnerRef?.get() as LifecycleOwner?
            if (lifecycleOwner != null) {
                imageTool.saveImage(lifecycleOwner, imageTool.pendingModel)
            }
            return
        }
        // On denial, kind 21 expects extra to be the ComponentActivity itself.
        if (this.kind == 21) {
            imageTool.checkStoragePermission(this.extra as ComponentActivity)
            return
        }
        // Other kinds expect a BaseWebFragment. requireActivity throws if the fragment is not
        // attached to an activity at that moment.
        val activity = (this.extra as BaseWebFragment).requireActivity()
        imageTool.checkStoragePermission(activity)
    }

    // Only models of type normal_deliver react; for any other sType the switch change is ignored.
    override fun onSwitchChanged(isOn: Boolean) {
        val dialog = this.target as MessageOptionDialog
        if (dialog.model.sType == HomeMessageListModel.SType.normal_deliver) {
            (this.extra as MsgHomeTopToggleAction).invoke(isOn, dialog.model.id)
            val dialogBinding = dialog.binding
            if (dialogBinding != null) {
                // After 200 ms, posts a follow-up action for the dialog on the switch's view. This
                // is skipped when the dialog's binding is null.
                dialogBinding.switchButton.postDelayed(UiActionRunnable(dialog, 25), 200L)
            }
        }
    }
}
