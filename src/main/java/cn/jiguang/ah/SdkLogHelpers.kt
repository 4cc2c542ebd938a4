/*
 * Helpers that build one log line, from a prefix or a passed-in builder plus a value, message or
 * throwable, and hand it with a tag to one of several logging classes.
 */
package cn.jiguang.ah

import cn.jpush.android.helper.Logger
import com.huawei.hms.support.log.HMSLog
import com.tencent.liteav.base.util.LiteavLog
import com.tencent.rtmp.TXVodPlayer

// Split out of OutlinedHelpers: outlined log helpers that nothing calls and that reach into SDK-internal
// log classes (JPush, HMS, LiteAV) no registry serves.

fun OooOOo(player: TXVodPlayer, builder: StringBuilder, tag: String?) {
    // The player adds only its hash code, which tells player instances apart but says nothing of
    // their state.
    builder.append(player.hashCode())
    LiteavLog.i(tag, builder.toString())
}

fun OooOOoo(e: Exception, builder: StringBuilder, tag: String?) {
    // A throwable without a message appends the text null.
    builder.append(e.message)
    HMSLog.e(tag, builder.toString())
}

fun OooOo0(prefix: String, tag: String?, e: Throwable?) {
    // append(e) uses the throwable's toString, which holds its class name and message; a null e
    // appends null.
    cn.jiguang.aq.d.i(tag, StringBuilder(prefix).append(e).toString())
}

fun OooOo00(prefix: String, value: String?, tag: String?) {
    Logger.d(tag, StringBuilder(prefix).append(value).toString())
}

/**
 * The builder is appended to in place, so text it already holds stays in front of the message.
 */
fun OooOo0O(e: Throwable, builder: StringBuilder, tag: String?) {
    builder.append(e.message)
    Logger.ww(tag, builder.toString())
}

fun OooOoO(e: Throwable, builder: StringBuilder, tag: String?) {
    builder.append(e.message)
    Logger.w(tag, builder.toString())
}

fun OooOoO0(prefix: String, tag: String?, e: Throwable?) {
    Logger.d(tag, StringBuilder(prefix).append(e).toString())
}

fun OooOoOO(prefix: String, tag: String?, e: Throwable?) {
    Logger.ww(tag, StringBuilder(prefix).append(e).toString())
}

