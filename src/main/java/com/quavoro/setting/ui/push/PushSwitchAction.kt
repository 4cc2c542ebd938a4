package com.quavoro.setting.ui.push

/**
 * A row's switch was turned: the row keeps the new state and the adapter's switch listener gets
 * the row's title with it, so the setting is sent.
 */
class PushSwitchAction(private val adapter: PushSettingAdapter, private val position: Int) : (Any?) -> Unit {
    override fun invoke(checked: Any?) {
        val item = adapter.pushSettingInfo[position]
        item.switch = checked as Boolean
        adapter.switchListener?.invoke(item.title, checked)
    }
}
