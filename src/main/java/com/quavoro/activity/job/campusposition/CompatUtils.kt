/*
 * Collects stateless static helpers, exposed to Java through @JvmStatic, for window insets,
 * trimmed text, messages built for TPDLProxyLog, LiteavLog and u.a, a Base64 append, UI error
 * delivery and compare-and-set loops on atomic fields and arrays. The file-level suppression of
 * INVISIBLE_MEMBER and INVISIBLE_REFERENCE lets it name internal kotlin and kotlinx.coroutines
 * declarations. StringBuilder and StringBuffer arguments are changed in place and keep the
 * appended text. Every compare-and-set helper runs one loop: swap an expected reference for a new
 * one, retrying only while the field still holds that exact reference.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quavoro.activity.job.campusposition

import android.util.Base64
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

import com.tencent.liteav.base.util.LiteavLog
import com.tencent.open.utils.n
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import com.tencent.thumbplayer.core.downloadproxy.utils.TPDLProxyLog
import com.vivo.push.util.u

import java.util.concurrent.atomic.AtomicReferenceArray
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import java.util.function.BiConsumer

import kotlin.UNINITIALIZED_VALUE
import kotlin.jvm.internal.ReflectionFactory

import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.Incomplete
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.ChannelSegment
import kotlinx.coroutines.internal.ConcurrentLinkedListNode
import kotlinx.coroutines.internal.LockFreeTaskQueue
import kotlinx.coroutines.internal.LockFreeTaskQueueCore
import kotlinx.coroutines.internal.Segment
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.scheduling.Task

/**
 * 一组零散的静态辅助方法：窗口 Insets、文本处理、日志以及原子比较交换等。
 */
object CompatUtils {

    @JvmStatic
    fun stubVoid(): Unit {
        throw NullPointerException()
    }

    @JvmStatic
    fun <T : Any> stubObject(value: T): Unit {
        throw NullPointerException()
    }

    @JvmStatic
    fun stubNoArgs(): Any {
        throw NullPointerException()
    }

    @JvmStatic
    fun <X : Any, Y : Any> stubBiConsumer(biConsumer: BiConsumer<X, Y>): Unit {
        throw NullPointerException()
    }

    @JvmStatic
    fun <T : Any> stubIterator() : Iterator<T> {
        throw NullPointerException()
    }

    /* androidx.core:core */

    @JvmStatic
    fun getLinearInsets(
        demand: LinearLayout,
        supply: View,
        type: Int,
        message: String
    ) : Insets {
        // Combines demand's rootWindowInsets with supply through WindowInsetsCompat and returns
        // the Insets for the type mask; rootWindowInsets is null until demand is attached to a
        // window.
        val insets = WindowInsetsCompat.OooOOOo(supply, demand.rootWindowInsets)
        return insets.OooO0Oo(type)
    }

    /* androidx.core:core */

    @JvmStatic
    fun getConstraintInsets(
        demand: ConstraintLayout,
        supply: View,
        type: Int,
        message: String
    ) : Insets {
        // Same lookup as getLinearInsets, with a ConstraintLayout supplying rootWindowInsets.
        val insets = WindowInsetsCompat.OooOOOo(supply, demand.rootWindowInsets)
        return insets.OooO0Oo(type)
    }

    @JvmStatic
    fun getTrimmedText(demand: TextView) : String {
        // trim drops leading and trailing whitespace, so a field showing "  42 " yields "42".
        return demand.text.toString().trim()
    }

    /**
     * TPDLProxyLog.e
     * */
    @JvmStatic
    fun logThrowable(
        demand: Throwable,
        builder: StringBuilder,
        formatString: String,
        logLevel: Int,
        msg: String
    ) : Unit {
        // toString gives the class name plus any message; the builder's whole content, earlier
        // text included, becomes the last argument to TPDLProxyLog.e.
        builder.append(demand.toString())
        TPDLProxyLog.e(formatString, logLevel, msg, builder.toString())
    }

    @JvmStatic
    fun logException(
        demand: Exception,
        builder: StringBuilder,
        supply: String
    ) {
        // A null message is appended as the text null; the builder's full text then goes to u.a
        // after supply.
        builder.append(demand.message)
        u.a(supply, builder.toString())
    }

    @JvmStatic
    fun logInfoWithInt(
        demand: Int,
        supply: String,
        supply2: String,
        ): Unit {
        // Concatenation puts the number after supply, e.g. "count=" and 3 give "count=3", passed
        // to LiteavLog.i with supply2 first.
        LiteavLog.i(supply2, supply + demand.toString())
    }

    @JvmStatic
    fun logInfoWithBoolean(
        supply1: String,
        supply2: String,
        demand: Boolean,
    ) : Unit {
        // Same pattern as logInfoWithInt; the Boolean is written as true or false.
        LiteavLog.i(supply2, supply1 + demand.toString())
    }

    /**
     * 将四个元素加入指定的 [HashSet]。
     */
    @JvmStatic
    fun addAllToSet(
        set: HashSet<String>,
        demand1: String,
        demand2: String,
        demand3: String,
        demand4: String
    ) : Unit {
        // HashSet drops duplicates, so the set grows by fewer than four when arguments repeat or
        // are already present.
        set.add(demand1)
        set.add(demand2)
        set.add(demand3)
        set.add(demand4)
    }

    @JvmStatic
    fun appendBase64(
        demand: String,
        format: Int,
        builder: StringBuilder,
        buffer: StringBuffer
    ) : Unit {
        // The bytes from n.j are Base64-encoded with the flags in format; buffer then receives the
        // builder's whole content, including anything it held before.
        val key = n.j(demand)
        val value = Base64.encodeToString(key, format)
        builder.append(value)
        buffer.append(builder.toString())
    }

    @JvmStatic
    fun reportUiError(code: Int, msg: String, detail: String, listener: IUiListener) : Unit {
        // The error reaches onError directly on the calling thread.
        val error = UiError(code, msg, detail)
        listener.onError(error)
    }

    @JvmStatic
    fun appendClassName(
        factory: ReflectionFactory,
        clazz: Class<*>,
        builder: StringBuilder
    ) : String {
        // The value factory.OooO0O0 returns for clazz is appended, and the builder's full text is
        // returned, not just the new part.
        val packageName = factory.OooO0O0(clazz)
        builder.append(packageName)
        return builder.toString()
    }

    /**
     * 原子化的原子交换实现
     * */
    @JvmStatic
    fun casUninitialized(
        aTaskArray: AtomicReferenceFieldUpdater<Any, Any?>,
        jobObj: Any,
        value: Any?
    ) : Boolean {
        // Succeeds only while the field holds the UNINITIALIZED_VALUE object itself; a field
        // already set elsewhere gives false.
        val uninitialized = UNINITIALIZED_VALUE
        // The loop retries only while the field still holds the expected reference and ends once
        // it holds another; matching is by identity, so an equal but distinct object never
        // matches.
        do {
            if (aTaskArray.compareAndSet(jobObj, uninitialized, value)) {
                return true
            }
        } while (aTaskArray.get(jobObj) === uninitialized)
        return false
    }

    /**
     * 原子化的原子交换实现
     * */
    @JvmStatic
    fun casArraySlotToNull(
        aTaskArray: AtomicReferenceArray<Task?>,
        i: Int,
        value: Task
    ) : Boolean {
        do {
            // Clears slot i only while it holds this very task; an out-of-range i makes
            // AtomicReferenceArray throw IndexOutOfBoundsException.
            if (aTaskArray.compareAndSet(i, value, null)) {
                return true
            }
        } while (aTaskArray.get(i) === value)
        return false
    }

    /**
     * 原子化的原子交换实现
     * */
    @JvmStatic
    fun casTaskToNull(
        aTaskArray: AtomicReferenceFieldUpdater<Any, Task?>,
        jobObj: Any,
        value: Task
    ) : Boolean {
        do {
            // Same clearing rule as casArraySlotToNull, on a field of jobObj reached through the
            // updater.
            if (aTaskArray.compareAndSet(jobObj, value, null)) {
                return true
            }
        } while (aTaskArray.get(jobObj) === value)
        return false
    }

    /**
     * 原子化的原子交换实现
     * */
    @JvmStatic
    fun casContinuation(
        aTaskArray: AtomicReferenceFieldUpdater<CancellableContinuationImpl<*>, Any?>,
        jobObj: CancellableContinuationImpl<*>,
        value: Any?,
        newValue: Any?
    ) : Boolean {
        do {
            // value may be null, in which case newValue is stored only while the field is still
            // null.
            if (aTaskArray.compareAndSet(jobObj, value, newValue)) {
                return true
            }
        } while (aTaskArray.get(jobObj) === value)
        return false
    }

    /**
     * 原子化的原子交换实现
     * */
    @JvmStatic
    fun casSegment(
        aTaskArray: AtomicReferenceFieldUpdater<BufferedChannel<*>, Segment<*>?>,
        jobObj: BufferedChannel<*>,
        ctl: Segment<*>,
        state: Segment<*>
    ) : Boolean {
        do {
            // Replaces segment ctl with state; returns false once the field points to any other
            // segment.
            if (aTaskArray.compareAndSet(jobObj, ctl, state)) {
                return true
            }
        } while (aTaskArray.get(jobObj) === ctl)
        return false
    }

    /**
     * 原子化的原子交换实现
     * */
    @JvmStatic
    fun casChannelSegment(
        aTaskArray: AtomicReferenceFieldUpdater<BufferedChannel<*>, Segment<*>?>,
        jobObj: BufferedChannel<*>,
        ctl: Segment<*>,
        state: ChannelSegment<*>
    ) : Boolean {
        do {
            // Same as casSegment, with the new value typed as ChannelSegment.
            if (aTaskArray.compareAndSet(jobObj, ctl, state)) {
                return true
            }
        } while (aTaskArray.get(jobObj) === ctl)
        return false
    }

    /**
     * 原子化的原子交换实现
     * */
    @JvmStatic
    fun casSymbol(
        aTaskArray: AtomicReferenceFieldUpdater<BufferedChannel<*>, Any?>,
        jobObj: BufferedChannel<*>,
        value: Symbol,
        newValue: Symbol
    ) : Boolean {
        do {
            // Swaps one Symbol for another under the same identity rule.
            if (aTaskArray.compareAndSet(jobObj, value, newValue)) {
                return true
            }
        } while (aTaskArray.get(jobObj) === value)
        return false
    }

    /**
     * 原子化的原子交换实现
     * */
    @JvmStatic
    fun casNullToSegment(
        aTaskArray: AtomicReferenceFieldUpdater<Segment<*>, Segment<*>?>,
        jobObj: Segment<*>,
        value: Segment<*>
    ) : Boolean {
        do {
            // Installs value only into an empty field; if another segment got there first, it
            // stays and the method returns false.
            if (aTaskArray.compareAndSet(jobObj, null, value)) {
                return true
            }
        } while (aTaskArray.get(jobObj) === null)
        return false
    }

    /**
     * 原子化的原子交换实现
     * */
    @JvmStatic
    fun casListNode(
        aTaskArray: AtomicReferenceFieldUpdater<ConcurrentLinkedListNode<*>, Any?>,
        jobObj: ConcurrentLinkedListNode<*>,
        value: Any?,
        newValue: ConcurrentLinkedListNode<*>
    ) : Boolean {
        do {
            // The expected value may be any object or null; only the replacement must be a list
            // node.
            if (aTaskArray.compareAndSet(jobObj, value, newValue)) {
                return true
            }
        } while (aTaskArray.get(jobObj) === value)
        return false
    }

    /**
     * 原子化的原子交换实现
     * */
    @JvmStatic
    fun casNullToCore(
        aTaskArray: AtomicReferenceFieldUpdater<LockFreeTaskQueueCore, LockFreeTaskQueueCore?>,
        jobObj: LockFreeTaskQueueCore,
        value: LockFreeTaskQueueCore
    ) : Unit {
        // Returns nothing, so the caller must reread the field to learn whether its core or
        // another one is installed.
        do {
            if (aTaskArray.compareAndSet(jobObj, null, value)) {
                return
            }
        } while (aTaskArray.get(jobObj) === null)
    }

    /**
     * 原子化的原子交换实现
     * */
    @JvmStatic
    fun casQueueCore(
        aTaskArray: AtomicReferenceFieldUpdater<LockFreeTaskQueue, LockFreeTaskQueueCore?>,
        jobObj: LockFreeTaskQueue,
        queue: LockFreeTaskQueueCore,
        newVal: LockFreeTaskQueueCore
    ) : Unit {
        // Also returns nothing: when another core has replaced queue, newVal is silently not
        // stored.
        do {
            if (aTaskArray.compareAndSet(jobObj, queue, newVal)) {
                return
            }
        } while (aTaskArray.get(jobObj) === queue)
    }

    /**
     * 原子化的原子交换实现
     * */
    @JvmStatic
    fun casNullToFunction(
        aTaskArray: AtomicReferenceFieldUpdater<BufferedChannel<*>, Any?>,
        jobObj: BufferedChannel<*>,
        value: Function1<*, *>
    ) : Boolean {
        do {
            // Installs the function only into an empty field; an existing value is kept and false
            // returned.
            if (aTaskArray.compareAndSet(jobObj, null, value)) {
                return true
            }
        } while (aTaskArray.get(jobObj) === null)
        return false
    }

    /**
     * 原子化的原子交换实现
     * */
    @JvmStatic
    fun casIncomplete(
        aTaskArray: AtomicReferenceFieldUpdater<JobSupport, Any?>,
        jobObj: JobSupport,
        value: Any?,
        newValue: Incomplete
    ) : Unit {
        // Returns nothing; once the field no longer holds value, newValue is dropped without
        // notice.
        do {
            if (aTaskArray.compareAndSet(jobObj, value, newValue)) {
                return
            }
        } while (aTaskArray.get(jobObj) === value)
    }
}
