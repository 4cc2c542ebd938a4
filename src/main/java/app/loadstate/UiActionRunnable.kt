/*
 * Runs one UI action chosen by type, against a target cast to the matching class. Types 2 and 3
 * pass the target to a static OooO00o, and types 9 to 11 call a method on it. Type 5 converts a
 * WebView's insets to dp and writes them as JSON into the page's localStorage, and any other type
 * does nothing.
 */
package app.loadstate

import android.webkit.WebView
import androidx.core.view.WindowInsetsCompat
import com.google.gson.reflect.TypeToken
import com.huawei.hms.maps.foundation.logpush.baa
import com.huawei.hms.maps.provider.util.bak
import com.huawei.hms.maps.provider.util.bap
import com.huawei.hms.network.embedded.qa
import com.huawei.hms.network.embedded.v8
import com.quavoro.baselibrary.webview.model.SafeAreaModel
import com.quavoro.ktutils.core.JsonExt
import com.quavoro.ktutils.core.pxToDp

@Suppress("UNCHECKED_CAST")
class UiActionRunnable(private val target: Any, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            2 -> {
                qa.OooO00o(target as qa)
            }

            3 -> {
                v8.OooO00o(target as v8)
            }

            5 -> {
                val view = target as WebView
                // rootWindowInsets is null while the view is detached, and then nothing is
                // written.
                if (view.rootWindowInsets != null) {
                    val insets = WindowInsetsCompat.toWindowInsetsCompat(view.rootWindowInsets).getInsets(7)
                    // Each side is truncated by toInt, so 24.7 dp becomes 24.
                    val left = view.context.pxToDp(insets.left.toFloat()).toInt()
                    val top = view.context.pxToDp(insets.top.toFloat()).toInt()
                    val right = view.context.pxToDp(insets.right.toFloat()).toInt()
                    val bottom = view.context.pxToDp(insets.bottom.toFloat()).toInt()
                    val model = SafeAreaModel(left, top, right, bottom)
                    // If serialization throws, the stack trace is printed and app_safe_area is set
                    // with nothing between the quotes.
                    val json: String? = try {
                        JsonExt.moshi.adapter<SafeAreaModel>(object : TypeToken<SafeAreaModel>() {}.type).toJson(model)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        null
                    }
                    // The JSON is wrapped in single quotes, so the page stores it as a string, and
                    // the null callback means the result is ignored.
                    view.evaluateJavascript("window.localStorage.app_safe_area='" + (json ?: "") + "';", null)
                }
            }

            9 -> {
                (target as baa).b()
            }

            10 -> {
                (target as bak).a()
            }

            11 -> {
                (target as bap).a()
            }

        }
    }
}
