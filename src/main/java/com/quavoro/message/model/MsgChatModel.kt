package com.quavoro.message.model

import com.quavoro.message.formatMessageTime
import java.util.Calendar

fun ChatModel<*>.markDifferentDay(other: ChatModel<*>) {
    markDifferentDayNow(other, Calendar.getInstance())
}

fun ChatModel<*>.markDifferentDayNow(other: ChatModel<*>, now: Calendar) {
    // showTime is true only when the two timestamps format differently against the same now.
    showTime = timestamp.formatMessageTime(now) != other.timestamp.formatMessageTime(now)
}

val ChatModel<*>.isInvite
    get() = type == "invite" || type == "sys_invite"

/**
 * && binds tighter than ||, so a recalled "usr" message is excluded while "ubk" always counts.
 */
val ChatModel<*>.isUserMessage
    get() = type == "usr" && isRecall.not() ||
        type == "ubk"
