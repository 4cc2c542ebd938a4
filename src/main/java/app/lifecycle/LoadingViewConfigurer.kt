/*
 * Adapts one function into a handler whose input and result depend on mode. It can prepare a
 * loading-state layout, forward a Boolean, turn a view click into function(false), or validate a
 * rebuilt Throwable.
 */
package app.lifecycle

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.quavoro.baselibrary.databinding.BaseStateLoadingBinding

    /**
     * 移除默认布局样式的加载状态（Loading）视图配置器
     *
     */
    class LoadingViewConfigurer(private val mode: Int,private val function: (Any?) -> Any?) : (Any?) -> Any? {
        @Suppress("UNCHECKED_CAST")
        override fun invoke(p1: Any?): Any? {
            return when (mode) {
                0 -> {
                    val binding = p1 as BaseStateLoadingBinding
                    binding.rootLayout.apply {
                        removeAllViews()
                        gravity = Gravity.TOP
                        val lp = layoutParams
                        if (lp != null) {
                            // The existing params keep their type, with height forced to MATCH_PARENT.
                            // With no params, the height is left unchanged.
                            layoutParams = lp.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
                        }
                        // The function receives the emptied root layout, so it must supply the
                        // loading content itself.
                        function(this)
                    }
                    Unit
                }
                1 -> {
                    val singleLine = p1 as Boolean
                    function(singleLine)
                    Unit
                }
                2 -> {
                    // The view is only type-checked; the function always gets false.
                    p1 as View
                    function(
                        false
                    )
                    Unit
                }
                else -> {
                    val th: Throwable = p1 as Throwable
                    // 新异常的 message 与原异常不一致时视为无效，构造失败时返回 null
                    runCatching {
                        val result = function(th) as Throwable
                        // Example: for th = IOException("x"), th.toString() is
                        // "java.io.IOException: x". A result whose message is "x" or
                        // "java.io.IOException: x" is returned, and one with "y" gives null. A
                        // function that throws, or that returns a non-Throwable, also gives null.
                        if (th.message != result.message && result.message != th.toString()) null else result
                    }.getOrNull()
                }
            }
        }
    }
