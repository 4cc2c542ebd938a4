/*
 * One Function0 covers many small computations. Each instance holds a captured object and an
 * integer code, and invoke casts the object to the type that code expects, then builds or returns
 * a value from it. Both fields are fixed at construction, so an instance always takes the same
 * branch. Pairing a code with an object of another type throws ClassCastException when invoked.
 * The branches build Coil memory caches and a network client, views and helpers, fire callbacks,
 * or return the object unchanged.
 */
package coil3

import android.app.ActivityManager
import android.content.Context

import androidx.core.view.NestedScrollingChildHelper

import coil3.memory.EmptyStrongMemoryCache
import coil3.memory.MemoryCache
import coil3.memory.RealMemoryCache
import coil3.memory.RealStrongMemoryCache
import coil3.memory.RealWeakMemoryCache
import coil3.memory.StrongMemoryCache

import com.quavoro.activity.home.HomeActivity
import com.quavoro.baselibrary.view.ProgressDialogHelper
import com.quavoro.baselibrary.view.activity.BaseActivity
import com.quavoro.job.ui.home.ContextOperation
import com.quavoro.job.ui.home.recommend.adapter.RecommendHeaderManager
import com.quavoro.job.ui.home.widget.NestedAppRefreshLayout
import com.quavoro.job.ui.home.widget.NestedScrollingContainer
import com.quavoro.job.ui.home.widget.SearchBar
import com.quavoro.job.ui.home.widget.TextSwitcherHelper
import com.quavoro.setting_export.SettingService
import com.quavoro.shape.widget.ShapeView
import com.quavoro.student.user.user.db.UserDao_Impl
import com.quavoro.student.user.user.db.UserDatabase_Impl
import com.xiaojinzi.component.support.ParameterSupport

import io.github.limuyang2.coil3.cronet.CallFactoryNetworkClient

import zalletra.MsCall

import meldalio.CronetClient

class OooO0O0(
    @JvmField val OooOO0O: Any?,
    @JvmField val OooOO0: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (OooOO0) {
            // Code 0 wraps the captured Pair in a one-element list.
            0 -> return listOf(this.OooOO0O as Pair<*, *>)
            1 -> {
                val builder = MemoryCache.Builder()
                val context = (this.OooOO0O as ImageLoader.Builder).OooO00o
                val fallbackPercent = 0.2
                // The strong cache's share is 0.15 on low-RAM devices and 0.2 otherwise. If the
                // ActivityManager lookup throws, the device counts as not low-RAM.
                val isLowRam = try {
                    val activityManager = context.getSystemService(ActivityManager::class.java)
                    activityManager.isLowRamDevice
                } catch (_: Exception) {
                    false
                }
                val percent = if (isLowRam) 0.15 else fallbackPercent
                require(percent in 0.0..1.0) { "percent must be in the range [0.0, 1.0]." }
                builder.OooO00o = coil3.memory.OooO00o_2(percent, context)
                val weakMemoryCache = RealWeakMemoryCache()
                val maxSize = builder.OooO00o
                    ?: error("maxSizeBytesFactory == null")
                // The builder's stored factory yields the byte limit; its result is read as a
                // Number and truncated to a Long.
                val maxSizeBytes = (maxSize.invoke() as Number).toLong()
                // A limit of 0 or less gives a strong cache that holds nothing. Both the strong
                // cache and RealMemoryCache receive the same weak cache instance.
                val strongMemoryCache: StrongMemoryCache = if (maxSizeBytes > 0L) {
                    RealStrongMemoryCache(maxSizeBytes, weakMemoryCache)
                } else {
                    EmptyStrongMemoryCache(weakMemoryCache)
                }
                return RealMemoryCache(strongMemoryCache, weakMemoryCache)
            }
            2 -> return (this.OooOO0O as RealImageLoader).diskCache
            // Reads key_oversea from the activity's intent, yielding false when the lookup returns
            // null.
            3 -> return ParameterSupport.getBoolean((this.OooOO0O as HomeActivity).intent, "key_oversea", false) ?: false
            4 -> return ProgressDialogHelper(this.OooOO0O as BaseActivity)
            5 -> return ShapeView(this.OooOO0O as Context)
            6 -> return NestedScrollingChildHelper(this.OooOO0O as NestedAppRefreshLayout)
            7 -> return NestedScrollingChildHelper(this.OooOO0O as NestedScrollingContainer)
            // The helper wraps the search bar's text switcher and is given ContextOperation(1)
            // before it is returned.
            8 -> return TextSwitcherHelper((this.OooOO0O as SearchBar).textSwitcher).apply {
                this.contextOperation = ContextOperation(1)
            }
            9 -> {
                (this.OooOO0O as SettingService.OnCheckUpdateCallback?)?.onConfirm()
                return Unit
            }
            10 -> return CallFactoryNetworkClient(this.OooOO0O as CronetClient)
            11 -> return this.OooOO0O
            // The first cast smart-casts the field, so request is read from the same MsCall whose
            // factory makes the call.
            12 -> return (this.OooOO0O as MsCall).callFactory.newCall(this.OooOO0O.request)
            13 -> {
                val liveAppListener = (this.OooOO0O as RecommendHeaderManager).headerListener
                // With no header listener nothing opens; Unit is returned either way.
                if (liveAppListener != null) {
                    liveAppListener.openLiveAd()
                }
                return Unit
            }
            else -> return UserDao_Impl(this.OooOO0O as UserDatabase_Impl)
        }
    }
}
