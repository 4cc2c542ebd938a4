package com.quavoro.message.ui.chat

/**
 * NONE means first access is unsynchronized, so these should first be read from a single thread.
 */
val contactPattern by lazy(LazyThreadSafetyMode.NONE) {
    val contactStr = "微信|qq|线下|加V|\\+v|vx|加威|V心|weixin|wechat|加Q|加扣"

    Regex(contactStr, RegexOption.IGNORE_CASE)
}

val moneyRegex by lazy(LazyThreadSafetyMode.NONE) {
    val moneyStr =
        "转账|付费|订金|保证金|费用|收费|押金|定金|培训费|退费|退款|赚钱|变现|原价|秒杀|￥"
    Regex(moneyStr)
}

// Send time in seconds; a message can be recalled within 5 minutes
fun Long.isRecallable(): Boolean {
    // Example: sent at 1000 s, it is recallable while the clock reads up to 1299 s and refused
    // from 1300 s. A sendTime in the future gives a negative difference and counts as recallable.
    return System.currentTimeMillis() / 1000 - this < 5 * 60
}
