package com.dramevan.im

import com.quavoro.message.databinding.MsgDialogDelayInterviewBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

/**
 * Shared single-argument callback; [caseIndex] selects the behaviour and [target] is the captured object.
 */
class DispatchCallback(val target: Any?, val caseIndex: Int) : Function1<Any?, Any> {

    /**
     * Each branch casts target, and p1 where used, to the type its case expects, so a caseIndex
     * paired with the wrong objects throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any = when (caseIndex) {

        1 -> {
            // Comparing by identity prints a placeholder when a collection contains itself,
            // instead of recursing into its own toString.
            if (p1 === (target as AbstractCollection<*>)) "(this Collection)" else p1.toString()
        }

        2 -> {
            val e = p1 as Map.Entry<*, *>
            val m = target as AbstractMap<*, *>
            // The same self-reference guard is applied separately to the key and the value.
            val k = if (e.key === m) "(this Map)" else e.key.toString()
            val v = if (e.value === m) "(this Map)" else e.value.toString()
            "$k=$v"
        }

        3 -> {
            val projection = p1 as KTypeProjection
            when (projection.variance) {
                // A null variance marks a star projection, which has no type to print.
                null -> "*"
                KVariance.INVARIANT -> projection.type.toString()
                KVariance.IN -> "in ${projection.type}"
                KVariance.OUT -> "out ${projection.type}"
            }
        }

        // Filters out only the first null element.
        4 -> (target as Ref.BooleanRef).let {
            // The flag lives in the captured BooleanRef, so after the first null every later null
            // passes, and a reused ref drops no null at all.
            if (!it.element && p1 == null) {
                it.element = true
                false
            } else {
                true
            }
        }

        13 -> {
            val time = p1 as Calendar
            (target as MsgDialogDelayInterviewBinding).hintText.text =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(time.time)
            Unit
        }

        // The other cases' work is done where they are used (DispatchCallbackLeftover).
        else -> Unit
    }

}
