/*
 * Handles a HeaderIndexAdapter click chosen by type; nonzero types store the close time in
 * preferences, then report row 0 removed.
 */
package app.message.invite

import com.quavoro.message.ui.invite.fragment.adapter.HeaderIndexAdapter
import com.quavoro.message.utils.MessageSPUtils
import app.common.support.AppHelpers
import java.util.Date

/**
 * HeaderIndexAdapter点击处理器
 * type == 0: 抛出空指针异常
 * 其他: 关闭跳转提示
 */
class HeaderIndexClickHandler(
    private val adapter: HeaderIndexAdapter,
    private val type: Int
) : Function1<Any, Unit> {

    override fun invoke(view: Any) {
        when (type) {
            0 -> throw NullPointerException()
            else -> handleCloseToIndex()
        }
    }

    /** 处理关闭跳转提示 */
    private fun handleCloseToIndex() {
        // 保存当前时间到SharedPreferences
        val currentTime = Date().time
        // Date().time is milliseconds since the epoch, stored as a Long.
        AppHelpers.putLongPref(MessageSPUtils.prefs, "key_last_close_to_index_tips_time", currentTime)
        
        // 移除提示项
        adapter.apply {
            // Only index 0 is reported, so the tip must be the adapter's first row.
            notifyItemRemoved(0)
        }
    }
}
