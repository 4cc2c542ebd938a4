/*
 * Classifies the active network through ConnectivityManager, checks reachability by a DNS lookup,
 * and spreads connectivity broadcasts to listeners. Listeners go through one lazily built
 * NetworkChangedReceiver, whose add and remove steps are posted to the main looper. The receiver
 * registers itself with the application when its first listener arrives and unregisters when the
 * last one leaves. Each connectivity broadcast schedules a re-read of the network type, and
 * listeners are told only when that type differs from the one last stored. The Fragment extension
 * at the end ties one listener to a fragment's view lifecycle.
 */
package com.quavoro.hr_double_push.util

import android.Manifest
import android.Manifest.permission.ACCESS_NETWORK_STATE
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.annotation.RequiresPermission
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.quavoro.ktutils.application
import java.net.InetAddress
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object NetworkUtils {
    @SuppressLint("StaticFieldLeak")
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Returns NETWORK_NO when the active network has no capabilities or when isConnected finds
     * none of Wi-Fi, cellular or Ethernet; otherwise Wi-Fi is checked before cellular, so a
     * cellular-only network gives NETWORK_MOBILE.
     */
    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    fun getNetworkType(context: Context): NetworkType {
        // Checked before the when below, so a network that also reports Wi-Fi is still classed as
        // Ethernet. This check reads the global application, not the parameter.
        if (isEthernetConnected()) {
            return NetworkType.NETWORK_ETHERNET
        }
        val connectivityManager =
            application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            ?: return NetworkType.NETWORK_NO

        return if (isConnected(context)) {
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    NetworkType.NETWORK_WIFI
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    NetworkType.NETWORK_MOBILE
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    NetworkType.NETWORK_ETHERNET
                }
                else -> {
                    NetworkType.NETWORK_UNKNOWN
                }
            }
        } else {
            NetworkType.NETWORK_NO
        }
    }

    /**
     * Counts as connected only when the active network carries Wi-Fi, cellular or Ethernet
     * transport; a missing network or missing capabilities gives false.
     */
    fun isConnected(context: Context) : Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false

        return capabilities.run {
            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        }
    }


    @RequiresPermission(Manifest.permission.INTERNET)
    suspend fun isAvailableByDns() :Boolean = withContext(Dispatchers.IO) {
        var isAvailable = false
        try {
            val address = InetAddress.getByName("www.baidu.com")
            if (address != null) {
                isAvailable = true
            }
        } catch (e: UnknownHostException) {
            e.printStackTrace()
        }
        isAvailable
    }


    /**
     * 是否为以太网连接
     * */
    @RequiresPermission(value = "android.permission.ACCESS_NETWORK_STATE")
    private fun isEthernetConnected(): Boolean {
        // Reads through the global application rather than a passed context, so callers need no
        // context of their own.
        val connectivityManager = application
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val capabilities =
            connectivityManager.getNetworkCapabilities(
                activeNetwork
            ) ?: return false

        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }

    /**
     * 注册网络状态变化监听器
     * */
    fun registerListener(listener: OnNetworkStatusChangedListener?) {
        NetworkChangedReceiver.getInstance().register(listener)
    }

    /**
     * Both helpers run the block on the main looper; the receiver uses them, so through these
     * paths its listener set and stored type are touched only on that thread.
     */
    fun postDelayed(block: Runnable, delayMillis: Long) {
        mainHandler.postDelayed(block, delayMillis)
    }
    fun post(block: Runnable) {
        mainHandler.post(block)
    }

    /**
     * Unregister the network status change listener.
     */
    fun unregisterListener(listener: OnNetworkStatusChangedListener?) {
        NetworkChangedReceiver.getInstance().unregister(listener)
    }


    /**
     * Holds the last seen type and a set of listeners; a listener added twice is held only once.
     */
    class NetworkChangedReceiver : BroadcastReceiver() {
        private var networkType : NetworkType? = null

        private val listeners =  HashSet<OnNetworkStatusChangedListener>()

        fun register(listener: OnNetworkStatusChangedListener?) {
            listener ?: return
            // Adding is posted, so the listener is not in the set until the main looper reaches
            // this task; unregister is posted to the same handler, so a register followed by an
            // unregister is applied in that order.
            post { addListener(this, listener) }
        }

        fun unregister(listener: OnNetworkStatusChangedListener?) {
            listener ?: return
            post { removeListener(this, listener) }
        }

        override fun onReceive(context: Context, intent: Intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
                // The type is read 1000 ms after the broadcast, on the main looper, not inside
                // onReceive.
                postDelayed({ dispatchNetworkType(context, this) }, 1000)
            }
        }

        companion object {
            /**
             * Single shared instance; the add and remove helpers register and unregister this one
             * with the application.
             */
            private val instanceLazy = lazy {  NetworkChangedReceiver() }
            fun getInstance() : NetworkChangedReceiver {
                return instanceLazy.value
            }

            private fun addListener(
                receiver: NetworkChangedReceiver,
                listener: OnNetworkStatusChangedListener) {
                val preListenerSize = receiver.listeners.size
                receiver.listeners.add(listener)
                // Only the step from zero to one listener records the starting type and registers
                // the receiver; a duplicate add leaves the size unchanged and does nothing more.
                if (preListenerSize == 0 && receiver.listeners.size == 1) {
                    receiver.networkType = getNetworkType(application)
                    // 注册广播
                    val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        application.registerReceiver(getInstance(), intentFilter, Context.RECEIVER_NOT_EXPORTED)
                    } else {
                        application.registerReceiver(getInstance(), intentFilter)
                    }
                }
            }

            private fun removeListener(
                receiver: NetworkChangedReceiver,
                listener: OnNetworkStatusChangedListener) {
                val preListenerSize = receiver.listeners.size
                receiver.listeners.remove(listener)
                // Unregisters only when the last listener leaves; removing a listener that is not
                // in the set keeps the size and skips this.
                if (preListenerSize == 1 && receiver.listeners.size == 0) {
                    application.unregisterReceiver(getInstance())
                }
            }

            @RequiresPermission(ACCESS_NETWORK_STATE)
            private fun dispatchNetworkType(context: Context, receiver: NetworkChangedReceiver) {
                val networkType =
                    getNetworkType(context)
                // Listeners hear nothing when the type equals the last recorded one; for example
                // Wi-Fi to Wi-Fi is silent, while Wi-Fi to mobile calls
                // onConnected(NETWORK_MOBILE).
                if (receiver.networkType === networkType) {
                    return
                }
                receiver.networkType = networkType
                // NETWORK_NO maps to onDisconnected; every other type, NETWORK_UNKNOWN included,
                // goes to onConnected.
                if (networkType === NetworkType.NETWORK_NO) {
                    for (listener in receiver.listeners) {
                        listener.onDisconnected()
                    }
                } else {
                    for (listener in receiver.listeners) {
                        listener.onConnected(networkType)
                    }
                }
            }
        }
    }

    interface OnNetworkStatusChangedListener {
        fun onDisconnected()
        fun onConnected(networkType: NetworkType)
    }

    enum class NetworkType {
        // 以太网
        NETWORK_ETHERNET,

        // wifi
        NETWORK_WIFI,

        // 蜂窝
        NETWORK_MOBILE,

        // 未知
        NETWORK_UNKNOWN,

        // 无连接
        NETWORK_NO
    }


}

/**
 * Hears network changes while this fragment's view lives: [onChanged] gets the new type, or null
 * when the network is lost.
 */
fun Fragment.registerNetworkStateListener(onChanged: (NetworkUtils.NetworkType?) -> Unit) {
    val listener = object : NetworkUtils.OnNetworkStatusChangedListener {
        override fun onDisconnected() = onChanged(null)
        override fun onConnected(networkType: NetworkUtils.NetworkType) = onChanged(networkType)
    }
    // Reads viewLifecycleOwner at call time, so this must run while the fragment's view exists;
    // the listener is removed when that view lifecycle reaches onDestroy.
    NetworkUtils.registerListener(listener)
    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) = NetworkUtils.unregisterListener(listener)
    })
}
