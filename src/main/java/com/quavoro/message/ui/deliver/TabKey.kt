package com.quavoro.message.ui.deliver

/**
 * The tabs of the applications screen: [value] is the status the list is asked for (the
 * deliver_status the server gives each application) and [section] names the tab in the analytics
 * events.
 */
enum class TabKey(val value: String, val section: String) {
    DELIVERED("delivered", "delivered"),
    CHECKED("checked", "checked"),
    SCREENING("sub", "sub"),
    WRITTEN("written", "written"),
    NOTIFY("notify", "notify"),
    EMPLOYED("employed", "employed"),
    REJECT("reject", "reject"),
}
