package com.quavoro.tv.ui.home.tv

import com.quavoro.tv.ui.live.dialog.VoteMultipleChoiceDialog
import android.graphics.Paint
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.tv.room.TvDatabase_Impl
import com.quavoro.tv.room.search.TVSearchHistoryDao_Impl
import com.quavoro.tv.ui.selvatro.widget.PlanetGroupContainer

/**
 * Each opcode casts target to a different type, so a target that does not match its opcode throws
 * ClassCastException when invoked, not when constructed.
 */
class TvHomeSwitchCallback(val target: Any, val opcode: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (opcode) {
            // Returns 0 when the bundle has no "key_id", but requireArguments throws if the
            // fragment has no arguments at all.
            0 -> (target as TvHomeChildFragment).requireArguments().getInt("key_id", 0)
            // The multiple choice vote's submit is enabled while an option is checked.
            1 -> {
                val dialog = target as VoteMultipleChoiceDialog
                dialog.binding.buttonSubmit.isEnabled = dialog.adapter.selectedIds.isNotEmpty()
                Unit
            }
            // Opcodes 5 and 6 return a fresh iterator on each call, so the same array or iterable
            // can be walked again.
            5 -> (target as Array<*>).iterator()
            6 -> (target as Iterable<*>).iterator()
            12 -> TVSearchHistoryDao_Impl(target as TvDatabase_Impl)
            17 -> {
                val paint = Paint()
                paint.style = Paint.Style.STROKE
                // Half a dp is converted to pixels, so the stroke stays the same physical width on
                // every density.
                paint.strokeWidth = (target as PlanetGroupContainer).dpToPxFloat(0.5f)
                paint.color = 872415231
                paint
            }

            // The other opcodes' work is done where they are used (TvHomeSwitchCallbackLeftover).
            else -> null
        }
    }
}
